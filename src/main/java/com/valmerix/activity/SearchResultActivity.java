package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.valmerix.R;
import com.valmerix.adapter.SearchContentAdapter;
import com.valmerix.adapter.SearchCourseAdapter;
import com.valmerix.adapter.SearchTestAdapter;
import com.valmerix.databinding.ActivitySearchResultBinding;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.fragment.SearchAllFragment;
import com.valmerix.fragment.SearchContentClickListener;
import com.valmerix.fragment.SearchCourseClickListener;
import com.valmerix.fragment.SearchTestClickListener;

import java.util.ArrayList;

/**
 * Search results for the "query" extra in four tabs: 0 All (SearchAllFragment), then the
 * courses (1), documents and videos (2) and tests (3) that the All tab found, each as a plain
 * list. The All tab's "view all" cards open tabs 1-3 with the tab strip hidden.
 */
public class SearchResultActivity extends AppCompatActivity {
    public ActivitySearchResultBinding binding;
    // Set by the All tab's view-all cards while their list is shown without the tab strip
    public boolean isViewAll;
    private SearchAllFragment searchAllFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        String query = intent.getStringExtra("query");
        if (query == null) {
            query = "";
        }
        binding.tvTitle.setText(query);
        binding.ivBackButton.setOnClickListener(v -> onBackPressed());
        binding.rvViewAll.setLayoutManager(new LinearLayoutManager(this));

        // After a recreation the fragment manager has already restored the All tab
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.flSearchContainer);
        if (restored instanceof SearchAllFragment) {
            searchAllFragment = (SearchAllFragment) restored;
        } else {
            // SearchAllFragment throws on a missing categoryFilterList, so an empty one is passed
            // when the intent has none.
            ArrayList<CourseDictionary.UserCategoriesOfInterest> categoryFilterList =
                    intent.getParcelableArrayListExtra("categoryFilterList");
            if (categoryFilterList == null) {
                categoryFilterList = new ArrayList<>();
            }
            String sourceUrl = intent.getStringExtra("sourceUrl");
            Bundle arguments = new Bundle();
            arguments.putString("query", query);
            arguments.putString("sourceUrl", sourceUrl == null ? "" : sourceUrl);
            arguments.putBoolean("isFromQuestion", intent.getBooleanExtra("isFromQuestion", false));
            arguments.putParcelableArrayList("categoryFilterList", categoryFilterList);
            searchAllFragment = new SearchAllFragment();
            searchAllFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flSearchContainer, searchAllFragment)
                    .commit();
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Selects tab 0 (All), 1 (courses), 2 (documents and videos) or 3 (tests) and shows it. The
     * lists are the All tab's own, so a row opens as it does there.
     */
    public void showTab(int position) {
        TabLayout.Tab tab = binding.tabLayout.getTabAt(position);
        if (tab == null) {
            return;
        }
        if (!tab.isSelected()) {
            // The tab listener calls back here once the tab is selected
            tab.select();
            return;
        }
        if (position == 0) {
            binding.rvViewAll.setVisibility(View.GONE);
            binding.rvViewAll.setAdapter(null);
            binding.flSearchContainer.setVisibility(View.VISIBLE);
            return;
        }
        if (position == 1) {
            binding.rvViewAll.setAdapter(new SearchCourseAdapter(this, searchAllFragment.courses,
                    new SearchCourseClickListener(searchAllFragment)));
        } else if (position == 2) {
            binding.rvViewAll.setAdapter(new SearchContentAdapter(this,
                    new SearchContentClickListener(searchAllFragment), searchAllFragment.docsAndVideos));
        } else {
            binding.rvViewAll.setAdapter(new SearchTestAdapter(this, searchAllFragment.tests,
                    new SearchTestClickListener(searchAllFragment)));
        }
        binding.flSearchContainer.setVisibility(View.GONE);
        binding.rvViewAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back from a view-all list returns to the All tab and shows the tab strip again
        if (isViewAll) {
            isViewAll = false;
            binding.tabLayout.setVisibility(View.VISIBLE);
            showTab(0);
            return;
        }
        super.onBackPressed();
    }
}
