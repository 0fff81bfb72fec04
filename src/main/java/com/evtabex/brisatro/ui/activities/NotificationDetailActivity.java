/*
 * Shows one notification's subject, body and formatted creation time. These are read from a Bundle
 * stored under "notification_details" in the launching intent's extras. Leaving the screen reports
 * result code 1211 unless the extras contain a "TRANSMISSION" key.
 */
package com.evtabex.brisatro.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.views.BrisaTroTextView;

public final class NotificationDetailActivity extends BaseActivity {
    private void showNotificationDetails() {
        BrisaTroTextView notificationSubject = (BrisaTroTextView) findViewById(R.id.subject);
        BrisaTroTextView notificationBody = (BrisaTroTextView) findViewById(R.id.body);
        BrisaTroTextView notificationTime = (BrisaTroTextView) findViewById(R.id.created_time);
        // With no extras, or no "notification_details" bundle, the views keep their layout
        // defaults.
        if (getIntent().getExtras() != null) {
            Bundle bundle = ((Bundle) getIntent().getExtras().get("notification_details"));
            if (bundle != null) {
                String dateTimeString =
                        bundle.getString("notification_created_time");

                String subject =
                        bundle.getString("notification_subject");
                String body =
                        bundle.getString("notification_body");

                if (!TextUtils.isEmpty(body)) {
                    // Every backslash character is removed from the body; for example, It\'s
                    // becomes It's. A null or empty body hides its view instead.
                    notificationBody.setText(body.replace("\\", ""));
                } else {
                    notificationBody.setVisibility(View.GONE);
                }
                notificationSubject.setText(subject);
                // The raw time string is passed to AppUtils.formatDateTime. The subject, by
                // contrast, is shown as it arrives, even when null.
                notificationTime.setText(AppUtils.formatDateTime(dateTimeString));
            }
        }
    }

    private void setupToolbar() {
        // The toolbar and action bar are both null-checked, so the screen still opens without
        // them.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_sign_in);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowTitleEnabled(false);

                int upArrow = AppUtils.getUpArrowResId(this);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Bundle bundle = getIntent().getExtras();

        // The result has to be set before the activity finishes
        if (bundle != null && !bundle.containsKey("TRANSMISSION")) {
            setResult(1211);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        setupToolbar();
        showNotificationDetails();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, so it reports the same result code as the back
        // button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
