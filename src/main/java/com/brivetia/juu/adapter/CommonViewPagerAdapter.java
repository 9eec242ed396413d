package com.brivetia.juu.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments: page i is fragments.get(i). Built with the
 * FragmentPagerAdapter(FragmentManager) constructor, so paging calls setUserVisibleHint, which
 * MvpFragment relies on for its lazy loadData.
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }
}
