package com.valmerix.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.adapter.MyCourseListAdapter;
import com.valmerix.adapter.SelectableItemAdapter;
import com.valmerix.constant.AppConstants;
import com.valmerix.constant.PrefKeys;
import com.valmerix.databinding.FragmentLearnBinding;
import com.valmerix.databinding.LearnFragmentBinding2;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CoursesResponse;
import com.valmerix.datamodels.RecentlyViewedContent;
import com.valmerix.datamodels.StreakData;
import com.valmerix.datamodels.activation.ActivationItem;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Learn tab of the home screen: streak and study time, the get-started checklist, the user's
 * courses with a subject filter, courses of the exam not yet opened, partner courses and course
 * details. The home screen shows it as LearnFragmentNew; the click handlers name it by either
 * name, so several things here have two names for one object.
 */
public abstract class LearnFragment extends Fragment {
    // Read by DismissClickListener; reading it only makes sure this class is loaded.
    public static int initMarker;

    public FragmentLearnBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public FirebaseAnalytics analytics;
    public Context mContext;
    public Activity hostActivity;
    public UserCacheManager userCacheManager;
    public UserCacheManager userCache;
    public UserCacheManager userSession;
    // The default preferences, read under three names.
    public SharedPreferences preferences;
    public SharedPreferences defaultPreferences;
    public SharedPreferences sharedPreferences;
    // The streak cache the streak screen and the content page also use.
    public SharedPreferences streakPreferences;
    public BottomSheetDialog bottomSheetDialog;

    // Category (exam) of the user's first course of interest, for pricing and course lists.
    public String catId = "";
    public String catName = "";
    public String examName = "";
    public Date currentDate = new Date();
    // Visits of the tab; on even counts the get-started block moves lower, on odd ones back up.
    public int counter;
    public boolean isCourseNotViewedClicked;
    public boolean isSubCoursesEnabled;
    public boolean activationComplete;

    // Every enrolled course, and the ones the subject filter shows (two names, one list).
    public final ArrayList<Course> enrolledCourses = new ArrayList<>();
    public ArrayList<Course> enrolledFilterCourse = new ArrayList<>();
    public ArrayList<Course> enrolledFilterCourses = enrolledFilterCourse;
    // The shown courses by id, with their ids in list order (two names each).
    public LinkedHashMap<String, Course> enrolledCourseMap = new LinkedHashMap<>();
    public LinkedHashMap<String, Course> coursesById = enrolledCourseMap;
    public ArrayList<String> enrolledCourseKeys = new ArrayList<>();
    public ArrayList<String> courseKeys = enrolledCourseKeys;
    public final ArrayList<String> subjects = new ArrayList<>();
    public SelectableItemAdapter subjectFilterAdapter;
    // Courses of the exam the user has not opened; the last row opens all recommended courses.
    public final ArrayList<Course> filterCourseNotViewedList = new ArrayList<>();
    public ArrayList<Course> partnerCourseArrayList = new ArrayList<>();
    public final ArrayList<RecentlyViewedContent> recentlyViewedList = new ArrayList<>();
    // Details of the user's first course, shown in the course details block.
    public final MutableLiveData<CourseDetailsObject> courseDetailsData = new MutableLiveData<>();

