/*
 * Hosts the five-tab main screen. onCreate builds the fragment list, connects a non-swipeable
 * ViewPager to a TabLayout with custom tab views, and saves each selected page under
 * "main:current_page" so that onResume can restore it. PreferenceStore is the shared state between
 * the lifecycle methods. onResume sets "verified" to true and onPause sets it to false, while
 * onStart sends the user to IntermediateActivity whenever it reads false. Notification results
 * from NotificationPresenter arrive through the callback methods. handleNotificationResponse
 * counts the unconfirmed notifications, updates the alerts-tab badge on the UI thread, and then
 * asks BadgePresenter for a fetch.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.f.TouchTracker;
import com.evtabex.brisatro.f.AppConfig;
import com.evtabex.brisatro.h.PreferenceStore;
import com.evtabex.brisatro.j.NotificationPresenter;
import com.evtabex.brisatro.j.BadgePresenter;
import com.evtabex.brisatro.k.c.EmailUpdateCallback;
import com.evtabex.brisatro.k.c.NotificationCallback;
import com.evtabex.brisatro.l.Logger;
import com.evtabex.brisatro.l.AppUtils;
import com.evtabex.brisatro.models.LoginResponse;
import com.evtabex.brisatro.models.Notification;
import com.evtabex.brisatro.models.NotificationResponse;
import com.evtabex.brisatro.models.ProfileData;
import com.evtabex.brisatro.ui.fragments.HelpFragment;
import com.evtabex.brisatro.ui.fragments.ProfileFragment;
import com.evtabex.brisatro.ui.fragments.MyLogFragment;
import com.evtabex.brisatro.ui.fragments.HomeFragment;
import com.evtabex.brisatro.ui.fragments.alerts.AlertsFragment;
import com.evtabex.brisatro.views.BrisaTroTextView;
import com.evtabex.brisatro.views.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NotificationCallback, EmailUpdateCallback {
    private static final String LOG_TAG = MainActivity.class.getSimpleName();
    /**
     * Number of unconfirmed notifications in the last response that carried data. It keeps its old
     * value when a response has no data.
     */
    private static int notificationCount = 0;
    /**
     * Badge count the user last saw. Page changes copy notificationCount into it, and
     * setBadgeCount stores positive counts here. handleNotificationResponse compares it with
     * notificationCount.
     */
    public static int lastSeenNotificationCount = 0;
    private TabPagerAdapter pagerAdapter;
    private NonSwipeableViewPager viewPager;
    private TabLayout tabLayout;
    private FrameLayout coachMarkView;


    // Set tab navigation enabled or false
    private boolean tabNavEnabled;

    // Stores current tab selected
    private int selectedTab;
    /**
     * Badge view inside the tab at position 1. It is assigned in createTabView and stays null
     * until the tabs are built, which is why the UI-thread updates check it.
     */
    private TextView notificationBadge;
    /**
     * Count shown on the badge, computed in handleNotificationResponse and read when the tab views
     * are created.
     */
    private int unreadCount;

    private NotificationPresenter notificationPresenter;
    private BadgePresenter badgePresenter;

    /**
     * Indexed by tab position, so the order must match the fragment list and the
     * "main_screen_tab_items" title array.
     */
    private int[] tabIcons = {
            R.drawable.selector_home_tab_btn_states,
            R.drawable.selector_home_tab_btn_alerts_states,
            R.drawable.selector_home_tab_btn_mylog_states,
            R.drawable.selector_home_tab_btn_profile_states,
            R.drawable.selector_home_tab_btn_help_states};

    @Override
    public void onNotificationsDownloaded(NotificationResponse notifications) {
        // Do nothing
    }

    @Override
    public void onLoginDataDownloaded(LoginResponse response) {
        // Do nothing
    }

    @Override
    public void onNotificationsUpdated(NotificationResponse response) {
        // Do nothing
    }

    @Override
    public void onRequestSubmit() {
        //Keep it empty
    }

    @Override
    public void onRequestComplete() {
        //Keep it empty
    }

    @Override
    public void onRequestError(String error) {
        //Keep it empty
    }

    @Override
    public void onRequestError(Throwable error) {
        //Keep it empty
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        // Do Nothing
    }

    @Override
    public void onLoginFailure(LoginResponse response) {//Do nothing

    }

     /**
      * Clearing FLAG_FULLSCREEN brings the status bar back. Callers do this for the first page
      * only.
      */
     private void showStatusBar() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

     /**
      * Only a response whose status is exactly "success" and whose data is non-null reaches
      * applyProfile. Any other response is ignored silently.
      */
     private void handleLoginResponse(LoginResponse response) {
        if (response != null && "success".equals(response.getStatus())) {
            Logger.log(LOG_TAG, response.toString());
            ProfileData profileData = response.getData();
            if (profileData != null) {
                applyProfile(profileData);
            }
        }
    }

    /**
     * Can be called from any thread because the view work is posted with runOnUiThread. Counts
     * above 99 are capped in the text; for example, 150 shows "99+". A positive count is also
     * recorded as lastSeenNotificationCount.
     */
    public void setBadgeCount(int count) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (count > 0 && notificationBadge != null) {
                    lastSeenNotificationCount = count;
                    notificationBadge.setVisibility(View.VISIBLE);

                    if (count <= 99) {
                        notificationBadge.setText(String.valueOf(count));
                    } else {
                        notificationBadge.setText("99+");
                    }

                } else {
                    notificationBadge.setVisibility(View.GONE);
                }
            }
        });
    }

    private void refreshNotificationCount() {

        // Delegates to BadgePresenter with a null argument. Its result is not handled in this
        // class.
        badgePresenter.fetch(null);
    }

    /**
     * Restores the last selected tab
     */
    private void restoreCurrentPage() {
        // The stored value is used directly as the pager index.
        int currPage = PreferenceStore.getInt("main:current_page");
        if (viewPager != null) {
            viewPager.setCurrentItem(currPage);
        }
        // A stored -1 is treated the same as page 0, so the status bar also appears in that case.
        if (currPage == -1 || currPage == 0) {
            showStatusBar();
        }
    }

    private void showMedicalDisclaimer() {
        String body, title;
        body = getString(R.string.medical_disclaimer_body);
        title = getString(R.string.app_title);
        AppUtils.showAlert(this, body, title);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records each touch before normal dispatch, so every gesture on this screen counts as
        // user activity.
        TouchTracker.Companion.trackInteraction(this);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation instead of going back. The negative button has a null listener, so
        // it only dismisses the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle(R.string.alert_exit_title)
                .setMessage(R.string.alert_exit_message)
                .setPositiveButton(R.string.alert_exit_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(R.string.alert_exit_cancel, null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checking if notification is clicked or not
        Intent in = getIntent();
        if (in != null && in.getBooleanExtra("notification_clicked", false)) {
            Logger.log(LOG_TAG, "onCreate: notification clicked");
            // Page 1 is the alerts tab. Storing it here, before the UI is built, lets onResume
            // open that tab through restoreCurrentPage.
            PreferenceStore.putInt("main:current_page", 1);
            boolean isLoggedIn = PreferenceStore.getBoolean("is_user_logged_in");
            if (!isLoggedIn) {
                // Need to login now
                Intent i = new Intent(this, HomeActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }
        setContentView(R.layout.activity_tabs);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
        // The order of this list fixes the tab positions used elsewhere: 0 is the home page and 1
        // holds the notification badge.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(HomeFragment.newInstance());
        fragmentList.add(AlertsFragment.newInstance());
        fragmentList.add(MyLogFragment.newInstance());
        fragmentList.add(ProfileFragment.newInstance());
        fragmentList.add(HelpFragment.Companion.newInstance());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, fragmentList);

        viewPager.setAdapter(pagerAdapter);
        // The limit of 5 covers every page other than the visible one, so the pager keeps all five
        // fragments instead of recreating them.
        viewPager.setOffscreenPageLimit(5);

        tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        // setupWithViewPager creates one tab per adapter page, and the loop then replaces each
        // default tab with the inflated icon, title and badge view.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.createTabView(i));
            }
        }

        // The first tab's title is coloured here because select() runs before the listener below
        // is added, so the listener never sees this first selection.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab != null && tab.getCustomView() != null) {
            BrisaTroTextView textView = (BrisaTroTextView) tab.getCustomView().findViewById(R.id.tab_title);
            textView.setTextColor(ContextCompat.getColor(this, R.color.color_primary));
        }
        tab.select();
        // onTabUnselected resets a tab title to the hint colour, and onTabSelected sets it to primary.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    BrisaTroTextView textView = (BrisaTroTextView) tab.getCustomView().findViewById(R.id.tab_title);
                    textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.hint_edit_text_color));

                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    BrisaTroTextView textView = (BrisaTroTextView) tab.getCustomView().findViewById(R.id.tab_title);
                    textView.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.color_primary));
                }
            }
        });
        viewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages marks the current count as seen. The next notification response
                // compares against this value to work out the badge number.
                lastSeenNotificationCount = notificationCount;
                Logger.debug(LOG_TAG, "Page selected is: " + position);
                // Saving every page change means onResume returns to the same tab after a pause.
                PreferenceStore.putInt("main:current_page", position);
                if (position == 0) {
                    showStatusBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Dashboard Coach Mark
        coachMarkView = (FrameLayout) findViewById(R.id.dashboard_coach_mark);

        // On coach mark clicking - Dashboard tutorial will never be shown
        coachMarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag, hiding the overlay and dropping the listener make the coach
                // mark act on only one tap.
                PreferenceStore.putBoolean("IS_DASHBOARD_TUTORIAL_SHOWN", true);
                coachMarkView.setVisibility(View.GONE);
                coachMarkView.setOnClickListener(null);
            }
        });

        // The disclaimer appears only while "IS_FIRST_TIME_VISIT" is true, and the flag is cleared
        // straight away so later launches skip it.
        if (PreferenceStore.getBoolean("IS_FIRST_TIME_VISIT")) {
            showMedicalDisclaimer();
            PreferenceStore.putBoolean("IS_FIRST_TIME_VISIT", false);
        }
        // Both presenters are created last in onCreate. onStart runs after onCreate, so
        // notificationPresenter exists by the time it is used there.
        notificationPresenter = new NotificationPresenter(this);
        badgePresenter = new BadgePresenter(this);
    }


    /**
     * Supplies the fragments, titles and custom tab views for the pager. The titles come from the
     * "main_screen_tab_items" array and are indexed by position.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private String titles[];
        private Context context;
        private LayoutInflater inflater;
        private List<Fragment> fragments;

        TabPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
            // Only the current fragment is resumed
            super(fm, 1);
            this.context = context;
            inflater = LayoutInflater.from(this.context);
            this.fragments = fragments;
            titles = getResources().getStringArray(R.array.main_screen_tab_items);
        }

        @Override
        public int getCount() {
            // Fixed at 5 whatever the list size. getItem returns null past the end of the list.
            return 5;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments.size() > position)
                return fragments.get(position);
            return null;

        }

        /**
         * Inflates one tab with its icon, a title in the hint colour and, at position 1 only, the
         * notification badge, whose starting visibility follows unreadCount. For other positions,
         * the badge view assigned earlier is hidden.
         */
        View createTabView(int position) {
            View view = inflater.inflate(R.layout.tab_item, null, false);
            ImageView icon = (ImageView) view.findViewById(R.id.tab_icon);
            icon.setImageDrawable(getResources().getDrawable(tabIcons[position]));
            BrisaTroTextView title = (BrisaTroTextView) view.findViewById(R.id.tab_title);
            title.setText(titles[position]);
            title.setTextColor(ContextCompat.getColor(MainActivity.this, R.color.hint_edit_text_color));


            if (position == 1) {
                notificationBadge = (TextView) view.findViewById(R.id.notif_count);
                if (unreadCount > 0) {
                    notificationBadge.setVisibility(View.VISIBLE);
                    notificationBadge.setText(String.valueOf(unreadCount));
                } else {
                    notificationBadge.setVisibility(View.GONE);
                }
            } else {
                if (notificationBadge != null)
                    notificationBadge.setVisibility(View.GONE);
            }
            return view;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the target page is stored here. onResume, which follows a new intent, then selects
        // the alerts tab through restoreCurrentPage.
        if (intent != null && intent.getBooleanExtra("notification_clicked", false)) {
            // Notification is clicked
            Logger.log(LOG_TAG, "onNewIntent: notification clicked");
            PreferenceStore.putInt("main:current_page", 1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.log(LOG_TAG, "On pause");
        // Clearing "verified" here means onStart, which runs before onResume sets it again,
        // redirects to IntermediateActivity when the activity returns from the background.
        PreferenceStore.putBoolean("verified", false);
        // Removes the saved diary draft fields so that they do not outlive this visit.
        PreferenceStore.remove("mDiary:date_time");
        PreferenceStore.remove("mDiary:symptomsTV");
        PreferenceStore.remove("mDiary:durationTV");
        PreferenceStore.remove("mDiary:activityTV");
        PreferenceStore.remove("symptoms:otherstext");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceStore.putBoolean("verified", true);
        restoreCurrentPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean isVerified = PreferenceStore.getBoolean("verified");
        Logger.debug(LOG_TAG, "IS User verified to see this activity: " + isVerified);
        if (!isVerified) {
            Intent in = new Intent(this, IntermediateActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
            finish();
        }

        TouchTracker.Companion.trackInteraction(this);

        // Notifications are fetched only when a patient id other than -1 is stored and the device
        // is online. The result arrives in onNotificationsLoaded or onNotificationsFailed.
        if (PreferenceStore.getLong("PATIENT_ID") != -1 && AppUtils.isOnline(this)) {
            Notification notification = new Notification();
            notification.setPatientId(PreferenceStore.getLong("PATIENT_ID"));
            notificationPresenter.fetchNotifications(notification);
        }


    }

    /**
     * Plain accessors. This class does not read selectedTab or tabNavEnabled except through them.
     */
    public int getSelectedTab() {
        return selectedTab;
    }

    public void hideTabs() {
        tabLayout.setVisibility(View.GONE);
    }

    public boolean isTabNavEnabled() {
        return tabNavEnabled;
    }

    public void setTabNavEnabled(boolean tabNavEnabled) {
        this.tabNavEnabled = tabNavEnabled;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public void showTabs() {
        tabLayout.setVisibility(View.VISIBLE);
    }

    private void handleNotificationResponse(NotificationResponse response) {
        if (response != null) {
            if (response.getData() != null) {
                // Only notifications whose isConfirmed() is false are counted, using the Kotlin
                // collections count helper.
                notificationCount = kotlin.collections.CollectionsKt.count(response.getData().notifications,
                        notification -> !notification.isConfirmed());
            }

            if (notificationCount > 0) {

                Logger.log(LOG_TAG, "NOtification count : " + notificationCount + " and net notif : " + lastSeenNotificationCount);
                // Notifications are there to show
                if (lastSeenNotificationCount > 0 && notificationCount != lastSeenNotificationCount) {
                    unreadCount = notificationCount - 1;
                } else {
                    unreadCount = notificationCount;
                }
                if (unreadCount > 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (notificationBadge != null) {
                                notificationBadge.setVisibility(View.VISIBLE);
                                if (unreadCount <= 99) {
                                    notificationBadge.setText(String.valueOf(unreadCount));
                                } else {
                                    notificationBadge.setText("99+");
                                }

                            }
                        }
                    });
                } else {
                    runOnUiThread(() -> {
                        if (notificationBadge != null) {
                            notificationBadge.setVisibility(View.GONE);
                        }
                    });
                }
            } else {
                // No notification is there
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (notificationBadge != null) {
                            // The seen count is reset to 0 only when the badge view exists.
                            lastSeenNotificationCount = 0;
                            notificationBadge.setVisibility(View.GONE);

                        }
                    }
                });
            }
            // Every non-null response ends with a badge fetch, whatever the count was.
            badgePresenter.fetch(null);

        }
    }

    @Override
    public void onNotificationsLoaded(NotificationResponse response) {
        handleNotificationResponse(response);
    }

    @Override
    public void onNotificationsFailed(NotificationResponse error) {

        // On failure, only the badge fetch runs and the badge view is left unchanged.
        refreshNotificationCount();
    }

    @Override
    public void onLoginResponded(LoginResponse response) {
        handleLoginResponse(response);
    }

    private void applyProfile(ProfileData profileData) {
        Logger.log(LOG_TAG, "profile data: " + profileData.toString());
        // Only the profile part of the data is passed to AppConfig.
        AppConfig.setProfile(profileData.getProfile());
    }

}
