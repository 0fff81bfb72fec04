/*
 * Hosts the user research screens as fragments in a single container, choosing the first one from
 * the intent. An ACTION_EDIT intent opens the status screen if the user has opted in and the
 * opt-in screen if not, while any other intent opens the agreement screen. Its public methods let
 * callers add or replace the current fragment, with or without a back-stack entry, and show or
 * hide the progress bar and toolbar controls.
 */
package com.evtabex.brisatro.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.session.AppConfig;
import com.evtabex.brisatro.ui.fragments.UserResearchAgreementFragment;
import com.evtabex.brisatro.ui.fragments.UserResearchOptInFragment;
import com.evtabex.brisatro.ui.fragments.UserResearchStatusFragment;
import com.evtabex.brisatro.utils.AppUtils;
import com.evtabex.brisatro.views.BrisaTroTextView;

/**
 * Host activity for the user research screens
 */
public class UserResearchActivity extends BaseActivity {
  private ProgressBar progressBar;

  /**
   * Adds without a back-stack entry, so back does not remove this fragment.
   */
  public void addFragment(Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.add(R.id.user_research_content, fragment);
    fragmentTransaction.commit();
  }

  /**
   * Clears the whole fragment back stack and then swaps in the new fragment without adding an
   * entry, so back has no earlier fragment to return to.
   */
  public void replaceFragmentClearingStack(Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Passing a null name with flag 1, which is POP_BACK_STACK_INCLUSIVE, pops every entry on the
    // back stack.
    fragmentManager.popBackStack(null, 1);
    fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.user_research_content, fragment);
    fragmentTransaction.commit();
  }

  /**
   * Adds a back-stack entry, so back restores the fragment that was replaced.
   */
  public void replaceFragmentWithBackStack(Fragment fragment) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    fragmentTransaction.replace(R.id.user_research_content, fragment);
    fragmentTransaction.addToBackStack((String) null);
    fragmentTransaction.commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_user_research);
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar_user_research));
    getSupportActionBar().setHomeAsUpIndicator(AppUtils.getHomeIndicator(this));
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    progressBar = (ProgressBar) findViewById(R.id.progress_bar);

    // The value is unboxed in both ternaries below and picks both the title and the first
    // fragment.
    Boolean isUserOptedIn = AppConfig.isUserResearchOptedIn();

    BrisaTroTextView titleTextView = (BrisaTroTextView) findViewById(R.id.user_research_title);

    Intent intent = getIntent();

    if (intent != null && intent.getAction() == Intent.ACTION_EDIT) {
      titleTextView.setText(
          isUserOptedIn ? R.string.heading_user_research : R.string.title_user_research);
      // The first screen is added without replacing anything, so the container starts with exactly
      // this fragment. A recreated activity keeps the fragments it restored.
      if (savedInstanceState == null) {
        addFragment(
            isUserOptedIn ? UserResearchStatusFragment.Companion.newInstance() :
                UserResearchOptInFragment.Companion.newInstance());
      }
    } else {
      // Any intent that is not an edit, including one with no action, starts at the agreement
      // screen.
      titleTextView.setText(R.string.title_user_research_agreement);
      if (savedInstanceState == null) {
        addFragment(UserResearchAgreementFragment.Companion.newInstance());
      }
    }

  }

  /**
   * The up arrow behaves exactly like back, so it pops a fragment back-stack entry first if there
   * is one.
   */
  @Override
  public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  /**
   * Hides the up arrow and home icon, leaving the user without the toolbar's way back.
   */
  public void hideToolbarControls() {
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    getSupportActionBar().setDisplayShowHomeEnabled(false);
  }

  public void hideProgressBar() {
    progressBar.setVisibility(View.INVISIBLE);
  }

  public void showProgressBar() {
    progressBar.setVisibility(View.VISIBLE);
  }
}
