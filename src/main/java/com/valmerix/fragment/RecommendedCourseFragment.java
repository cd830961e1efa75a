/*
 * Shows a paginated list of courses for one category of interest, using either a general course
 * feed or a partner-course feed depending on the filter mode. onCreateView wires up the list, the
 * bottom-reached scroll listener, the banner, the filter sheet and the horizontal category chips,
 * then calls applyCategoryFilter(0) for the first load. applyCategoryFilter resets paging, cancels
 * pending requests and picks the category. loadCourses or loadPartnerCourses then fetch one page
 * on an IO thread and add its rows on the main thread. The courses list, both page counters,
 * isLoading and hasMore are shared by the scroll listener and both loaders, and each request's
 * subscription goes into one CompositeDisposable.
 */
package com.valmerix.fragment;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CourseClickHandler;
import com.valmerix.R;
import com.valmerix.activity.CoursesErrorHandler;
import com.valmerix.activity.InfinityBannerClickListener;
import com.valmerix.activity.PartnerCoursesErrorHandler;
import com.valmerix.activity.RecommendedCourseActivity;
import com.valmerix.adapter.CategoryFilterAdapter;
import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.databinding.CourseFilterSheetBinding;
import com.valmerix.databinding.RecommendedCourseBinding;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CoursesResponse;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.valmerix.viewmodels.DiscussTabViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class RecommendedCourseFragment extends Fragment implements View.OnClickListener {

    public RecommendedCourseBinding binding;
    /**
     * courses backs the adapter and is changed in place, so the adapter must be notified after
     * every change; allCourses only receives pages from loadCourses.
     */
    public ArrayList<Course> courses,allCourses;
    public CourseListAdapter courseAdapter;
    /**
     * isLoading blocks a second page request while one is pending; hasMore comes from the last
     * response, and paging stops when it is false.
     */
    public boolean isLoading = false;
    public boolean hasMore = true;
    public BottomSheetDialog filterSheet;
    /**
     * Time of the last accepted filter-button tap, used to drop taps that come within one second
     * of it.
     */
    public long lastClickTime = 0;
    public FirebaseAnalytics analytics;
    public UserCacheManager userCache;

    public String categoryName, categoryIds;
    private static final int DEFAULT_FILTER_TYPE = 0;
    /**
     * Picks the loader: 2 runs loadPartnerCourses and any other value runs loadCourses; 0 and 1
     * only decide which radio button the filter sheet shows as checked.
     */
    public int filterMode = DEFAULT_FILTER_TYPE; // 2 = partner courses
    /**
     * Category id and name from default preferences, defaulting to "0" when absent; used when the
     * host activity supplies no categories.
     */
    public String savedCatId;
    public String savedCatName;
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;
    public CategoryFilterAdapter categoryAdapter;
    /**
     * Stays -1 until the first chip tap, so that tap reloads even for position 0, which was loaded
     * directly without passing this check.
     */
    public int selectedCategoryPos = -1;
    /**
     * The two feeds keep separate page counters; a counter of 0 makes the next response replace
     * the list instead of appending to it.
     */
    public int pageNumber =0, partnerPageNumber=0;
    /**
     * Each request's subscription is added here, so clearing it cancels pending network calls and
     * drops their results.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecommendedCourseBinding.inflate(getLayoutInflater());
        // Fresh lists are created with each view, and the adapter built below wraps these exact
        // instances.
        courses = new ArrayList<>();
        allCourses = new ArrayList<>();
        userCache = new UserCacheManager(getActivity());
        if (getActivity() != null)
            analytics = FirebaseAnalytics.getInstance(getActivity());

        ItemClickDispatcher courseClick = new ItemClickDispatcher(this, 2);
        courseAdapter = new CourseListAdapter(getActivity(), false, courses,
                (view, position) -> courseClick.onItemClick(position, view));
        binding.rvCategoryCourses.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.rvCategoryCourses.setAdapter(courseAdapter);
        // Nested scrolling is off because the list sits inside the NestedScrollView, whose scroll
        // listener below drives paging instead of the RecyclerView's own scrolling.
        binding.rvCategoryCourses.setNestedScrollingEnabled(false);

        binding.mscroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
                if(v.getChildAt(v.getChildCount() - 1) != null)
                {
                    // Fires only while scrolling down and once the offset reaches the content
                    // height minus the viewport height, which is the bottom; for example, content
                    // 3000 px tall in a 1200 px view triggers at scrollY 1800.
                    if ((scrollY > oldScrollY) && (scrollY >=
                            (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() -
                                    v.getMeasuredHeight())))
                    {
                        //code to fetch more data for endless scrolling
                        if (!isLoading && hasMore)
                        {
                            // isLoading is set before the request so later scroll events during
                            // the call start no duplicate loads; the active feed's page counter is
                            // raised first so the loader asks for the next page.
                            isLoading = true;
                            binding.progressbarsmallnew.setVisibility(View.VISIBLE);
                            if (filterMode == 2) {
                                partnerPageNumber++;
                                loadPartnerCourses();
                            } else {
                                pageNumber++;
                                loadCourses();
                            }
                        }
                    }
                }
            }
        });

        // The view model is scoped to this fragment and observed with the view's lifecycle owner,
        // so enrolled-course updates stop once the view is destroyed.
        DiscussTabViewModel model = new ViewModelProvider(RecommendedCourseFragment.this).get(DiscussTabViewModel.class);
        model.fetchCourses("enrolled_courses");
        model.coursesLiveData.observe(getViewLifecycleOwner(), new EnrolledCoursesObserver(RecommendedCourseFragment.this));

        SharedPreferences myPreferenceManager = PreferenceManager.getDefaultSharedPreferences(getActivity());
        savedCatId = myPreferenceManager.getString("catId","0");
        savedCatName = myPreferenceManager.getString("catName","0");

        // The banner is hidden when either saved category value is empty, no user data is cached,
        // or the user is subscribed; otherwise one of two banner layouts is shown.
        if (TextUtils.isEmpty(savedCatId) ||TextUtils.isEmpty(savedCatName) ||  userCache.getUserData() == null || userCache.getUserData().isSubscribed()){
            binding.llInfinityBanner.llInfinity.setVisibility(View.GONE);
            binding.infinityOld.getRoot().setVisibility(View.GONE);
        }else {
            if (TextUtils.isEmpty(savedCatName)){
                binding.llInfinityBanner.tvCategoryDetail1.setText(R.string.all_that_you_need_to_study);
                binding.llInfinityBanner.tvCategoryDetail2.setText(R.string.all_tests_all_videos_all_notes);
            }else{
                // A stored message index of 2 or 5 selects the older banner layout; any other
                // value, including the default 0, uses the newer one, and each branch logs the
                // headline text it displayed.
                int infinityMessageIndex = myPreferenceManager.getInt("message_index",0);
                if (infinityMessageIndex == 2 || infinityMessageIndex == 5){
                    binding.llInfinityBanner.llInfinity.setVisibility(View.GONE);
                    CommonUtil.Companion.showInfinityBanner(getActivity(),
                            binding.infinityOld.cvInfinityOld, binding.infinityOld.llInfinityOld,
                            binding.infinityOld.tvCategoryDetail1, binding.infinityOld.tvCategoryDetail2,
                            binding.infinityOld.tvCategoryDetail3, binding.infinityOld.ivCategory,
                            binding.infinityOld.tvUpdateFilter, binding.infinityOld.btnBuy, savedCatName);
                    Bundle bundle = new Bundle();
                    bundle.putString("Ad_Text_old", binding.infinityOld.tvCategoryDetail1.getText().toString());
                    analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_v_o", bundle);
                }else {
                    binding.infinityOld.getRoot().setVisibility(View.GONE);
                    binding.llInfinityBanner.llInfinity.setVisibility(View.VISIBLE);
                    CommonUtil.Companion.showInfinityBanner(getActivity(),
                            binding.llInfinityBanner.cvInfinity, binding.llInfinityBanner.llTest,
                            binding.llInfinityBanner.tvCategoryDetail1, binding.llInfinityBanner.tvCategoryDetail2,
                            binding.llInfinityBanner.tvCategoryDetail3, binding.llInfinityBanner.ivCategory,
                            binding.llInfinityBanner.tvUpdateFilter, binding.llInfinityBanner.btnBuy, savedCatName);
                    Bundle bundle = new Bundle();
                    bundle.putString("Ad_Text", binding.llInfinityBanner.tvCategoryDetail1.getText().toString());
                    analytics.logEvent("LearnScr_headerCourseScr_Infinity_Ad_v", bundle);
                }
            }
            // Both banner cards get click handlers, though only one of them is visible.
            binding.llInfinityBanner.cvInfinity.setOnClickListener(new CourseClickHandler(this, 8));
            binding.infinityOld.cvInfinityOld.setOnClickListener(new InfinityBannerClickListener(this, 11));
        }

        binding.cvFilterByCourseN.setSelected(true);
        binding.cvFilterByCourseN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
                // Taps less than 1000 ms after the last accepted one are ignored, so a quick
                // double tap opens one sheet; lastClickTime is only updated when a sheet is
                // actually shown.
                if (now - lastClickTime > 1000L) {
                    // A new sheet and binding are built on each accepted tap, so the radio state
                    // matches the current filterMode every time.
                    filterSheet = new BottomSheetDialog(requireActivity());
                    CourseFilterSheetBinding _binding;
                    _binding = CourseFilterSheetBinding.inflate(LayoutInflater.from(requireContext()));
                    filterSheet.setContentView(_binding.getRoot());
                    Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                            "fonts/lato_bold.ttf");

                    // Checks the radio that matches filterMode and gives it the bold asset font; a
                    // filterMode outside 0 to 2 leaves all three unchecked.
                    if (filterMode == 0) {
                        _binding.filterAll.setChecked(true);
                        _binding.filterFeatured.setChecked(false);
                        _binding.filterPartner.setChecked(false);
                        _binding.filterAll.setTypeface(tf);
                    } else if (filterMode == 1) {
                        _binding.filterAll.setChecked(false);
                        _binding.filterFeatured.setChecked(true);
                        _binding.filterPartner.setChecked(false);
                        _binding.filterFeatured.setTypeface(tf);
                    } else if (filterMode == 2) {
                        // -- Partner Courses Selected --
                        _binding.filterAll.setChecked(false);
                        _binding.filterFeatured.setChecked(false);
                        _binding.filterPartner.setChecked(true);
                        _binding.filterPartner.setTypeface(tf);
                    }
                    // Each radio gets its own listener class, which holds this fragment and the
                    // sheet binding.
                    _binding.filterAll.setOnClickListener(new FilterRadioClickListener(RecommendedCourseFragment.this, _binding));
                    _binding.filterFeatured.setOnClickListener(new FilterRadioClickListener3(RecommendedCourseFragment.this, _binding));
                    _binding.filterPartner.setOnClickListener(new FilterRadioClickListener2(RecommendedCourseFragment.this, _binding));
                    filterSheet.show();
                    lastClickTime = now;
                }
            }
        });

        // Requires the host to be RecommendedCourseActivity, and its category list is shared by
        // reference with the chip adapter; when the list is null or empty, the saved preference
        // values are used.
        categories = ((RecommendedCourseActivity)requireActivity()).categoriesOfInterest;
        if(categories == null || categories.size() == 0){
            categoryIds = savedCatId;
            categoryName = savedCatName;
        }else {
            categoryName = "" + categories.get(0).getCategoryName();
            categoryIds = ""+categories.get(0).getCategoryId();
        }
        categoryAdapter = new CategoryFilterAdapter(getActivity(), categories,
                new com.valmerix.callback.ItemClickCallback() {
                    @Override
                    public void onItemClick(int position, View view) {
                        // A tap on the chip already chosen is ignored, so the same category is not
                        // reloaded.
                        if (position != selectedCategoryPos) {
                            selectedCategoryPos = position;
                            analytics.logEvent("LearnScr_headercoursescr_exam_fltr_click", null);
                            applyCategoryFilter(position);
                        }
                    }
                });
        // The first chip is highlighted to match the applyCategoryFilter(0) call below, which does
        // the initial load.
        categoryAdapter.selectedPosition = 0;
        binding.rvCourseCategories.setLayoutManager(
                new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        );
        binding.rvCourseCategories.setAdapter(categoryAdapter);
        applyCategoryFilter(0);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops late responses from touching a binding whose view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Resets the list and paging for the category at pos, starts the first page of the active
     * feed, and renames the host's first tab to that category; pos must be a valid index when
     * categories is not empty.
     */
    public final void applyCategoryFilter(int pos) {
        binding.llShimmer.setVisibility(View.VISIBLE);
        // Both page counters go back to 0 so that the next response replaces the list instead of
        // appending to it. The adapter is told at once, so the list never shows rows it no
        // longer holds.
        courses.clear();
        courseAdapter.notifyDataSetChanged();
        // Clearing the subscriptions cancels requests for the previous category, so a late page
        // cannot append into the new list. isLoading is reset because a cancelled request will
        // never clear it.
        disposables.clear();
        isLoading = false;
        pageNumber = 0;
        partnerPageNumber = 0;
        // When categories is null, categoryIds and categoryName keep the values set in
        // onCreateView.
        if(categories!=null){
        if(categories.size()==0){
            categoryIds = savedCatId;
            categoryName = savedCatName;
        }
        else{
        categoryIds = ""+ categories.get(pos).getCategoryId();
        categoryName = "" + categories.get(pos).getCategoryName();}}
        // The loader uses the category fields just set, so they must be assigned before this call.
        if (filterMode == 2) {
            loadPartnerCourses();
        } else {
            loadCourses();
        }
        // The host context must be RecommendedCourseActivity; the tab text is the category name
        // followed by the courses string.
        RecommendedCourseActivity recommendedCourseActivity = (RecommendedCourseActivity) requireContext();
        recommendedCourseActivity.categoryName = categoryName;
        recommendedCourseActivity.binding.tabs.getTabAt(0).setText(
                recommendedCourseActivity.categoryName + " " + recommendedCourseActivity.getString(R.string.courses)
        );
        Log.d("final_courses", "onCategoryFilterClick: " + courses);
    }

    public final void loadCourses() {
        // Without a network, the page increase from the scroll listener is undone so the next
        // bottom scroll retries the same page; for example, pageNumber 3 drops back to 2, and page
        // 0 stays 0.
        if(!CommonUtil.Companion.isNetworkAvailable(requireContext())) {
            isLoading = false;
            binding.progressbarsmallnew.setVisibility(View.GONE);
            if (pageNumber > 0) pageNumber--;
            return;
        }

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(),"token");
        builder.add("YOUR_API_KEY","apiKey");
        // The request sends the user token, a key, the category id and the page number.
        builder.add(categoryIds, "CategoryIds");
        builder.add(pageNumber,"pageNumber");
        CommonParams commonParams = builder.build();
        commonParams.getMap().toString();
        // Errors are logged to analytics and then handed to CoursesErrorHandler, so the observer
        // receives what that handler emits instead of the raw error. Network work runs on the IO
        // scheduler and results arrive on the main thread, where views may be changed.
        RestClient.getApiService().getCategoriesCoursesList_Pagination(
                        commonParams.getMap()
                )
                .doOnError(error -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(new CoursesErrorHandler(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoursesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets applyCategoryFilter and onDestroyView
                        // cancel this request.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CoursesResponse response) {
                        // Handle successful response
                        new Gson().toJson(response);
                        // isLoading is cleared on every delivered response, empty or not, which
                        // lets the scroll listener load again.
                        isLoading = false;
                        binding.llShimmer.setVisibility(View.GONE);
                        // The response's hasMore decides whether the next bottom scroll requests
                        // another page.
                        hasMore = response.hasMore();
                        // A first-page response replaces both lists; later pages append to them.
                        if(pageNumber==0){
                        courses.clear();
                            allCourses.clear();}
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        binding.placeholder.rlPlaceholder.setVisibility(View.GONE);

                        // An empty page adds nothing and leaves the list as it was; the adapter is
                        // notified only when rows were added.
                        if(response.getCourses().size()!=0){
                            ArrayList<Course> newCourses;
                            newCourses = new ArrayList<>();
                            courses.addAll(response.getCourses());
                            allCourses.addAll(response.getCourses());
                            courses.size();
                            courseAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the same flow as loadCourses against the partner endpoint, paged by
     * partnerPageNumber, with no network check beforehand.
     */
    public final void loadPartnerCourses() {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(userCache.getToken(),"token");
        builder.add("YOUR_API_KEY","apiKey");
        builder.add(categoryIds,"CategoryIds");
        builder.add(partnerPageNumber,"pageNumber");
        CommonParams commonParams = builder.build();
        commonParams.getMap().toString();
        RestClient.getApiService().getRecommendedPartnerCoursesList(
                        commonParams.getMap()
                ).doOnError(error -> analytics.logEvent("Er_atmptTest", null))
                .onErrorResumeNext(new PartnerCoursesErrorHandler(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CoursesResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(CoursesResponse response) {
                        // Handle successful response
                        if(!isAdded()) return;
                        response.getCourses().size();
                        binding.llShimmer.setVisibility(View.GONE);
                        // On the first partner page the list is cleared before the new rows go in;
                        // this feed never touches allCourses.
                        if (partnerPageNumber == 0) {
                            courses.clear();
                        }
                        hasMore = response.hasMore();
                        courses.addAll(response.getCourses());
                        binding.progressbarsmallnew.setVisibility(View.GONE);
                        binding.placeholder.rlPlaceholder.setVisibility(View.GONE);
                        // A page with rows refreshes the adapter and then the empty-state views.
                        if(response.getCourses().size()!=0){
                            isLoading = false;
                            courses.size();
                            courses.size();
                            courseAdapter.notifyDataSetChanged();
                            updateEmptyState();
                        } else {
                            // An empty page ends paging; if it is the first page, the list is
                            // hidden and a "No Courses Found" placeholder is shown in its place.
                            hasMore = false;
                            if (partnerPageNumber == 0){
                                binding.placeholder.getRoot().setVisibility(View.VISIBLE);
                                binding.placeholder.tvPlaceholder.setText("No Courses Found");
                                binding.placeholder.tvPlaceholder.setVisibility(View.VISIBLE);
                                binding.rvCategoryCourses.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.getMessage();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Shows the placeholder when courses is empty; otherwise it shows the list again, which an
     * empty first partner page may have hidden.
     */
    public final void updateEmptyState() {
        binding.llShimmer.setVisibility(View.GONE);
        if (courses.size() == 0) {
            binding.placeholder.getRoot().setVisibility(View.VISIBLE);
            binding.placeholder.tvPlaceholder.setText(getString(R.string.no_courses_available));
        } else {
            binding.rvCategoryCourses.setVisibility(View.VISIBLE);
            binding.placeholder.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View view) {
        // Logs only while the fragment is attached, since getInstance needs the activity.
        if(isAdded() && getActivity()!=null) {
            FirebaseAnalytics.getInstance(getActivity()).logEvent("LearnScr_headerCourseScr_filter_click",null);
        }

    }

}
