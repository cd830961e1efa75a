/*
 * Lets a user browse course categories, pick courses and enroll in them, registering the account
 * first when the launch intent carries complete sign-up details. onCreate reads the intent, builds
 * the shared lists and their adapters, then either loads one fixed category or loads the main and
 * divided sub-category lists. Taps drill down from main to sub to child categories, each level
 * filled by a network call that refills an activity-owned list and notifies its adapter. Chosen
 * courses collect in a horizontal strip, and the proceed button calls enrollCourses, which on
 * success opens HomeActivity. onBackPressed unwinds the drill-down by checking which lists and
 * views are populated.
 */
package com.valmerix.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.adapter.CourseUtils;
import com.valmerix.asynctask.CourseSetupTask;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.DismissDialogBinding;
import com.valmerix.databinding.JoinNewCourseBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryCoursesListData;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseWithCategories;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubCategoriesOrCoursesData;
import com.valmerix.datamodels.SubCategoryDivided;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.service.MyNotificationPublisher;
import com.valmerix.util.AppLogger;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.CourseOpener;
import com.valmerix.util.DimensionUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * A single onClick switch serves every top-level view that onCreate registers with this activity
 * as listener; the nested adapters hold their own click handlers and call back into the activity's
 * load methods and shared lists.
 */
public class JoinNewCourseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate and used for some views such as the close icon, the containers and the
     * search icon, while most other views are looked up with findViewById on the same inflated
     * root.
     */
    private JoinNewCourseBinding binding;
    RecyclerView subCategoriesView, childCategoriesView;
    private RecyclerView mainCategoriesView,searchCoursesView;

         SubCategoryAdapter subCategoryAdapter;
         ChildCategoryAdapter childCategoryAdapter;
    private EnrolledCourseAdapter enrolledCourseAdapter;
    CourseListAdapter mainCourseAdapter;
