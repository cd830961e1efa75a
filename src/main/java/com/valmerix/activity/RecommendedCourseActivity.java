/*
 * Activity showing two pager pages, recommended courses and a full course list, under a tab strip
 * that is kept in step with swipes, plus three summary rows that open other screens. onCreate
 * inflates the view binding and wires the title, back button and listeners at once, but posts the
 * tab and pager setup to the main thread's queue, so it runs after onCreate returns. The tab and
 * page listeners point at each other, each moving the other to the same index. On each resume, a
 * request for the user's analytics counts is queued when the network is up.
 */
package com.valmerix.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;

import com.valmerix.DrawableIds;
import com.valmerix.StringResources;
import com.valmerix.ViewIds;
import com.valmerix.adapter.HomePagerAdapter;
import com.valmerix.databinding.ActivityRecommendedCourseBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.fragment.CourseListFragment;
import com.valmerix.fragment.RecommendedCourseFragment;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RecommendedCourseActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityRecommendedCourseBinding binding;
    public static final int defaultTabIndex = 0;
    public FirebaseAnalytics firebaseAnalytics;
    public String categoryName;
    /**
     * Created empty in onCreate and serialized into the recommended fragment's arguments by the
     * posted setup.
     */
    public ArrayList<Course> courses;
    public HomePagerAdapter pagerAdapter;
    /**
     * Starts empty, but onCreate can replace it with the intent's list, which may be null.
     */
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categoriesOfInterest = new ArrayList<>();
    public AnimatorSet animatorSetFirst, animatorSetSecond, animatorSetThird;
    public UserCacheManager userCacheManager;

    @SuppressLint("ResourceType")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtil.Companion.setupActivity(this);
        binding = ActivityRecommendedCourseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        this.courses = new ArrayList<>();
        userCacheManager = new UserCacheManager(this);

        ImageView backBtn = findViewById(ViewIds.ivBackButton);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(view1 -> finish());

        TextView tvTitle = findViewById(ViewIds.tvTitle);
        tvTitle.setText(StringResources.courses);
        new android.os.Handler().post(() -> {

            // Without a saved "catName" this falls back to "0", so the first tab would read "0 "
            // followed by the courses string.
            categoryName = PreferenceManager.getDefaultSharedPreferences(RecommendedCourseActivity.this).getString("catName", "0");

            binding.tabs.getTabAt(0).setText(categoryName + " " + getString(StringResources.courses));
            TabLayout.Tab exploreTab = binding.tabs.getTabAt(1);
            View tabParent = exploreTab.parent;
            // Throws instead of reading resources through a null parent. The exception escapes the
            // posted runnable.
            if (tabParent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            exploreTab.setText(tabParent.getResources().getText(StringResources.explore_courses));

            // The course list travels to the fragment as a JSON string under
            // "recommended_courses", which Gson produces from the list as it stands when this
            // runs.
            Gson gson = new Gson();
            String json = gson.toJson(courses);
            Bundle b = new Bundle();
            b.putString("recommended_courses", json);

            // The order of addFragment calls sets page order: page 0 is the recommended fragment,
            // page 1 the course list, matching tabs 0 and 1.
            pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());

            // Arguments for the course list page; the keys are read by CourseListFragment.
            Bundle b1 = new Bundle();
            b1.putBoolean("default_selection", false);
            b1.putBoolean("show_all_courses", true);
            b1.putBoolean("show_category_courses", true);

            RecommendedCourseFragment recommendedCourseFragment = new RecommendedCourseFragment();
            recommendedCourseFragment.setArguments(b);
            pagerAdapter.addFragment(recommendedCourseFragment, "");

            CourseListFragment courseListFragment = new CourseListFragment();
            courseListFragment.setArguments(b1);
            pagerAdapter.addFragment(courseListFragment, "");
            binding.viewPager.setAdapter(pagerAdapter);
            // With only two pages, a limit of 1 keeps both fragments alive while the user switches
            // between them.
            binding.viewPager.setOffscreenPageLimit(1);
            binding.viewPager.setPageTransformer(false, new DepthPageTransformer());


            // The shimmer placeholder is hidden only once the adapter is in place.
            binding.llShimmer.setVisibility(View.GONE);
        });

        //TabLayout Listener
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 0 maps to page 1, since the pager holds two pages.
                if (tab.getPosition() == 0)
                    binding.viewPager.setCurrentItem(0);
                else
                    binding.viewPager.setCurrentItem(1);

            }
        });

        //Viewpager scroll Listener
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This runs on every scroll callback whose int position is not 0, so one swipe can
                // log this event many times, on top of the log in onPageSelected.
                if (position != 0)
                    firebaseAnalytics.logEvent("LearnScr_headerCourseScr_exploreAll_view", null);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes. Selecting the tab calls onTabSelected, which sets
                // the same page again.
                if (position == 0) {
                    binding.tabs.getTabAt(0).select();
                } else {
                    binding.tabs.getTabAt(1).select();
                }
                // Resets the pager view's own scroll offset to the origin after a page change.
                binding.viewPager.scrollTo(0, 0);

                if (position == 1) {
                    firebaseAnalytics.logEvent("LearnScr_headerCourseScr_exploreAll_view", null);
                }
            }
        });
        // Logged once for each onCreate, separate from the explore event logged on page changes.
        firebaseAnalytics.logEvent("LearnScr_headerCourseScr_courses_view", null);

        binding.llLearningTime.setOnClickListener(this);
        binding.llDocVideoViewed.setOnClickListener(this);
        binding.llTestAttempted.setOnClickListener(this);
        // The offline placeholder's action retries by loading the screen again.
        binding.llPlaceHolder.actionButton.setOnClickListener(v -> recreate());
        ((CardView) binding.llPlaceHolder.offlineContentCard).setOnClickListener(v -> startActivity(new Intent(RecommendedCourseActivity.this, OfflineContentActivity.class)));


        Intent intent = getIntent();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String catId = sharedPreferences.getString("catId", "");

        if (intent.getExtras() != null) {

            // The first entry of the passed list is dropped; a list of 3 leaves 2. A null or empty
            // list is left as it is.
            categoriesOfInterest = intent.getParcelableArrayListExtra("ARRAYLIST");
            if (categoriesOfInterest != null && categoriesOfInterest.size() > 0)
                categoriesOfInterest.remove(0);

        }


        // Each AnimatorSet can hold only one target, so the same resource is loaded three times to
        // animate three text views independently.
        animatorSetFirst = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_downto_up);
        animatorSetThird = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_downto_up);
        animatorSetSecond = (AnimatorSet) AnimatorInflater.loadAnimator(getApplicationContext(), DrawableIds.svg_downto_up);

        animatorSetFirst.setTarget(binding.tvLearningTime);
        animatorSetThird.setTarget(binding.tvTestAttempted);
        animatorSetSecond.setTarget(binding.tvDocVideoViewed);

    }

    /**
     * The ids are tested in separate ifs, but a view has one id, so a click starts at most one
     * activity.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.llLearningTime)
            startActivity(new Intent(this, StreakDetailActivityNew.class));

        // Both the viewed and attempted rows open RecommendedDocActivity; only the boolean extra,
        // "viewed" or "attempted", tells them apart.
        if (view.getId() == ViewIds.llDocVideoViewed) {
            Bundle b = new Bundle();
            b.putBoolean("viewed", true);
            startActivity((new Intent(this, RecommendedDocActivity.class)
                    .putExtras(b)));
        }
        if (view.getId() == ViewIds.llTestAttempted) {
            Bundle b = new Bundle();
            b.putBoolean("attempted", true);
            startActivity((new Intent(this, RecommendedDocActivity.class)
                    .putExtras(b)));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The 1 ms delay moves the network check and request until after onResume returns. Each
        // resume issues a new request, and none is sent while offline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CommonUtil.Companion.isNetworkAvailable(RecommendedCourseActivity.this)) {
                    // The parameters carry the API key and the cached user token. Their map goes
                    // into the request, and their string form and the builder result go to the
                    // callback.
                    CommonParams commonParams = new CommonParams.Builder()
                            .add("YOUR_API_KEY", "apiKey")
                            .add(userCacheManager.getToken(), "token")
                            .build();
                    // Retrofit's enqueue runs the call asynchronously; the result is handled by
                    // UserAnalyticsCountsCallback, which receives this activity.
                    RestClient.getApiService().getUserAnalyticsCounts(commonParams.getMap())
                            .enqueue(new UserAnalyticsCountsCallback(RecommendedCourseActivity.this, RecommendedCourseActivity.this, commonParams.toString(), commonParams));
                }
            }
        }, 1);

    }
}