    // The get-started checklist (two names, one list), saved as JSON under "get_started_block".
    public ArrayList<ActivationItem> getStartedBlocks = new ArrayList<>();
    public ArrayList<ActivationItem> getStartedBlockList = getStartedBlocks;
    // Activation steps by preference key, with their labels; a step is done when its key is true.
    public final LinkedHashMap<String, String> activationPrefsMap = new LinkedHashMap<>();
    public final HashMap<String, Boolean> completionFlags = new HashMap<>();
    // The same completion flags, under the name the activation dialog's button uses.
    public final HashMap<String, Boolean> activationMap = completionFlags;
    // Bundle the renew reminder ad is for: its category and id; an empty bundleCatId means the
    // ad is for the plain category.
    public String bundleCatId = "";
    public String bundleId = "";
    // Store link of the other app the switch button opens when that app isn't installed.
    public String appLink = "";
    // Set once a course of the courses-for-you list was opened from this tab.
    public boolean isCourseOpened;
    // Request code of the tab's delayed loads.
    public static int code;
    // The activation and popup dialogs, while they are shown.
    public android.app.Dialog activationDialog;
    public android.app.Dialog popupDialog;
    // The invite-a-friend block (the referral card), watched by the scroll tracking.
    public View inviteFriendView;
    // The host activity under the name the seven-day challenge sheet uses.
    public Activity mActivity;
    // Daily minutes picked in the seven-day challenge sheet, saved when the goal is set.
    public int selectedChallengeTime = 10;
    // Tests of the user's exam not attempted yet; 4 or more open the unattempted list.
    public int unattemptedCount;
    // Scroll tracking (CallbackAdapter kind 3): each depth and block is logged once.
    public boolean scrolled25Logged;
    public boolean scrolled50Logged;
    public boolean scrolled100Logged;
    public boolean connectBlockViewed;
    public boolean recentViewedLogged;
    public boolean scheduleCallViewed;
    public boolean watermarkFooterLogged;
    public boolean websitePromoLogged;
    public boolean trackedSectionViewed;
    public boolean inviteFriendLogged;
    public boolean streaksLogged;
    public boolean streakProgressLogged;
    public boolean otherOptionsLogged;
    public boolean emoneyLogged;
    public boolean improveWeaknessLogged;

    private MyCourseListAdapter myCoursesAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /** Holder of the popup's close button; outer is the tab. */
    public static class PopupHandler {
        public final LearnFragment outer;

        public PopupHandler(LearnFragment outer) {
            this.outer = outer;
        }
    }

    /** Result holder of leaving a course; outer is the tab. */
    public static class LeaveCourseResolver {
        public final LearnFragment outer;

        public LeaveCourseResolver(LearnFragment outer) {
            this.outer = outer;
        }
    }

    /** Holder of the tab for the delayed load of recommended content. */
    public static class RecommendedContentResolver {
        public final LearnFragment fragment;