private CourseListAdapter searchCourseAdapter;
    private SearchCategoryAdapter searchCategoryAdapter;
    private MainCategoryAdapter mainCategoryAdapter;
    /**
     * Chooses the startup path in onCreate: true loads one fixed category straight away and caps
     * selections at 10, false loads the main categories and caps them at 8. It is true unless the
     * intent carries a default_selection extra, whose value then decides.
     */
    boolean defaultSelection = true;
    /**
     * Read by onBackPressed and by sub-category taps: when set, subCategories is treated as filled
     * from the expandable exam list, so going back clears it and shows entranceExamsList1 again
     * instead of restoring a grid. loadSubCategories and the back handling reset it to false.
     */
    boolean inCategoryGrid;
    private RecyclerView enrolledCoursesView;
    private NestedScrollView scrollView2;

    private LinearLayout noInternetLayout;
    LinearLayout emptyViewLayout;
    TextView emptyView;
    private ProgressWheel progressWheel;
    private RelativeLayout placeholderLayout,searchLayout;
    private TextView placeholderText,searchPromptText,proceedText,noResultsText,enrollHeader;
    private EditText searchEditText;
    Dialog progressDialog;


    /**
     * Courses of the currently chosen category; mainCourseAdapter is built over this same list, so
     * every change here is followed by notifyDataSetChanged on that adapter.
     */
    ArrayList<Course> categoryCourses;
    /**
     * Kept in step with selectedCourses: the ids serve contains checks, de-duplication and the
     * comma-joined enroll request, while the Course objects back the enrolled strip. Every add or
     * remove site in this class touches both lists together.
     */
    private ArrayList<String> selectedCourseIds;
    private ArrayList<Course> selectedCourses;
    ArrayList<Category> subCategories;
    ArrayList<Category> childCategories;
    private ArrayList<Course> searchCourses;
    private ArrayList<Category> mainCategories,searchCategories;
    FirebaseAnalytics analytics;
    /**
     * Query most recently sent by searchCourses, compared ignoring case to skip repeating the same
     * search; reset to an empty string when the text stops qualifying for auto-search or the
     * search back arrow is pressed.
     */
    private String mainCategoryName,lastQuery="";
    private View transOverlay;
    View separator;

    /**
     * welcomeText is the header restored when returning from a sub-category level; it is set only
     * on the default-selection and leave-activity paths, and while it stays empty the header falls
     * back to the greeting or the explore string depending on isFirstTime. The other fields hold
     * the sign-up details from the intent.
     */
    private String catName,firstName,lastName,email,password,gender,welcomeText="";

    private SharedPreferences prefs;
    /**
     * Link saved in preferences before this screen opened; after sign-up or enrollment lands on
     * HomeActivity it is opened as a deep link and then removed from preferences, so it is used
     * once.
     */
    private String clickedLink;

    private boolean isFirstTime,showAllCourses,fromLeaveActivity;
    private boolean categoryNotification,showCategoryCourses;
    private boolean removedAllCourses;
    Handler mainHandler;
    private Handler slowHandler;
    /**
     * maxCourses caps how many search results can be added to the selection and is overwritten in
     * onCreate with 10 or 8. enrollRetryCount starts at 1; the first failed enroll raises it to 2
     * and retries on its own, the second shows a retry dialog that resets it to 1.
     */
    private int maxCourses=8,enrollRetryCount=1;
    TextView welcomeTextView;
    private TextView tryAgainText;
    NestedScrollView scrollView;
    ExpandableListView entranceExamsList1;
    private ExpandableListView entranceExamsList2;
    /**
     * Loading messages for enrollment: setupAccountRunnable shows its text and posts
     * creatingProfileRunnable 1.5 s later, which posts addingCoursesRunnable after another 1.5 s,
     * whose text then stays. slowTaskRunnable runs separately on slowHandler after 10 s. Both
     * outcomes of enrollCourses remove all four before moving on.
     */
    private Runnable setupAccountRunnable,creatingProfileRunnable,addingCoursesRunnable,slowTaskRunnable;
    UserCacheManager session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JoinNewCourseBinding.inflate(getLayoutInflater());
        CommonUtil.Companion.setupActivity(this);
        setContentView(binding.getRoot());
        analytics = FirebaseAnalytics.getInstance(JoinNewCourseActivity.this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        clickedLink = prefs.getString("clicked_link","");
        // Both handlers use the looper of the thread running onCreate, the main thread, so their
        // runnables may touch views. onDestroy clears both with removeCallbacksAndMessages(null).
        mainHandler = new Handler();
        slowHandler = new Handler();
        setupAccountRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(JoinNewCourseActivity.this, "Setting up account");
                mainHandler.postDelayed(creatingProfileRunnable,1500);
            }
        };
        creatingProfileRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(JoinNewCourseActivity.this, "Creating Your Profile");
                mainHandler.postDelayed(addingCoursesRunnable,1500);
            }
        };
        addingCoursesRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(JoinNewCourseActivity.this,"Adding your Courses");
            }
        };
        slowTaskRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(JoinNewCourseActivity.this, "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.");
            }
        };
        session = new UserCacheManager(this);
        // Launch options are read only when extras exist; without extras the booleans keep their
        // false defaults, so showAllCourses and categoryNotification are both false and no
        // reminder alarm is scheduled below.
        if(getIntent().getExtras() != null){
            Bundle b = getIntent().getExtras();
            isFirstTime = b.getBoolean("is_first_time", false);
            firstName = b.getString("first_name", "");
            // Upper-cases the first letter and lower-cases the rest, e.g. aBC becomes Abc; the
            // isEmpty check keeps substring(0, 1) from failing on an empty name.
            if(!TextUtils.isEmpty(firstName))
                firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
            lastName = b.getString("last_name", "");
            email = b.getString("email_address", "");
            password = b.getString("password", "");
            gender = b.getString("gender", "");
            showAllCourses = b.getBoolean("show_all_courses",false);
            fromLeaveActivity = b.getBoolean("isFromLeaveActivity",false);
            AppLogger.info("isLeave",String.valueOf(fromLeaveActivity));
            categoryNotification = b.getBoolean("category_notification",true);
            showCategoryCourses = b.getBoolean("show_category_courses",false);
            if (!showAllCourses) binding.rlEnroleAllCourses.setVisibility(View.GONE);
            else binding.rlEnroleAllCourses.setVisibility(View.VISIBLE);
        }

        // The close icon appears only for a launch that passes removed_all_courses; its click
        // either shows a blocking notice when that flag is true or simply finishes.
        if(getIntent().hasExtra("removed_all_courses")){
            binding.ivClose.setVisibility(View.VISIBLE);
            removedAllCourses = getIntent().getExtras().getBoolean("removed_all_courses",false);
        }else
            binding.ivClose.setVisibility(View.INVISIBLE);

        if (getIntent().hasExtra("default_selection"))
            defaultSelection = getIntent().getExtras().getBoolean("default_selection",false);
        else
            defaultSelection = true;

        // The inner adapters store the list they are given, and code throughout clears and refills
        // these lists rather than assigning new ones, so each list must exist before its adapter
        // is built and must keep its identity afterwards.
        categoryCourses = new ArrayList<>();
        selectedCourseIds = new ArrayList<>();
        selectedCourses = new ArrayList<>();
        subCategories = new ArrayList<>();
        childCategories = new ArrayList<>();
        searchCourses = new ArrayList<>();
        mainCategories = new ArrayList<>();
        searchCategories = new ArrayList<>();

        // Tapping a search result moves it into the selection while fewer than maxCourses are
        // selected; at the cap the tap does nothing. The bounds check drops taps whose position no
        // longer exists after the results changed. Example: with 2 selected, a tap makes 3, the
        // button reads Join 3 courses, and the row leaves the results.
        searchCourseAdapter = new CourseListAdapter(this,false, searchCourses, new CourseClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position < 0 || position >= searchCourses.size())
                    return;
                final Course obj = searchCourses.get(position);
                if(selectedCourseIds.size()<maxCourses) {
                    selectedCourseIds.add(obj.getCourseId());
                    selectedCourses.add(obj);
                    proceedText.setVisibility(View.VISIBLE);
                    if(selectedCourseIds.size()==1){
                        proceedText.setText("Join 1 course");
                    } else{
                        proceedText.setText("Join "+selectedCourseIds.size()+" courses");
                    }
                    // Removing the course from searchCourses keeps it from being picked twice; the
                    // strip then scrolls to its last item so the newly added course is in view.
                    searchCourses.remove(position);
                    searchCourseAdapter.notifyDataSetChanged();
                    enrolledCourseAdapter.notifyDataSetChanged();
                    enrolledCoursesView.scrollToPosition(selectedCourses.size()-1);
                }
            }
        });
        scrollView = findViewById(R.id.mScroll);

        scrollView2 = findViewById(R.id.mScroll2);
        welcomeTextView = findViewById(R.id.tvWelcomeBack);
        searchPromptText = findViewById(R.id.tvSearchPrompt);
        emptyView = findViewById(R.id.tvEmptyView);
        tryAgainText = findViewById(R.id.tvTryAgain);
        mainCategoriesView = findViewById(R.id.rvMainCategories);
        subCategoriesView = findViewById(R.id.rvSubCategories);
        enrolledCoursesView = findViewById(R.id.rvEnrolledCourses);
        childCategoriesView = findViewById(R.id.rvChildCategories);
        searchCoursesView = findViewById(R.id.rvSearchCourses);
        entranceExamsList1 = findViewById(R.id.elvEntranceExams1);
        entranceExamsList2 = findViewById(R.id.elvEntranceExams2);
        // Categories matching a search are listed in a horizontal strip backed by
        // searchCategories.
        RecyclerView searchCategoriesView = findViewById(R.id.rvSearchCategories);
        LinearLayoutManager searchCategoriesLayoutManager = new LinearLayoutManager(this);
                searchCategoriesLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        searchCategoriesView.setLayoutManager(searchCategoriesLayoutManager);
        searchCategoryAdapter = new SearchCategoryAdapter(searchCategories);
        searchCategoriesView.setAdapter(searchCategoryAdapter);

        RecyclerView categoryCoursesView = findViewById(R.id.rvCategoryCourses);
        // Selection -1 makes SubCategoryAdapter bind full-width two-line cells; any other value
        // switches it to compact one-line chips.
        subCategoryAdapter= new SubCategoryAdapter(subCategories,-1,false);
        subCategoriesView.setAdapter(subCategoryAdapter);

        childCategoryAdapter = new ChildCategoryAdapter(childCategories,-1);
        childCategoriesView.setAdapter(childCategoryAdapter);

        categoryCoursesView.setNestedScrollingEnabled(false);
        categoryCoursesView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        enrolledCoursesView.setLayoutManager(linearLayoutManager);

        // EnrolledCourseAdapter is given selectedCourses itself, so additions made elsewhere
        // appear once its notifyDataSetChanged is called.
        enrolledCourseAdapter = new EnrolledCourseAdapter(selectedCourses);
        enrolledCoursesView.setAdapter(enrolledCourseAdapter);
        noInternetLayout = findViewById(R.id.llNoInternet);
        emptyViewLayout = findViewById(R.id.llEmptyView);
        TextView exploreCoursesText = findViewById(R.id.tvExploreAllCourses);
        TextView othersText = findViewById(R.id.tvCategoryName3);
        // The Others label is built from HTML: a bold title, a line break and a doubly reduced
        // subtitle.
        othersText.setText(CommonUtil.Companion.fromHtml("<b>Others</b><br><small><small>Graduation, Coding, Languages, Startups etc</small></small>"));
        progressWheel = findViewById(R.id.progress_wheel);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        searchLayout = findViewById(R.id.rlSearchLayout);
        placeholderText = findViewById(R.id.tvPlaceholder);
        proceedText = findViewById(R.id.tvProceed);
        noResultsText = findViewById(R.id.tvNoResults);
        enrollHeader = findViewById(R.id.tvEnrollHeader);
        searchEditText = findViewById(R.id.etSearch);

        separator = findViewById(R.id.separator);
        Button viewCoursesButton = findViewById(R.id.btnViewCourses);
        CardView cvExploreAllCourses = findViewById(R.id.cvExploreAllCourses);
        TextView joinLeaveText = findViewById(R.id.tvJoinLeave);

        binding.cvContainer1.setOnClickListener(this);
        binding.cvContainer2.setOnClickListener(this);
        binding.llContainer3.setOnClickListener(this);

        binding.IVsearch.setOnClickListener(this);

        proceedText.setOnClickListener(this);
        searchPromptText.setOnClickListener(this);
        viewCoursesButton.setOnClickListener(this);
        joinLeaveText.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);

        // catName defaults to the string 0, which is non-empty and contains no Class, so without a
        // stored name the link reads change_your_exam; the combined exam/class wording appears
        // only when an empty string was stored. Both Class and class are checked.
        catName = prefs.getString("catName", "0");
        if (!TextUtils.isEmpty(catName)) {
            if (catName.contains("Class") || catName.contains("class")) {
                joinLeaveText.setText(R.string.change_your_class);
            } else {
                joinLeaveText.setText(R.string.change_your_exam);
            }
        } else {
            joinLeaveText.setText(R.string.change_your_exam_class);
        }

        // The default path opens a fixed category by id and label with no highlighted child,
        // raises the selection cap to 10 and shows the sub-category prompt; welcomeText keeps that
        // prompt for later restores.
        if (defaultSelection) {
            scrollView.setVisibility(View.VISIBLE);
            maxCourses = 10;
            mainCourseAdapter = new CourseListAdapter(this, false,categoryCourses, new CourseClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (position <= -1 || position >= categoryCourses.size())
                        return;
                    final Course obj = categoryCourses.get(position);
                    CourseOpener.openCourse(JoinNewCourseActivity.this,obj.getCourseId());
                }
            });
            categoryCoursesView.setAdapter(mainCourseAdapter);
            mainCategoryName = "Class 1 - Class 12";
            loadSubCategoriesOrCourses("27", "Class 10", -1);
            welcomeText = getString(R.string.select_a_sub_category);
            welcomeTextView.setText(welcomeText);
            AppLogger.info("welcomeTextdefaultSelection",welcomeText);
        } else {
            // The browsing path starts two independent requests, main categories and the divided
            // sub-categories for the exam list, whose responses may arrive in either order.
            loadMainCategories();
            loadDividedSubCategories();
            if(fromLeaveActivity){
                welcomeText = "Select Exam";
                welcomeTextView.setText(welcomeText);
                welcomeTextView.setVisibility(View.VISIBLE);
            }else{
                // Without a name from the intent, the stored user name is used and normalised the
                // same way as above.
                if (TextUtils.isEmpty(firstName)) {
                    firstName = CommonUtil.Companion.getUserName(this);
                    if (!TextUtils.isEmpty(firstName))
                        firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
                }
                if (isFirstTime)
                    welcomeTextView.setText(String.format("Hi %s, What are you\npreparing for?", firstName));
                else
                    welcomeTextView.setText(R.string.explore);
                welcomeTextView.setVisibility(View.VISIBLE);
                AppLogger.info("welcomeTextelse",welcomeText);
            }
            maxCourses = 8;
            mainCourseAdapter = new CourseListAdapter(this, false,categoryCourses, new CourseClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (position <= -1 || position >= categoryCourses.size())
                        return;
                    final Course obj = categoryCourses.get(position);
                    CourseOpener.openCourse(JoinNewCourseActivity.this,obj.getCourseId());
                }
            });
            categoryCoursesView.setAdapter(mainCourseAdapter);
        }

        // Sign-up runs only when all five registration fields are non-empty, in parallel with the
        // category loads already started above.
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName) && !TextUtils.isEmpty(email) &&
                !TextUtils.isEmpty(password) && !TextUtils.isEmpty(gender)) {
            registerAccount();
        }

        // The reminder is scheduled unless all courses are shown or the launch turned category
        // notifications off. Its broadcast intent carries the launch extras without the personal
        // sign-up fields, plus an intent for this activity under the intent key.
        if(!showAllCourses && categoryNotification) {
            // Schedule a reminder notification to select a category
            Intent intent2 = new Intent(this, JoinNewCourseActivity.class);
            Intent notificationIntent = new Intent(this, MyNotificationPublisher.class);
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                bundle.remove("first_name");
                bundle.remove("last_name");
                bundle.remove("password");
                bundle.remove("email_address");
                bundle.remove("gender");
                notificationIntent.putExtras(bundle);
            }
            notificationIntent.putExtra("intent", intent2);
            notificationIntent.putExtra("title", "Don't miss out on learning");
            notificationIntent.putExtra("text", "Please select a category and discover the new way of learning");
            // Request code 687 is reused by enrollCourses; PendingIntent matching ignores extras,
            // so the cancel there finds this same alarm. FLAG_UPDATE_CURRENT refreshes the extras
            // of an existing one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 687, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            if (alarmManager != null) {
                // Cancelling first replaces any reminder left from an earlier visit; 1800000 ms
                // puts the new one 30 minutes ahead. On Android 12 and later without exact-alarm
                // permission it falls back to an inexact alarm, which the system may deliver
                // later.
                alarmManager.cancel(pendingIntent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
                    alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1800000, pendingIntent);
                else
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1800000, pendingIntent);
            }
        }

        // The category-courses card appears only when showCategoryCourses is set and both the
        // stored id and name are neither empty nor the default 0; otherwise the card, its
        // container and its heading are all hidden.
        String catId = prefs.getString("catId", "0");
        if(showCategoryCourses && !TextUtils.isEmpty(catId) && !catId.equalsIgnoreCase("0") && !TextUtils.isEmpty(catName) && !catName.equalsIgnoreCase("0")){
            cvExploreAllCourses.setVisibility(View.VISIBLE);
            exploreCoursesText.setText("View courses of "+catName);
            cvExploreAllCourses.setOnClickListener(v -> {
                analytics.logEvent("ExploreCourses_ViewCatCourses",null);
                Bundle bundle = new Bundle();
                bundle.putString("catId",catId);
                bundle.putString("catName",catName);
                startActivity(new Intent(this, CategoryCourseActivity.class).putExtras(bundle));
            });
        }else{
            cvExploreAllCourses.setVisibility(View.GONE);
            binding.rlExploreAllCourses.setVisibility(View.GONE);
            binding.tvAllCourses.setVisibility(View.GONE);
        }

        // The receiver clears removedAllCourses when an enrolled_course local broadcast arrives,
        // after which the close icon finishes the screen instead of showing the notice; onDestroy
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(enrolledReceiver,
                new IntentFilter("enrolled_course"));
    }

    /**
     * Fetches courses for one category id and, on success, replaces categoryCourses and hides the
     * empty view. An empty course list leaves the previously shown courses in place, and a failure
     * leaves the screen unchanged.
     */
    final void loadCategoryCourses(final String categoryId, final String catName) {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(session.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(categoryId, "CategoryIds");
        final CommonParams commonParams = builder.build();
        AppLogger.debug(JoinNewCourseActivity.class.getSimpleName(), "ApiParams: CategoryIds=" + categoryId);

        RestClient.getNewApiInterface().getCategoriesCoursesList(commonParams.getMap())
                .enqueue(new ResponseResolver<CategoryCoursesListData>(this, true,
                "GetCategoriesCoursesList", commonParams.toString()) {
            @Override
            public void failure(APIError error) {
            }

            @Override
            public void success(CategoryCoursesListData data) {
                emptyViewLayout.setVisibility(View.GONE);
                if (data.getCourses().size() != 0) {
                    categoryCourses.clear();
                    categoryCourses.addAll(data.getCourses());
                    mainCourseAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Fetches the divided sub-category groups for a fixed main category id. More than one group
     * fills entranceExamsList2 with every group expanded; exactly one group is flattened into the
     * subCategories grid instead, and an empty response or an empty single group leaves the screen
     * unchanged.
     */
    private void loadDividedSubCategories() {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(session.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add("4", "MainCategoryId");
        final CommonParams commonParams = builder.build();

        RestClient.getNewApiInterface().getDividedSubCategoriesList(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<SubCategoryDivided>>(this, true, "GetSubCategoriesListDivided", commonParams.toString()) {
            @Override
            public void success(ArrayList<SubCategoryDivided> data) {
                if (data.size() != 0) {
                    if(data.size()>1){
                        DividedSubCategoryAdapter dividedAdapter = new DividedSubCategoryAdapter(data);
                        entranceExamsList2.setVisibility(View.VISIBLE);
                        entranceExamsList2.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                            @Override
                            public boolean onGroupClick(ExpandableListView paramExpandableListView, View paramView, int paramInt,
                                                        long paramLong) {
                                // Returning true consumes group clicks, so the groups expanded
                                // below cannot be collapsed by tapping.
                                return true;
                            }
                        });
                        entranceExamsList2.setAdapter(dividedAdapter);
                        // Each group is expanded once after setAdapter; DividedSubCategoryAdapter
                        // gives every group a single child holding its category grid.
                        for (int i = 0; i < dividedAdapter.getGroupCount(); i++)
                            entranceExamsList2.expandGroup(i);
                    }else{
                        entranceExamsList2.setVisibility(View.GONE);
                        ArrayList<Category> subCategoryArrayList = data.get(0).getSubCategoryList();
                        if(subCategoryArrayList.size()==0)
                            return;
                        boolean isDefaultSelection = defaultSelection;
                        // The single group's categories replace subCategories in a two-column grid
                        // with no selection, which makes SubCategoryAdapter bind full-width cells;
                        // course results are cleared at the same time.
                        subCategories.clear();
                        subCategories.addAll(subCategoryArrayList);
                        categoryCourses.clear();
                        emptyViewLayout.setVisibility(View.GONE);
                        mainCourseAdapter.notifyDataSetChanged();
                        GridLayoutManager subCatLayoutManager = new GridLayoutManager(JoinNewCourseActivity.this, 2);
                        subCategoriesView.setLayoutManager(subCatLayoutManager);
                        subCategoriesView.setItemAnimator(new DefaultItemAnimator());
                        subCategoryAdapter.setSelectedPosition(-1);
                        subCategoryAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void failure(APIError error) {
                // Retry reissues the same request; Cancel leaves the screen as it is.
                CommonDialog2.getInstance(JoinNewCourseActivity.this).showDialog("Error", error.getMessage(),
                        getString(R.string.retry), getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                            @Override
                            public void onPositive() {
                                loadDividedSubCategories();
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
            }
        });

    }

    private final BroadcastReceiver enrolledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            removedAllCourses = false;
        }
    };

    /**
     * Loads main categories behind a spinner in the placeholder. On success they are sorted
     * ascending by orderBy and everything after the first two is appended to mainCategories, the
     * list the third container later shows.
     */
    private void loadMainCategories() {
        placeholderLayout.setVisibility(View.VISIBLE);
        placeholderText.setText(CommonUtil.Companion.getLoadingMessage(this));
        progressWheel.spin();
        progressWheel.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(session.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");

        CommonParams commonParams = builder.build();
        RestClient.getNewApiInterface().getMainCategories(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Category>>(this, "GetMainCategoriesList",
                commonParams.toString()) {
            @Override
            public void success(ArrayList<Category> data) {
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                placeholderLayout.setVisibility(View.GONE);
                if (data.size() != 0) {
                    Collections.sort(data, new Comparator<Category>() {
                        @Override
                        public int compare(final Category category1, final Category category2) {
                            return Integer.compare(category1.getOrderBy(), category2.getOrderBy());
                        }
                    });
                    // Math.min keeps subList in range: 5 sorted entries add entries 2 to 4, while
                    // a single entry gives subList(1, 1) and adds nothing. The list is appended
                    // to, not cleared first.
                    mainCategories.addAll(data.subList(Math.min(2, data.size()),data.size()));
                    analytics.logEvent("ChooseCatScr1_view", null);
                }
            }

            @Override
            public void failure(APIError error) {
                progressWheel.stopSpinning();
                progressWheel.setVisibility(View.GONE);
                placeholderLayout.setVisibility(View.VISIBLE);
                // No connection shows the inline retry layout, whose try-again text calls this
                // method again; other errors put the message in the placeholder and offer a retry
                // dialog.
                if (error.isNoInternet()) {
                    noInternetLayout.setVisibility(View.VISIBLE);
                    tryAgainText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            loadMainCategories();
                        }
                    });
                } else  {
                    placeholderText.setText(error.getMessage());
                    noInternetLayout.setVisibility(View.GONE);
                    CommonDialog2.getInstance(JoinNewCourseActivity.this).showDialog("Error", error.getMessage(),
                            getString(R.string.retry), getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                                @Override
                                public void onPositive() {
                                    loadMainCategories();
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                }
            }
        });
    }

    /**
     * Builds a registration source string from the stored install referrer and the clicked link,
     * then posts the sign-up. Example: both present gives Referrer: r URL: u; only a link gives
     * URL: u with a leading space; neither gives an empty string.
     */
    private void registerAccount() {
        String installReferrer = prefs.getString("install_referrer", "");

        StringBuilder regUrl=new StringBuilder();
        if(!TextUtils.isEmpty(installReferrer)) {
            regUrl.append("Referrer: ");
            regUrl.append(installReferrer);
        }
        if(!TextUtils.isEmpty(clickedLink)) {
            regUrl.append(" URL: ");
            regUrl.append(clickedLink);
        }
        String registrationUrl = regUrl.toString();

        CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(firstName + " " + lastName, "FullName");
        builder.add(email, "Email");
        builder.add(password, "Password");
        builder.add(gender, "Gender");
        builder.add("", "PhoneNumber");
        builder.add(311, "AppVersion");
        builder.add(registrationUrl, "registrationUrl");
        builder.add(prefs.getString("AndroidAdvertiserId",""), "AndroidAdvertiserId");
        AppLogger.info("AndroidAdvertiserId",prefs.getString("AndroidAdvertiserId",""));

        CommonParams commonParams = builder.build();
        RestClient.getNewApiInterface().signUp(commonParams.getMap())
                .enqueue(new ResponseResolver<UserData>(this, "Signup", commonParams.toString()) {
            @Override
            public void success(UserData userData) {
                // Every response handled as success bumps accounts_created and sets new_account,
                // before the user id is checked.
                int accountsCreated = prefs.getInt("accounts_created", 0);
                prefs.edit().putInt("accounts_created", accountsCreated + 1).apply();
                prefs.edit().putBoolean("new_account", true).apply();

                // A missing user or a non-positive id counts as bad credentials, and OK on the
                // warning finishes the screen.
                if (userData == null || userData.getUserId() <= 0)
                    new CommonDialog(JoinNewCourseActivity.this).showDialog(getString(R.string.warning),
                            getString(R.string.error_credentials), getString(R.string.okay), false, new CommonDialog.OnOkListener() {
                                @Override
                                public void onOk() {
                                    finish();
                                }
                            });
                else {
                    analytics.logEvent("SignUp_signup_successful", null);
                    CommonUtil.Companion.onSignedUp(JoinNewCourseActivity.this);
                    new UserCacheManager(JoinNewCourseActivity.this).saveUserData(userData);
                    // The user is saved first; the screen goes straight home only when the
                    // response asks to show courses, clearing the task and opening any saved deep
                    // link, otherwise the user stays here to pick courses.
                    if (userData.isShowCourses()) {
                        if(LoadingDialog.isShowing()) LoadingDialog.dismiss();
                        CourseUtils.setEnrolledCount(0);
                        finish();
                        Intent subjectIntent = new Intent(JoinNewCourseActivity.this, HomeActivity.class);
                        subjectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(subjectIntent);
                        if(!TextUtils.isEmpty(clickedLink)){
                            CommonUtil.Companion.openDeepLink(Uri.parse(clickedLink),JoinNewCourseActivity.this,"Explore Course");
                            prefs.edit().remove("clicked_link").apply();
                        }
                    }
                }
            }

            @Override
            public void failure(final APIError error) {
                // Status 402 offers the login screen with the email prefilled (positive button) or
                // closes (negative); any other error shows a single-button dialog that finishes
                // the screen.
                if(error.getStatusCode()==402)  {
                    CommonDialog2.getInstance(JoinNewCourseActivity.this).showDialog(JoinNewCourseActivity.this.getString(R.string.error), error.getMessage(),
                            JoinNewCourseActivity.this.getString(R.string.okay), JoinNewCourseActivity.this.getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                                @Override
                                public void onNegative() {
                                    finish();
                                }

                                @Override
                                public void onPositive() {
                                    startActivity(new Intent(JoinNewCourseActivity.this,LoginActivity.class).putExtra("email",email));
                                    finish();
                                }
                            });
                }else
                new CommonDialog(JoinNewCourseActivity.this).showDialog(getString(R.string.error), error.getMessage(),
                        getString(R.string.okay), false, new CommonDialog.OnOkListener() {
                            @Override
                            public void onOk() {
                                finish();
                            }
                        });
            }
        });
    }

    /**
     * Records the query before sending, so repeats of the same text are skipped even while this
     * request is in flight. On success courses already selected are filtered out, both result
     * lists are replaced, and the overlay appears if either has entries; otherwise the no-results
     * text shows.
     */
    private void searchCourses(String query) {
        lastQuery = query;
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(query, "query");
        builder.add(session.getToken(), "token");
        CommonParams commonParams = builder.build();
        RestClient.getNewApiInterface().searchCourseWithCategories(commonParams.getMap())
                .enqueue(new ResponseResolver<CourseWithCategories>(this, "Search_Course_With_Categories",commonParams.toString()) {
            @Override
            public void success(CourseWithCategories data) {
                searchPromptText.setVisibility(View.GONE);
                boolean hasResults = false;

                if (data.getCourses().size() != 0) {
                    ArrayList<Course> mCourses = data.getCourses();
                    // Iterator removal is used because removing from mCourses inside a for-each
                    // loop would throw ConcurrentModificationException.
                    for (Iterator<Course> iterator = mCourses.iterator(); iterator.hasNext(); ) {
                        Course mCourse = iterator.next();
                        if (selectedCourseIds.contains(mCourse.getCourseId())) {
                            iterator.remove();
                            continue;
                        }
                    }
                    searchCourses.clear();
                    searchCourses.addAll(mCourses);
                    hasResults = true;
                    searchCourseAdapter.notifyDataSetChanged();
                } else {
                    searchCourses.clear();
                    searchCourseAdapter.notifyDataSetChanged();
                }

                if (data.getCategories().size() != 0) {
                    searchCategories.clear();
                    searchCategories.addAll(data.getCategories());
                    hasResults = true;
                    searchCategoryAdapter.notifyDataSetChanged();
                } else {
                    searchCategories.clear();
                    searchCategoryAdapter.notifyDataSetChanged();
                }

                // transOverlay is looked up by the search-icon branch of onClick, so the search UI
                // has to be opened through that branch before results arrive.
                if(hasResults) {
                    transOverlay.setVisibility(View.VISIBLE);
                    noResultsText.setVisibility(View.GONE);
                }else{
                    transOverlay.setVisibility(View.GONE);
                    noResultsText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failure(APIError error) {
                // A failed search empties both result lists and shows the prompt again so the user
                // can resend.
                searchPromptText.setVisibility(View.VISIBLE);

                searchCourses.clear();
                searchCategories.clear();
                transOverlay.setVisibility(View.GONE);
                searchCategoryAdapter.notifyDataSetChanged();
                searchCourseAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches sub-categories for a main category id and uses only the first returned group. On
     * success it hides the main strip and exam list, scrolls to the top, replaces subCategories,
     * clears courses and resets the header; an empty response or group changes nothing, and so
     * does a failure.
     */
    final void loadSubCategories(String categoryId) {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(session.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(categoryId, "MainCategoryId");
        final CommonParams commonParams = builder.build();

        RestClient.getNewApiInterface().getDividedSubCategoriesList(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<SubCategoryDivided>>(this, true, "GetSubCategoriesListDivided", commonParams.toString()) {
            @Override
            public void failure(APIError error) {
            }

            @Override
            public void success(ArrayList<SubCategoryDivided> data) {
                if (data.size() != 0) {
                    ArrayList<Category> subCategoryArrayList = data.get(0).getSubCategoryList();
                    if(subCategoryArrayList == null || subCategoryArrayList.size()==0){
                        return;
                    }

                    inCategoryGrid = false;
                    separator.setVisibility(View.VISIBLE);

                    entranceExamsList1.setVisibility(View.GONE);
                    emptyViewLayout.setVisibility(View.GONE);
                    scrollView2.scrollTo(0,0);
                    mainCategoriesView.setVisibility(View.GONE);
                    subCategories.clear();
                    subCategories.addAll(subCategoryArrayList);
                    subCategoryAdapter.notifyDataSetChanged();

                    categoryCourses.clear();
                    mainCourseAdapter.notifyDataSetChanged();

                    // Header precedence: saved welcomeText, then the greeting for a first-time
                    // user, else the explore string; onBackPressed applies the same order.
                    if(!TextUtils.isEmpty(welcomeText)){
                        welcomeTextView.setText(welcomeText);
                    }
                    else if (isFirstTime)
                        welcomeTextView.setText(String.format("Hi %s, What are you\npreparing for?", firstName));
                    else
                        welcomeTextView.setText(R.string.explore);

                }
            }
        });
    }

    /**
     * One endpoint answers with either deeper categories or courses. A non-empty sub-category list
     * whose first title lacks Class becomes the child row; otherwise any returned enrolled courses
     * are merged into the selection. The position argument becomes the highlighted child index.
     */
    final void loadSubCategoriesOrCourses(String categoryId, final String catName, final int position) {
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(session.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(categoryId, "CategoryId");

        final CommonParams commonParams = builder.build();
        RestClient.getNewApiInterface().getSubCategoriesOrCoursesList(commonParams.getMap())
                .enqueue(new ResponseResolver<SubCategoriesOrCoursesData>(this, true, "Enroll_GetSubCategoriesOrCoursesList",
                commonParams.toString()) {
            @Override
            public void failure(APIError error) {
                AppLogger.info("SubCat Course", error.getMessage());
            }

            @Override
            public void success(final SubCategoriesOrCoursesData data) {
                // Only the first title is tested: if it contains Class, the response falls through
                // to the enrolled-courses branch even when sub-categories are present.
                if (data.getSubCategories().size() != 0 && !data.getSubCategories().get(0).getTitle().contains("Class")) {
                    ArrayList<Category> childCategoryArrayList = data.getSubCategories();
                    if(childCategoryArrayList == null || childCategoryArrayList.size()==0){
                        return;
                    }
                    childCategoryAdapter.setSelectedPosition(position);
                    // Several children show as a horizontal strip scrolled back to the start; a
                    // single child uses a two-column grid, which ChildCategoryAdapter binds as a
                    // full-width cell.
                    if(data.getSubCategories().size()>1) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(JoinNewCourseActivity.this);
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        childCategoriesView.setLayoutManager(linearLayoutManager);
                        childCategoriesView.scrollToPosition(0);
                    }else{
                        childCategoriesView.setLayoutManager(new GridLayoutManager(JoinNewCourseActivity.this,2));
                    }

                    childCategories.clear();
                    childCategories.addAll(childCategoryArrayList);
                    childCategoryAdapter.notifyDataSetChanged();

                } else if (data.getEnrolledCourses() != null) {

                    int enrolledSize = data.getEnrolledCourses().size();
                    for (int i = 0; i < enrolledSize; i++) {
                        Course c = data.getEnrolledCourses().get(i);
                        // Courses already selected by id are skipped, so repeated taps on the same
                        // category do not duplicate entries.
                        if (!selectedCourseIds.contains(c.getCourseId())) {
                            selectedCourseIds.add(c.getCourseId());
                            selectedCourses.add(c);
                        }
                    }
                    // The count is the merged selection size. For example, 2 selected plus 3
                    // returned with 1 overlap gives 4 selected and a count of 4.
                    CourseUtils.setEnrolledCount(selectedCourses.size());
                    enrolledCourseAdapter.notifyDataSetChanged();
                    enrolledCoursesView.scrollToPosition(selectedCourses.size() - 1);

                    proceedText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Shows the loading dialog, starts the timed message chain and the slow-notice timer, then
     * posts every selected id joined by commas, e.g. ids 12 and 40 become 12,40. The token is read
     * here at call time.
     */
    private void enrollCourses(final String message) {
        LoadingDialog.show(this,message);
        final CommonParams.Builder builder = new CommonParams.Builder();
        builder.add(session.getToken(), "token");
        builder.add("YOUR_API_KEY", "apiKey");
        builder.add(TextUtils.join(",", selectedCourseIds), "CourseIdListCommaSeprated");
        final CommonParams commonParams = builder.build();
        // Cycle through progress messages while enrolling
        mainHandler.postDelayed(setupAccountRunnable,1500);
        // Show a delay notice if enrolling takes long
        slowHandler.postDelayed(slowTaskRunnable,10000);

        RestClient.getNewApiInterface().enrollMultipleCourses(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "EnrollMultipleCourses", commonParams.toString()) {
            @Override
            public void success(StatusMessage data) {
                // Success cancels the reminder alarm set in onCreate (same component and request
                // code), runs CourseSetupTask and stops every pending message before the delayed
                // hand-off below.
                Intent fcmTopicsIntent = new Intent(JoinNewCourseActivity.this, MyNotificationPublisher.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(JoinNewCourseActivity.this, 687, fcmTopicsIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                if(alarmManager!=null) alarmManager.cancel(pendingIntent);

                new CourseSetupTask(JoinNewCourseActivity.this).execute();
                mainHandler.removeCallbacks(setupAccountRunnable);
                mainHandler.removeCallbacks(creatingProfileRunnable);
                mainHandler.removeCallbacks(addingCoursesRunnable);
                slowHandler.removeCallbacks(slowTaskRunnable);
                // After 1 s: dismiss the dialog, reset the shared enrolled count, finish, and open
                // HomeActivity in a new cleared task, then any saved deep link.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(LoadingDialog.isShowing()) LoadingDialog.dismiss();
                        CourseUtils.setEnrolledCount(0);
                        finish();
                        Intent subjectIntent = new Intent(JoinNewCourseActivity.this, HomeActivity.class);
                        subjectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(subjectIntent);
                        if(!TextUtils.isEmpty(clickedLink)){
                            CommonUtil.Companion.openDeepLink(Uri.parse(clickedLink),JoinNewCourseActivity.this,"Explore Course");
                            prefs.edit().remove("clicked_link").apply();
                        }
                    }
                },1000);
            }

            @Override
            public void failure(APIError error) {
                // Pending messages are removed before any retry because each enrollCourses call
                // posts the chain again; without this, two chains would interleave their texts.
                mainHandler.removeCallbacks(setupAccountRunnable);
                mainHandler.removeCallbacks(creatingProfileRunnable);
                mainHandler.removeCallbacks(addingCoursesRunnable);
                slowHandler.removeCallbacks(slowTaskRunnable);
                // Trace: the first failure sees 1, raises it to 2 and retries with a longer-wait
                // message; a second failure sees 2 and shows the dialog, whose Retry resets the
                // count to 1 so one more automatic retry can follow.
                if(enrollRetryCount<2){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            enrollRetryCount++;
                            enrollCourses("This is taking a bit longer, please wait...");
                        }
                    });
                }else if(enrollRetryCount==2){
                    LoadingDialog.dismiss();
                    CommonDialog2.getInstance(JoinNewCourseActivity.this).showDialog("Error", error.getMessage(),
                            getString(R.string.retry), getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                                @Override
                                public void onPositive() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            enrollRetryCount = 1;
                                            enrollCourses("Setting up your courses...");
                                        }
                                    });
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                }

            }
        });
    }

    /**
     * Opens the second-stage selection activity with the chosen category id and name plus the
     * current main category name.
     */
    final void openSubCategory(String categoryId, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", categoryId);
        bundle.putString("catName", categoryName);
        bundle.putString("mainCatName", mainCategoryName);
        Intent intent = new Intent(this, JoinNewCourseActivity2.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Unwinds one level per press, checking in order: open search, child categories,
     * sub-categories scrolled to their first item, main categories scrolled to their first item,
     * default-selection mode, visible category scroll view, visible close icon, and finally
     * incomplete sign-up data. When sign-up data is complete and no earlier case applies, the
     * press does nothing.
     */
    @Override
    public void onBackPressed() {
        // Both casts hold for grid and horizontal managers because GridLayoutManager extends
        // LinearLayoutManager. findFirstCompletelyVisibleItemPosition returns 0 only when the
        // first item is fully in view, so those branches act only when a row is at its start.
        LinearLayoutManager mainCategoryLayoutManager = (LinearLayoutManager) mainCategoriesView.getLayoutManager();

        LinearLayoutManager subCategoryLayoutManager = (LinearLayoutManager) subCategoriesView.getLayoutManager();

        // An open search layout just closes; its query and results stay as they are.
        if(searchLayout.getVisibility()==View.VISIBLE){
            searchLayout.setVisibility(View.GONE);
            return;
        }

        // Leaving the child level: with inCategoryGrid the sub-categories are dropped and the exam
        // list returns; otherwise a filled sub-category list returns to an unselected grid, and an
        // empty one resets the screen to its initial header.
        if(childCategories.size()!=0) {
            childCategories.clear();
            childCategoryAdapter.notifyDataSetChanged();
            if(inCategoryGrid){
                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();
                entranceExamsList1.setVisibility(View.VISIBLE);
            }else {
                if(subCategories.size()!=0) {
                    subCategoryAdapter.setSelectedPosition(-1);
                    subCategoryAdapter.notifyDataSetChanged();
                    // Three columns for the class range, two for any other main category.
                    int spanCount = mainCategoryName.equalsIgnoreCase("Class 1 - Class 12") ? 3 : 2;
                    GridLayoutManager subCatLayoutManager = new GridLayoutManager(this, spanCount);
                    subCategoriesView.setLayoutManager(subCatLayoutManager);
                    subCategoriesView.setItemAnimator(new DefaultItemAnimator());
                    welcomeTextView.setText(R.string.select_a_sub_category);
                }else{
                    scrollView.setVisibility(View.GONE);
                    entranceExamsList1.setVisibility(View.GONE);
                    emptyViewLayout.setVisibility(View.GONE);
                    inCategoryGrid = false;
                    scrollView2.scrollTo(0, 0);
                    separator.setVisibility(View.VISIBLE);
                    mainCategoriesView.setVisibility(View.GONE);
                    subCategories.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    categoryCourses.clear();
                    mainCourseAdapter.notifyDataSetChanged();
                    if(!TextUtils.isEmpty(welcomeText)){
                        welcomeTextView.setText(welcomeText);
                    } else if (isFirstTime)
                        welcomeTextView.setText(String.format("Hi %s, What are you\npreparing for?", firstName));
                    else
                        welcomeTextView.setText(R.string.explore);
                }
            }
        }
        else if(subCategories.size()!=0 && subCategoryLayoutManager !=null &&
                subCategoryLayoutManager.findFirstCompletelyVisibleItemPosition()==0) {
            // The sub-category branch runs only when l2() on its layout manager returns 0. For
            // "Entrance Exams" the separator is hidden again, matching how cvContainer1 first
            // showed that list.
            categoryCourses.clear();
            if(mainCategoryName.equalsIgnoreCase("Entrance Exams"))
                separator.setVisibility(View.GONE);
            emptyViewLayout.setVisibility(View.GONE);
            mainCourseAdapter.notifyDataSetChanged();
            // Same choice as in the child branch: the exam list returns when inCategoryGrid is
            // set, otherwise the unselected grid is rebuilt.
            if(inCategoryGrid) {
                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();
                entranceExamsList1.setVisibility(View.VISIBLE);
            } else {
                subCategoryAdapter.setSelectedPosition(-1);
                subCategoryAdapter.notifyDataSetChanged();
                int spanCount = mainCategoryName.equalsIgnoreCase("Class 1 - Class 12") ? 3 : 2;
                GridLayoutManager subCatLayoutManager = new GridLayoutManager(this, spanCount);
                subCategoriesView.setLayoutManager(subCatLayoutManager);
                subCategoriesView.setItemAnimator(new DefaultItemAnimator());
            }

            welcomeTextView.setText(R.string.select_a_sub_category);
        }
        else if(mainCategoryLayoutManager != null && mainCategoryLayoutManager.findFirstCompletelyVisibleItemPosition()==0){
            // Main categories at their first item go back from the horizontal strip to an
            // unselected two-column grid, with sub-categories cleared and the greeting header
            // restored.
            separator.setVisibility(View.VISIBLE);
            subCategories.clear();
            subCategoryAdapter.notifyDataSetChanged();

            mainCategoryAdapter.setSelectedPosition(-1);
            mainCategoryAdapter.notifyDataSetChanged();
            GridLayoutManager mainLayoutManager = new GridLayoutManager(this, 2);
            mainCategoriesView.setLayoutManager(mainLayoutManager);
            mainCategoriesView.setItemAnimator(new DefaultItemAnimator());
            if (isFirstTime)
                welcomeTextView.setText(String.format("Hi %s, What are you\npreparing for?", firstName));
            else
                welcomeTextView.setText(R.string.explore);
        }
        else if(defaultSelection)
            super.onBackPressed();
        else if(scrollView.getVisibility()==View.VISIBLE){
            // In browsing mode with the category scroll view still shown, it is hidden and every
            // level is cleared, restoring the initial header.
            scrollView.setVisibility(View.GONE);
            entranceExamsList1.setVisibility(View.GONE);
            emptyViewLayout.setVisibility(View.GONE);
            inCategoryGrid = false;
            scrollView2.scrollTo(0,0);
            separator.setVisibility(View.VISIBLE);
            mainCategoriesView.setVisibility(View.GONE);
            subCategories.clear();
            subCategoryAdapter.notifyDataSetChanged();
            categoryCourses.clear();
            mainCourseAdapter.notifyDataSetChanged();
            if(!TextUtils.isEmpty(welcomeText)){
                welcomeTextView.setText(welcomeText);
            }else if (isFirstTime)
                welcomeTextView.setText(String.format("Hi %s, What are you\npreparing for?", firstName));
            else
                welcomeTextView.setText(R.string.explore);

        }
        else if(binding.ivClose.getVisibility()==View.VISIBLE){
            // performClick routes through onClick, so the close rules, notice or finish, apply to
            // back as well.
            binding.ivClose.performClick();
        }else if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName) || TextUtils.isEmpty(email) ||
                TextUtils.isEmpty(password) || TextUtils.isEmpty(gender))
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Dismisses any loading dialog, resets the shared enrolled count and drops every pending
        // runnable on both handlers, so delayed navigation or messages cannot run against a
        // destroyed activity.
        LoadingDialog.dismiss();
        CourseUtils.setEnrolledCount(0);
        mainHandler.removeCallbacksAndMessages(null);
        slowHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null)
            progressDialog.dismiss();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(enrolledReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.IVsearch:
                final Bundle bundle = new Bundle();
                bundle.putString("Screen_Name", "Join New Courses");
                analytics.logEvent("ExploreCourses_search_icon", bundle);
                // Wires the search overlay each time the icon is tapped: editor action, text
                // watcher, back arrow and search button, then shows the layout and keyboard. An
                // exception before the last steps is printed and leaves the overlay hidden.
                try {
                    transOverlay = findViewById(R.id.trans_overlay);
                    searchCoursesView.setLayoutManager(new LinearLayoutManager(this));
                    searchCoursesView.setAdapter(searchCourseAdapter);
                    ImageView ivBackButton = findViewById(R.id.ivBackButton);
                    ImageView ivSearch = findViewById(R.id.ivSearch2);

                    searchEditText.setHint("What do you want to learn?");
                    searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                String query = searchEditText.getText().toString().trim();
                                // An empty query or one equal to the last search keeps the
                                // keyboard up instead of resending. Returning false lets the
                                // editor's default action handling continue.
                                if (query.isEmpty() || lastQuery.equalsIgnoreCase(query))
                                    CommonUtil.Companion.showKeyboard(JoinNewCourseActivity.this, searchEditText);
                                else {
                                    searchCourses(query);
                                    CommonUtil.Companion.hideKeyboard(JoinNewCourseActivity.this);
                                }
                            }
                            return false;
                        }
                    });
                    searchEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // The prompt appears whenever there is text, offering an explicit
                            // search; the no-results text is hidden on every edit.
                            noResultsText.setVisibility(View.GONE);
                            if(s.length()>0){
                                searchPromptText.setVisibility(View.VISIBLE);
                            }else{
                                searchPromptText.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Example: typing java then a space leaves text ending in a space with
                            // trimmed length 4, which triggers a search; abc followed by a space
                            // has length 3 and takes the clearing branch instead.
                            String text = s.toString();
                            String query = text.trim();
                            // Search automatically once a word longer than three characters is followed by a space
                            if (query.length() > 0 && query.length() > 3 && text.charAt(text.length() - 1) == ' ') {
                                if(!lastQuery.equalsIgnoreCase(query))
                                    searchCourses(query);
                            }else {
                                // Any other edit clears the results and lastQuery, so the same
                                // word can be searched again once it is retyped.
                                lastQuery = "";
                                searchCourses.clear();
                                searchCategories.clear();
                                searchCourseAdapter.notifyDataSetChanged();
                                transOverlay.setVisibility(View.GONE);
                            }
                        }
                    });

                    // The back arrow resets the query and both result lists and closes the
                    // overlay; setText also fires the watcher, which runs its clearing branch.
                    ivBackButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            lastQuery = "";
                            searchEditText.setText("");
                            searchCourses.clear();
                            searchCategories.clear();
                            searchLayout.setVisibility(View.GONE);
                            searchCourseAdapter.notifyDataSetChanged();
                        }
                    });
                    ivSearch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Searches whenever the trimmed text differs from lastQuery, ignoring
                            // case, and hides the keyboard.
                            String query = searchEditText.getText().toString().trim();
                            if(!lastQuery.equalsIgnoreCase(query)) {
                                searchCourses(query);
                                CommonUtil.Companion.hideKeyboard(JoinNewCourseActivity.this);
                            }
                        }
                    });
                    searchLayout.setVisibility(View.VISIBLE);
                    CommonUtil.Companion.showKeyboard(JoinNewCourseActivity.this, searchEditText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvJoinLeave:
                analytics.logEvent("ExploreCourses_ChangeExam",null);
                startActivity(new Intent(this, LeaveCategoryActivity.class));
                break;
            case R.id.tvProceed:
                analytics.logEvent("Join_Multiple_Course_Click",null);
                // Without a stored token the enroll call is delayed 2 seconds; enrollCourses reads
                // the token when it builds the request, so a token saved in that window can be
                // picked up.
                if (TextUtils.isEmpty(session.getToken())) {
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enrollCourses("Setting up your courses...");
                        }
                    },2000);
                } else {
                    enrollCourses("Setting up your courses...");
                }
            break;
            case R.id.tvSearchPrompt:
                // Same rules as the keyboard search action: empty or repeated text keeps the
                // keyboard open, anything else searches and hides it.
                String query = searchEditText.getText().toString().trim();
                if (query.isEmpty() || lastQuery.equalsIgnoreCase(query))
                    CommonUtil.Companion.showKeyboard(JoinNewCourseActivity.this, searchEditText);
                else {
                    searchCourses(query);
                    CommonUtil.Companion.hideKeyboard(JoinNewCourseActivity.this);
                }
                break;

            case R.id.ivClose:
                // With removedAllCourses set, a non-cancelable notice is shown instead of leaving,
                // and only while the activity is neither finishing nor destroyed; the local
                // binding here shadows the activity's binding field.
                if (removedAllCourses) {
                    progressDialog = new Dialog(this);
                    progressDialog.setCancelable(false);
                    DismissDialogBinding binding = DismissDialogBinding.inflate(getLayoutInflater());
                    binding.dismissButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            progressDialog.dismiss();
                        }
                    });
                    progressDialog.setContentView(binding.getRoot());
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    try {
                        if (!this.isFinishing() && !this.isDestroyed()) progressDialog.show();
                    }catch(Exception e){

                    }

                } else {
                    finish();
                }

                break;
            case R.id.btnViewCourses:
                // Opens the home screen on its first tab and finishes; the reorder-to-front flag
                // is added only when the REORDER_TASKS permission is granted.
                Intent i = new Intent(JoinNewCourseActivity.this, HomeActivity.class);
                i.putExtra("tab_index", 0);
                if (androidx.core.content.ContextCompat.checkSelfPermission(JoinNewCourseActivity.this, "android.permission.REORDER_TASKS")
                        == PackageManager.PERMISSION_GRANTED)
                    i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(i);
                finish();
                break;
            case R.id.cvContainer1:
                // Entrance exams: hides the separator and main strip, clears child categories and
                // loads sub-categories for main id 4, the same id loadDividedSubCategories uses.
                mainCategoryName = "Entrance Exams";
                separator.setVisibility(View.GONE);
                mainCategoriesView.setVisibility(View.GONE);
                childCategories.clear();
                childCategoryAdapter.notifyDataSetChanged();
                scrollView.setVisibility(View.VISIBLE);
                loadSubCategories("4");
                welcomeTextView.setText("Select your Exam");
                Bundle bundle1 = new Bundle();
                bundle1.putString("Cat_Name", mainCategoryName);
                analytics.logEvent("Main_Category_Click", bundle1);
                break;
            case R.id.cvContainer2:
                // Same as the entrance branch but for main id 2 with the separator shown; this
                // mainCategoryName also makes back use a three-column grid.
                mainCategoryName = "Class 1 - Class 12";
                separator.setVisibility(View.VISIBLE);
                mainCategoriesView.setVisibility(View.GONE);
                childCategories.clear();
                childCategoryAdapter.notifyDataSetChanged();
                scrollView.setVisibility(View.VISIBLE);
                loadSubCategories("2");
                welcomeTextView.setText("Choose Your Class");
                Bundle bundle2 = new Bundle();
                bundle2.putString("Cat_Name", mainCategoryName);
                analytics.logEvent("Main_Category_Click", bundle2);
                break;
            case R.id.llContainer3:
                // Shows the main-category grid over mainCategories with a fresh unselected
                // adapter; the list has entries only after loadMainCategories has succeeded.
                scrollView.setVisibility(View.VISIBLE);

                separator.setVisibility(View.VISIBLE);
                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();
                mainCategoriesView.setVisibility(View.VISIBLE);
                mainCategoryAdapter=new MainCategoryAdapter(mainCategories,-1);
                GridLayoutManager mainCatLayoutManager = new GridLayoutManager(this,2);
                mainCategoriesView.setLayoutManager(mainCatLayoutManager);
                mainCategoriesView.setAdapter(mainCategoryAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Binds one of two looks chosen by the current layout manager: a grid gives full-width cards
     * with large icons and sub-text for known titles, a horizontal strip gives compact chips with
     * small start icons. A tap on a real category collapses to the strip and loads its
     * sub-categories; id -1 restores the grid.
     */
    private class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MainCategoryHolder> {
        private int selectedPosition;
        ArrayList<Category> categories;

        MainCategoryAdapter(ArrayList<Category> list, int selectedPosition) {
            categories = list;
            this.selectedPosition = selectedPosition;
        }

        @NonNull
        @Override
        public MainCategoryAdapter.MainCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_main_category,
                    parent, false);
            return new MainCategoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MainCategoryHolder holder, int position) {
            final Category category = categories.get(position);
            LinearLayout.LayoutParams parms;
            // The grid is tested directly; any other manager here is the horizontal
            // LinearLayoutManager set by the click handlers.
            if(mainCategoriesView.getLayoutManager() instanceof GridLayoutManager) {
                parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.titleLayout.setLayoutParams(parms);
                // Items with an empty title are hidden but stay in the list, so positions still
                // line up with categories.
                if(!TextUtils.isEmpty(category.getTitle())) {
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(category.getTitle());
                    if(category.getTitle().equalsIgnoreCase("Entrance Exams")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setImageResource(R.drawable.ic_entrance_48dp);
                        holder.subTextView.setText("JEE, CAT, GATE, NEET, UPSC & more");
                        holder.subTextView.setVisibility(View.VISIBLE);
                    }else if(category.getTitle().equalsIgnoreCase("Class 5 - Class 12") || category.getTitle().equalsIgnoreCase("Class 1 - Class 12")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setImageResource(R.drawable.ic_school_48dp);
                        holder.subTextView.setText("All Subjects and Branches");
                        holder.subTextView.setVisibility(View.VISIBLE);
                    }else if(category.getTitle().equalsIgnoreCase("Other Categories")){
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        holder.iconView.setVisibility(View.VISIBLE);
                        holder.iconView.setImageResource(R.drawable.ic_school_48dp);
                        holder.subTextView.setText("Everything else that's not here");
                        holder.subTextView.setVisibility(View.VISIBLE);
                    }else if(category.getTitle().equalsIgnoreCase("Graduation")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_graduation_48dp, 0, 0);
                        holder.subTextView.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.GONE);

                    }else if(category.getTitle().equalsIgnoreCase("Finance and Business")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_finance_48dp, 0, 0);
                        holder.subTextView.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.GONE);
                    }else if(category.getTitle().equalsIgnoreCase("Foreign Languages")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_foreign_languages_48dp, 0, 0);
                        holder.subTextView.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.GONE);
                    }else if(category.getTitle().equalsIgnoreCase("Programming")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_programming_48dp, 0, 0);
                        holder.subTextView.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.GONE);
                    }else if(category.getTitle().equalsIgnoreCase("Skill Development")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_skill_development_48dp, 0, 0);
                        holder.subTextView.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.GONE);
                    }else if (category.getTitle().equalsIgnoreCase("Learn Other Topics")) {
                        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_miscellaneous_70dp, 0, 0);
                        holder.subTextView.setVisibility(View.GONE);
                        holder.iconView.setVisibility(View.GONE);
                    }

                    holder.titleView.setCompoundDrawablePadding(DimensionUtils.dpToPx(JoinNewCourseActivity.this,10));
                    holder.containerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Switching to the horizontal strip and scrolling to the tapped
                            // position keeps that item in view; setting the selection highlights
                            // it on rebind.
                            if(!category.getId().equalsIgnoreCase("-1")){
                                mainCategoryName = categories.get(position).getTitle();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(JoinNewCourseActivity.this);
                                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                mainCategoriesView.setLayoutManager(layoutManager);
                                mainCategoriesView.scrollToPosition(position);
                                childCategories.clear();
                                childCategoryAdapter.notifyDataSetChanged();
                                loadSubCategories(category.getId());
                                mainCategoryAdapter.setSelectedPosition(position);
                                mainCategoryAdapter.notifyDataSetChanged();
                                welcomeTextView.setText(R.string.select_a_sub_category);
                                final Bundle bundle = new Bundle();
                                bundle.putString("Cat_Name", mainCategoryName);
                                analytics.logEvent("Main_Category_Click", bundle);
                            }else{
                                GridLayoutManager mainCatLayoutManager = new GridLayoutManager(JoinNewCourseActivity.this,2);
                                mainCategoriesView.setLayoutManager(mainCatLayoutManager);
                                // The copy is taken before clearing because categories can be the
                                // very list mainCategories refers to, as when the third container
                                // builds this adapter; clearing first would empty the source.
                                ArrayList<Category> allCategories = new ArrayList<>(mainCategories);
                                categories.clear();
                                categories.addAll(allCategories);
                                MainCategoryAdapter.this.notifyDataSetChanged();
                            }
                        }
                    });

                    if (position == selectedPosition) {
                        holder.containerView.setSelected(true);
                    } else {
                        holder.containerView.setSelected(false);
                    }
                }else{
                    holder.titleLayout.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.GONE);
                }
            }else{
                // Compact chip: a 15 sp title with no large icon or sub-text, overriding whatever
                // a grid binding set on this recycled holder.
                holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                holder.subTextView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.GONE);

                parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.titleLayout.setLayoutParams(parms);
                if(!TextUtils.isEmpty(category.getTitle())) {
                    holder.titleLayout.setVisibility(View.VISIBLE);
                    holder.titleView.setVisibility(View.VISIBLE);
                    holder.titleView.setText(category.getTitle());

                    if(category.getTitle().equalsIgnoreCase("Entrance Exams")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_entrance_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Class 5 - Class 12") || category.getTitle().equalsIgnoreCase("Class 1 - Class 12")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_school_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Other Categories")){
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_school_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Graduation")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_graduation_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Finance and Business")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_finance_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Foreign Languages")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_foreign_languages_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Programming")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_programming_24dp, 0, 0, 0);
                    }else if(category.getTitle().equalsIgnoreCase("Skill Development")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_skill_development_24dp, 0, 0, 0);
                    }else if (category.getTitle().equalsIgnoreCase("Learn Other Topics")) {
                        holder.titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_miscellaneous_24dp, 0, 0, 0);
                    }

                    holder.titleView.setCompoundDrawablePadding(DimensionUtils.dpToPx(JoinNewCourseActivity.this,20));
                    holder.containerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // In the strip, any open child row is cleared before the new main
                            // category loads.
                            if(childCategories.size()!=0) {
                                childCategories.clear();
                                childCategoryAdapter.notifyDataSetChanged();
                            }
                            if(!category.getId().equalsIgnoreCase("-1")){
                                mainCategoryName = categories.get(position).getTitle();
                                LinearLayoutManager layoutManager = new LinearLayoutManager(JoinNewCourseActivity.this);
                                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                                mainCategoriesView.setLayoutManager(layoutManager);
                                mainCategoriesView.scrollToPosition(position);
                                loadSubCategories(category.getId());
                                mainCategoryAdapter.setSelectedPosition(position);
                                mainCategoryAdapter.notifyDataSetChanged();
                                welcomeTextView.setText(R.string.select_a_sub_category);
                            }else{
                                GridLayoutManager mainCatLayoutManager = new GridLayoutManager(JoinNewCourseActivity.this,2);
                                mainCategoriesView.setLayoutManager(mainCatLayoutManager);
                                ArrayList<Category> allCategories = new ArrayList<>(mainCategories);
                                categories.clear();
                                categories.addAll(allCategories);
                                MainCategoryAdapter.this.notifyDataSetChanged();
                            }
                        }
                    });

                    if (position == selectedPosition) {
                        holder.containerView.setSelected(true);
                    } else {
                        holder.containerView.setSelected(false);
                    }
                }else{
                    holder.titleLayout.setVisibility(View.GONE);
                    holder.titleView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            return categories==null?0:categories.size();
        }

        /**
         * Only stores the index; callers follow with notifyDataSetChanged so the highlight is
         * rebound.
         */
        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        class MainCategoryHolder extends RecyclerView.ViewHolder {
            TextView subTextView, titleView;
            LinearLayout titleLayout;
            ImageView iconView;
            LinearLayout containerView;

            MainCategoryHolder(View view) {
                super(view);
                subTextView = view.findViewById(R.id.tvCategorySubText);
                titleView = view.findViewById(R.id.tvCategoryName);
                titleLayout = view.findViewById(R.id.llCategoryName);
                iconView = view.findViewById(R.id.ivIconImage);
                containerView = view.findViewById(R.id.llContainer);
            }
        }
    }

    /**
     * Shows the selected courses as chips backed by selectedCourses; tapping a chip removes that
     * course from the selection.
     */
    private class EnrolledCourseAdapter extends RecyclerView.Adapter<EnrolledCourseAdapter.EnrolledCourseHolder> {
        private final ArrayList<Course> courses;

        EnrolledCourseAdapter(ArrayList<Course> list) {
            this.courses = list;
        }

        @NonNull
        @Override
        public EnrolledCourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_enroll_course,
                    parent, false);
            return new EnrolledCourseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull EnrolledCourseHolder holder, int position) {
            final Course course = courses.get(position);
            String courseName = course.getTitle();
            // Titles over 15 characters keep the first 13 plus an ellipsis, so a 20-character
            // title shows 13 characters and one ellipsis; a title of exactly 15 is shown whole.
            if (!TextUtils.isEmpty(courseName) && courseName.length() > 15)
                courseName = courseName.substring(0, 13) + CommonUtil.Companion.fromHtml("&#8230;");
            holder.titleView.setText(courseName);

            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by id and by object, updates the shared enrolled count and the
                    // button label, e.g. 3 left gives Join 3 courses.
                    selectedCourseIds.remove(course.getCourseId());
                    selectedCourses.remove(course);
                    CourseUtils.setEnrolledCount(selectedCourses.size());
                    enrolledCourseAdapter.notifyDataSetChanged();
                    enrolledCoursesView.scrollToPosition(selectedCourses.size()-1);
                    if(selectedCourseIds.size()==1){
                        proceedText.setText("Join 1 course");
                    } else{
                        proceedText.setText("Join "+selectedCourseIds.size()+" courses");
                    }
                    // Category courses are matched to the removed course by title, ignoring case,
                    // and each match is deselected through CourseUtils before the course list is
                    // refreshed.
                    for(Course c : categoryCourses){
                        if(c.getTitle().equalsIgnoreCase(course.getTitle())) {
                            course.setFlag(false);
                            CourseUtils.deselectCourse(c);
                            mainCourseAdapter.notifyDataSetChanged();
                        }
                    }

                    // The header and join button are visible only while at least one course is
                    // selected.
                    if(selectedCourses.size()==0){
                        enrollHeader.setVisibility(View.GONE);
                        proceedText.setVisibility(View.GONE);
                    } else{
                        enrollHeader.setVisibility(View.VISIBLE);
                        proceedText.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return courses == null ? 0 : courses.size();
        }

        class EnrolledCourseHolder extends RecyclerView.ViewHolder {
            final TextView titleView;

            EnrolledCourseHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tvCategoryName);
            }
        }

    }

    /**
     * Search category chips; a tap asks loadSubCategoriesOrCourses for that category with no
     * highlighted child.
     */
    private class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.SearchCategoryHolder> {
        private final ArrayList<Category> categories;

        SearchCategoryAdapter(ArrayList<Category> list) {
            this.categories = list;
        }

        @NonNull
        @Override
        public SearchCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(JoinNewCourseActivity.this).inflate(R.layout
                    .item_view_search_category, parent, false);
            return new SearchCategoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchCategoryHolder holder, int position) {
            final Category category = categories.get(position);
            holder.titleView.setText(category.getTitle());
            holder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadSubCategoriesOrCourses(category.getId(), category.getTitle(), -1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        class SearchCategoryHolder extends RecyclerView.ViewHolder {
            TextView titleView;
            LinearLayout containerLayout;

            SearchCategoryHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tvCourseCategory);
                containerLayout = view.findViewById(R.id.llCourseCategory);
            }
        }
    }

    /**
     * Binds sub-categories for the main sub-category row and, with isEntranceExamList true, for
     * each grid inside the exam list. Its selectedPosition also picks the cell shape: -1 gives
     * full-width cells, anything else compact chips.
     */
    class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryHolder> {
        private ArrayList<Category> categories;
        private int selectedPosition;
        private boolean isEntranceExamList;

        int getSelectedPosition() {
            return selectedPosition;
        }

        SubCategoryAdapter(ArrayList<Category> list, int selectedPosition, boolean isEntranceExamList) {
            this.categories = list;
            this.selectedPosition = selectedPosition;
            this.isEntranceExamList = isEntranceExamList;
        }

        @NonNull
        @Override
        public SubCategoryAdapter.SubCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_view_sub_category, parent, false);
            return new SubCategoryAdapter.SubCategoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SubCategoryAdapter.SubCategoryHolder holder, int position) {
            final Category category = categories.get(position);
            String catName = category.getTitle();
            // Class titles become ordinals: Class 1, 2 and 3 get st, nd and rd; others drop the
            // first five characters, so Class 10 shows 10 after a leading space, followed by th.
            if(catName.contains("Class")){
                switch(category.getTitle()){
                    case "Class 1":
                        holder.titleView.setText(CommonUtil.Companion.fromHtml("<b><big>1</big</b><sup><small><small>st</small></small></sup>"));
                        break;
                    case "Class 2":
                        holder.titleView.setText(CommonUtil.Companion.fromHtml("<b><big>2</big</b><sup><small><small>nd</small></small></sup>"));
                        break;
                    case "Class 3":
                        holder.titleView.setText(CommonUtil.Companion.fromHtml("<b><big>3</big</b><sup><small><small>rd</small></small></sup>"));
                        break;
                    default:
                        holder.titleView.setText(CommonUtil.Companion.fromHtml("<b><big>" + catName.substring(5) + "</big</b><sup><small><small>th</small></small></sup>"));
                }
            }else{
                holder.titleView.setText(catName);
            }

            LinearLayout.LayoutParams parms;
            // Full-width cells need at least two lines and 220 dp; chips need one line and 75 dp.
            if(selectedPosition==-1) {
                parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.containerLayout.setLayoutParams(parms);
                holder.titleView.setMinLines(2);
                holder.titleView.setMinWidth(DimensionUtils.dpToPx(JoinNewCourseActivity.this,220));
            }else{
                parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.containerLayout.setLayoutParams(parms);
                holder.titleView.setMinWidth(DimensionUtils.dpToPx(75));
                holder.titleView.setMinLines(1);
            }

            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps from an exam-list grid set the main category name, which back handling
                    // uses for the separator and column count.
                    if (isEntranceExamList){
                        mainCategoryName = "Entrance Exams";
                    }
                    separator.setVisibility(View.VISIBLE);
                    // The check uses the activity's main sub-category adapter, also when this
                    // instance lives in the exam list; a different position clears the child row.
                    if (position!=subCategoryAdapter.getSelectedPosition()) {
                        childCategories.clear();
                        childCategoryAdapter.notifyDataSetChanged();
                    }

                    final Bundle bundle = new Bundle();
                    bundle.putString("Cat_Name", category.getTitle());
                    analytics.logEvent("Sub_Category_Click",bundle);
                    analytics.logEvent("ExploreCourses_OtherCourses",null);

                    // With showAllCourses the row collapses to a horizontal strip and the tapped
                    // category's courses load directly; otherwise the tap asks for deeper
                    // categories or courses.
                    if (showAllCourses) {
                        if(scrollView.getVisibility()==View.GONE)
                            scrollView.setVisibility(View.VISIBLE);
                        if(inCategoryGrid){
                            // Coming from the exam grid, this grid's categories are appended to
                            // subCategories so the strip has items, and the exam list is hidden.
                            subCategories.addAll(categories);
                            subCategoryAdapter.notifyDataSetChanged();
                            entranceExamsList1.setVisibility(View.GONE);
                        }
                        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(JoinNewCourseActivity.this);
                        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                        subCategoriesView.setLayoutManager(linearLayoutManager);
                        subCategoriesView.scrollToPosition(position);

                        loadCategoryCourses(category.getId(),category.getTitle());
                        subCategoryAdapter.setSelectedPosition(position);
                        subCategoryAdapter.notifyDataSetChanged();
                    }
                    else
                        loadSubCategoriesOrCourses(category.getId(),category.getTitle(),position);
                }
            });

            if (position == selectedPosition) {
                holder.titleView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return categories==null?0:categories.size();
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        class SubCategoryHolder extends RecyclerView.ViewHolder {
            final TextView titleView;
            LinearLayout containerLayout;

            SubCategoryHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tvSubCategoryName);
                containerLayout = view.findViewById(R.id.llSubCategoryName);
            }
        }
    }

    /**
     * Child category row; its cell shape follows the layout manager that
     * loadSubCategoriesOrCourses set, and a tap either loads courses when showAllCourses is set or
     * asks for the next level with its own position.
     */
    class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ChildCategoryHolder> {
        private ArrayList<Category> categories;
        private int selectedPosition;

        ChildCategoryAdapter(ArrayList<Category> list, int selectedPosition) {
            this.categories = list;
            this.selectedPosition = selectedPosition;
        }

        @NonNull
        @Override
        public ChildCategoryAdapter.ChildCategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_view_sub_category, parent, false);
            return new ChildCategoryHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ChildCategoryAdapter.ChildCategoryHolder holder, int position) {
            final Category category = categories.get(position);
            String catName = category.getTitle();

            holder.titleView.setText(catName);

            RecyclerView.LayoutManager layoutManger = childCategoriesView.getLayoutManager();
            // GridLayoutManager is tested first because it extends LinearLayoutManager; in the
            // other order a grid would match the linear branch.
            if(layoutManger instanceof GridLayoutManager){
                LinearLayout.LayoutParams parms;
                parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.containerLayout.setLayoutParams(parms);
                holder.titleView.setMinWidth(DimensionUtils.dpToPx(JoinNewCourseActivity.this,220));
                holder.titleView.setMinLines(2);
            }else if(layoutManger instanceof LinearLayoutManager){
                LinearLayout.LayoutParams parms;
                parms = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.containerLayout.setLayoutParams(parms);
                holder.titleView.setMinWidth(0);
                holder.titleView.setMinLines(1);
            }

            holder.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("Cat_Name", category.getTitle());
                    analytics.logEvent("Child_Category_Click",bundle);

                    if (showAllCourses) loadCategoryCourses(category.getId(),category.getTitle());
                    else loadSubCategoriesOrCourses(category.getId(),category.getTitle(),position);
                }
            });

            if (position == selectedPosition) {
                holder.titleView.setSelected(true);
            } else {
                holder.titleView.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return categories==null?0:categories.size();
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        class ChildCategoryHolder extends RecyclerView.ViewHolder {
            final TextView titleView;
            LinearLayout containerLayout;

            ChildCategoryHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tvSubCategoryName);
                containerLayout = view.findViewById(R.id.llSubCategoryName);
            }
        }
    }

    /**
     * Adapter for entranceExamsList2: one group per divided section, titled with its heading, and
     * exactly one child row per group holding a two-column grid of that section's categories.
     * getChild returns the whole category list whatever the child position.
     */
    class DividedSubCategoryAdapter extends BaseExpandableListAdapter {
        private final ArrayList<SubCategoryDivided> groups;

        DividedSubCategoryAdapter(ArrayList<SubCategoryDivided> list) {
            this.groups = list;
        }

        @Override
        public ArrayList<Category> getChild(final int groupPosition, final int childPosition) {
            return groups.get(groupPosition).getSubCategoryList();
        }

        @Override
        public long getChildId(final int groupPosition, final int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 final boolean isLastChild, View convertView, final ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(JoinNewCourseActivity.this).inflate(R.layout.item_recyclerview_list,
                        parent, false);
            // A new SubCategoryAdapter and layout manager are created on every bind, so a recycled
            // row shows the current group's list.
            RecyclerView subCategoriesView = convertView.findViewById(R.id.rvSubCategories);

            final ArrayList<Category> categories = getChild(groupPosition, childPosition);
            SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(categories, -1,true);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(JoinNewCourseActivity.this, 2);
            subCategoriesView.setLayoutManager(gridLayoutManager);

            subCategoriesView.setAdapter(subCategoryAdapter);
            subCategoriesView.setItemAnimator(new DefaultItemAnimator());
            return convertView;
        }

        @Override
        public int getChildrenCount(final int groupPosition) {
            // One child per group: the whole category grid sits in that single row.
            return 1;
        }

        @Override
        public SubCategoryDivided getGroup(final int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups == null ? 0 : groups.size();
        }

        @Override
        public long getGroupId(final int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                                 final ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(JoinNewCourseActivity.this).inflate(R.layout.item_view_test_group,
                        parent, false);
            TextView title = convertView.findViewById(R.id.tvChapterName);
            title.setText(getGroup(groupPosition).getCatTitleHeading());
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);

            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(final int groupPosition, final int childPosition) {
            // Children are not selectable, so the list raises no child click and taps are handled
            // by the inner grid's cells.
            return false;
        }
    }

}
