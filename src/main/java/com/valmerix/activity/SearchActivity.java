/*
 * Runs a search-and-browse screen for courses. Text search sends the user to a result screen,
 * while category browsing walks main, sub and child levels loaded from the REST API. From search
 * results the user picks up to a capped number of courses and enrolls them in one request. Each
 * RestClient call reports through a ResponseResolver callback, which clears and refills one of the
 * activity's shared ArrayLists in place and then notifies the inner adapter bound to that same
 * list instance. onCreate must run first, since it builds every list, adapter, handler and
 * runnable that later callbacks touch. onBackPressed unwinds the browse levels one step at a time
 * before leaving.
 */
package com.valmerix.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.CourseListAdapter;
import com.valmerix.adapter.CourseUtils;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.asynctask.CourseSetupTask;
import com.valmerix.callback.CourseClickListener;
import com.valmerix.class10.R;
import com.valmerix.commondialog.CommonDialog2;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.databinding.ActivitySearchBinding;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseSearchResult;
import com.valmerix.datamodels.CourseWithCategories;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubCategoryDivided;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wefika.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * Implements View.OnClickListener so that the fixed buttons registered in onCreate share one
 * onClick, which dispatches by view id.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the "category_notification" extra, defaulting to true when the extra is absent.
     * Together with !showAllCourses it decides whether onCreate schedules the reminder alarm.
     */
    private boolean categoryNotification;
    /**
     * Loaded from preferences under "catName" with "0" as the default, and "0" is then treated as
     * unset. It picks the join/leave label text and gates the explore-all card.
     */
    private String catName;
    /**
     * Intent extra that must be true, along with a saved category id and name, before the
     * explore-all card is shown.
     */
    private boolean showCategoryCourses;
    /**
     * When true, back presses and sub-category taps swap between the flat sub-category list and
     * entranceExamList1 instead of regridding the flat list.
     */
    boolean isExpandMode;
    /**
     * Runs the staged loading-dialog messages, the one-second hand-over to HomeActivity and the
     * delayed enroll on the proceed tap. onDestroy drops everything still queued on it.
     */
    Handler handler;
    private TextView placeholderText;
    private LinearLayout noInternetLayout;
    private TextView searchPrompt;
    private ProgressWheel progressWheel;
    /**
     * Bound to searchResults. A tap moves the course out of the results and into the selection.
     */
    private CourseListAdapter recommendedCoursesAdapter;
    /**
     * Bound to courses and created in onCreate on both branches. A tap opens the course rather
     * than selecting it.
     */
    CourseListAdapter othersAdapter;
    /**
     * Horizontal strip over joinedCourses. Tapping an entry removes it from the selection.
     */
    private EnrolledCourseAdapter enrolledAdapter;
    /**
     * Courses of the currently chosen category. Back navigation clears it so a stale list does not
     * show under another category.
     */
    ArrayList<Course> courses;
    /**
     * Kept in step with selectedCourseIds: both are appended in the search-result click and both
     * are removed in the enrolled-strip click.
     */
    private ArrayList<Course> joinedCourses;
    /**
     * Latest search hits, with any course whose id is already in selectedCourseIds filtered out.
     */
    private ArrayList<Course> searchResults;
    ArrayList<Category> subCategories;
    ArrayList<Category> subCategoryChildren;
    private ArrayList<Category> mainCategories;
    private ArrayList<Category> searchCategories;
    /**
     * Joined with commas into the enroll request. New additions are refused once its size reaches
     * maxSelection.
     */
    private ArrayList<String> selectedCourseIds;
    private MainCategoryAdapter mainCategoryAdapter;
    ExamCategoryAdapter subCategoryAdapter;
    SubCategoryAdapter childCategoryAdapter;
    private SearchCategoryAdapter searchCategoryAdapter;
    private EditText searchEditText, searchPromptEdit;
    FirebaseAnalytics analytics;

    private Gson gson;
    private SharedPreferences prefs;

    private Typeface boldTypeface;

    private ArrayList<String> trendingQueries;
    private RecyclerView mainCategoriesList;
    RecyclerView subCategoriesList, childCategoriesList;
    private RecyclerView enrolledList;
    /**
     * settingUp, profile and courses form a chain in which each posts the next 1500 ms later.
     * longWait is posted on its own handler after 10000 ms. All of them only change the
     * LoadingDialog text.
     */
    private Runnable profileRunnable, coursesRunnable, settingUpRunnable, longWaitRunnable;
    /**
     * A second handler so the long-wait message can be posted and cancelled apart from the staged
     * chain, and both are cleared in onDestroy.
     */
    private Handler delayHandler;
    private TextView joinButton;
    TextView welcomeText, emptyView;
    private TextView tryAgainText;
    /**
     * From the "show_all_courses" extra. When true, sub-category taps load courses directly
     * through loadCategoryCourses; otherwise they drill down through loadSubCategoriesOrCourses.
     * It also controls allCoursesView and suppresses the reminder alarm.
     */
    private boolean showAllCourses;
    private RelativeLayout searchLayout;

    /**
     * Header text restored when back navigation returns to the top level. An empty value falls
     * back to the explore string.
     */
    private String defaultTitle = "";
    /**
     * True unless the "default_selection" extra says otherwise. When true, onCreate preloads one
     * fixed category, and back presses at the top level leave the screen directly.
     */
    boolean defaultSelection = true;

    /**
     * max items that can be selected
     **/
    private int maxSelection = 8;
    /**
     * Counts enroll attempts, starting at 1. A failure at 1 retries once automatically, a failure
     * at 2 shows the error dialog, and that dialog's retry resets it to 1.
     */
    private int retryCount = 1;
    NestedScrollView scrollView;
    private NestedScrollView scrollView2;
    LinearLayout emptyLayout;
    private TextView enrollHeader;
    private String mainCategoryName;
    View separator;
    ExpandableListView entranceExamList1;
    private ExpandableListView entranceExamList2;
    private ImageView searchIcon;
    /**
     * From the "is_leave" extra. When true, the header is given a leave-specific title but hidden.
     */
    private boolean isLeave;

    private LinearLayout recentContainer;
    private FlowLayout recentFlow;
    /**
     * Newest first and at most five entries. It is reloaded from preferences on every onResume and
     * written back by saveRecentSearch.
     */
    private ArrayList<String> recentSearches;
    /**
     * Pixel values computed in onCreate from 10 dp and 5 dp. They size the recent-search chips and
     * their spacing.
     */
    private int itemPadding, itemMargin;
    /**
     * Makes "Search_Screen_Typing" be logged only once per activity instance, however many
     * keystrokes follow.
     */
    private boolean typingTracked;

    /**
     * Last query sent by searchCourses, compared case-insensitively to skip a repeat request. The
     * text watcher resets it to empty whenever the box no longer ends a word with a space.
     */
    private String lastQuery = "";
    /**
     * Read once in onCreate from the "clicked_link" preference. After a successful enroll it is
     * opened as a deep link and the preference is removed, so it fires at most once.
     */
    private String clickedLink;

    private RecyclerView trendingList;
    private ActivitySearchBinding binding;
    private SuggestionAdapter autoCompleteAdapter;
    /**
     * Suggestion titles shown under the search box, capped at ten by searchAutoComplete.
     */
    private ArrayList<String> autoCompleteItems;
    private RelativeLayout placeholderLayout;
    UserCacheManager sessionManager;

    /**
     * Rebuilds every recent-search chip from recentSearches. It calls removeAllViews first so
     * repeated calls from onResume do not stack duplicates. The chips appear in list order, so the
     * newest query comes first.
     */
    private void showRecentSearches() {
        recentFlow.removeAllViews();
        // Horizontal chip padding of 15 dp, while the vertical padding comes from itemPadding.
        // onCreate must have set itemPadding and itemMargin before this runs.
        int padding = DimensionUtils.dpToPx(15);

        for (final String query : recentSearches) {
            TextView chip = new TextView(this);
            chip.setPadding(padding, itemPadding, padding, itemPadding);
            chip.setTextColor(ContextCompat.getColor(this, R.color.almost_black));

            FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMarginEnd(itemMargin);
            chip.setLayoutParams(lp);

            // Resolving with resolveRefs set to true gives the resource id of the theme's
            // selectable background, so chips show press feedback like other touchable items.
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            chip.setTypeface(boldTypeface);
            chip.setBackgroundResource(typedValue.resourceId);

            chip.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_recent_search, 0, 0, 0);
            chip.setCompoundDrawablePadding(itemPadding);
            chip.setEllipsize(TextUtils.TruncateAt.END);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the chip text is 14 sp and follows the
            // user's font scale.
            chip.setTextSize(2, 14f);
            chip.setGravity(Gravity.CENTER_VERTICAL);
            chip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the query in the box with the cursor at its end before leaving, so the
                    // text is still there if the user comes back.
                    searchEditText.setText(query);
                    searchEditText.setSelection(query.length());

                    Bundle bundle = new Bundle();
                    bundle.putString("query", query);
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtras(bundle);
                    // Request code 9000 is the one onActivityResult checks. A RESULT_OK return
                    // closes this screen as well.
                    startActivityForResult(intent, 9000);
                    // Runs after the launch. Since saveRecentSearch only inserts new queries, an
                    // existing chip keeps its place.
                    saveRecentSearch(query);
                }
            });

            chip.setText(query);
            recentFlow.addView(chip);
        }
    }


    /**
     * Sends the category id with the session token and API key. CategoryCoursesResolver receives
     * the activity, the request name, the serialized params and the category name and id, and
     * handles the response.
     */
    final void loadCategoryCourses(String catID, final String catName) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(sessionManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(catID, "CategoryIds")
                .build();
        AppLogger.debug(SearchActivity.class.getSimpleName(), "ApiParams: CategoryIds=" + catID);
        RestClient.getNewApiInterface().getCategoriesCoursesList(commonParams.getMap()).enqueue(new CategoryCoursesResolver(this, this, true, "GetCategoriesCoursesList", commonParams.toString(), catName, catID));
    }

    /**
     * Fetches divided sub-categories for a fixed main-category id. The failure dialog's retry
     * simply calls this method again, so each retry tap sends one fresh request. On success the
     * number of groups decides the layout.
     */
    private void loadDividedSubCategories() {
        CommonParams commonParams = new CommonParams.Builder()
                .add(sessionManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add("4", "MainCategoryId")
                .build();
        RestClient.getNewApiInterface().getDividedSubCategoriesList(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<SubCategoryDivided>>(this, true, "GetSubCategoriesListDivided", commonParams.toString()) {
                    @Override
                    public void failure(APIError error) {
                        CommonDialog2.getInstance(SearchActivity.this).showDialog("Error", error.getMessage(), getString(R.string.retry), getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                            @Override
                            public void onPositive() {
                                loadDividedSubCategories();
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
                    }

                    @Override
                    public void success(ArrayList<SubCategoryDivided> subCategoriesDivided) {
                        // An empty answer leaves the current screen untouched.
                        if (subCategoriesDivided.size() == 0)
                            return;

                        // More than one group goes into the expandable list with every group open.
                        // Exactly one group is flattened into the sub-category grid instead.
                        if (subCategoriesDivided.size() > 1) {
                            SubCategoryDividedAdapter exp = new SubCategoryDividedAdapter(subCategoriesDivided);
                            entranceExamList2.setVisibility(View.VISIBLE);
                            // Returning true consumes group clicks, so groups cannot be collapsed.
                            // Together with the expand loop below, every group stays open.
                            entranceExamList2.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                                @Override
                                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                                    return true;
                                }
                            });
                            // The adapter has to be attached before expandGroup is called, because
                            // expanding works on the groups the adapter reports.
                            entranceExamList2.setAdapter(exp);
                            for (int i = 0; i < exp.getGroupCount(); i++) {
                                entranceExamList2.expandGroup(i);
                            }
                        } else {
                            entranceExamList2.setVisibility(View.GONE);
                            // Single-group case: only this group's category list is used, and an
                            // empty list returns with nothing changed.
                            ArrayList<Category> subCategoryList = subCategoriesDivided.get(0).getSubCategoryList();

                            if (subCategoryList.size() == 0)
                                return;

                            // Cleared and refilled rather than replaced, because
                            // subCategoryAdapter holds this same list instance.
                            subCategories.clear();
                            subCategories.addAll(subCategoryList);

                            // Drops any course list from an earlier category so it does not show
                            // under the new sub-category grid.
                            courses.clear();
                            emptyLayout.setVisibility(View.GONE);
                            othersAdapter.notifyDataSetChanged();

                            GridLayoutManager layoutManager = new GridLayoutManager(SearchActivity.this, 2);
                            subCategoriesList.setLayoutManager(layoutManager);
                            subCategoriesList.setItemAnimator(new DefaultItemAnimator());

                            // -1 means nothing is selected, and ExamCategoryAdapter then draws
                            // full-width two-line cells suited to the two-column grid.
                            subCategoryAdapter.setSelectedPosition(-1);
                            subCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Loads the top-level categories. A no-internet error shows the offline layout with a
     * try-again action that repeats this call. Any other error shows the message and a retry
     * dialog. On success, entries are appended to mainCategories, which the llContainer3 tap later
     * wraps in a new MainCategoryAdapter.
     */
    private void loadMainCategories() {
        CommonParams commonParams = new CommonParams.Builder()
                .add(sessionManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().getMainCategories(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Category>>(this, "GetMainCategoriesList", commonParams.toString()) {
                    @Override
                    public void failure(APIError error) {
                        if (error.isNoInternet()) {
                            noInternetLayout.setVisibility(View.VISIBLE);
                            tryAgainText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadMainCategories();
                                }
                            });
                        } else {
                            placeholderText.setText(error.getMessage());
                            noInternetLayout.setVisibility(View.GONE);
                            CommonDialog2.getInstance(SearchActivity.this).showDialog("Error", error.getMessage(), getString(R.string.retry), getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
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

                    @Override
                    public void success(ArrayList<Category> result) {
                        if (result.size() == 0)
                            return;

                        // Sorts ascending by getOrderBy, so the server's order field decides which
                        // entries count as the first two.
                        Collections.sort(result, new Comparator<Category>() {
                            @Override
                            public int compare(Category category1, Category category2) {
                                return Integer.compare(category1.getOrderBy(), category2.getOrderBy());
                            }
                        });
                        // Skips the first two sorted entries. With five results, positions 2 to 4
                        // are added. With one result, min(2, 1) = 1 and subList(1, 1) adds
                        // nothing.
                        mainCategories.addAll(result.subList(Math.min(2, result.size()), result.size()));
                        analytics.logEvent("ChooseCatScr1_view", null);
                    }
                });

    }

    /**
     * Shows the given container and spinner, then asks for suggestions for the query. On success
     * the first titles replace autoCompleteItems; on failure the list is emptied. The container
     * shown is the one passed in, binding.rlAutoComplete from the text watcher, not the field of
     * the same name.
     */
    private void searchAutoComplete(String query, final RelativeLayout placeholderLayout, final ProgressWheel progressWheel) {
        progressWheel.spin();
        placeholderLayout.setVisibility(View.VISIBLE);
        progressWheel.setVisibility(View.VISIBLE);
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(new UserCacheManager(this).getToken(), "token")
                .add(query, "query")
                .build();
        RestClient.getNewApiInterface().searchCourseAutoComplete(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<CourseSearchResult>>(this, "Search_Course_AutoComplete", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<CourseSearchResult> result) {
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);

                        if (result.size() == 0) {
                            autoCompleteItems.clear();
                            autoCompleteAdapter.notifyDataSetChanged();
                            return;
                        }

                        autoCompleteItems.clear();
                        // Caps suggestions at ten. Fourteen results give ten titles, and three
                        // results give three.
                        for (int i = 0; i < Math.min(result.size(), 10); i++) {
                            autoCompleteItems.add(result.get(i).getTitle());
                        }
                        autoCompleteAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(APIError error) {
                        progressWheel.stopSpinning();
                        progressWheel.setVisibility(View.GONE);
                        autoCompleteItems.clear();
                        autoCompleteAdapter.notifyDataSetChanged();
                    }
                });


    }

    /**
     * Stores the query before the request goes out, so a second tap with the same text is skipped
     * by the tvSearchPrompt branch even while this call is in flight. Success replaces both the
     * course hits and the category chips. Failure empties both and shows the prompt again.
     */
    private void searchCourses(final String lastQuery) {
        this.lastQuery = lastQuery;
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(lastQuery, "query")
                .add(sessionManager.getToken(), "token")
                .build();
        RestClient.getNewApiInterface().searchCourseWithCategories(commonParams.getMap())
                .enqueue(new ResponseResolver<CourseWithCategories>(this, "Search_Course_With_Categories", commonParams.toString()) {
                    @Override
                    public void success(CourseWithCategories result) {
                        searchPrompt.setVisibility(View.GONE);

                        if (result.getCourses().size() != 0) {
                            ArrayList<Course> courses = result.getCourses();
                            // Iterator.remove lets already-selected courses be dropped during the
                            // loop. Removing inside a for-each loop would throw
                            // ConcurrentModificationException.
                            Iterator<Course> iterator = courses.iterator();
                            while (iterator.hasNext()) {
                                Course course = iterator.next();
                                if (selectedCourseIds.contains(course.getCourseId())) {
                                    iterator.remove();
                                }
                            }
                            searchResults.clear();
                            searchResults.addAll(courses);
                        } else {
                            searchResults.clear();
                        }
                        recommendedCoursesAdapter.notifyDataSetChanged();

                        // Categories are replaced independently of courses, so a result can hold
                        // chips with no courses or the reverse.
                        if (result.getCategories().size() != 0) {
                            searchCategories.clear();
                            searchCategories.addAll(result.getCategories());
                        } else {
                            searchCategories.clear();
                        }
                        searchCategoryAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void failure(APIError error) {
                        searchPrompt.setVisibility(View.VISIBLE);
                        searchResults.clear();
                        searchCategories.clear();
                        searchCategoryAdapter.notifyDataSetChanged();
                        recommendedCoursesAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Same request as loadDividedSubCategories, but for the given main-category id.
     * DividedSubCategoriesResolver receives that id and handles the response.
     */
    final void loadDividedSubCategoriesById(String mainCategoryID) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(sessionManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(mainCategoryID, "MainCategoryId")
                .build();
        RestClient.getNewApiInterface().getDividedSubCategoriesList(commonParams.getMap())
                .enqueue(new DividedSubCategoriesResolver(this, this, true, "GetSubCategoriesListDivided", commonParams.toString(), mainCategoryID));
    }


    /**
     * Asks for either the next category level or its courses. position is the tapped item's index
     * in its list, and callers without a list position pass -1. SubCategoriesOrCoursesResolver
     * receives the id, name and position and handles the response.
     */
    final void loadSubCategoriesOrCourses(String catID, String catName, int position) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(sessionManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(catID, "CategoryId")
                .build();
        AppLogger.info("CategoryId11", catID);
        RestClient.getNewApiInterface().getSubCategoriesOrCoursesList(commonParams.getMap())
                .enqueue(new SubCategoriesOrCoursesResolver(this, this, true, "Enroll_GetSubCategoriesOrCoursesList", commonParams.toString(), position, catID, catName));
    }

    /**
     * Fetches the top search queries. An empty list or a failure hides the trending block. Success
     * shows it with a newly built adapter.
     */
    private void loadTrendingSearches() {
        CommonParams params = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .build();
        RestClient.getNewApiInterface().getTopSearchQueries(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<String>>(this, "GetTopSearchQueries", params.toString()) {
                    @Override
                    public void success(ArrayList<String> searchQueries) {
                        if (searchQueries.size() == 0) {
                            binding.llTrending.setVisibility(View.GONE);
                            return;
                        }
                        // trendingQueries is also checked by saveRecentSearch, so a trending query
                        // is never added to the recent list.
                        trendingQueries.clear();
                        trendingQueries.addAll(searchQueries);
                        binding.llTrending.setVisibility(View.VISIBLE);

                        LinearLayoutManager layoutManager = new LinearLayoutManager(SearchActivity.this);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        trendingList.setLayoutManager(layoutManager);
                        // A new adapter is built each time because TrendingSearchAdapter copies
                        // the list it is given.
                        trendingList.setAdapter(new TrendingSearchAdapter(trendingQueries));
                        analytics.logEvent("Search_trending_view", null);
                    }

                    @Override
                    public void failure(APIError error) {
                        binding.llTrending.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Shows the loading dialog with the given title, sends every selected id in one request and
     * starts the staged messages. Success cancels the reminder, runs CourseSetupTask and hands
     * over to HomeActivity after one second. Failure goes through retryCount.
     */
    private void enrollCourses(final String title) {
        LoadingDialog.show(this, title);
        // The ids are comma-joined, so selections "12" and "40" are sent as "12,40".
        CommonParams commonParams = new CommonParams.Builder()
                .add(sessionManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(TextUtils.join(",", selectedCourseIds), "CourseIdListCommaSeprated")
                .build();
        // The staged texts appear at 1500 ms, 3000 ms and 4500 ms, because each runnable posts the
        // next 1500 ms later. The long-wait text follows at 10000 ms unless it is cancelled.
        handler.postDelayed(settingUpRunnable, 1500);
        delayHandler.postDelayed(longWaitRunnable, 10000);
        RestClient.getNewApiInterface().enrollMultipleCourses(commonParams.getMap())
                .enqueue(new ResponseResolver<StatusMessage>(this, "EnrollMultipleCourses", commonParams.toString()) {
                    @Override
                    public void success(StatusMessage result) {
                        Intent intent1 = new Intent(SearchActivity.this, MyNotificationPublisher.class);
                        // Same component and request code 687 as the reminder set in onCreate.
                        // PendingIntent matching ignores extras, so this intent finds that alarm
                        // and cancels it.
                        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(SearchActivity.this, 687, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                        AlarmManager alarmManager2 = (AlarmManager) getSystemService(ALARM_SERVICE);
                        if (null != alarmManager2) {
                            alarmManager2.cancel(pendingIntent2);
                        }
                        CourseSetupTask task = new CourseSetupTask(SearchActivity.this);
                        task.execute();
                        // All three staged runnables are removed because the chain may be at any
                        // step when the reply arrives.
                        handler.removeCallbacks(settingUpRunnable);
                        handler.removeCallbacks(profileRunnable);
                        handler.removeCallbacks(coursesRunnable);
                        delayHandler.removeCallbacks(longWaitRunnable);
                        // The one-second delay keeps the dialog up briefly before the screen is
                        // finished.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (LoadingDialog.isShowing()) {
                                    LoadingDialog.dismiss();
                                }
                                CourseUtils.setEnrolledCount(0);
                                finish();
                                Intent intent = new Intent(SearchActivity.this, HomeActivity.class);
                                // These flags start HomeActivity in a cleared task, so this screen
                                // and the others below it are gone.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                // The saved link is opened after HomeActivity starts and the
                                // preference is then removed, so a given link is opened once.
                                if (!TextUtils.isEmpty(clickedLink)) {
                                    CommonUtil.openDeepLink(Uri.parse(clickedLink), SearchActivity.this, "Explore Course");
                                    prefs.edit().remove("clicked_link").apply();
                                }
                            }
                        }, 1000);
                    }

                    @Override
                    public void failure(APIError error) {
                        handler.removeCallbacks(settingUpRunnable);
                        handler.removeCallbacks(profileRunnable);
                        handler.removeCallbacks(coursesRunnable);
                        delayHandler.removeCallbacks(longWaitRunnable);
                        // First failure, with retryCount at 1: the count becomes 2 and the request
                        // is sent again with a longer-wait title. Second failure: the dialog is
                        // dismissed and an error dialog is shown.
                        if (retryCount < 2) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    retryCount++;
                                    enrollCourses("This is taking a bit longer, please wait...");
                                }
                            });
                        } else if (retryCount == 2) {
                            LoadingDialog.dismiss();
                            CommonDialog2.getInstance(SearchActivity.this).showDialog("Error", error.getMessage(), getString(R.string.retry), getString(R.string.cancel), false, new CommonDialog2.CommonDialogListener() {
                                @Override
                                public void onPositive() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Resetting to 1 gives the user's retry its own
                                            // automatic second attempt.
                                            retryCount = 1;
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
     * Starts JoinNewCourseActivity2 with the category id and name plus the current
     * mainCategoryName.
     */
    final void openCategory(String catID, String catName) {
        Bundle bundle = new Bundle();
        bundle.putString("catId", catID);
        bundle.putString("catName", catName);
        bundle.putString("mainCatName", mainCategoryName);
        Intent intent = new Intent(this, JoinNewCourseActivity2.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Inserts a new query at the front unless it is already recent or trending, trims to five and
     * writes the list as JSON. Starting from [a,b,c,d,e], saving f gives [f,a,b,c,d,e], and
     * removing index 5 drops e. recentSearches must already have been loaded by onResume.
     */
    private void saveRecentSearch(String query) {
        if (!recentSearches.contains(query) && !trendingQueries.contains(query)) {
            recentSearches.add(0, query);
        }
        if (recentSearches.size() > 5) {
            recentSearches.remove(5);
        }
        // Written even when nothing changed, so preferences match the in-memory list.
        prefs.edit().putString("recent_searches", gson.toJson(recentSearches)).apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 9000 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        LinearLayoutManager levelLayoutManager = (LinearLayoutManager) mainCategoriesList.getLayoutManager();
        LinearLayoutManager subLevelLayoutManager = (LinearLayoutManager) subCategoriesList.getLayoutManager();
        if (searchLayout.getVisibility() == View.VISIBLE) {
            searchLayout.setVisibility(View.GONE);
            return;
        }

        // Child categories are showing. Clearing them returns to the expandable list in expand
        // mode, to an unselected sub-category grid when sub-categories exist, and otherwise to the
        // top-level view.
        if (subCategoryChildren.size() != 0) {
            subCategoryChildren.clear();
            childCategoryAdapter.notifyDataSetChanged();
            if (isExpandMode) {
                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();
                entranceExamList1.setVisibility(View.VISIBLE);
            } else if(subCategories.size() != 0) {
                subCategoryAdapter.setSelectedPosition(-1);
                subCategoryAdapter.notifyDataSetChanged();

                // Three columns for the class main category and two for the others, matching the
                // grid used when that level was first shown.
                int spanCount = 2;
                if ("Class 1 - Class 12".equalsIgnoreCase(mainCategoryName)) {
                    spanCount = 3;
                }

                GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
                subCategoriesList.setLayoutManager(layoutManager);
                subCategoriesList.setItemAnimator(new DefaultItemAnimator());

                welcomeText.setText(R.string.select_a_sub_category);
            } else {
                // Resets to the top-level view: the lists and course panel are hidden, the scroll
                // position returns to the top and the header text is restored.
                scrollView.setVisibility(View.GONE);
                entranceExamList1.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                isExpandMode = false;
                scrollView2.scrollTo(0, 0);
                separator.setVisibility(View.VISIBLE);
                mainCategoriesList.setVisibility(View.GONE);

                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();
                courses.clear();
                othersAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(defaultTitle)) {
                    welcomeText.setText(defaultTitle);
                } else {
                    welcomeText.setText(R.string.explore);
                }
            }
        } else {
            // This runs when the sub-category list shows its first item (position 0) and
            // sub-categories are loaded. It drops the course list and returns the sub-categories to
            // grid form with nothing selected.
            if(subLevelLayoutManager != null && subLevelLayoutManager.findFirstVisibleItemPosition() == 0 && subCategories.size() != 0) {
                courses.clear();
                if ("Entrance Exams".equalsIgnoreCase(mainCategoryName)) {
                    separator.setVisibility(View.GONE);
                }
                emptyLayout.setVisibility(View.GONE);
                othersAdapter.notifyDataSetChanged();
                if (isExpandMode) {
                    subCategories.clear();
                    subCategoryAdapter.notifyDataSetChanged();
                    entranceExamList1.setVisibility(View.VISIBLE);
                } else {
                    subCategoryAdapter.setSelectedPosition(-1);
                    subCategoryAdapter.notifyDataSetChanged();

                    int spanCount = 2;
                    if ("Class 1 - Class 12".equalsIgnoreCase(mainCategoryName)) {
                        spanCount = 3;
                    }

                    GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
                    subCategoriesList.setLayoutManager(layoutManager);
                    subCategoriesList.setItemAnimator(new DefaultItemAnimator());
                }
                welcomeText.setText(R.string.select_a_sub_category);

            } else if(levelLayoutManager != null && levelLayoutManager.findFirstVisibleItemPosition() == 0) {
                separator.setVisibility(View.VISIBLE);
                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();

                mainCategoryAdapter.setSelectedPosition(-1);
                mainCategoryAdapter.notifyDataSetChanged();

                GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                mainCategoriesList.setLayoutManager(layoutManager);
                mainCategoriesList.setItemAnimator(new DefaultItemAnimator());

                welcomeText.setText(R.string.explore);
            } else if(defaultSelection) {
                super.onBackPressed();
            } else if(scrollView.getVisibility() == View.VISIBLE) {
                scrollView.setVisibility(View.GONE);
                entranceExamList1.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                isExpandMode = false;
                scrollView2.scrollTo(0, 0);
                separator.setVisibility(View.VISIBLE);
                mainCategoriesList.setVisibility(View.GONE);

                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();
                courses.clear();
                othersAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(defaultTitle)) {
                    welcomeText.setText(defaultTitle);
                } else {
                    welcomeText.setText(R.string.explore);
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
            if (viewId == R.id.btnViewCourses) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.putExtra("tab_index", 0);
                // REORDER_TO_FRONT is added only when the permission check passes. Otherwise a new
                // HomeActivity is started normally.
                int flag = ContextCompat.checkSelfPermission(this, Manifest.permission.REORDER_TASKS);
                if (flag == PackageManager.PERMISSION_GRANTED)
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                startActivity(intent);
                finish();
            } else if (viewId == R.id.ivBackButton) {
                finish();
                // Passing zero animations after finish suppresses the exit transition.
                overridePendingTransition(0, 0);
            } else if (viewId == R.id.cvJoinLeave || viewId == R.id.tvJoinLeave) {
                startActivity(new Intent(this, LeaveCategoryActivity.class));
            } else if (viewId == R.id.ivClearRecent) {
                // The preference key is removed too, so the next onResume reads the empty default
                // and the list stays empty.
                recentSearches.clear();
                recentContainer.setVisibility(View.GONE);
                prefs.edit().remove("recent_searches").apply();
            } else if (viewId == R.id.llContainer1) {
                // Sets the main-category name before loading, because later taps and back presses
                // compare against it.
                mainCategoryName = "Entrance Exams";
                separator.setVisibility(View.GONE);
                mainCategoriesList.setVisibility(View.GONE);
                subCategoryChildren.clear();
                childCategoryAdapter.notifyDataSetChanged();
                scrollView.setVisibility(View.VISIBLE);
                loadDividedSubCategoriesById("4");
                welcomeText.setText("Select your Exam");
                searchIcon.setVisibility(View.VISIBLE);

                Bundle bundle = new Bundle();
                bundle.putString("Cat_Name", mainCategoryName);
                analytics.logEvent("Main_Category_Click", bundle);
            } else if (viewId == R.id.llContainer2) {
                mainCategoryName = "Class 1 - Class 12";
                separator.setVisibility(View.VISIBLE);
                mainCategoriesList.setVisibility(View.GONE);
                subCategoryChildren.clear();
                childCategoryAdapter.notifyDataSetChanged();
                scrollView.setVisibility(View.VISIBLE);
                loadDividedSubCategoriesById("2");
                welcomeText.setText("Choose Your Class");
                searchIcon.setVisibility(View.VISIBLE);

                Bundle bundle1 = new Bundle();
                bundle1.putString("Cat_Name", mainCategoryName);
                analytics.logEvent("Main_Category_Click", bundle1);
            } else if (viewId == R.id.llContainer3) {
                scrollView.setVisibility(View.VISIBLE);
                separator.setVisibility(View.VISIBLE);

                subCategories.clear();
                subCategoryAdapter.notifyDataSetChanged();

                mainCategoriesList.setVisibility(View.VISIBLE);
                // A new adapter with no selection replaces the field, so later notify calls from
                // onBackPressed reach the adapter that is actually showing. It wraps
                // mainCategories itself, not a copy.
                mainCategoryAdapter = new MainCategoryAdapter(mainCategories, -1);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
                mainCategoriesList.setLayoutManager(gridLayoutManager);
                mainCategoriesList.setAdapter(mainCategoryAdapter);

                searchIcon.setVisibility(View.VISIBLE);
            } else if (viewId == R.id.ivSearch) {
                String text = searchEditText.getText().toString().trim();
                // Blank or whitespace-only text starts nothing.
                if (!TextUtils.isEmpty(text)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("query", text);
                    Intent searchIntent = new Intent(this, SearchResultActivity.class);
                    searchIntent.putExtras(bundle3);
                    startActivityForResult(searchIntent, 9000);

                    saveRecentSearch(text);
                }
            } else if (viewId == R.id.tvProceed) {
                analytics.logEvent("Join_Multiple_Course_Click", null);
                if (TextUtils.isEmpty(sessionManager.getToken())) {
                    // without a token yet, give the session a moment before enrolling
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            enrollCourses("Setting up your courses...");
                        }
                    }, 2000);
                } else {
                    enrollCourses("Setting up your courses...");
                }
            } else if (viewId == R.id.tvSearchPrompt) {
                String query = searchPromptEdit.getText().toString().trim();
                // An empty query, or one equal to the last sent query ignoring case, reopens the
                // keyboard instead of searching again.
                if (!query.isEmpty() && !lastQuery.equalsIgnoreCase(query)) {
                    searchCourses(query);
                    CommonUtil.hideKeyboard(this);
                } else {
                    CommonUtil.showKeyboard(this, searchPromptEdit);
                }
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);
        CommonUtil.setupActivity(this);

        trendingQueries = new ArrayList<>();
        analytics = FirebaseAnalytics.getInstance(this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        gson = new Gson();
        // Needed by showRecentSearches, which onResume calls right after this method.
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");

        ImageView ivBackButton = findViewById(R.id.ivBackButton);
        recentFlow = findViewById(R.id.flRecent);
        searchIcon = findViewById(R.id.ivSearch);
        searchEditText = findViewById(R.id.etSearch);
        searchPromptEdit = findViewById(R.id.etSearch1);

        ImageView ivClearRecent = findViewById(R.id.ivClearRecent);
        recentContainer = findViewById(R.id.llRecentSearches);
        trendingList = findViewById(R.id.lvTrendingSearches);
        CardView cvJoinLeave = findViewById(R.id.cvJoinLeave);
        cvJoinLeave.setOnClickListener(this);
        ivBackButton.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        ivClearRecent.setOnClickListener(this);
        // Applies DimensionUtils.searchInputFilter to the main search box, so every character
        // typed there passes through that filter.
        searchEditText.setFilters(new InputFilter[]{DimensionUtils.searchInputFilter});

        autoCompleteItems = new ArrayList<>();
        autoCompleteAdapter = new SuggestionAdapter(this, this.autoCompleteItems, new CourseClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Bounds check guards against a tap arriving after the suggestions were cleared by
                // the text watcher.
                if (position > -1 && position < autoCompleteItems.size()) {
                    String query = autoCompleteItems.get(position);
                    if (!TextUtils.isEmpty(query)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("query", query);
                        Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 9000);

                        saveRecentSearch(query);
                    }
                }
            }
        });

        binding.rvAutoComplete.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAutoComplete.setAdapter(autoCompleteAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Logged on the first change only, using typingTracked.
                if (!typingTracked) {
                    analytics.logEvent("Search_Screen_Typing", null);
                    typingTracked = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                // suggestions are fetched once a word is completed with a space
                if (s.length() > 0 && s.length() > 3 && s.charAt(s.length() - 1) == ' ') {
                    // Text longer than three characters that ends with a space fetches suggestions
                    // for the trimmed text. "java " (5 characters) sends "java". "ab " (3
                    // characters) falls to the else branch.
                    String entry = s.toString().trim();
                    if (!lastQuery.equalsIgnoreCase(entry)) {
                        searchAutoComplete(entry, binding.rlAutoComplete, binding.autoCompleteProgress);
                    }
                } else {
                    // Any other text hides the suggestions and resets lastQuery, so the next
                    // completed word fetches again even if it repeats.
                    binding.rlAutoComplete.setVisibility(View.GONE);
                    lastQuery = "";
                    autoCompleteItems.clear();
                    autoCompleteAdapter.notifyDataSetChanged();
                }
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles only the keyboard's search action. It returns true even for blank text,
                // so that action is consumed, while other actions return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String text = searchEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("query", text);
                        Intent searchIntent = new Intent(SearchActivity.this, SearchResultActivity.class);
                        searchIntent.putExtras(bundle);
                        startActivityForResult(searchIntent, 9000);

                        saveRecentSearch(text);
                    }
                    return true;
                }
                return false;
            }
        });

        itemPadding = DimensionUtils.dpToPx(10);
        itemMargin = DimensionUtils.dpToPx(5);
        // Read once here. A successful enroll opens the link and then removes the preference.
        clickedLink = prefs.getString("clicked_link", "");
        // Created on the thread running onCreate, so posted runnables run on the main thread,
        // where they may touch views.
        handler = new Handler();
        delayHandler = new Handler();
        settingUpRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(SearchActivity.this, "Setting up account");
                // Posting the next step from inside each runnable forms the chain. Removing a
                // runnable before it runs stops every later step.
                handler.postDelayed(profileRunnable, 1500);
            }
        };

        profileRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(SearchActivity.this, "Creating Your Profile");
                handler.postDelayed(coursesRunnable, 1500);
            }
        };

        coursesRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(SearchActivity.this, "Adding your Courses");
            }
        };

        longWaitRunnable = new Runnable() {
            @Override
            public void run() {
                LoadingDialog.show(SearchActivity.this, "Sorry, this is taking longer than usual. We'll keep trying to fetch your data.");
            }
        };
        // Must be created before loadSubCategoriesOrCourses or loadMainCategories below, because
        // both read its token.
        sessionManager = new UserCacheManager(this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            showAllCourses = bundle.getBoolean("show_all_courses", false);
            isLeave = bundle.getBoolean("is_leave", false);
            // Defaults to true, so the reminder is scheduled unless the caller opts out or
            // showAllCourses is set.
            categoryNotification = bundle.getBoolean("category_notification", true);
            showCategoryCourses = bundle.getBoolean("show_category_courses", false);
            
            if (!showAllCourses) {
                binding.allCoursesView.setVisibility(View.GONE);
            } else {
                binding.allCoursesView.setVisibility(View.VISIBLE);
            }
        }

        if (getIntent().hasExtra("default_selection")) {
            // The extra is read only when present. When absent, defaultSelection is true.
            defaultSelection = getIntent().getExtras().getBoolean("default_selection", false);
        } else {
            defaultSelection = true;
        }

        courses = new ArrayList<>();
        selectedCourseIds = new ArrayList<>();
        joinedCourses = new ArrayList<>();
        subCategories = new ArrayList<>();
        subCategoryChildren = new ArrayList<>();
        searchResults = new ArrayList<>();
        mainCategories = new ArrayList<>();
        searchCategories = new ArrayList<>();
        // Search-result taps move a course into the selection while under maxSelection. The id and
        // course are added, the join button label is updated, the course is removed from the
        // results and the strip scrolls to the newest entry. With eight selected and a cap of
        // eight, the tap is ignored.
        recommendedCoursesAdapter = new CourseListAdapter(this, false, searchResults, new CourseClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position >= 0 && position < searchResults.size()) {
                    Course course = searchResults.get(position);
                    if (selectedCourseIds.size() < maxSelection) {
                        selectedCourseIds.add(course.getCourseId());
                        joinedCourses.add(course);

                        joinButton.setVisibility(View.VISIBLE);
                        // Singular label for one course. Otherwise the count is spelled out, such
                        // as "Join 3 courses".
                        if (selectedCourseIds.size() == 1) {
                            joinButton.setText("Join 1 course");
                        } else {
                            joinButton.setText("Join " + selectedCourseIds.size() + " courses");
                        }

                        searchResults.remove(position);
                        recommendedCoursesAdapter.notifyDataSetChanged();

                        enrolledAdapter.notifyDataSetChanged();
                        enrolledList.scrollToPosition(joinedCourses.size() - 1);
                    }
                }
            }
        });

        scrollView = findViewById(R.id.mScroll);
        scrollView2 = findViewById(R.id.mScroll2);

        searchIcon = findViewById(R.id.ivSearch);
        welcomeText = findViewById(R.id.tvWelcomeBack);
        searchPrompt = findViewById(R.id.tvSearchPrompt);
        emptyView = findViewById(R.id.tvEmptyView);
        tryAgainText = findViewById(R.id.tvTryAgain);
        mainCategoriesList = findViewById(R.id.rvMainCategories);
        subCategoriesList = findViewById(R.id.rvSubCategories);
        enrolledList = findViewById(R.id.rvEnrolledCourses);
        childCategoriesList = findViewById(R.id.rvChildCategories);
        entranceExamList1 = findViewById(R.id.elvEntranceExams1);
        entranceExamList2 = findViewById(R.id.elvEntranceExams2);
        RecyclerView searchCategoriesList = findViewById(R.id.rvSearchCategories);

        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(this);
        horizontalLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        searchCategoriesList.setLayoutManager(horizontalLayoutManager1);
        // The field is assigned inline, so searchCourses can notify this adapter later.
        searchCategoriesList.setAdapter(searchCategoryAdapter = new SearchCategoryAdapter(searchCategories));
        
        RecyclerView categoryCoursesList = findViewById(R.id.rvCategoryCourses);

        // -1 starts with nothing selected. Exam mode is false, so taps in this adapter leave
        // mainCategoryName alone.
        subCategoryAdapter = new ExamCategoryAdapter(subCategories, -1, false);
        subCategoriesList.setAdapter(subCategoryAdapter);
        childCategoryAdapter = new SubCategoryAdapter(subCategoryChildren, -1);
        childCategoriesList.setAdapter(childCategoryAdapter);
        // Turning off nested scrolling lets the course list scroll with its enclosing
        // NestedScrollView instead of on its own.
        categoryCoursesList.setNestedScrollingEnabled(false);
        categoryCoursesList.setLayoutManager(new LinearLayoutManager(this));

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this);
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        enrolledList.setLayoutManager(horizontalLayoutManager);
        enrolledAdapter = new EnrolledCourseAdapter(joinedCourses);
        enrolledList.setAdapter(enrolledAdapter);
        noInternetLayout = findViewById(R.id.llNoInternet);
        emptyLayout = findViewById(R.id.llEmptyView);
        TextView exploreAllText = findViewById(R.id.tvExploreAllCourses);
        TextView others = findViewById(R.id.tvCategoryName3);
        // The HTML gives a bold title over a smaller subtitle line in a single TextView.
        others.setText(CommonUtil.fromHtml("<b>Others</b><br><small><small>Graduation, Coding, Languages, Startups etc</small></small>"));
        progressWheel = findViewById(R.id.progress_wheel);
        placeholderLayout = findViewById(R.id.rlPlaceholder);
        searchLayout = findViewById(R.id.rlSearchLayout);
        placeholderText = findViewById(R.id.tvPlaceholder);
        joinButton = findViewById(R.id.tvProceed);
        enrollHeader = findViewById(R.id.tvEnrollHeader);
        searchEditText = findViewById(R.id.etSearch);
        separator = findViewById(R.id.separator);
        Button btnViewCourses = findViewById(R.id.btnViewCourses);
        CardView cvExploreAllCourses = findViewById(R.id.cvExploreAllCourses);
        TextView tvJoinLeave = findViewById(R.id.tvJoinLeave);

        binding.llContainer1.setOnClickListener(this);
        binding.llContainer2.setOnClickListener(this);
        binding.llContainer3.setOnClickListener(this);

        searchIcon.setOnClickListener(this);
        joinButton.setOnClickListener(this);
        searchPrompt.setOnClickListener(this);
        btnViewCourses.setOnClickListener(this);
        tvJoinLeave.setOnClickListener(this);

        // A name containing "Class" in either case gets the change-class label. Any other
        // non-empty name gets the change-exam label.
        catName = prefs.getString("catName", "0");
        if (!TextUtils.isEmpty(catName)) {
            if (catName.contains("Class") || catName.contains("class")) {
                tvJoinLeave.setText(R.string.change_your_class);
            } else {
                tvJoinLeave.setText(R.string.change_your_exam);
            }
        } else {
            tvJoinLeave.setText(R.string.change_your_exam_class);
        }

        // Preloads one fixed category with position -1, raises the cap to ten courses and uses the
        // sub-category prompt as the default header.
        if (defaultSelection) {
            scrollView.setVisibility(View.VISIBLE);
            maxSelection = 10;
            ((RecyclerView) findViewById(R.id.rvCategoryCourses)).setAdapter(othersAdapter = new CourseListAdapter(SearchActivity.this, false, courses, new CourseClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (position > -1 && position < courses.size()) {
                        Course course = courses.get(position);
                        CourseOpener.openCourse(SearchActivity.this, course.getCourseId());
                    }
                }
            }));
            mainCategoryName = "Class 1 - Class 12";
            loadSubCategoriesOrCourses("27", "Class 10", -1);
            defaultTitle = getString(R.string.select_a_sub_category);
            welcomeText.setText(defaultTitle);
        } else {
            // Browse mode loads the main categories and the divided sub-categories side by side.
            // The cap stays at eight.
            loadMainCategories();
            loadDividedSubCategories();

            searchIcon.setVisibility(View.VISIBLE);

            if (!isLeave) {
                welcomeText.setText(R.string.explore);
            } else {
                defaultTitle = "Select the categories you want to join";
                welcomeText.setText(defaultTitle);
                welcomeText.setVisibility(View.GONE);
            }
            maxSelection = 8;
            ((RecyclerView) findViewById(R.id.rvCategoryCourses)).setAdapter(othersAdapter = new CourseListAdapter(SearchActivity.this, false, courses, new CourseClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    if (position > -1 && position < courses.size()) {
                        Course course = courses.get(position);
                        CourseOpener.openCourse(SearchActivity.this, course.getCourseId());
                    }
                }
            }));
        }

        // Schedules a one-shot wake-up broadcast to MyNotificationPublisher. It carries a reminder
        // title and text plus an intent that reopens this screen.
        if (!showAllCourses && categoryNotification) {
            Intent intent = new Intent(this, SearchActivity.class);
            Intent intent1 = new Intent(this, MyNotificationPublisher.class);

            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                // Keys named for personal details are removed before the extras are copied into
                // the broadcast intent.
                bundle.remove("first_name");
                bundle.remove("last_name");
                bundle.remove("password");
                bundle.remove("email_address");
                bundle.remove("gender");

                intent1.putExtras(bundle);
            }

            intent1.putExtra("intent", intent);
            intent1.putExtra("title", "Don't miss out on learning");
            intent1.putExtra("text", "Please select a category and discover the new way of learning");
            // Request code 687 is shared with the cancel in enrollCourses. Cancelling before set
            // leaves at most one pending reminder.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 687, intent1, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

            // reminder to pick a category, 30 minutes from now
            if (alarmManager != null) {
                alarmManager.cancel(pendingIntent);
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1800000L, pendingIntent);
            }
        }

        final String catId = prefs.getString("catId", "0");
        // The explore card and its container are hidden if the flag is off, or if the saved id or
        // name is empty or "0". Only a flagged screen with both values saved shows "View courses
        // of" plus the name.
        if (!showCategoryCourses || TextUtils.isEmpty(catId) || catId.equalsIgnoreCase("0") || TextUtils.isEmpty(catName) || catName.equalsIgnoreCase("0")) {
            cvExploreAllCourses.setVisibility(View.GONE);
            binding.exploreCoursesContainer.setVisibility(View.GONE);
        } else {
            cvExploreAllCourses.setVisibility(View.VISIBLE);
            exploreAllText.setText("View courses of " + catName);
            cvExploreAllCourses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("catId", catId);
                    bundle.putString("catName", catName);
                    startActivity(new Intent(SearchActivity.this, CategoryCourseActivity.class).putExtras(bundle));
                }
            });
        }
        // Trending searches load on both branches, after the category setup above.
        loadTrendingSearches();

    }

    /**
     * Dismisses any loading dialog still showing, drops the posted loading steps and hand-over,
     * and resets the shared selected count so none carries over to the next screen.
     */
    @Override
    public void onDestroy() {
        LoadingDialog.dismiss();
        CourseUtils.setEnrolledCount(0);
        handler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String json = prefs.getString("recent_searches", gson.toJson(new ArrayList<String>()));
        recentSearches = gson.fromJson(json,
                new TypeToken<ArrayList<String>>() {
                }.getType());

        if(recentSearches.size() != 0) {
            recentContainer.setVisibility(View.VISIBLE);
            showRecentSearches();
        }
    }

    /**
     * Shows the chosen courses as a horizontal strip. Tapping a title removes that course from
     * both selection lists and updates the shared count, the join label and the visibility of the
     * header and button.
     */
    private class EnrolledCourseAdapter extends RecyclerView.Adapter<EnrolledCourseAdapter.EnrolledCourseViewHolder> {
        private final ArrayList<Course> courses;

        EnrolledCourseAdapter(ArrayList<Course> courses) {
            this.courses = courses;
        }

        @Override
        public EnrolledCourseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_enroll_course, viewGroup, false);
            return new EnrolledCourseViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final EnrolledCourseViewHolder holder, final int position) {
            final Course course = courses.get(position);
            String courseTitle = course.getTitle();

            // Titles over 15 characters are cut to their first 13 followed by an ellipsis, so
            // "Organic Chemistry" (17) shows as "Organic Chemi" plus the ellipsis.
            if (!TextUtils.isEmpty(courseTitle) && courseTitle.length() > 15) {
                String subString = courseTitle.substring(0, 13);
                courseTitle = subString + CommonUtil.fromHtml("&#8230;");
            }
            holder.titleText.setText(courseTitle);
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the id and the course object together, which keeps selectedCourseIds
                    // and joinedCourses in step.
                    selectedCourseIds.remove(course.getCourseId());
                    joinedCourses.remove(course);
                    CourseUtils.setEnrolledCount(joinedCourses.size());

                    enrolledAdapter.notifyDataSetChanged();
                    enrolledList.scrollToPosition(joinedCourses.size() - 1);

                    if (selectedCourseIds.size() == 1) {
                        joinButton.setText("Join 1 course");
                    } else {
                        joinButton.setText("Join " + selectedCourseIds.size() + " courses");
                    }

                    // SearchActivity.this.courses is the activity's category course list, not this
                    // adapter's field of the same name. Matching titles, ignoring case, are passed
                    // to CourseUtils.deselectCourse.
                    for (Course c : SearchActivity.this.courses) {
                        if (c.getTitle().equalsIgnoreCase(course.getTitle())) {
                            course.setFlag(false);
                            CourseUtils.deselectCourse(c);
                            othersAdapter.notifyDataSetChanged();
                        }
                    }
                    // With nothing left selected, the header and join button are hidden. Otherwise
                    // both stay visible.
                    if (joinedCourses.size() == 0) {
                        enrollHeader.setVisibility(View.GONE);
                        joinButton.setVisibility(View.GONE);
                    } else {
                        enrollHeader.setVisibility(View.VISIBLE);
                        joinButton.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return courses == null ? 0 : courses.size();
        }

        class EnrolledCourseViewHolder extends RecyclerView.ViewHolder {
            final TextView titleText;

            EnrolledCourseViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvCategoryName);
            }
        }
    }


    /**
     * Category chips returned with a search. A tap loads that category's next level or its courses
     * with no list position.
     */
    private class SearchCategoryAdapter extends RecyclerView.Adapter<SearchCategoryAdapter.SearchCategoryViewHolder> {
        private final ArrayList<Category> categories;

        SearchCategoryAdapter(ArrayList<Category> categories) {
            this.categories = categories;
        }

        @Override
        public SearchCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_view_search_category, viewGroup, false);
            return new SearchCategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SearchCategoryViewHolder holder, final int position) {
            final Category category = categories.get(position);
            holder.titleText.setText(category.getTitle());
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadSubCategoriesOrCourses(category.getId(), category.getTitle(), -1);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        class SearchCategoryViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            LinearLayout container;
            SearchCategoryViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvCourseCategory);
                container = itemView.findViewById(R.id.llCourseCategory);
            }
        }
    }


    /**
     * Draws each main category in one of two forms, chosen by the list's current layout manager. A
     * grid gives large cards with icons and subtitles; a horizontal list gives compact chips with
     * small leading icons. Tapping a real category turns the list into a horizontal strip, marks
     * it and loads its sub-categories. The "-1" entry restores the full grid.
     */
    private class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.MainCategoryViewHolder> {
        ArrayList<Category> categories;
        private int selectedPosition;

        MainCategoryAdapter(ArrayList<Category> categories, int selectedPosition) {
            this.categories = categories;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public MainCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_main_category, viewGroup, false);
            return new MainCategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MainCategoryViewHolder holder, final int position) {
            final Category category = categories.get(position);

            // Only the grid case is tested here and everything else is drawn as a chip.
            // GridLayoutManager extends LinearLayoutManager, so testing for the linear manager
            // first would catch grids too.
            if (mainCategoriesList.getLayoutManager() instanceof GridLayoutManager) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.titleContainer.setLayoutParams(lp);
                if (!TextUtils.isEmpty(category.getTitle())) {
                    holder.titleContainer.setVisibility(View.VISIBLE);
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(category.getTitle());
                    if (category.getTitle().equalsIgnoreCase("Entrance Exams")) {
                        holder.iconImage.setVisibility(View.VISIBLE);
                        holder.iconImage.setImageResource(R.drawable.ic_entrance_48dp);
                        holder.subText.setText("JEE, CAT, GATE, NEET, UPSC & more");
                        holder.subText.setVisibility(View.VISIBLE);
                    } else if (category.getTitle().equalsIgnoreCase("Class 5 - Class 12") || category.getTitle().equalsIgnoreCase("Class 1 - Class 12")) {
                        // Unit 2 is sp, so these titles are 16 sp while the icon-topped titles
                        // below are 15 sp.
                        holder.titleText.setTextSize(2, 16);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        holder.iconImage.setVisibility(View.VISIBLE);
                        holder.iconImage.setImageResource(R.drawable.ic_school_48dp);
                        holder.subText.setText("All Subjects and Branches");
                        holder.subText.setVisibility(View.VISIBLE);
                    } else if (category.getTitle().equalsIgnoreCase("Other Categories")) {
                        holder.titleText.setTextSize(2, 16);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                        holder.iconImage.setVisibility(View.VISIBLE);
                        holder.iconImage.setImageResource(R.drawable.ic_school_48dp);
                        holder.subText.setText("Everything else that's not here");
                        holder.subText.setVisibility(View.VISIBLE);
                    } else if (category.getTitle().equalsIgnoreCase("Graduation")) {
                        holder.titleText.setTextSize(2, 15);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_graduation_48dp, 0, 0);
                        holder.subText.setVisibility(View.GONE);
                        holder.iconImage.setVisibility(View.GONE);
                    } else if (category.getTitle().equalsIgnoreCase("Finance and Business")) {
                        holder.titleText.setTextSize(2, 15);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_finance_48dp, 0, 0);
                        holder.subText.setVisibility(View.GONE);
                        holder.iconImage.setVisibility(View.GONE);
                    } else if (category.getTitle().equalsIgnoreCase("Foreign Languages")) {
                        holder.titleText.setTextSize(2, 15);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_foreign_languages_48dp, 0, 0);
                        holder.subText.setVisibility(View.GONE);
                        holder.iconImage.setVisibility(View.GONE);
                    } else if (category.getTitle().equalsIgnoreCase("Programming")) {
                        holder.titleText.setTextSize(2, 15);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_programming_48dp, 0, 0);
                        holder.subText.setVisibility(View.GONE);
                        holder.iconImage.setVisibility(View.GONE);
                    } else if (category.getTitle().equalsIgnoreCase("Skill Development")) {
                        holder.titleText.setTextSize(2, 15);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_skill_development_48dp, 0, 0);
                        holder.subText.setVisibility(View.GONE);
                        holder.iconImage.setVisibility(View.GONE);
                    } else if (category.getTitle().equalsIgnoreCase("Learn Other Topics")) {
                        holder.titleText.setTextSize(2, 15);
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_miscellaneous_70dp, 0, 0);
                        holder.subText.setVisibility(View.GONE);
                        holder.iconImage.setVisibility(View.GONE);
                    }
                    // Card mode uses 10 dp between icon and text, against 20 dp in chip mode.
                    holder.titleText.setCompoundDrawablePadding(DimensionUtils.dpToPx(SearchActivity.this, 10));

                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id "-1" marks an entry that restores the grid instead of opening
                            // a category.
                            if (!category.getId().equalsIgnoreCase("-1")) {
                                mainCategoryName = categories.get(position).getTitle();
                                LinearLayoutManager levelOneLayoutManager = new LinearLayoutManager(SearchActivity.this);
                                levelOneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                mainCategoriesList.setLayoutManager(levelOneLayoutManager);
                                mainCategoriesList.scrollToPosition(position);

                                subCategoryChildren.clear();
                                childCategoryAdapter.notifyDataSetChanged();

                                loadDividedSubCategoriesById(category.getId());

                                mainCategoryAdapter.setSelectedPosition(position);
                                mainCategoryAdapter.notifyDataSetChanged();

                                welcomeText.setText(R.string.select_a_sub_category);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("Cat_Name", mainCategoryName);
                                analytics.logEvent("Main_Category_Click", bundle1);
                            } else {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 2);
                                mainCategoriesList.setLayoutManager(gridLayoutManager);

                                // The copy is taken before clearing because categories can be the
                                // mainCategories list itself, which the llContainer3 path passes
                                // in. Clearing first would empty the source, and the refill would
                                // add nothing.
                                ArrayList<Category> allCategories = new ArrayList<>(mainCategories);
                                categories.clear();
                                categories.addAll(allCategories);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    // Selection is set both ways because recycled holders may still carry the
                    // selected state from an earlier position.
                    if (position == selectedPosition) {
                        holder.container.setSelected(true);
                    } else {
                        holder.container.setSelected(false);
                    }
                } else {
                    holder.titleContainer.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.GONE);
                }
            } else {
                // Chip mode resets size, subtitle and icon, which card mode may have changed on a
                // recycled holder.
                holder.titleText.setTextSize(2, 15);
                holder.subText.setVisibility(View.GONE);
                holder.iconImage.setVisibility(View.GONE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.titleContainer.setLayoutParams(lp);
                if (!TextUtils.isEmpty(category.getTitle())) {
                    holder.titleContainer.setVisibility(View.VISIBLE);
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(category.getTitle());
                    if (category.getTitle().equalsIgnoreCase("Entrance Exams")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_entrance_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Class 5 - Class 12") || category.getTitle().equalsIgnoreCase("Class 1 - Class 12")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_school_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Other Categories")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_school_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Graduation")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_graduation_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Finance and Business")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_finance_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Foreign Languages")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_foreign_languages_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Programming")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_programming_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Skill Development")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_skill_development_24dp, 0, 0, 0);
                    } else if (category.getTitle().equalsIgnoreCase("Learn Other Topics")) {
                        holder.titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_miscellaneous_24dp, 0, 0, 0);
                    }
                    holder.titleText.setCompoundDrawablePadding(DimensionUtils.dpToPx(SearchActivity.this, 20));

                    holder.container.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any child categories from the previous choice are cleared before
                            // switching main category.
                            if (subCategoryChildren.size() != 0) {
                                subCategoryChildren.clear();
                                childCategoryAdapter.notifyDataSetChanged();
                            }

                            if (!category.getId().equalsIgnoreCase("-1")) {
                                mainCategoryName = categories.get(position).getTitle();

                                LinearLayoutManager levelOneLayoutManager = new LinearLayoutManager(SearchActivity.this);
                                levelOneLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                mainCategoriesList.setLayoutManager(levelOneLayoutManager);
                                mainCategoriesList.scrollToPosition(position);

                                loadDividedSubCategoriesById(category.getId());

                                mainCategoryAdapter.setSelectedPosition(position);
                                mainCategoryAdapter.notifyDataSetChanged();

                                welcomeText.setText(R.string.select_a_sub_category);
                            } else {
                                GridLayoutManager gridLayoutManager = new GridLayoutManager(SearchActivity.this, 2);
                                mainCategoriesList.setLayoutManager(gridLayoutManager);

                                ArrayList<Category> allCategories = new ArrayList<>(mainCategories);
                                categories.clear();
                                categories.addAll(allCategories);
                                notifyDataSetChanged();
                            }
                        }
                    });

                    if (position == selectedPosition) {
                        holder.container.setSelected(true);
                    } else {
                        holder.container.setSelected(false);
                    }
                } else {
                    holder.titleContainer.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.GONE);
                }
            }
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        class MainCategoryViewHolder extends RecyclerView.ViewHolder {
            TextView subText;
            TextView titleText;
            LinearLayout container, titleContainer;
            ImageView iconImage;
            MainCategoryViewHolder(View itemView) {
                super(itemView);
                subText = itemView.findViewById(R.id.tvCategorySubText);
                titleText = itemView.findViewById(R.id.tvCategoryName);
                this.titleContainer = itemView.findViewById(R.id.llCategoryName);
                iconImage = itemView.findViewById(R.id.ivIconImage);
                container = itemView.findViewById(R.id.llContainer);
            }
        }
    }

    /**
     * Draws one level of category titles. selectedPosition -1 gives full-width two-line cells for
     * the grid, and any other value gives compact one-line chips. isExamMode is true for the
     * copies built inside the expandable list, and a tap there records the exam main category.
     */
    class ExamCategoryAdapter extends RecyclerView.Adapter<ExamCategoryAdapter.ExamCategoryViewHolder> {
        private final ArrayList<Category> categories;
        private int selectedPosition;
        private final boolean isExamMode;

        ExamCategoryAdapter(ArrayList<Category> categories, int selectedPosition, boolean isExamMode) {
            this.categories = categories;
            this.selectedPosition = selectedPosition;
            this.isExamMode = isExamMode;
        }

        int getSelectedPosition() {
            return selectedPosition;
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public ExamCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_sub_category, viewGroup, false);
            return new ExamCategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ExamCategoryViewHolder holder, final int position) {
            final Category category = categories.get(position);
            String title = category.getTitle();
            // Titles containing "Class" drop their first five characters and get an ordinal
            // suffix. "Class 1" to "Class 3" get st, nd and rd. Others get th: "Class 7" shows 7
            // with th, and "Class 11" shows 11 with th.
            if (title.contains("Class")) {
                String class1 = title.substring(5);
                switch (title) {
                    case "Class 1":
                        holder.titleText.setText(CommonUtil.fromHtml("<b><big>1</big></b><sup><small><small>st</small></small></sup>"));
                        break;
                    case "Class 2":
                        holder.titleText.setText(CommonUtil.fromHtml("<b><big>2</big></b><sup><small><small>nd</small></small></sup>"));
                        break;
                    case "Class 3":
                        holder.titleText.setText(CommonUtil.fromHtml("<b><big>3</big></b><sup><small><small>rd</small></small></sup>"));
                        break;
                    default:
                        holder.titleText.setText(CommonUtil.fromHtml("<b><big>" + class1 + "</big></b><sup><small><small>th</small></small></sup>"));
                        break;
                }
            } else {
                holder.titleText.setText(title);
            }

            if (selectedPosition == -1) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.container.setLayoutParams(lp);
                holder.titleText.setMinLines(2);
                holder.titleText.setMinWidth(DimensionUtils.dpToPx(SearchActivity.this, 220));
            } else {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.container.setLayoutParams(lp);
                holder.titleText.setMinWidth(DimensionUtils.dpToPx(75));
                holder.titleText.setMinLines(1);
            }

            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isExamMode) {
                        mainCategoryName = "Entrance Exams";
                    }
                    separator.setVisibility(View.VISIBLE);

                    // Child categories are cleared only when a different item is tapped, so
                    // tapping the selected item again keeps them.
                    if (position != subCategoryAdapter.getSelectedPosition()) {
                        subCategoryChildren.clear();
                        childCategoryAdapter.notifyDataSetChanged();
                    }

                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Cat_Name", category.getTitle());
                    analytics.logEvent("SearchScr_category_click", bundle1);

                    // When showAllCourses is set, courses load straight away. The activity's
                    // sub-category list becomes a horizontal strip scrolled to the tapped item,
                    // and the activity's subCategoryAdapter is marked even when the tap came from
                    // an adapter inside the expandable list.
                    if (showAllCourses) {
                        if (scrollView.getVisibility() == View.GONE) {
                            scrollView.setVisibility(View.VISIBLE);
                        }
                        if (isExpandMode) {
                            categories.addAll(subCategories);
                            subCategoryAdapter.notifyDataSetChanged();
                            entranceExamList1.setVisibility(View.GONE);
                        }

                        LinearLayoutManager levelTwoLayoutManager = new LinearLayoutManager(SearchActivity.this);
                        levelTwoLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        subCategoriesList.setLayoutManager(levelTwoLayoutManager);
                        subCategoriesList.scrollToPosition(position);

                        loadCategoryCourses(category.getId(), category.getTitle());

                        subCategoryAdapter.setSelectedPosition(position);
                        subCategoryAdapter.notifyDataSetChanged();
                    } else {
                        // Otherwise the next level is requested, with this item's position passed
                        // to the resolver.
                        loadSubCategoriesOrCourses(category.getId(), category.getTitle(), position);
                    }
                }
            });

            if (position == selectedPosition) {
                holder.titleText.setSelected(true);
            } else {
                holder.titleText.setSelected(false);
            }
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        class ExamCategoryViewHolder extends RecyclerView.ViewHolder {
            final TextView titleText;
            LinearLayout container;

            ExamCategoryViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvSubCategoryName);
                container = itemView.findViewById(R.id.llSubCategoryName);
            }
        }
    }


    /**
     * Draws the child-category level. Its cell form follows the childCategoriesList layout
     * manager. A tap loads courses directly when showAllCourses is set, and otherwise drills
     * further down.
     */
    class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
        private final ArrayList<Category> categories;
        private int selectedPosition;

        SubCategoryAdapter(ArrayList<Category> categories, int selectedPosition) {
            this.categories = categories;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public SubCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_sub_category, viewGroup, false);
            return new SubCategoryViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final SubCategoryViewHolder holder, final int position) {
            final Category category = categories.get(position);
            String title = category.getTitle();
            holder.titleText.setText(title);

            RecyclerView.LayoutManager layoutManager = childCategoriesList.getLayoutManager();
            // Grid is tested before linear because GridLayoutManager extends LinearLayoutManager.
            // Any other manager leaves the holder's current sizing unchanged.
            if (layoutManager instanceof GridLayoutManager) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.container.setLayoutParams(lp);
                holder.titleText.setMinWidth(DimensionUtils.dpToPx(SearchActivity.this, 220));
                holder.titleText.setMinLines(2);
            } else if (layoutManager instanceof LinearLayoutManager) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.container.setLayoutParams(lp);
                holder.titleText.setMinWidth(0);
                holder.titleText.setMinLines(1);
            }

            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("Cat_Name", category.getTitle());
                    analytics.logEvent("Child_Category_Click", bundle1);
                    if (showAllCourses) {
                        loadCategoryCourses(category.getId(), category.getTitle());
                    } else {
                        loadSubCategoriesOrCourses(category.getId(), category.getTitle(), position);
                    }
                }
            });
            if (position == selectedPosition) {
                holder.titleText.setSelected(true);
            } else {
                holder.titleText.setSelected(false);
            }
        }

        void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        @Override
        public int getItemCount() {
            return categories == null ? 0 : categories.size();
        }

        class SubCategoryViewHolder extends RecyclerView.ViewHolder {
            final TextView titleText;
            LinearLayout container;

            SubCategoryViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tvSubCategoryName);
                container = itemView.findViewById(R.id.llSubCategoryName);
            }
        }
    }

    /**
     * Lists trending queries. A tap fills the search box and opens the result screen with
     * isTrending set, without adding the query to the recent list.
     */
    private class TrendingSearchAdapter extends RecyclerView.Adapter<TrendingSearchAdapter.TrendingViewHolder> {
        private final ArrayList<String> queries;

        TrendingSearchAdapter(ArrayList<String> queries) {
            // Copies the list, so later changes to trendingQueries do not affect the rows shown
            // until a new adapter is attached.
            this.queries = new ArrayList<>(queries);
        }

        @Override
        public TrendingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(SearchActivity.this).inflate(R.layout.item_view_trending_search, viewGroup, false);
            return new TrendingViewHolder(itemView);
        }

        @Override
        public int getItemCount() {
            return queries.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they identify rows only while the list is unchanged.
            return position;
        }

        @Override
        public void onBindViewHolder(final TrendingViewHolder holder, final int position) {
            final String query = queries.get(position);
            holder.titleText.setText(query);
            holder.titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    searchEditText.setText(query);
                    searchEditText.setSelection(query.length());

                    Bundle bundle = new Bundle();
                    bundle.putString("query", query);
                    bundle.putBoolean("isTrending", true);
                    Intent intent = new Intent(SearchActivity.this, SearchResultActivity.class);
                    intent.putExtras(bundle);
                    // Uses the shared 9000 request code, so a RESULT_OK return closes this screen
                    // as well.
                    startActivityForResult(intent, 9000);

                    analytics.logEvent("Search_trending_click", null);
                }
            });
        }

        public class TrendingViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;

            public TrendingViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.text1);
            }
        }
    }

    /**
     * Feeds entranceExamList2. Each group is a SubCategoryDivided shown under its heading, with
     * exactly one child row. That row is a RecyclerView showing the group's whole category list as
     * a two-column grid through an exam-mode ExamCategoryAdapter.
     */
    class SubCategoryDividedAdapter extends BaseExpandableListAdapter {
        private final ArrayList<SubCategoryDivided> subCategories;

        SubCategoryDividedAdapter(ArrayList<SubCategoryDivided> subCategories) {
            this.subCategories = subCategories;
        }

        @Override
        public ArrayList<Category> getChild(int groupPosition, int childPosition) {
            return subCategories.get(groupPosition).getSubCategoryList();
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The row view is reused when offered, but a new adapter and grid manager are attached
            // on every call, so the inner list always reflects the current group.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(SearchActivity.this);
                convertView = inflater.inflate(R.layout.item_recyclerview_list, parent, false);
            }
            RecyclerView recyclerView = convertView.findViewById(R.id.rvSubCategories);
            ArrayList<Category> subCategoryList = getChild(groupPosition, childPosition);
            ExamCategoryAdapter adapter = new ExamCategoryAdapter(subCategoryList, -1, true);
            recyclerView.setLayoutManager(new GridLayoutManager(SearchActivity.this, 2));
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Exactly one child per group holds the grid of that group's categories.
            return 1;
        }

        @Override
        public SubCategoryDivided getGroup(int groupPosition) {
            return subCategories.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return subCategories == null ? 0 : subCategories.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(SearchActivity.this);
                convertView = inflater.inflate(R.layout.item_view_test_group, parent, false);
            }
            TextView lblListHeader = (TextView) convertView.findViewById(R.id.tvChapterName);
            // The group heading is centred at 18 sp, since unit 2 is sp.
            lblListHeader.setText(getGroup(groupPosition).getCatTitleHeading());
            lblListHeader.setGravity(Gravity.CENTER_HORIZONTAL);
            lblListHeader.setTextSize(2, 18);
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows are not selectable. Taps are handled by the ExamCategoryAdapter inside
            // the embedded RecyclerView.
            return false;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }
    }
}
