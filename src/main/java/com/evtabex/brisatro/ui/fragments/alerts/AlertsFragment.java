/*
 * Lists the patient's notifications as buttons, each opening a detail screen. onStart asks
 * NotificationPresenter for the list, and the presenter reports back through NotificationCallback.
 * The loaded, downloaded and updated results all go through onNotificationsLoaded, which rebuilds
 * the list. Every other callback, failures included, does nothing, so the list keeps what it last
 * showed.
 */
package com.evtabex.brisatro.ui.fragments.alerts;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.k.c.NotificationCallback;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.Notification;
import com.evtabex.brisatro.models.NotificationResponse;
import com.evtabex.brisatro.preferences.PreferenceStore;
import com.evtabex.brisatro.presenters.NotificationPresenter;
import com.evtabex.brisatro.ui.activities.NotificationDetailActivity;
import com.evtabex.brisatro.utils.AppUtils;

/** The alerts tab: the patient's notifications by subject; a tap opens one. */
public class AlertsFragment extends Fragment implements NotificationCallback {

    public static AlertsFragment newInstance() {
        return new AlertsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_list, container, false);
        // This tab has no add action, so the shared layout's button is removed from the layout.
        view.findViewById(R.id.list_action).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onStart() {
        // Each start fetches again, so the list is brought up to date when the tab returns.
        super.onStart();
        long patientId = PreferenceStore.getLong("PATIENT_ID");
        // No fetch happens without a patient id (stored -1) or a connection; the list then stays
        // as it was.
        if (patientId != -1 && AppUtils.isOnline(requireContext())) {
            Notification notification = new Notification();
            notification.setPatientId(patientId);
            new NotificationPresenter(this).fetchNotifications(notification);
        }
    }

    @Override
    public void onNotificationsLoaded(NotificationResponse response) {
        View view = getView();
        // The answer can come after the view is gone or without data; both leave the screen
        // untouched.
        if (view == null || response == null || response.getData() == null || response.getData().notifications == null) {
            return;
        }
        LinearLayout list = view.findViewById(R.id.list_container);
        // Old rows are cleared so each answer replaces the list instead of adding to it.
        list.removeAllViews();
        for (final Notification notification : response.getData().notifications) {
            Button row = new Button(requireContext());
            row.setText(notification.getSubject());
            // Each click handler captures its own notification and passes subject, body and
            // creation time in one bundle under "notification_details".
            row.setOnClickListener(v -> {
                Bundle details = new Bundle();
                details.putString("notification_subject", notification.getSubject());
                details.putString("notification_body", notification.getBody());
                details.putString("notification_created_time", notification.getCreatedDateTime());
                Intent intent = new Intent(getActivity(), NotificationDetailActivity.class);
                intent.putExtra("notification_details", details);
                startActivity(intent);
            });
            list.addView(row);
        }
    }

    /**
     * Downloaded and updated lists are shown exactly as loaded ones.
     */
    @Override
    public void onNotificationsDownloaded(NotificationResponse response) {
        onNotificationsLoaded(response);
    }

    @Override
    public void onNotificationsUpdated(NotificationResponse response) {
        onNotificationsLoaded(response);
    }

    /**
     * A failed fetch leaves the current list in place and shows no message.
     */
    @Override
    public void onNotificationsFailed(NotificationResponse response) {
    }

    @Override
    public void onLoginDataDownloaded(LoginResponse response) {
    }

    @Override
    public void onLoginResponded(LoginResponse response) {
    }

    /**
     * Progress and login callbacks are part of the interface but have nothing to show on this tab.
     */
    @Override
    public void onRequestSubmit() {
    }

    @Override
    public void onRequestComplete() {
    }

    @Override
    public void onRequestError(Throwable error) {
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
    }

    @Override
    public void onLoginFailure(LoginResponse response) {
    }
}
