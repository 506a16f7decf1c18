/*
 * Feeds a ViewPager from two parallel lists: page i shows fragments.get(i) under the tab title
 * titles.get(i). The page count comes from the fragment list alone, so titles must hold at least
 * as many entries. setFragments swaps in a new page list and has the pager rebuild its pages.
 */
package com.syretra.yuanqijob.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页职位标签页
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private List<? extends Fragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        // Only the page on screen is moved to the resumed state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    public void setFragments(List<? extends Fragment> fragments) {
        this.fragments = fragments;
        notifyDataSetChanged();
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

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
