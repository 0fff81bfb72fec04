/*
 * Shows a passcode screen with a toolbar Up arrow and a sign-out link. Sign-out calls
 * AppUtils.signOut and then opens HomeActivity as the root of a fresh task, so the user cannot
 * navigate back into the signed-in screens.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.utils.Logger;
import com.evtabex.brisatro.views.BrisaTroTextView;

public class PasscodeOneStepActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode_one_step);
        setupToolbar();
        bindSignOutButton();
    }

    private void bindSignOutButton() {
        BrisaTroTextView signOut = (BrisaTroTextView) findViewById(R.id.sign_out);
        signOut.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Logger.debug("on step signing out", "bye");
                AppUtils.signOut(PasscodeOneStepActivity.this);
                Intent intent = new Intent(PasscodeOneStepActivity.this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK discards the current task's activities before
                // HomeActivity starts. finish() then closes this screen as well.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_passcode);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(AppUtils.getHomeIndicator(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up is handled as Back and returns true so the item is consumed. Other items fall
            // through to super.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}
