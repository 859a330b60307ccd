/*
 * Supplies FriendFragment's ViewPager with prebuilt page fragments and their titles, taken from
 * two parallel lists.
 */
package com.tallabex.smart_manage.ui.main.fragment.friend;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of FriendFragment's ViewPager: one fragment a page, titled by the entry of titles at the
 * same position.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behavior only the visible page is resumed; the pages beside it stop at the
        // started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The lists are kept by reference and must be the same length, because getPageTitle
        // indexes titles with the same positions as fragments.
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
