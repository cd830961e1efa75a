package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.valmerix.LayoutIds;
import com.valmerix.R;
import com.valmerix.ViewIds;
import com.valmerix.adapter.HomePagerAdapter;

/**
 * Profile tab of the home screen: a header over its own pager of sections. appBarLayout and
 * viewPager are null until the view is made.
 */
public class ProfileFragment extends Fragment {
    public AppBarLayout appBarLayout;
    public ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_profile, container, false);
        appBarLayout = view.findViewById(ViewIds.profileAppBar);
        viewPager = view.findViewById(ViewIds.profilePager);
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new ProfileOverviewFragment(), getString(R.string.profile_overview));
        viewPager.setAdapter(pagerAdapter);
        return view;
    }

    /**
     * The profile tab was tapped again: back to its first section.
     */
    public void onTabReselected() {
        if (viewPager != null)
            viewPager.setCurrentItem(0);
    }

    /**
     * Redraws the sections after the shown one changed from outside.
     */
    public void refreshTabs() {
        if (viewPager != null && viewPager.getAdapter() != null)
            viewPager.getAdapter().notifyDataSetChanged();
    }
}