        public RecommendedContentResolver(LearnFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Holds the tab for the old exit popup's buttons.
     */
    public static class ExitPopupHolder {
        private final LearnFragment fragment;
        // The same tab, under the name the activation dialog's button reads it by.
        public final LearnFragment this$0;

        public ExitPopupHolder(LearnFragment fragment) {
            this.fragment = fragment;
            this.this$0 = fragment;
        }

        public LearnFragment getFragment() {
            return fragment;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        hostActivity = requireActivity();
        mActivity = hostActivity;
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        analytics = firebaseAnalytics;
        userCacheManager = new UserCacheManager(context);
        userCache = userCacheManager;
        userSession = userCacheManager;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        defaultPreferences = preferences;
        sharedPreferences = preferences;
        streakPreferences = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
        activationPrefsMap.put("user_activation_course", "Join a course");
        activationPrefsMap.put("user_activation_explore_course", "Explore a course");
        activationPrefsMap.put("user_activation_read_doc", "Read a document");
        activationPrefsMap.put("user_activation_watch_video", "Watch a video");
        activationPrefsMap.put("user_activation_attempt_test", "Attempt a test");
        activationPrefsMap.put("user_activation_dynamic_test", "Take a dynamic test");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragment_learn, container, false);
        binding = new LearnFragmentBinding2(view);
        inviteFriendView = view.findViewById(ViewIds.referral);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        courseDetailsData.observe(getViewLifecycleOwner(), new CourseDetailsObserver(this));
        if (CommonUtil.isInternetAvailable(mContext)) {
            loadEnrolledCourses();
            loadRecentlyViewed();
            loadRecommendedCourses();
            loadCategoryData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        counter++;
        currentDate = new Date();
        if (binding != null && CommonUtil.isInternetAvailable(mContext)) {
            loadStreakData();
            refreshGetStarted(!preferences.getBoolean("USER_ACTIVATION_COMPLETE_NEW", false));
        }
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    public FragmentLearnBinding getBinding() {
        return binding;
    }

    /** Whether the user finished the get-started steps (activationComplete). */
    public boolean isActivationComplete() {
        return activationComplete;
    }

    public void setActivationComplete(boolean complete) {
        activationComplete = complete;
    }

    /** The tab's views, under the names the ad and scroll handlers use. */
    public FragmentLearnBinding requireBinding() {
        return binding;
    }

    public FragmentLearnBinding fragmentBinding() {
        return binding;
    }

    public FragmentLearnBinding viewBinding() {
        return binding;
    }

    /** The tab's view model, kept for as long as the fragment is. */
    public com.valmerix.viewmodels.LearnViewModel learnViewModel() {
        return new androidx.lifecycle.ViewModelProvider(this).get(com.valmerix.viewmodels.LearnViewModel.class);
    }

    /**
     * After the old ad's click has opened the payment screen: logs the ad's action label.
     */
    public void handleAdClick(String actionText) {
        Bundle bundle = new Bundle();
        bundle.putString("Ad_Action", actionText);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("Learn_Tab_old_Ad_Action_Click", bundle);
        }
    }

    /**
     * After the upgrade ad's click has opened the payment screen: logs the ad's subtitle.
     */
    public void onInfinityAdClicked(String subtitle) {
        Bundle bundle = new Bundle();
        bundle.putString("Ad_Subtitle", subtitle);
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent("Learn_Tab_Infinity_Ad_Subtitle_Click", bundle);
        }
    }

    /**
     * Sets up the lists and buttons; with no network only the offline block shows.
     */
    public void initViews() {
        LearnFragmentNew self = (LearnFragmentNew) this;
        boolean online = CommonUtil.isInternetAvailable(mContext);
        binding.layoutOffline.getRoot().setVisibility(online ? View.GONE : View.VISIBLE);
        binding.layoutOffline.progressBar.setVisibility(View.GONE);
        binding.layoutOffline.tvRetry.setOnClickListener(new LearnFragmentClickListener(self, 1));
        if (binding.pricing != null) {
            binding.pricing.cvValmeRixPricing.setOnClickListener(new LearnFragmentClickListener(self, 0));
        }

        subjectFilterAdapter = new SelectableItemAdapter(subjects, new LearnCourseClickHandler(self, 0));
        binding.layoutMyCourses.rvSubjectFilter.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.layoutMyCourses.rvSubjectFilter.setAdapter(subjectFilterAdapter);
        myCoursesAdapter = new MyCourseListAdapter(mContext, enrolledFilterCourse, new LearnCourseClickHandler(self, 2));
        binding.layoutMyCourses.rvMyCourses.setLayoutManager(new LinearLayoutManager(mContext));
        binding.layoutMyCourses.rvMyCourses.setAdapter(myCoursesAdapter);
        if (binding.enrolledCourses != null) {
            binding.enrolledCourses.rvEnrolledCourses.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            binding.enrolledCourses.rvEnrolledCourses.setAdapter(new MyCourseListAdapter(mContext, enrolledFilterCourses, new ItemClickDispatcher(self, 1)));
        }
        binding.rvCategoryCourses.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvCategoryCourses.setAdapter(new MyCourseListAdapter(mContext, filterCourseNotViewedList, new LearnCourseClickHandler(self, 1)));
        binding.rvRecommendedContent.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        binding.rvRecommendedContent.setAdapter(new MyCourseListAdapter(mContext, partnerCourseArrayList, new PartnerCourseClickListener(self)));
    }

    private CommonParams.Builder params() {
        return new CommonParams.Builder()
                .add(userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey");
    }

    /**
     * The user's courses; the exam of the first course of interest becomes the tab's category.
     */
    public void loadEnrolledCourses() {
        CommonParams commonParams = params().build();
        RestClient.getApiService().getEnrolledCourse(commonParams.getMap()).enqueue(new Callback<CourseDictionary>() {
            @Override
            public void onResponse(Call<CourseDictionary> call, Response<CourseDictionary> response) {
                CourseDictionary body = response.body();
                if (!isAdded() || binding == null || body == null) return;
                enrolledCourses.clear();
                if (body.getEnrolledCourses() != null) enrolledCourses.addAll(body.getEnrolledCourses());
                if (body.getUserCategoriesOfInterest() != null && !body.getUserCategoriesOfInterest().isEmpty()) {
                    CourseDictionary.UserCategoriesOfInterest category = body.getUserCategoriesOfInterest().get(0);
                    catId = String.valueOf(category.getCategoryId());
                    catName = category.getCategoryName();
                    examName = catName;
                }
                // "All" first, then each subject (category) of the courses once.
                subjects.clear();
                subjects.add("All");
                for (Course course : enrolledCourses) {
                    if (!TextUtils.isEmpty(course.getCatName()) && !subjects.contains(course.getCatName())) {
                        subjects.add(course.getCatName());
                    }
                }
                if (subjectFilterAdapter.selectedPosition < 0 || subjectFilterAdapter.selectedPosition >= subjects.size()) {
                    subjectFilterAdapter.selectedPosition = 0;
                }
                applySubjectFilter(subjectFilterAdapter.selectedPosition);
                loadCategoryData();
                if (!enrolledCourses.isEmpty()) {
                    loadCourseDetails(enrolledCourses.get(0).getCourseId());
                }
            }

            @Override
            public void onFailure(Call<CourseDictionary> call, Throwable t) {
            }
        });
    }

    /**
     * Shows the courses of the subject at position (0 or less: all of them) and rebuilds the map
     * and keys the course clicks read.
     */
    public void applySubjectFilter(int position) {
        String subject = position > 0 && position < subjects.size() ? subjects.get(position) : null;
        enrolledFilterCourse.clear();
        enrolledCourseMap.clear();
        enrolledCourseKeys.clear();
        for (Course course : enrolledCourses) {
            if (subject == null || subject.equals(course.getCatName())) {
                enrolledFilterCourse.add(course);
                enrolledCourseMap.put(course.getCourseId(), course);
            }
        }
        enrolledCourseKeys.addAll(enrolledCourseMap.keySet());
        if (subjectFilterAdapter != null) subjectFilterAdapter.notifyDataSetChanged();
        if (myCoursesAdapter != null) myCoursesAdapter.notifyDataSetChanged();
        if (binding != null && binding.enrolledCourses != null && binding.enrolledCourses.rvEnrolledCourses.getAdapter() != null) {
            binding.enrolledCourses.rvEnrolledCourses.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Details of one course, for the course details block.
     */
    public void loadCourseDetails(String courseId) {
        CommonParams commonParams = params().add(courseId, "courseId").build();
        RestClient.getNewApiInterface().getAllCourseDetails(commonParams.getMap()).enqueue(new Callback<CourseDetailsObject>() {
            @Override
            public void onResponse(Call<CourseDetailsObject> call, Response<CourseDetailsObject> response) {
                if (isAdded() && response.body() != null) courseDetailsData.setValue(response.body());
            }

            @Override
            public void onFailure(Call<CourseDetailsObject> call, Throwable t) {
            }
        });
    }

    /**
     * Contents the user opened last, as the document viewer keeps them.
     */
    public void loadRecentlyViewed() {
        recentlyViewedList.clear();
        Uri uri = Uri.withAppendedPath(ContentPageContract.DiscussOffline.CONTENT_URI, "recently_viewed_course_wise");
        try (Cursor cursor = mContext.getContentResolver().query(uri, new String[]{"list_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                List<RecentlyViewedContent> list = new Gson().fromJson(cursor.getString(0),
                        new TypeToken<ArrayList<RecentlyViewedContent>>() {}.getType());
                if (list != null) recentlyViewedList.addAll(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (binding != null && binding.recentlyViewed != null) {
            binding.recentlyViewed.getRoot().setVisibility(recentlyViewedList.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Partner courses recommended to the user.
     */
    public void loadRecommendedCourses() {
        CommonParams commonParams = params().build();
        disposables.add(RestClient.getApiService().getRecommendedPartnerCoursesList(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    partnerCourseArrayList.clear();
                    if (response.getCourses() != null) partnerCourseArrayList.addAll(response.getCourses());
                    if (binding == null) return;
                    binding.tvPartnerCourse.setVisibility(partnerCourseArrayList.isEmpty() ? View.GONE : View.VISIBLE);
                    binding.rvRecommendedContent.getAdapter().notifyDataSetChanged();
                }, Throwable::printStackTrace));
    }

    /**
     * Courses of the tab's category that the user has not opened yet, closed by a row that opens
     * all recommended courses.
     */
    public void loadCategoryData() {
        if (TextUtils.isEmpty(catId)) return;
        CommonParams commonParams = params().add(catId, "catId").add("1", "pageNumber").build();
        disposables.add(RestClient.getApiService().getCategoriesCoursesList_Pagination(commonParams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    String json = sharedPreferences.getString(PrefKeys.VIEWED_COURSE_IDS, "");
                    HashSet<String> viewed = new HashSet<>();
                    if (!TextUtils.isEmpty(json)) {
                        viewed = new Gson().fromJson(json, new TypeToken<HashSet<String>>() {}.getType());
                    }
                    filterCourseNotViewedList.clear();
                    if (response.getCourses() != null) {
                        for (Course course : response.getCourses()) {
                            if (!viewed.contains(course.getCourseId()) && !enrolledCourseMap.containsKey(course.getCourseId())) {
                                filterCourseNotViewedList.add(course);
                            }
                        }
                    }
                    if (!filterCourseNotViewedList.isEmpty()) {
                        filterCourseNotViewedList.add(new Course("View all", "", 0, 0, 0));
                    }
                    if (binding != null) binding.rvCategoryCourses.getAdapter().notifyDataSetChanged();
                }, Throwable::printStackTrace));
    }

    /**
     * Today's study time and the running streak, shown by LearnStreakUpdater.
     */
    public void loadStreakData() {
        CommonParams commonParams = params().add(AppConstants.SERVER_DATE_FORMAT.format(currentDate), "date").build();
        final LearnStreakUpdater updater = new LearnStreakUpdater((LearnFragmentNew) this, binding);
        RestClient.getApiService().getStreakData(commonParams.getMap()).enqueue(new Callback<StreakData>() {
            @Override
            public void onResponse(Call<StreakData> call, Response<StreakData> response) {
                if (isAdded() && binding != null) updater.invoke(response);
            }

            @Override
            public void onFailure(Call<StreakData> call, Throwable t) {
            }
        });
    }

    /**
     * Today in the form "streak_date" is kept in.
     */
    public String getCurrentDay() {
        return AppConstants.DATE_FORMAT.format(currentDate);
    }

    /**
     * Activation steps done, by their preference flags.
     */
    public int getCompletedActivationCount() {
        int done = 0;
        for (String key : activationPrefsMap.keySet()) {
            if (defaultPreferences.getBoolean(key, false)) done++;
        }
        return done;
    }

    /**
     * Activation steps done that have no block of their own in the checklist.
     */
    public int completedCount() {
        int done = 0;
        for (String key : activationPrefsMap.keySet()) {
            boolean hasBlock = false;
            for (ActivationItem block : getStartedBlocks) {
                if (key.equals(block.prefKey())) hasBlock = true;
            }
            if (!hasBlock && preferences.getBoolean(key, false)) done++;
        }
        return done;
    }

    /**
     * Shows the get-started block with its first four steps and recounts its progress, or hides
     * it once activation is complete.
     */
    public void refreshGetStarted(boolean show) {
        if (binding == null) return;
        if (!show) {
            binding.getStarted.blockView.setVisibility(View.GONE);
            return;
        }
        binding.getStarted.blockView.setVisibility(View.VISIBLE);
        String json = preferences.getString("get_started_block", "");
        ArrayList<ActivationItem> saved = null;
        if (!TextUtils.isEmpty(json)) {
            saved = new Gson().fromJson(json, new TypeToken<ArrayList<ActivationItem>>() {}.getType());
        }
        getStartedBlocks.clear();
        if (saved != null) {
            getStartedBlocks.addAll(saved);
        } else {
            for (String key : activationPrefsMap.keySet()) {
                getStartedBlocks.add(new ActivationItem(activationPrefsMap.get(key), "", key, 0));
            }
        }
        binding.getStarted.titleText.setText(String.format("Hi %s, get started", CommonUtil.getUserName(hostActivity)));
        binding.getStarted.subtitleText.setText(String.format("Finish these steps to start your %s preparation", examName));
        TextView[] items = {binding.getStarted.item1, binding.getStarted.item2, binding.getStarted.item3, binding.getStarted.item4};
        for (int i = 0; i < items.length; i++) {
            if (i < getStartedBlocks.size()) {
                items[i].setText(getStartedBlocks.get(i).getTitle());
                items[i].setVisibility(View.VISIBLE);
                final int position = i;
                items[i].setOnClickListener(v -> handleItemAction(position, 0));
            } else {
                items[i].setVisibility(View.GONE);
            }
        }
        binding.getStarted.completedView.setVisibility(View.GONE);
        new GetStartedProgressTask((LearnFragmentNew) this, new int[]{0}, new int[]{0}, getStartedBlocks.size()).run();
    }

    /**
     * Action 0 opens the checklist block at position: its link when it has one, then marks it
     * done and recounts the progress.
     */
    public void handleItemAction(int position, int action) {
        if (action != 0 || position < 0 || position >= getStartedBlocks.size()) return;
        ActivationItem block = getStartedBlocks.get(position);
        if (!TextUtils.isEmpty(block.link())) {
            CommonUtil.openLink(Uri.parse(block.link()), hostActivity, "Learn");
        }
        block.markComplete();
        if (!TextUtils.isEmpty(block.prefKey())) {
            preferences.edit().putBoolean(block.prefKey(), true).apply();
        }
        saveStartedBlocks("get_started_block", new Gson().toJson(getStartedBlocks));
        refreshGetStarted(true);
    }

    /**
     * Keeps the checklist in the default preferences.
     */
    public void saveStartedBlocks(String key, String json) {
        com.payu.custombrowser.util.c.s(hostActivity, key, json);
    }

    /**
     * Fills the course details block: the course's image and title over its sub-courses, whose
     * rows open them.
     */
    public static void showCourseDetails(LearnFragment fragment, CourseDetailsObject details, RecyclerView recyclerView,
                                         TextView titleView, View contentLayout, View parentLayout) {
        Course course = details.getCourseDetails();
        ArrayList<Course> subCourses = details.getSubCourses() != null ? details.getSubCourses() : new ArrayList<>();
        if (course != null) {
            titleView.setText(course.getTitle());
            if (fragment.binding.courseDetailsLayout.ivCourseImage != null) {
                Glide.with(fragment.mContext).load(course.getImage()).into(fragment.binding.courseDetailsLayout.ivCourseImage);
            }
        }
        fragment.isSubCoursesEnabled = !subCourses.isEmpty();
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.mContext, RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new MyCourseListAdapter(fragment.mContext, subCourses, new ItemClickHandler(0, subCourses, fragment)));
        contentLayout.setVisibility(View.VISIBLE);
        parentLayout.setVisibility(View.VISIBLE);
    }
}
