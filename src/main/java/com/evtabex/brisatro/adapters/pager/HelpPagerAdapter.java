package com.evtabex.brisatro.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/** The same pager as com.evtabex.brisatro.components.adapters.HelpPagerAdapter, under the name its callers import. */
public final class HelpPagerAdapter extends com.evtabex.brisatro.components.adapters.HelpPagerAdapter {

    public HelpPagerAdapter(FragmentManager fragmentManager, List<Fragment> pages) {
        super(fragmentManager, pages);
    }
}
