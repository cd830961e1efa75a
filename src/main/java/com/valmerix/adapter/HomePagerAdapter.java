/*
 * Keeps fragments and their tab titles in two lists that addFragment fills in step, so index i in
 * each list belongs to the same page. The pager reads them back by position through getItem,
 * getCount and getPageTitle.
 */
package com.valmerix.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, in the order they were added.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * Shares its index with titles; both lists only grow, and only through addFragment.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fragmentManager) {
        // Only the fragment of the visible page is moved to resumed; the others stay at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Nothing here calls notifyDataSetChanged, so a page added after the adapter is attached shows
     * only once the caller notifies.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * The fragment added at this position.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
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
