/*
 * Supplies a ViewPager with fragments from a fixed list: getItem returns the list entry at the
 * position and getCount returns the list's size.
 */
package com.evtabex.brisatro.components.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** The pages of a help screen, one fragment each, in the given order. */
public class HelpPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> pages;

    public HelpPagerAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        // With this behavior only the page on screen is resumed; neighbouring pages the pager
        // keeps alive stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for that position
        // yet, and gets the same instance for a position each time.
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
