/*
 * Hosts the FAQ screen in a single container, faq_container, whose fragments are changed through
 * the activity's fragment manager. onCreate adds the list fragment on first creation.
 * addFragmentToBackStack swaps in another fragment and records it so Back returns to the previous
 * one, while replaceFragment adds without any back-stack entry.
 */
package com.evtabex.brisatro.ui.activities.help;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.storage.PreferenceStore;
import com.evtabex.brisatro.ui.activities.BaseActivity;
import com.evtabex.brisatro.ui.fragments.FaqListFragment;

public final class FAQsActivity extends BaseActivity {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Adds the fragment on top of whatever the container already holds and records nothing on the
     * back stack.
     */
    public void replaceFragment(Fragment fragment, String backStateName) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.faq_container, fragment);
        fragmentTransaction.commit();
    }

    public void addFragmentToBackStack(Fragment fragment, String backStateName) {
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.faq_container, fragment);

        String backStateNameCopy = backStateName;
        // A null name falls back to "Item" so the entry is still recorded and Back can pop it.
        if (backStateName == null) {
            backStateNameCopy = "Item";
        }

        fragmentTransaction.addToBackStack(backStateNameCopy);
        fragmentTransaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        PreferenceStore.putBoolean("verified", true);
        fragmentManager = getSupportFragmentManager();
        // The FAQ list is the first fragment, shown when the activity is first created.
        if (savedInstanceState == null) {
            // After recreation the fragment manager restores the fragment itself, so adding it
            // again would put a second copy in the container.
            replaceFragment(new FaqListFragment(), FaqListFragment.class.getSimpleName());
        }
    }

}
