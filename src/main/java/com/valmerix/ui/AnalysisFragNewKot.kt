/*
 * Shows a student's learning analysis screen: activity counts, an overall analysis, per-course or
 * per-category statistics, weak topics and recent tests, drawn as cards, a pie chart, a grouped
 * bar chart and a line chart. onCreateView builds the binding by hand, initViews wires the taps,
 * and initFragment fires the first requests and observes each AnalysisViewModel LiveData. The
 * analytic-count reply either shows the empty state or calls filterDataFromApiCommon, which
 * requests the rest of the data. Course taps and the host's time and category filters reset the
 * shared lists and start the shimmer before sending new requests. The observers read shared fields
 * such as courseId, selectedDuration, isHitOtherThanAll and testArrayListReversed.
 */
package com.valmerix.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmerix.ColorIds
import com.valmerix.Course.CourseActionListener
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.SubCourseActivity
import com.valmerix.LayoutIds
import com.valmerix.R
import com.valmerix.StringResources
import com.valmerix.ViewIds
import com.valmerix.activity.ClickDispatcher
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.MultiClickListener
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.TestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.adapterk.HeaderAdapter
import com.valmerix.adapterk.InsightAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.databinding.EmptyStateBinding
import com.valmerix.databinding.LevelPopupBinding
import com.valmerix.databinding.ShimmerContainerBinding
import com.valmerix.databinding.ShimmerLayoutBinding2
import com.valmerix.databinding.ToolbarLayoutBinding
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentItem
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserLevelDetail
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.model.FilterCat
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.ui.fragments.AnalysisBottomSheetFrag
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.ui.fragments.CategoryListBottomSheet
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.AnalysisViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import retrofit2.Response

@Keep
class AnalysisFragNewKot : InjectableFragment() {

    /**
     * Labels for the time filter, indexed by filter position: 0 "All Time", 1 "Yesterday", 2 "7
     * days" and 3 "30 days". The filter observers read get(0) to get(3), so this order must match
     * the positions they switch on and the day counts 0, 1, 7 and 30 they store in
     * selectedDuration.
     */
    private var allTimeTist: ArrayList<String>? = null
    private var analysesArr: ArrayList<Any>? = null
    /**
     * Built from the server's badInsights list on every new-analysis reply and set on
     * rvBadInsights. It is null when the reply carries no list, which leaves that RecyclerView
     * without an adapter.
     */
    private var badInsightAdapter: InsightAdapter? = null
    /**
     * Assigned once in onCreateView from views found by id. Every other method reads it, so none
     * may run before onCreateView builds it; a lateinit read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AnalysisBinding
    /**
     * Created in onCreateView before initViews runs. The time-filter tap shows it on the child
     * fragment manager, with its own tag as the fragment tag.
     */
    private var bottomSheetDialogFrag: AnalysisBottomSheetFrag? = null
    private var contents: ArrayList<Any>? = null
    /**
     * Name of the last tapped header course. Only the per-course rank sentence of the course-stats
     * observer uses it ("Out of N students preparing for ..."). It stays null until the first
     * course tap.
     */
    private var courseName: String? = null
    /**
     * The app's default shared preferences, assigned in onCreateView. Keys used here:
     * "selctedtime" and "selectedCategory" (reset to 0 on filter changes), "catName" and "catId"
     * (read for the title and the upgrade bundle), "converted_earn_emoney" for the level popup,
     * and AppConstants.ANALYSIS_VISITS.
     */
    private var defaultPreferences: SharedPreferences? = null
    private var goodInsightAdapter: InsightAdapter? = null
    /**
     * Courses for the header row, in adapter order. Index 0 is a CoursesListForStatsFilterData(0)
     * entry placed in front of the server list, so header position k (k ≥ 1) is server course k −
     * 1. The filter observers index this list with mHeaderAdapter.selectedPosition after a bounds
     * check.
     */
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = ArrayList()
    /**
     * Set to true by time-filter positions 1 to 3. After the when block, true makes the observer
     * request course stats and page 0 of weak topics for courseId and selectedDuration. Position 0
     * and unknown positions leave it false, so no course request follows.
     */
    private var shouldCallboth: Boolean? = null
    /**
     * Up to ten tests in plotting order: chart x value i + 1 belongs to element i. Both
     * chart-building observers replace this list before drawing. On every highlight,
     * TestTitleMarkerView reads it by index and ScoreMarkerView reads it by value through
     * getTitle.
     */
    private var testArrayListReversed: ArrayList<Test>? = null
    private var totalAttmptedQest: String? = null
    /**
     * Weak topics shown so far, across pages. A page-0 reply replaces the contents with at most
     * five topics, and each later page appends its whole list. The same list object goes to
     * mWeakTopicAdapter.updateList each time.
     */
    private var weakTopic: ArrayList<WeakTopicAndTest.WeakTopic>? = null

    private var test: ArrayList<Any>? = null
    private var timelineList: ArrayList<Content>? = null
    private var timelineListViewedContent: ArrayList<ContentItem>? = null

    /**
     * Read from the IS_NOT_SHOW_TOP argument. true means the host is a RecommendedTestActivity
     * (toolbar hidden, filters observed there); false or null means a BaseFragActivity.
     * Bundle.getBoolean returns false for a missing key, so null arises only when the fragment has
     * no arguments.
     */
    private var isFromMyAnalysis: Boolean? = null
    /**
     * Correct count copied from the last course-stats reply. It is used, with iQuestion, in the
     * overall sentence "You answered X questions correctly out of Y".
     */
    private var iCorrect: String? = null
    /**
     * Total question count from the last course-stats reply, as text, for the same sentence.
     */
    private var iQuestion: String? = null
    /**
     * Average accuracy text from the last course-stats reply, appended to the per-course accuracy
     * sentence.
     */
    private var iAvgAccuracy: String? = null
    /**
     * Course id sent by time-filter requests and by view more. It takes the selected header
     * entry's courseId when that text is non-empty, else "0". While it is still null, view more
     * sends "0".
     */
    private var courseId: String? = null
    /**
     * Counts parsed from the correctIncorrect text of the new-analysis reply. For example, "18:7"
     * gives correct 18 and incorrect 7, shown in tvCorrect and tvIncorrect.
     */
    private var incorrect: Int? = null
    private var correct:Int? = null
    /**
     * Category name from the "catName" preference, default "0". initViews switches the title to
     * the report-card wording when it contains "Class" or "class".
     */
    private var catName: String? = null

    /**
     * Created in onCreateView before initViews. initializeList and
     * observeDataForCourseListOfAttemptedTest replace it with fresh instances. It supplies the
     * token, user id and name for requests and titles.
     */
    private lateinit var userCacheManager: UserCacheManager
    /**
     * Assigned in onCreateView just before initViews. The tap handlers and the analytic-count and
     * analysis observers log events through it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Enrolled-course reply, set by its observer in initFragment. The category-filter tap opens
     * CategoryListBottomSheet only when this lists more than one category of interest; with one or
     * none the tap only logs.
     */
    var enrolledCategory: CourseDictionary? = null
    /**
     * Formats pie slice values. The "#" pattern prints no fraction digits and DecimalFormat rounds
     * half-even by default, so 6.0 gives "6" and 12.6 gives "13".
     */
    private val df: DecimalFormat = DecimalFormat("#")
    private var sdfAPI: SimpleDateFormat? = null
    private var sdfItem: SimpleDateFormat? = null
    /**
     * Days in the active time filter: 0, 1, 7 or 30 for positions 0 to 3. It is sent as the days
     * parameter and passed to showNoDataView as dateRange, so the empty message names that period.
     */
    private var selectedDuration: Int? = 0

    /**
     * Fragment-scoped view model from viewModels(). Each request method hands it a parameter map,
     * and the reply arrives through one of its LiveData getters observed in initFragment. It also
     * holds the current weak-topic page.
     */
    private val mViewModel: AnalysisViewModel by viewModels()
    /**
     * A header tap goes to onCourseItemClicked with the tapped course and its position.
     */
    private val mHeaderAdapter = HeaderAdapter(CourseItemClickHandler(this))
    /**
     * Formats line chart point labels with at most one fraction digit: 72.46 gives "72.5" and 80.0
     * gives "80".
     */
    private val df2: DecimalFormat = DecimalFormat("#.#")
    /**
     * Not-attempted count for the third pie slice: totalQuestions minus (correct + incorrect) from
     * the new-analysis reply, e.g. 50 − (30 + 12) = 8. It keeps its previous value (0 at start)
     * when a reply has no accuracy.
     */
    private var unAttempted: Int? = 0
    /**
     * Adapter for rvWeakTopics, bound in initViews. The weak-topic observer gives it the weakTopic
     * list after each reply. Both of its handlers are built from this fragment.
     */
    private val mWeakTopicAdapter = WeakTopicAdapter(LearnItemClickHandler(this), PracticeItemClickHandler(this))
    /**
     * Selected header position. Its observer shows cvInsights for 0 and hides it otherwise.
     * postValue defers delivery to the main thread, so a direct visibility change made in the same
     * pass can run before the observer does.
     */
    private val coursePosLiveData = MutableLiveData<Int?>()

    /**
     * Latest tests from a reply. The attempted-tests observer stores at most ten; the course-stats
     * observer stores all results before it cuts them to ten.
     */
    private var testArrayList: ArrayList<Test>? = null
    private var coursesNames: ArrayList<String>? = null

    var insightView: Boolean = false
    /**
     * Insight strings appended from each new-analysis reply and emptied by clearAnalysisPrvsData.
     * The insight lists on screen are built from the reply itself, not from these.
     */
    private var insightBadNew: ArrayList<String>? = null
    private var insightGoodNew: ArrayList<String>? = null

    /**
     * true after a tap on a header course other than position 0, false after position 0. The
     * course-stats observer reads it to choose the per-course headings and sentences over the
     * overall ones. Null, as at start, counts as false there.
     */
    private var isHitOtherThanAll:Boolean? = null

    /**
     * Subscription of the level-detail request, kept so onDestroy can dispose it and stop delivery
     * to a destroyed fragment.
     */
    private var levelDetailDisposable: Disposable? = null


    /**
     * Requests the level details with the token and user id. onCreateViewClick4 shows a
     * LoadingDialog before calling this, and both callbacks below dismiss it. A reply opens the
     * points popup through showLevelPopupNew.
     */
    internal fun apiCallForUserLevelDetails() {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        // The network work runs on the io scheduler and the callbacks run on the main thread,
        // because they touch dialogs and views.
        RestClient.getApiService().getUserLevelDetails(commonParams.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.rxjava3.core.Observer<UserLevelDetail> {
                override fun onSubscribe(d: Disposable) {
                    levelDetailDisposable = d
                }
                // The loading dialog is dismissed when a level detail arrives or the request
                // fails. onComplete leaves it as it is.
                override fun onNext(newLevelDetail: UserLevelDetail) {
                    LoadingDialog.dismiss()
                    showLevelPopupNew(newLevelDetail)
                }

                override fun onError(e: Throwable) {
                    LoadingDialog.dismiss()
                    // context is null once the fragment is detached, so the toast is skipped then.
                    context?.let { Toast.makeText(it, StringResources.something_went_wrong, Toast.LENGTH_SHORT).show() }
                }

                override fun onComplete() {}
            })
    }

    /**
     * Wires the toolbar, the title, the filter taps and the weak-topic list. It needs binding,
     * userCacheManager, firebaseAnalytics and catName, all of which onCreateView sets before
     * calling it.
     */
    private fun initViews() {
        binding.toolbar.ivBackButton.visibility = View.VISIBLE
        binding.toolbar.ivBackButton.setOnClickListener { v: View? ->
            (activity as BaseFragActivity).finish()
        }

        // The title uses the first space-separated word of the cached name, so "First Last" gives
        // "First's Analysis".
        var arrOfStr: Array<String> = userCacheManager.getName().split(" ").toTypedArray()

        // School categories show a report card instead of the learning analysis header
        if (catName==null || !(catName!!.contains("Class") || catName!!.contains("class"))) {
            // A catName of "Class 10" takes the report-card branch; the preference default "0" and
            // null take this one. Only this branch sets the title's text size and makes it
            // visible.
            binding.toolbar.tvTitle.text = arrOfStr[0] + "'s Analysis"
            binding.toolbar.tvTitle.textSize = 22f
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.tvAnalysisHeading.text = getString(StringResources.learning_analysis)
        } else {
            binding.toolbar.tvTitle.text = arrOfStr[0] + "'s Report Card"
            binding.tvAnalysisHeading.text = getString(StringResources.report_card)
        }
        // Position 0 is the all-courses entry that the course-list observer puts at the head of
        // mResponseList.
        binding.rvHeader.setAdapter(mHeaderAdapter)
        mHeaderAdapter.selectedPosition = 0
        // onCreateView creates the sheet before initViews runs; the null check only matters if
        // that order changes.
        binding.timeFilterView.setOnClickListener { view: View? ->
            firebaseAnalytics.logEvent("Analysis_time_filter_click", null)
            if (bottomSheetDialogFrag != null)
                bottomSheetDialogFrag!!.show(
                    childFragmentManager,
                    bottomSheetDialogFrag?.tag
                )
        }
        binding.categoryFilterView.setOnClickListener { view: View? ->
            firebaseAnalytics.logEvent("Analysis_category_filter_click", null)
            // Requires more than one category of interest; a null list counts as 0. With a single
            // category, the enrolled-course observer also hides the filter row.
            if (enrolledCategory != null && (enrolledCategory?.getUserCategoriesOfInterest()?.size ?: 0) > 1) {
                if (enrolledCategory != null) {
                    val courseDetailItem = enrolledCategory!!.getUserCategoriesOfInterest()
                    if (courseDetailItem != null) {
                        val bundle = Bundle()
                        // The whole category list goes in as a Serializable under "CAT_LIST". The
                        // sheet is shown on the activity's fragment manager, not the child one.
                        bundle.putSerializable("CAT_LIST", courseDetailItem)
                        val categoryListSheet = CategoryListBottomSheet()
                        categoryListSheet.setArguments(bundle)
                        categoryListSheet.show(
                            requireActivity().supportFragmentManager,
                            categoryListSheet.tag
                        )
                    }
                }
            }
        }
        binding.rvWeakTopics.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.rvWeakTopics.setAdapter(mWeakTopicAdapter)
        // View more asks for the next weak-topic page for the current course and duration. The
        // weak-topic observer appends that page because the view-model page is then above 0.
        binding.tvViewMoreWeak.setOnClickListener { view: View? ->
            firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            androidx.compose.animation.core.i.P(binding.pbLoading)
            androidx.compose.animation.core.i.G(binding.tvViewMoreWeak)
            // The page is raised before the call, so observeWeakTopic sends the new number and
            // skips its page-0 clear. For example, after page 0 the first tap requests page 1.
            mViewModel.page += 1
            observeWeakTopic(
                if (courseId == null) "0" else courseId,
                selectedDuration,
                mViewModel.page
            )
        }
    }

    /**
     * Creates empty lists, the two date formats and a fresh UserCacheManager. initFragment calls
     * clearAnalysisPrvsData first, which on the first run finds most lists null, and calls this
     * afterwards, so later clears act on these objects.
     */
    private fun initializeList() {
        userCacheManager = UserCacheManager(requireContext())
        allTimeTist = ArrayList()
        testArrayList = ArrayList()

        allTimeTist?.add("All Time")
        allTimeTist?.add("Yesterday")
        allTimeTist?.add("7 days")
        allTimeTist?.add("30 days")

        analysesArr = ArrayList()
        test = ArrayList()
        insightBadNew = ArrayList()
        insightGoodNew = ArrayList()
        contents = ArrayList()
        weakTopic = ArrayList()
        coursesNames = ArrayList()
        timelineList = ArrayList()
        sdfAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        sdfItem = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        mResponseList = ArrayList()
    }

    /**
     * Asks for the user's activity counts. The analytic-count observer then shows either the
     * no-activity state or calls filterDataFromApiCommon, so every reset to "all" runs the whole
     * request chain again.
     */
    private fun observeGetUserAnalyticCount() {
        Log.d(TAG, "observeGetUserAnalyticCount: --2")
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        val commonParams = CommonParams(builder)
        mViewModel.getAnalticCountViewModel(commonParams.map)
    }

    /**
     * Empties the shared lists in place, so anything holding the same list objects sees them
     * empty. Each list is null-checked because the first call, in initFragment, runs before
     * initializeList creates them.
     */
    private fun clearAnalysisPrvsData() {
        Log.d(TAG, "clearAnalysisPrvsData: --1")
        if (analysesArr != null)
            analysesArr!!.clear()
        if (test != null)
            test!!.clear()
        if (contents != null)
            contents!!.clear()
        if (timelineList != null)
            timelineList!!.clear()
        if (testArrayList != null)
            testArrayList!!.clear()
        if (insightGoodNew != null)
            insightGoodNew!!.clear()
        if (insightBadNew != null)
            insightBadNew!!.clear()
        if (contents != null)
            contents!!.clear()
        if (weakTopic != null)
            weakTopic!!.clear()
        if (coursesNames != null)
            coursesNames!!.clear()
        if (timelineListViewedContent != null)
            timelineListViewedContent!!.clear()
    }

    /**
     * Asks for the attempted tests. The attempted-tests observer turns the reply into the line and
     * bar charts.
     */
    private fun observeTestAttempted() {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        mViewModel.getAttemptTestVm(commonParams.map)
    }

    /**
     * Requests statistics for one course and period; days is sent as decimal text, so 7 becomes
     * "7". The reply goes to the course-stats observer. Unlike the by-category request, this
     * method does not start the shimmer.
     */
    private fun observeCourseState(courseId: String?, noOfDays: Int?) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(courseId, "courseId")
        builder.add(noOfDays.toString(), "days")
        val commonParams = CommonParams(builder)
        mViewModel.getCourseStatsViewModel(commonParams.map)
    }

    private fun observeCourseStateByCategory(
        courseID: String?,
        noOfDays: Int?,
        catId: String?,
    ) {
        // The shimmer starts first, so the content stays hidden until the by-category observer
        // stops it.
        startShimmerHideView()

        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(courseID, "courseId")
        builder.add(catId, "catId")
        // days is added as an Int here, while observeCourseState adds it as text.
        builder.add(noOfDays, "days")
        val commonParams = CommonParams(builder)
        mViewModel.getCourseStatsByCategoryViewModel(commonParams.map)
    }

    /**
     * Runs after the analytic-count reply shows some activity. In order, it starts the shimmer,
     * clears the shared lists, then requests the new analysis, page 0 of weak topics for catId,
     * the attempted tests and the enrolled courses. catId is sent as the weak-topic courseId.
     */
    private fun filterDataFromApiCommon(
        catId: String,
        noOfDays: Int?,
        isCategoryChanged: Boolean,
    ) {
        startShimmerHideView()

        clearAnalysisPrvsData()

        observerAnalysisNewData()

        // The page must be 0 before observeWeakTopic runs, so that it clears the old topics and
        // the reply replaces them instead of appending.
        mViewModel.setPage(0)
        observeWeakTopic(
            catId,
            noOfDays,
            0
        )

        observeTestAttempted()
        observerEnrolledCourse()
    }

    /**
     * Sends one weak-topic page request. The clear checks mViewModel.page, not the page argument.
     * Callers keep the two equal by setting the view-model page first, e.g. setPage(0) followed by
     * page 0.
     */
    private fun observeWeakTopic(courseID: String?, noOfDays: Int?, page: Int) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(courseID, "courseId")
        builder.add(noOfDays, "days")
        builder.add(page, "pageNumber")
        val commonParams = CommonParams(builder)
        if (mViewModel.page == 0) {
            if (weakTopic != null)
                weakTopic!!.clear()
        }
        Log.d(TAG, "observeWeakTopic: .....4---" + courseID)
        mViewModel.getWeakTopicsPViewModel(commonParams.map)
    }

    /**
     * Asks for the courses with attempted tests that fill the header row. The reply goes to the
     * course-list observer in initFragment.
     */
    private fun observeDataForCourseListOfAttemptedTest() {
        userCacheManager = UserCacheManager(requireContext())
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        mViewModel.getCourseListOfAttemptedTestViewModel(commonParams.map)
    }

    /**
     * Asks for the overall analysis. This request puts the user id under the lowercase key
     * "userid", while the others use "UserId".
     */
    private fun observerAnalysisNewData() {

        val param = CommonParams.Builder()
        param.add("YOUR_API_KEY", "apiKey")
        param.add(userCacheManager.getToken(), "token")
        param.add(userCacheManager.getUserId(), "userid")
        val reqsBody = CommonParams(param).map
        mViewModel.getAnalysisViewModelNew(reqsBody)
    }

    /**
     * Requests the enrolled courses with ShowCourseProgress set to 1. The reply sets
     * enrolledCategory and decides how the category filter looks.
     */
    private fun observerEnrolledCourse() {

        val param = CommonParams.Builder()
        param.add("YOUR_API_KEY", "apiKey")
        param.add(userCacheManager.getUserId(), "UserId")
        param.add(1, "ShowCourseProgress")
        param.add(userCacheManager.getToken(), "token")

        val reqsBody = CommonParams(param).map
        mViewModel.getEnrolledCourse(reqsBody)
    }

    /**
     * Handles a header tap. Position 0 resets both filters, restores the overall sections and
     * reruns the analytic-count chain. Any other position shows the course block and requests that
     * course's stats for all time (days 0) and page 0 of its weak topics.
     */
    internal fun onCourseItemClicked(dailogItem: CoursesListForStatsFilterData, position: Int) {
        firebaseAnalytics.logEvent("Analysis_courses_filter_click", null)

        // Drives cvInsights through the coursePosLiveData observer: visible for 0, hidden
        // otherwise.
        coursePosLiveData.postValue(position)
        courseName = dailogItem.getCourseName()
        binding.nodataView.root.visibility = View.GONE
        startShimmerHideView()
        mHeaderAdapter.selectedPosition = position
        // Rebinds the whole header so that both the old and the new selection redraw.
        mHeaderAdapter.notifyDataSetChanged()
        if (position == 0) {
            clearAnalysisPrvsData()
            observeGetUserAnalyticCount()
            // The stored time and category selections go back to 0, matching the reset labels set
            // below.
            defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
            binding.filterCourse.isSelected = false
            binding.rlAllTimeFilter.isSelected = false
            binding.filterCourseText.text = "All Exams"
            binding.allTimeText.text = "All Time"
            binding.pageTitleTv.visibility = View.GONE
            binding.rlAllTimeFilter.visibility = View.VISIBLE
            binding.allAnalysis.visibility = View.VISIBLE
            binding.headerLearnAnalysis.visibility = View.VISIBLE
            // false makes the next course-stats reply use the overall wording.
            isHitOtherThanAll = false
            binding.learningTimeCardParent.visibility = View.VISIBLE
            binding.accTitleTvSubHeadTv.visibility = View.VISIBLE
            binding.rankDescTv.visibility = View.VISIBLE
            binding.avgTimeSubHeadTv.visibility = View.VISIBLE
            binding.attempPercSubHeadTv.visibility = View.VISIBLE
            binding.parentCourseAnalysisBlock.visibility = View.GONE
            binding.horizotalFIlterParent.visibility = View.VISIBLE
            binding.graphSeprator.visibility = View.VISIBLE
            binding.imageView3.visibility = View.VISIBLE
            binding.tvReportHeader.visibility = View.VISIBLE
        } else {
            binding.pageTitleTv.text = dailogItem.getCourseName() + " course analysis"
            binding.pageTitleTv.visibility = View.VISIBLE
            binding.learningTimeCardParent.visibility = View.GONE
            binding.horizotalFIlterParent.visibility = View.GONE
            binding.headerLearnAnalysis.visibility = View.GONE
            // true makes the course-stats observer use the per-course headings and the
            // totalStudents sentence that includes courseName.
            isHitOtherThanAll = true
            binding.rlAllTimeFilter.visibility = View.GONE
            binding.filterCourse.visibility = View.GONE
            binding.allAnalysis.visibility = View.GONE
            binding.parentCourseAnalysisBlock.visibility = View.VISIBLE
            binding.tvReportHeader.visibility = View.GONE
            binding.imageView3.visibility = View.GONE
            binding.graphSeprator.visibility = View.GONE
            // days 0 is the All Time period, the same value filter position 0 stores.
            observeCourseState(dailogItem.getCourseId().toString(), 0)
            // setPage(0) comes first so that observeWeakTopic clears the previous course's topics.
            mViewModel.setPage(0)
            observeWeakTopic(dailogItem.getCourseId().toString(), 0, 0)
        }
    }

    /**
     * Opens SubCourseActivity for the topic. The bundle carries the topic id as courseId and its
     * base course id, both as strings, plus isEnrolled set to true.
     */
    internal fun onItemLearnClicked(item: WeakTopicAndTest.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_learn_again_click", null)
        val b = Bundle()
        b.putString("courseId", item.getId().toString())
        b.putString("baseCourseId", item.getBaseCourseId().toString())
        b.putBoolean("isEnrolled", true)
        val intent = Intent(requireContext(), SubCourseActivity::class.java)
        intent.putExtras(b)
        startActivity(intent)
    }

    /**
     * Opens TestActivity for practice, with the topic name and the topic id as text.
     */
    internal fun onItemPracticeClicked(item: WeakTopicAndTest.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_practice_incorrect_click", null)
        val intent = Intent(requireContext(), TestActivity::class.java)
        intent.putExtra("name", item.getTopicName())
        intent.putExtra("topicId", item.getId().toString())
        startActivity(intent)

    }

    /**
     * Fills the pie with up to three slices: correct, incorrect and not attempted. A count of
     * exactly 0 leaves its slice out, while a null count still adds a slice of value 0. For
     * example, counts 6, 3 and 0 give two slices, Correct 6 and Incorrect 3.
     */
    private fun setupAnanlysisChart(
        correctAns: Int?,
        incCorrectAns: Int?,
        notattempts: Int?) {
        val tfRegular = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val tfBold = Typeface.createFromAsset(requireContext().assets, "fonts/lato_black.ttf")
        val chart = binding.pieChart
        // setUsePercentValues(false) further down is the call that holds, so the slices print raw
        // counts.
        chart.setUsePercentValues(true)
        chart.description.isEnabled = false
        chart.setExtraOffsets(5f, 10f, 5f, 10f)
        chart.dragDecelerationFrictionCoef = 0.95f
        chart.setCenterTextTypeface(tfBold)
        chart.centerText = "Test Questions\nAnalysis"
        chart.setCenterTextColor(ContextCompat.getColor(requireContext(), ColorIds.black_white))
        chart.setCenterTextSize(12f)
        // The hole radius of 43 and the transparent ring of 47 are percentages of the pie radius;
        // together they leave room for the two-line centre text.
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(ContextCompat.getColor(requireContext(), ColorIds.white_black))
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(116)
        chart.holeRadius = 43f
        chart.transparentCircleRadius = 47f
        chart.setDrawCenterText(true)
        chart.rotationAngle = 60f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        val l: Legend = binding.pieChart.getLegend()
        l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        l.orientation = Legend.LegendOrientation.VERTICAL
        l.textColor = ContextCompat.getColor(requireContext(), ColorIds.almost_black)
        l.a(14f)
        l.k = false
        l.p = 7f
        l.q = 0f
        l.b(0f)
        binding.pieChart.setEntryLabelColor(Color.WHITE)
        binding.pieChart.setUsePercentValues(false)
        binding.pieChart.setEntryLabelTextSize(10f)
        binding.pieChart.setHighlightPerTapEnabled(true)


        val entries = ArrayList<PieEntry>()


        // null passes the check and so does any non-zero value, so only an exact 0 skips a slice.
        if (correctAns == null || correctAns != 0)
            entries.add(PieEntry("Correct", correctAns?.toFloat() ?: 0f))
        if (incCorrectAns == null || incCorrectAns != 0)
            entries.add(PieEntry("Incorrect", incCorrectAns?.toFloat() ?: 0f))
        if (notattempts == null || notattempts != 0)
            entries.add(PieEntry("Not \nAttempted", notattempts?.toFloat() ?: 0f))

        val dataSet: PieDataSet = PieDataSet(entries)
        dataSet.O0(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.white_white
            )
        )
        dataSet.P0(13f)
        dataSet.U0()
        dataSet.valueTypeface = tfBold
        // add a lot of colors
        val colors = ArrayList<Int>()
        // Colors go to slices by position, not by label. When the correct slice is left out,
        // Incorrect becomes the first slice and takes the blue color.
        colors.add(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.barchart_blue
            )
        )
        colors.add(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.barchrt_red
            )
        )
        colors.add(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.grey_new666
            )
        )
        // At most three slices exist, so the pastel colors appended after the first three are
        // never reached.
        for (color in ColorTemplate.PASTEL_COLORS) colors.add(color)
        dataSet.colors = colors
        // Slice values print through df, so 6.0 shows as "6".
        dataSet.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return df.format(value.toDouble())
            }
        })
        val data = PieData(dataSet)
        binding.pieChart.let {
            it.data = data
            // Entry labels are turned off, so the legend names the slices. The label color,
            // typeface and size set next only matter if labels are turned back on.
            it.setDrawEntryLabels(false)
            it.setEntryLabelColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.white_white
                )
            )
            it.setEntryLabelTypeface(tfBold)
            it.setEntryLabelTextSize(11f)
            // invalidate redraws the chart with the new data.
            it.invalidate()

        }
    }

    /**
     * Draws grouped bars per test: data set 0 is accuracy and data set 1 is percentile, both at x
     * positions 1..n. maxBarsInGroup, the larger of the two list sizes, sizes the x axis below. A
     * ScoreMarkerView shows the highlighted test.
     */
    private fun setupBarChart(entriesA: ArrayList<BarEntry>, entriesB: ArrayList<BarEntry>) {
        //Create Font
        val tfRegular = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")

        val maxBarsInGroup = Math.max(entriesA.size, entriesB.size)
        binding.barChart.description.isEnabled = false
        binding.barChart.setDrawBorders(false)
        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false)
        // Hide the grid background from chart.
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawGridBackground(false)
        // Value labels are drawn only while fewer than 100 entries are visible. Both callers pass
        // at most ten tests per set, so the labels stay on.
        binding.barChart.setMaxVisibleValueCount(100)


        val mv = ScoreMarkerView(requireContext(), LayoutIds.item_view_graph_marker)
        mv.setChartView(binding.barChart) // For bounds control
        binding.barChart.marker = mv


        //Assign Values to Bars
        val set1 = BarDataSet(entriesA, "Accuracy")
        set1.N0(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.barchart_blue
            )
        )
        set1.k_3 = false
        set1.e_3 = true
        set1.y = 40
        set1.u = ContextCompat.getColor(
            requireContext(),
            ColorIds.barchart_blue_selected
        )

        BarDataSet(entriesB, "Percentile")
        val entryB = BarDataSet(entriesB, "Percentile")
        entryB.N0(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.barchrt_red
            )
        )
        entryB.k_3 = false
        entryB.e_3 = true
        entryB.y = 40
        entryB.u = ContextCompat.getColor(
            requireContext(),
            ColorIds.barchrt_red_selected
        )


        // The data set order fixes highlight.dataSetIndex: 0 for set1 (accuracy) and 1 for entryB
        // (percentile). ScoreMarkerView relies on this index to choose its lookup and its
        // subtitle.
        val barData = BarData(set1, entryB)
        barData.k(com.github.mikephil.charting.formatter.d())
        barData.l(tfRegular)
        barData.n()
        binding.barChart.data = barData


        //Set Legends
        val legend: Legend = binding.barChart.getLegend()
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        legend.k = false
        legend.textColor = ContextCompat.getColor(requireContext(), ColorIds.almost_black)
        legend.typeface = tfRegular
        legend.b(10f)
        legend.xOffset = com.github.mikephil.charting.utils.h.c(10f)
        legend.q = 10f
        legend.a(12f)

        //YAxis & XAxis Configuration
        val xAxis: XAxis = binding.barChart.getXAxis()
        xAxis.typeface = tfRegular
        xAxis.q = 1f
        xAxis.r = true
        xAxis.s = false
        xAxis.y = true
        xAxis.v = false
        xAxis.u = false
        xAxis.k(binding.barChart.barData.m() * maxBarsInGroup + 0.2f)
        // The x-axis labels sit below the bars.
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.j(1.8f)
        xAxis.j = ContextCompat.getColor(
            requireContext(),
            ColorIds.bar_xaxisline_color
        )


        val yAxis: YAxis = binding.barChart.getAxisLeft()
        yAxis.g = com.github.mikephil.charting.formatter.d()
        yAxis.t = false
        yAxis.s = true
        yAxis.j(2f)
        yAxis.e()
        yAxis.z = true
        yAxis.J = 35f
        yAxis.l(0f)
        yAxis.textColor = ContextCompat.getColor(requireContext(), ColorIds.almost_black)
        // Only the left axis is shown.
        binding.barChart.axisRight.isEnabled = false
        binding.barChart.description.isEnabled = false

        // Redraws the chart with the new data and settings.
        binding.barChart.invalidate()
    }

    /**
     * Returns a value read from the line chart's left axis. The fill formatter in setupWaveChart
     * passes it through as the fill line position and ignores its dataSet and dataProvider
     * arguments.
     */
    private fun setupWaveChartFormatter(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
        return binding.lineChart.getAxisLeft().F
    }



    /**
     * Draws a line chart of percentage per test, with x running 1..n in testArrayListReversed
     * order, as a cubic curve. Its TestTitleMarkerView maps a highlighted x back to a test title,
     * so the entries must follow that list's order.
     */
    private fun setupWaveChart(arrayList: ArrayList<Entry>) {
        // IMP to show markerview view

        val mv: MarkerView = TestTitleMarkerView(requireContext(), R.layout.item_view_graph_marker)
        mv.setChartView(binding.lineChart)
        binding.lineChart.setMarker(mv)
        val jarvischTypeface = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        // Dragging and scaling are on for this chart; the bar chart only turns pinch zoom off.
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)
        val set1: LineDataSet = LineDataSet(arrayList)
        set1.N0(ContextCompat.getColor(requireContext(), R.color.barchart_blue))
        // CUBIC_BEZIER draws a smooth curve between the points instead of straight segments.
        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
        set1.X0()
        set1.B = true
        set1.J = true
        set1.U0()
        set1.W0()
        set1.E = ContextCompat.getColor(requireContext(), R.color.barchrt_red)
        set1.V0(ContextCompat.getColor(requireContext(), R.color.barchrt_red))
        set1.O0(ContextCompat.getColor(requireContext(), R.color.pure_black))
        set1.P0(10f)
        set1.k = false
        set1.valueTypeface = jarvischTypeface
        set1.y = R.color.barchrt_red
        set1.z = 15
        set1.v = false
        set1.w = false
        // The fill line position comes from setupWaveChartFormatter.
        set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
            setupWaveChartFormatter(
                dataSet,
                dataProvider
            )
        }
        // Point labels use df2, a DecimalFormat with the "#.#" pattern.
        set1.setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(v: Float): String {
                return df2.format(v.toDouble())
            }
        })

        val l: Legend = binding.lineChart.legend
        l.textColor = ContextCompat.getColor(requireContext(), R.color.almost_black)
        l.r = 10f
        l.typeface = jarvischTypeface

        val leftAxis: LimitLine = LimitLine()
        leftAxis.c()
        leftAxis.i = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
        // The limit line's label sits at the right, below the line.
        leftAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM

        binding.lineChart.getAxisLeft().addLimitLine(leftAxis)



        binding.lineChart.xAxis.s = false
        binding.lineChart.xAxis.j(1f)
        // The x labels are drawn inside the chart area, along its bottom edge.
        binding.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
        binding.lineChart.xAxis.u = false
        binding.lineChart.xAxis.a(10f)
        binding.lineChart.xAxis.typeface = jarvischTypeface
        binding.lineChart.xAxis.t = false
        binding.lineChart.xAxis.j = ContextCompat.getColor(requireContext(), R.color.grey_new_1)

        val left: YAxis = binding.lineChart.getAxisLeft()
        left.K = -2f
        left.t= true
        left.u = true
        left.k(110f)
        left.l(-5f)
        left.s = true
        // The y labels are drawn outside the plot area.
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        left.j = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
        left.j(1f)
        left.typeface = jarvischTypeface
        left.textColor = ContextCompat.getColor(requireContext(),R.color.almost_black)

        val data = LineData(set1)
        val mChart = binding.lineChart
        mChart.axisRight.typeface = jarvischTypeface
        mChart.axisRight.textColor = ContextCompat.getColor(requireContext(),R.color.almost_black)
        // The right axis is styled but disabled, so only the left axis shows.
        mChart.axisRight.isEnabled = false
        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.data = data
        // Redraws the chart with the new data.
        mChart.invalidate()
    }

    /**
     * Shows a bottom-sheet popup with the level points from userLevelDetail and stores the
     * content, test and correct-answer counts in the "user_level" preferences. A null detail
     * leaves the layout's default text in every points field and skips the stores. The close,
     * share and upgrade buttons are wired at the end.
     */
    @SuppressLint("SetTextI18n")
    private fun showLevelPopupNew(userLevelDetail: UserLevelDetail?) {
        var now = requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)

        val bindingLevel = LevelPopupBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme2)
        dialog.setContentView(bindingLevel.root)
        dialog.show()
        // Sets a peek height of 1800 px without animating the change.
        dialog.behavior.setPeekHeight(1800, false)
        // A fixed invite code is shown to the user; showLevelPopupNewClick35 sends the same value
        // as inviteCode.
        bindingLevel.tvInviteCode.text = "SAVE200"
        // defaultPreferences is set in onCreateView, so the !! holds once the view exists.
        bindingLevel.tvEarn.text = getString(StringResources.earn_a)+" "+defaultPreferences!!.getString("converted_earn_emoney","")
        if (userLevelDetail != null) {
            val noOfUpvotes = userLevelDetail.upvotes
            // Zero upvotes hides the upvote row, and its texts are still reset to zero values.
            if (noOfUpvotes != 0) {
                bindingLevel.llUpvotes.visibility = View.VISIBLE
                bindingLevel.tvUpvotePoints.text = String.format("+%s", userLevelDetail.upvotePoints)
                bindingLevel.tvUpvoteInfo.text = String.format("For every %s upvotes", userLevelDetail.upvotes)
            } else {
                bindingLevel.tvUpvotePoints.text = "+0"
                bindingLevel.tvUpvoteInfo.text = "For 0 upvotes"
                bindingLevel.llUpvotes.visibility = View.GONE
            }

            // A zero bonus leaves the bonus text as it was.
            userLevelDetail.bonusPoints.takeIf { it != 0 }?.let {
                bindingLevel.tvBonusPoints.text = String.format("+%s", it)
            }

            val logLevel = userLevelDetail.basePoints
            bindingLevel.tvBasePoints.text = String.format("+%s", logLevel)

            val noOfCorrectAns = userLevelDetail.learningMinutes
            // Learning points are minutes / 10 with integer division: 45 minutes gives "+4" and 9
            // minutes gives "+0".
            bindingLevel.tvLearningPoints.text = if (noOfCorrectAns != 0) String.format("+%s",noOfCorrectAns/10) else "+0"

            bindingLevel.tvLearningInfo.text = String.format("For %s learning minutes", userLevelDetail.learningMinutes)
            bindingLevel.tvCorrectAnswersInfo.text = String.format("For %s correct answers", userLevelDetail.correctAnswers)

            // These are three separate asynchronous writes, each with its own apply.
            now.edit().putInt("content", userLevelDetail.contentCount).apply()
            now.edit().putInt("test", userLevelDetail.testCount).apply()
            now.edit().putInt("correct_answers", userLevelDetail.correctAnswers).apply()

            bindingLevel.tvTotalPoints.text = "" + userLevelDetail.totalPoints
        }

        bindingLevel.ivClose.setOnClickListener { v ->
            showLevelPopupNewDialogClick(dialog,v) }
        // Share forwards a click to the host's tvShareApp view. Nothing happens unless the host is
        // a HomeActivity that has that view.
        bindingLevel.tvShare.setOnClickListener { v -> showLevelPopupNewClick34(v) }
        bindingLevel.tvUpgrade.setOnClickListener { v -> showLevelPopupNewClick35(v) }
        // Not cancelable: back presses and outside taps leave the sheet open, so the close button
        // is the way out.
        dialog.setCancelable(false)
        dialog.show()
    }

    internal fun showLevelPopupNewClick34(view: View) {
        (activity as? HomeActivity)?.findViewById<View>(R.id.tvShareApp)?.performClick()
    }

    /**
     * With a network connection, opens PaymentBaseActivity with catId and catName from preferences
     * (default "0"), courseId "0" and the popup's invite code.
     */
    internal fun showLevelPopupNewClick35(view: View) {
        if (CommonUtil.isNetworkAvailable(requireActivity())) {
            val bundle = Bundle()
            bundle.putString("catId", defaultPreferences!!.getString("catId", "0"));
            bundle.putString("catName", defaultPreferences!!.getString("catName", "0"));
            bundle.putString("courseId", "0");
            bundle.putString("inviteCode", "SAVE200");

            val intentCourse = Intent(requireActivity(), PaymentBaseActivity::class.java)
            intentCourse.putExtras(bundle)
            startActivity(intentCourse)
        } else {
            androidx.appcompat.app.j0.e0(requireActivity())
        }
    }


    /**
     * Shows the no-data state when show is true and hides it otherwise. dateRange picks the
     * message: 0, 1, 7 and 30 match selectedDuration values, and 111 marks no activity at all.
     * Callers also pass 2, 3, 10 and 11, which take the default branches.
     */
    private fun showNoDataView(show: Boolean, dateRange: Int) {

        // For example, dateRange 7 gives "<name>, You have not attempted any tests in the last 7
        // days", and 2 gives the same default message as 0.
        val title = when (dateRange) {
            0 -> {
                "${userCacheManager.name}, ${getString(StringResources.you_have_not_attempted_any_test)}"
            }
            1 -> {
                "${userCacheManager.name}, You have not attempted any tests yesterday"
            }
            7 -> {
                "${userCacheManager.name}, You have not attempted any tests in the last 7 days"
            }
            30 -> {
                "${userCacheManager.name}, You have not attempted any tests in the last 30 days"
            }
            else -> {
                "${userCacheManager.name}, ${getString(StringResources.you_have_not_attempted_any_test)}"
            }
        }

        if (show) {
            androidx.compose.animation.core.i.G(binding.llMainCOntent)
            androidx.compose.animation.core.i.G(binding.viewTop)
            androidx.compose.animation.core.i.Q(binding.clwatchVideo2)
            androidx.compose.animation.core.i.Q(binding.nodataView.root)
            // 111 comes from the analytic-count observer when tests, docs and videos are all zero.
            // Its button reads "Continue Learning", and tapping it closes the host.
            if (dateRange == 111) {
                androidx.compose.animation.core.i.G(binding.horizotalFIlterParent)
                androidx.compose.animation.core.i.G(binding.parent)
                androidx.compose.animation.core.i.G(binding.tvReportHeader)
                androidx.compose.animation.core.i.G(binding.imageView3)
                androidx.compose.animation.core.i.G(binding.allAnalysis)

                binding.nodataView.ivNoData.setImageResource(R.drawable.ic_emptystate)
                binding.nodataView.tvNoDataTitle.text = "You don’t have enough activity to generate analysis"
                binding.nodataView.tvButton.text = "Continue Learning"
            } else {
                androidx.compose.animation.core.i.Q(binding.parent)
                androidx.compose.animation.core.i.Q(binding.allAnalysis)

                binding.nodataView.ivNoData.setImageResource(R.drawable.ic_test)
                binding.nodataView.tvNoDataTitle.text = title
                binding.nodataView.tvButton.text = getString(StringResources.attempt_a_test)
            }
            androidx.compose.animation.core.i.P(binding.nodataView.tvButton)


            // The button keeps this call's dateRange, so showNoDataViewClick can tell the
            // no-activity case (111) from the others.
            binding.nodataView.tvButton.setOnClickListener{
                v -> showNoDataViewClick(dateRange,v) }
        } else {
            androidx.compose.animation.core.i.G(binding.clwatchVideo2)
            // 11 comes from the category filter and touches only the empty-state root. Any other
            // code also passes the main content, the top view and the parent.
            if(dateRange == 11){
                androidx.compose.animation.core.i.G(binding.nodataView.root)
            }else{
                androidx.compose.animation.core.i.G(binding.nodataView.root)
                androidx.compose.animation.core.i.Q(binding.parent)
                androidx.compose.animation.core.i.P(binding.viewTop)
                androidx.compose.animation.core.i.Q(binding.llMainCOntent)
            }
        }
    }

    /**
     * 111 finishes the host activity, cast according to isFromMyAnalysis. Any other code opens
     * UnAttemptedTestActivity and only logs the error if no activity handles the intent.
     */
    internal fun showNoDataViewClick(dateRange:Int, view:View){
        if (dateRange == 111) {

            if (isFromMyAnalysis != null && isFromMyAnalysis!!) {
                (activity as RecommendedTestActivity).finish()
            } else {
                (activity as BaseFragActivity).finish()
            }

        } else {
            val intent = Intent(requireContext(), UnAttemptedTestActivity::class.java)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the main content and runs the shimmer with a message from CommonUtil.
     * stopShimmerAndShowView or stopShimmerAndHideVIews ends it when a reply arrives.
     */
    private fun startShimmerHideView(){
        binding.llMainCOntent.visibility = View.GONE

        binding.shimmerVIew2.tvMessage.text = CommonUtil.getShimmerMessage(requireContext())
        CommonUtil.startShimmer(binding.shimmerVIew2.shimmerFrameLayout)
    }

    /**
     * Used when a reply has nothing to show: it stops the shimmer and hides the content, the top
     * view and the parent.
     */
    private fun stopShimmerAndHideVIews(){
        CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
        binding.llMainCOntent.visibility = View.GONE
        binding.viewTop.visibility = View.GONE
        binding.parent.visibility = View.GONE
    }

    /**
     * Stops the shimmer and shows the header list and the main content.
     */
    private fun stopShimmerAndShowView(){
        CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)

        binding.tabAnaylContent.visibility = View.VISIBLE
        binding.llMainCOntent.visibility = View.VISIBLE
    }

    /**
     * Returns the title of the first test in testArrayListReversed whose accuracy (type 1) or
     * percentile (type 2) text parses to value; it returns "" when nothing matches or type is
     * anything else. For example, accuracies "60" and "75" with value 75f give the second test's
     * title. The list must already be set, as both chart observers do before drawing.
     */
    fun getTitle(value:Float,type:Int):String{
        for (test in testArrayListReversed!!){
            if(type == 1){
                if(value == test.accuracy.toFloat()){
                    return test.title
                }
            }else if(type == 2){
                if(value == test.percentile.toFloat()){
                    return test.title
                }
            }
        }
        return ""
    }

    /**
     * Scrolls the header so a selection at position 3 or later stays in view, aiming two items
     * past it. When pos equals size − 4, it issues a second scroll to pos − 3. For example, with
     * size 12 and pos 8 it asks for 10 and then for 5.
     */
    fun highlightPosition(pos:Int){
        if(pos >= 3) {
            Log.d("AnalysisActivity", "highlightPosition: ---->4")
            binding.tabAnaylContent.layoutManager?.smoothScrollToPosition(binding.tabAnaylContent,null,pos+2)
        }
        if(pos == (mResponseList?.size ?: 0)-4){
            binding.tabAnaylContent.layoutManager?.smoothScrollToPosition(binding.tabAnaylContent,null,pos-3)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    // Restores the filter state and wires every live-data observer of the analysis screen.
    private fun initFragment() {
        // Runs the shimmer over the header row until the course-list observer stops it.
        CommonUtil.startShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
        CommonUtil.setupActivity(requireActivity())
        // Null only when the fragment has no arguments, since a missing key reads as false.
        isFromMyAnalysis = arguments?.getBoolean("IS_NOT_SHOW_TOP")
        Log.d("AnalysisActivity", "initialize22: ...$isFromMyAnalysis")
        // Starts at position 0 so that cvInsights begins visible.
        coursePosLiveData.postValue(0)
        // The order matters: clear first (the lists are still null on the first run), then create
        // the lists, then send the two first requests.
        clearAnalysisPrvsData()
        initializeList()
        observeDataForCourseListOfAttemptedTest()
        observeGetUserAnalyticCount()
        // The casts to the host type sit inside this try. A ClassCastException skips the rest of
        // the filter wiring, and execution continues with the LiveData observers below.
        try {
            // When true, the filters come from RecommendedTestActivity and the fragment's own
            // toolbar is hidden.
            if (isFromMyAnalysis != null && isFromMyAnalysis != false) {
                binding.toolbar.root.visibility = View.GONE
                binding.appBarLayout.visibility = View.GONE
                (activity as RecommendedTestActivity).timeFilterLiveData.observe(
                    viewLifecycleOwner
                ) { positionFIlterTime: Int? ->
                    Log.e(
                        "eeeeee",
                        "positionFIlterTime  observing"
                    )
                    // The filter position comes from the host; null is ignored.
                    if (positionFIlterTime != null) {
                        Log.d("AnalysisActivity", "onItemClickOfDays: ..." + positionFIlterTime)
                        shouldCallboth = false
                        // Code 10 is not 11, so the empty state is hidden and the main sections
                        // are passed back.
                        showNoDataView(false, 10)
                        startShimmerHideView()
                        // Positions map to days: 0 → 0, 1 → 1, 2 → 7, 3 → 30. Position 0 resets to
                        // all data through the analytic-count chain; positions 1 to 3 pick a
                        // course id and set shouldCallboth.
                        when (positionFIlterTime) {
                            0 -> {
                                binding.attemptAnaParent.visibility = View.VISIBLE
                                mViewModel.setPage(0)
                                binding.tvFilterCourse.text = "All Exams"
                                binding.rlAllTimeFilter.isSelected = false
                                selectedDuration = 0
                                binding.tvAllTimeFilter.text = allTimeTist?.get(0)
                                Log.d("AnalysisActivity", "onItemClickOfDays: --0")
                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            }

                            1 -> {
                                binding.tvAllTimeFilter.text = allTimeTist?.get(1)
                                selectedDuration = 1
                                shouldCallboth = true
                                // The course of the current header selection. An out-of-range
                                // index, such as before the course list arrives, gives null and so
                                // courseId "0".
                                val currentCourseData: CoursesListForStatsFilterData? =
                                    if (mHeaderAdapter.selectedPosition != -1 && mHeaderAdapter.selectedPosition < mResponseList!!.size) {
                                        mResponseList!![mHeaderAdapter.selectedPosition]
                                    } else {
                                        null
                                    }
                                // A null courseId becomes null text, which TextUtils.isEmpty
                                // treats as empty, so that case also ends with "0".
                                if (currentCourseData != null && !TextUtils.isEmpty(
                                        currentCourseData.courseId?.toString()
                                    )
                                ) {
                                    binding.cvInsights.visibility = View.GONE
                                    courseId = currentCourseData.courseId?.toString()
                                } else {
                                    binding.cvInsights.visibility = View.GONE
                                    analysesArr?.clear()
                                    courseId = "0"
                                }
                            }

                            2 -> {
                                binding.tvAllTimeFilter.text = allTimeTist?.get(2)
                                selectedDuration = 7
                                shouldCallboth = true
                                val currentCourseData: CoursesListForStatsFilterData? =
                                    if (mHeaderAdapter.selectedPosition != -1 && mHeaderAdapter.selectedPosition < mResponseList!!.size) {
                                        mResponseList!![mHeaderAdapter.selectedPosition]
                                    } else {
                                        null
                                    }
                                if (currentCourseData != null && !TextUtils.isEmpty(
                                        currentCourseData.courseId?.toString()
                                    )
                                ) {
                                    binding.cvInsights.visibility = View.GONE
                                    analysesArr?.clear()
                                    courseId = currentCourseData.courseId.toString()
                                } else {
                                    binding.cvInsights.visibility = View.GONE
                                    analysesArr?.clear()
                                    courseId = "0"
                                }
                            }

                            3 -> {
                                binding.tvAllTimeFilter.text = allTimeTist?.get(3)
                                selectedDuration = 30
                                shouldCallboth = true
                                val currentCourseData: CoursesListForStatsFilterData? =
                                    if (mHeaderAdapter.selectedPosition != -1 && mHeaderAdapter.selectedPosition < mResponseList!!.size) {
                                        mResponseList!![mHeaderAdapter.selectedPosition]
                                    } else {
                                        null
                                    }
                                if (currentCourseData != null && !TextUtils.isEmpty(
                                        currentCourseData.courseId?.toString()
                                    )
                                ) {
                                    analysesArr?.clear()
                                    courseId = currentCourseData.courseId?.toString()
                                } else {
                                    binding.cvInsights.visibility = View.GONE
                                    analysesArr?.clear()
                                    courseId = "0"
                                }
                            }

                            else -> {
                                // An unknown position only resets the label; selectedDuration
                                // keeps its previous value.
                                binding.tvAllTimeFilter.text = allTimeTist?.get(0)
                            }
                        }
                        // false only for position 0, which always comes with 0 days; any other
                        // position, known or not, marks the filter selected.
                        binding.rlAllTimeFilter.isSelected =
                            (positionFIlterTime == 0 && selectedDuration == 0) == false
                        // For positions 1 to 3: hide attempt analysis and the category filter,
                        // reset the stored category, then request course stats and page 0 of weak
                        // topics for the chosen course and period.
                        if (shouldCallboth == true) {
                            binding.attemptAnaParent.visibility = View.GONE
                            binding.filterCourse.visibility = View.GONE
                            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                            Log.d(
                                "AnalysisActivity",
                                "onItemClickOfDays: -----shouldCallboth-----"
                            )
                            observeCourseState(courseId, selectedDuration)
                            // The page is set to 0 before the weak-topic request so the old topics
                            // are replaced.
                            mViewModel.setPage(0)
                            observeWeakTopic(courseId, selectedDuration, 0)
                        }
                    }
                }
                (activity as RecommendedTestActivity).categoryFilterLiveData
                    .observe(viewLifecycleOwner) { cat: FilterCat? ->
                        Log.e("eeeeee", "positionFIlterCategory  observing")
                        // A category chosen in the host. Position 0 resets both filters and reruns
                        // the analytic-count chain. Any other position resets the stored time,
                        // hides the time filter and the weak topics, and asks for that category's
                        // stats for all time.
                        if (cat != null) {
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + cat.position)

                            startShimmerHideView()
                            // Code 11 hides only the empty state and leaves the other sections as
                            // they are.
                            showNoDataView(false, 11)
                            if (cat.position == 0) {
                                binding.attemptAnaParent.visibility = View.VISIBLE
                                binding.rlAllTimeFilter.visibility = View.VISIBLE
                                binding.rlAllTimeFilter.isSelected = false
                                selectedDuration = 0
                                binding.tvAllTimeFilter.text = allTimeTist?.get(0)
                                Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")
                                binding.filterCourse.isSelected = false
                                binding.tvFilterCourse.text = "All Exams"
                                Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                                binding.weakTestParent.visibility = View.VISIBLE
                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            } else {
                                clearAnalysisPrvsData()
                                defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
                                binding.attemptAnaParent.visibility = View.GONE
                                binding.rlAllTimeFilter.visibility = View.GONE
                                binding.tvFilterCourse.text = cat.categoryName
                                binding.filterCourse.isSelected = true
                                // Sends courseId "0" and days 0 with the chosen category id; the
                                // reply goes to the by-category observer.
                                observeCourseStateByCategory("0", 0, cat.categoryId.toString())
                                binding.weakTestParent.visibility = View.GONE
                            }
                        }
                    }
            } else {
                (activity as BaseFragActivity).timeFilterLiveData
                    .observe(viewLifecycleOwner) { positionFIlterTime: Int? ->
                        if (positionFIlterTime != null) {
                            // Same handling as the RecommendedTestActivity branch above, for a
                            // BaseFragActivity host.
                            Log.d("AnalysisActivity", "onItemClickOfDays: ..." + positionFIlterTime)
                            shouldCallboth = false
                            showNoDataView(false, 10)
                            startShimmerHideView()
                            // The same position-to-days mapping: 0 → 0, 1 → 1, 2 → 7, 3 → 30.
                            when (positionFIlterTime) {
                                0 -> {
                                    binding.attemptAnaParent.visibility = View.VISIBLE
                                    mViewModel.setPage(0)
                                    binding.tvFilterCourse.text = "All Exams"
                                    binding.rlAllTimeFilter.isSelected = false
                                    selectedDuration = 0
                                    binding.tvAllTimeFilter.text = allTimeTist?.get(0)
                                    Log.d("AnalysisActivity", "onItemClickOfDays: --0")
                                    clearAnalysisPrvsData()
                                    observeGetUserAnalyticCount()
                                    shouldCallboth = false
                                }

                                1 -> {
                                    binding.tvAllTimeFilter.text = allTimeTist?.get(1)
                                    selectedDuration = 1
                                    shouldCallboth = true
                                    val currentCourseData: CoursesListForStatsFilterData? =
                                        if (mHeaderAdapter.selectedPosition != -1 && mHeaderAdapter.selectedPosition < mResponseList!!.size) {
                                            mResponseList!![mHeaderAdapter.selectedPosition]
                                        } else {
                                            null
                                        }
                                    if (currentCourseData != null && !TextUtils.isEmpty(
                                            currentCourseData.courseId?.toString()
                                        )
                                    ) {
                                        binding.cvInsights.visibility = View.GONE
                                        courseId = currentCourseData.courseId?.toString()
                                    } else {
                                        binding.cvInsights.visibility = View.GONE
                                        analysesArr?.clear()
                                        courseId = "0"
                                    }
                                }

                                2 -> {
                                    binding.tvAllTimeFilter.text = allTimeTist?.get(2)
                                    selectedDuration = 7
                                    shouldCallboth = true
                                    val currentCourseData: CoursesListForStatsFilterData? =
                                        if (mHeaderAdapter.selectedPosition != -1 && mHeaderAdapter.selectedPosition < mResponseList!!.size) {
                                            mResponseList!![mHeaderAdapter.selectedPosition]
                                        } else {
                                            null
                                        }
                                    if (currentCourseData != null && !TextUtils.isEmpty(
                                            currentCourseData.courseId?.toString()
                                        )
                                    ) {
                                        binding.cvInsights.visibility = View.GONE
                                        analysesArr?.clear()
                                        courseId = currentCourseData.courseId.toString()
                                    } else {
                                        binding.cvInsights.visibility = View.GONE
                                        analysesArr?.clear()
                                        courseId = "0"
                                    }
                                }

                                3 -> {
                                    binding.tvAllTimeFilter.text = allTimeTist?.get(3)
                                    selectedDuration = 30
                                    shouldCallboth = true
                                    val currentCourseData: CoursesListForStatsFilterData? =
                                        if (mHeaderAdapter.selectedPosition != -1 && mHeaderAdapter.selectedPosition < mResponseList!!.size) {
                                            mResponseList!![mHeaderAdapter.selectedPosition]
                                        } else {
                                            null
                                        }
                                    if (currentCourseData != null && !TextUtils.isEmpty(
                                            currentCourseData.courseId?.toString()
                                        )
                                    ) {
                                        analysesArr?.clear()
                                        courseId = currentCourseData.courseId?.toString()
                                    } else {
                                        binding.cvInsights.visibility = View.GONE
                                        analysesArr?.clear()
                                        courseId = "0"
                                    }
                                }

                                else -> {
                                    binding.tvAllTimeFilter.text = allTimeTist?.get(0)
                                }
                            }
                            // The same rule applies: only position 0 clears the selection.
                            binding.rlAllTimeFilter.isSelected =
                                (positionFIlterTime == 0 && selectedDuration == 0) == false
                            if (shouldCallboth == true) {
                                binding.attemptAnaParent.visibility = View.GONE
                                binding.filterCourse.visibility = View.GONE
                                defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                                Log.d(
                                    "AnalysisActivity",
                                    "onItemClickOfDays: -----shouldCallboth-----"
                                )
                                observeCourseState(courseId, selectedDuration)
                                mViewModel.setPage(0)
                                observeWeakTopic(courseId, selectedDuration, 0)
                            }
                        }
                    }
                (activity as BaseFragActivity).categoryFilterLiveData
                    .observe(viewLifecycleOwner) { cat: FilterCat? ->
                        if (cat != null) {
                            // The same category handling as above, for this host.
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + cat.position)
                            startShimmerHideView()
                            showNoDataView(false, 11)
                            if (cat.position == 0) {
                                binding.attemptAnaParent.visibility = View.VISIBLE
                                binding.rlAllTimeFilter.visibility = View.VISIBLE
                                binding.rlAllTimeFilter.isSelected = false
                                selectedDuration = 0
                                binding.tvAllTimeFilter.text = allTimeTist?.get(0)
                                Log.d("AnalysisActivity", "onItemClickOfCatogary: ==========0000")
                                binding.filterCourse.isSelected = false
                                binding.tvFilterCourse.text = "All Exams"
                                Log.d("AnalysisActivity", "onItemClickOfCatogary: ----------")
                                binding.weakTestParent.visibility = View.VISIBLE
                                clearAnalysisPrvsData()
                                observeGetUserAnalyticCount()
                                shouldCallboth = false
                            } else {
                                clearAnalysisPrvsData()
                                defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
                                binding.attemptAnaParent.visibility = View.GONE
                                binding.rlAllTimeFilter.visibility = View.GONE
                                binding.tvFilterCourse.text = cat.categoryName
                                binding.filterCourse.isSelected = true
                                // Requests all-time stats for the chosen category with courseId
                                // "0".
                                observeCourseStateByCategory("0", 0, cat.categoryId.toString())
                                binding.weakTestParent.visibility = View.GONE
                            }
                        }
                    }
            }
        } catch (e: ClassCastException) {
            // With the wrong host type, the filters are not observed and the rest of initFragment
            // still runs.
            e.printStackTrace()
            Log.d("AnalysisActivity", "onStart: /.")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The course title stays hidden until a course other than position 0 is tapped.
        binding.pageTitleTv.visibility = View.GONE
        // Header courses. A 200 reply with a non-empty list rebuilds mResponseList with the
        // leading position-0 entry and shows the header; an empty list hides the header. A non-200
        // reply empties mResponseList without updating the adapter. Each of these paths stops the
        // header shimmer.
        mViewModel.getGetCourseListOfAttemptedTestLiveData().observe(
            viewLifecycleOwner,
            Observer { responseGetExamFirstTime: Response<*>? ->
                Log.e("eeeeee", "etCourseListOfAttemptedTestLiveDa  observing")
                if (responseGetExamFirstTime != null) {
                    if (responseGetExamFirstTime.code() == 200) {
                        val body = responseGetExamFirstTime.body() as ResponseCoursesListForStatsFilter?
                        if (body != null) {
                            body.coursesList?.let { savedData ->
                                if (savedData.isNotEmpty()) {
                                    mResponseList?.clear()
                                    mResponseList?.addAll(savedData)
                                    // For example, the server list [A, B] becomes [entry 0, A, B],
                                    // so header position 2 is B.
                                    mResponseList?.add(0, CoursesListForStatsFilterData(0))
                                    mHeaderAdapter.updateList(mResponseList)

                                    CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
                                    binding.tabAnaylContent.visibility = View.VISIBLE

                                } else {
                                    binding.tabAnaylContent.visibility = View.GONE
                                    CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)

                                }
                            }
                            CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
                        }
                    } else {
                        mResponseList?.clear()
                        CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
                    }
                }
            })

        // Overall analysis reply. It fills the learning time, accuracy, rank, time, attempt and
        // insight sections, hiding each one whose field is missing. It then draws the pie when
        // there are correct or incorrect answers, and stops the shimmer.
        mViewModel.getGetAnalysisNewLiveData().observe(
            viewLifecycleOwner
        ) { responseCoursesListForStatsFilter: Response<*>? ->
            if (responseCoursesListForStatsFilter != null) {
                if (responseCoursesListForStatsFilter.code() == 200) {
                    Log.e("eeeeee", "getAnalysisViewModelNew  observing" + responseCoursesListForStatsFilter.body())
                    if (responseCoursesListForStatsFilter.body() != null) {
                        val newAnalysis =
                            responseCoursesListForStatsFilter.body() as ResponseNewAnalysis?
                        newAnalysis?.let { analysis ->
                            if (analysis.learningTime != "0" && analysis.learningTime != null) {
                                // The card is shown unless learning time is "0" or null.
                                binding.learningTimeCardParent.visibility = View.VISIBLE
                                binding.tvLearningTime.text = analysis.learningTime + " "
                                binding.tvLearningTimeLabel.text = analysis.learningTimeText
                                binding.tvLearningTimeSummary.text = analysis.learningTimeSummary
                            } else {
                                binding.learningTimeCardParent.visibility = View.GONE
                            }
                            // equals("0", false) is a case-sensitive text check; exactly "0" tests
                            // switches to the empty-test layout.
                            if (analysis.testsAttempted.equals("0", false)) {
                                binding.accAnalysisParent.visibility = View.GONE
                                binding.rankAnalysisParent.visibility = View.GONE
                                binding.timeAnaParent.visibility = View.GONE
                                binding.cvInsights.visibility = View.GONE
                                binding.noTestLayout.visibility = View.VISIBLE
                                binding.emptyState.container.visibility = View.VISIBLE
                                binding.emptyState.tvEmptyTitle.text =
                                    getString(R.string.you_havnt_attempted_any_tests)
                                binding.emptyState.tvEmptyAction.text = getString(R.string.attempt_a_test)
                            } else {
                                binding.accAnalysisParent.visibility = View.VISIBLE
                                binding.rankAnalysisParent.visibility = View.VISIBLE
                                binding.timeAnaParent.visibility = View.VISIBLE
                                binding.cvInsights.visibility = View.VISIBLE
                                binding.noTestLayout.visibility = View.GONE
                                binding.emptyState.container.visibility = View.GONE
                                binding.emptyState.tvEmptyTitle.text =
                                    getString(R.string.you_havnt_attempted_any_tests)
                                binding.emptyState.tvEmptyAction.text = getString(R.string.attempt_a_test)
                            }
                            var ss: Array<String>? = null
                            // Accuracy counts as present unless it is null, "" or " ". The counts
                            // below go through Integer.parseInt, so when present they must be
                            // decimal integer text.
                            if (analysis.accuracy != null && analysis.accuracy != "" && analysis.accuracy != " ") {
                                firebaseAnalytics.logEvent("Analysis_percentile_variation_view", null)
                                binding.tvAccuracy.text = analysis.accuracy + "% "
                                // A null totalQuestions gives 0. A null incorrect or null correct
                                // count makes the subtraction total − 0. For example, 50, 30, 12
                                // gives 8, and 50, null, 12 gives 50.
                                unAttempted = analysis.totalQuestions?.let { totalQuestions ->
                                    Integer.parseInt(totalQuestions) - (analysis.incorrectCount?.let { incorrectCount ->
                                        val incorrectValue = Integer.parseInt(incorrectCount)
                                        analysis.correctCount?.let { Integer.parseInt(it) + incorrectValue } ?: 0
                                    } ?: 0)
                                } ?: 0
                                binding.tvAccuracyDesc.text =
                                    "You answered " + analysis.correctCount + " questions correctly out of " + analysis.totalQuestions + " "
                                val incorrectView = binding.tvIncorrect
                                // The correctIncorrect branch below overwrites this view with the
                                // incorrect count.
                                incorrectView.text = analysis.accuracy + " %"
                                if (!TextUtils.isEmpty(analysis.correctIncorrect)) {
                                    val correctIncorrect = analysis.correctIncorrect
                                    if (correctIncorrect != null) {
                                        // Splitting on ":" drops trailing empty parts, and each
                                        // part is trimmed, so "18 : 7" gives 18 and 7. Two parts
                                        // are needed, since it[1] is read.
                                        ss = correctIncorrect.split(":".toRegex())
                                            .dropLastWhile { part -> part.isEmpty() }
                                            .toTypedArray()
                                    }
                                    correct = ss?.let { Integer.parseInt(it[0].trim { ch -> ch <= ' ' }) }
                                    incorrect = ss?.let { Integer.parseInt(it[1].trim { ch -> ch <= ' ' }) }
                                    binding.tvCorrect.text = correct.toString()
                                    incorrectView.text = incorrect.toString()
                                }
                            } else {
                                binding.accAnalysisParent.visibility = View.GONE
                            }
                            // The rank card needs a non-empty percentile, and the percentile must
                            // parse as a float.
                            if (analysis.percentile != "" && analysis.percentile != null) {
                                binding.tvRank.text = analysis.percentile
                                analysis.studentsBelow?.let {
                                    it.toFloat()
                                    analysis.percentile?.toFloat()
                                    analysis.percentile!!.toFloat()
                                }
                                // Total students is derived from studentsBelow and the percentile:
                                // with studentsBelow 30 and percentile 70 it is 30 / (100 - 70) *
                                // 100 = 100, and the next step gives 100 * 70 / 100 = 70 below
                                // you. At percentile 100 nobody scores higher, so the total is
                                // taken as studentsBelow.
                                val totalNumOfStudent: Float? = analysis.studentsBelow?.let { studentsBelow ->
                                    val remaining = 100.0f - analysis.percentile?.toFloat()!!
                                    if (remaining > 0f) studentsBelow.toFloat() / remaining * 100 else studentsBelow.toFloat()
                                }
                                // A worked case with truncation: studentsBelow 25 and percentile
                                // 60 give a total of 25 / 40 × 100 = 62.5 and 37.5 students below.
                                // toInt truncates both, so the text reads 37 out of 62.
                                val studentsBelowYou: Float? = totalNumOfStudent?.let {
                                    it * (analysis.percentile?.toFloat() ?: 0.0f) / 100
                                }
                                Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent1--" + totalNumOfStudent)
                                binding.tvStudentsScoringLess.text =
                                    "${studentsBelowYou?.toInt()} students (out of ${totalNumOfStudent?.toInt()}) are scoring less than you"
                                binding.tvStudentsBelow.text = analysis.studentsBelow
                                binding.tvPercentile.text = analysis.percentile
                            } else {
                                binding.rankAnalysisParent.visibility = View.GONE
                            }
                            // The time card is hidden when avgTime is null or "".
                            if (analysis.avgTime != null && analysis.avgTime != "") {
                                binding.tvTimeAnalysis.text = analysis.avgTime
                                binding.tvAvgTime.text = analysis.avgTime
                                binding.tvTimeSpent.text = analysis.learningTimeText
                            } else {
                                binding.timeAnaParent.visibility = View.GONE
                            }
                            // isNullOrBlank also hides the card when the text is only spaces.
                            if (analysis.attemptPercentage.isNullOrBlank()) {
                                binding.attemptAnaParent.visibility = View.GONE
                            } else {
                                binding.tvAttemptPercentage.text = analysis.attemptPercentage + "%"
                                // The ratio is totalQuestions over maxQuestions.
                                binding.tvAttemptRatio.text = analysis.totalQuestions + "/" + analysis.maxQuestions
                                binding.tvAttemptDesc.text =
                                    "You have attempted " + analysis.questionsAttempted + " questions in " + analysis.testsAttempted + " tests "
                                binding.tvTimeDesc.text = "You are a quick thinker!"
                                binding.tvTestsCount.text = analysis.testsAttempted
                            }
                            // The card shows when either list is non-empty. A null list counts as
                            // non-empty here, because null ?.isEmpty() is not true; so a null bad
                            // list with an empty good list still shows the card.
                            if (analysis.badInsights?.isEmpty() == true) {
                                if (analysis.goodInsights?.isEmpty() == true) {
                                    binding.cvInsights.visibility = View.GONE
                                } else {
                                    binding.cvInsights.visibility = View.VISIBLE
                                }
                            } else {
                                binding.cvInsights.visibility = View.VISIBLE
                            }
                            // The good and bad blocks each follow the same rule separately.
                            if (analysis.goodInsights?.isEmpty() == true) {
                                binding.rlTheGood.visibility = View.GONE
                            } else {
                                binding.rlTheGood.visibility = View.VISIBLE
                                // Appends to insightGoodNew, which keeps growing across replies
                                // until the next clearAnalysisPrvsData.
                                analysis.goodInsights?.let { insightGoodNew?.addAll(it) }
                            }
                            if (analysis.badInsights?.isEmpty() == true) {
                                binding.rlTheBad.visibility = View.GONE
                            } else {
                                binding.rlTheBad.visibility = View.VISIBLE
                                analysis.badInsights?.let { insightBadNew?.addAll(it) }
                            }
                            totalAttmptedQest = analysis.questionsAttempted
                            // The pie is drawn only when the correct or incorrect count is
                            // something other than "0", "" or null. unAttempted from above becomes
                            // the third slice.
                            val noCorrect = analysis.correctCount == "0" || analysis.correctCount == "" || analysis.correctCount == null
                            val noIncorrect = analysis.incorrectCount == "0" || analysis.incorrectCount == "" || analysis.incorrectCount == null
                            if (noCorrect && noIncorrect) {
                                binding.cvPieChartParent.visibility = View.GONE
                                binding.tvAccuracyChart.visibility = View.GONE
                            } else {
                                setupAnanlysisChart(
                                    analysis.correctCount?.let { Integer.parseInt(it) },
                                    analysis.incorrectCount?.let { Integer.parseInt(it) },
                                    unAttempted
                                )
                                binding.cvPieChartParent.visibility = View.VISIBLE
                                binding.tvAccuracyChart.visibility = View.VISIBLE
                                // Code 0 is not 11, so the main sections are passed back and the
                                // empty state is hidden.
                                showNoDataView(false, 0)
                            }
                            binding.rvGoodInsights.layoutManager = LinearLayoutManager(requireContext())
                            binding.rvBadInsights.layoutManager = LinearLayoutManager(requireContext())
                            // The insight lists show the reply's own lists; a null list gives a
                            // null adapter.
                            goodInsightAdapter = analysis.goodInsights?.let { InsightAdapter(it) }
                            badInsightAdapter = analysis.badInsights?.let { InsightAdapter(it) }
                            binding.rvGoodInsights.adapter = goodInsightAdapter
                            binding.rvBadInsights.adapter = badInsightAdapter
                            stopShimmerAndShowView()
                        }
                    } else {
                        // A 200 reply with no body hides the content.
                        stopShimmerAndHideVIews()
                    }
                } else {
                    // Other status codes only stop the shimmer, so the main content hidden by
                    // startShimmerHideView stays hidden.
                    CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
                }
            }
        }

        try {
            // The try covers only registering the observer; exceptions thrown later inside the
            // callback are outside it.
            mViewModel.getGetAnalyticCountLiveData().observe(
                viewLifecycleOwner,
                Observer { responseAnalyticCount: Response<*>? ->
                    if (responseAnalyticCount != null) {
                        if (responseAnalyticCount.code() == 200) {
                            val analyticCount = responseAnalyticCount.body() as AnalyticCount?
                            if (analyticCount != null) {
                                val noTests = analyticCount.testAttempted == null || analyticCount.testAttempted == 0
                                val noDocs = analyticCount.docRead == null || analyticCount.docRead == 0
                                val noVideos = analyticCount.videoWatched == null || analyticCount.videoWatched == 0
                                // The filter row needs at least 2 tests and at least 5 docs plus
                                // videos: 3 tests, 2 docs and 3 videos show it, while 3, 1 and 3
                                // hide it.
                                if (analyticCount.testAttempted >= 2) {
                                    if (analyticCount.docRead + analyticCount.videoWatched >= 5) {
                                        binding.horizotalFIlterParent.visibility = View.VISIBLE
                                    } else {
                                        binding.horizotalFIlterParent.visibility = View.GONE
                                    }
                                } else {
                                    binding.horizotalFIlterParent.visibility = View.GONE
                                }
                                // No tests, docs or videos leads to the 111 no-activity state.
                                if (noTests && noDocs && noVideos) {
                                    showNoDataView(true, 111)
                                    stopShimmerAndHideVIews()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: .......3")
                                    // Any activity starts the full fetch for all categories and
                                    // all time.
                                    filterDataFromApiCommon("0", 0, true)
                                    val tests = analyticCount.testAttempted
                                    val docs = analyticCount.docRead
                                    val videos = analyticCount.videoWatched
                                    // The text follows the strict maximum. Ties go to videos,
                                    // except tests tied with docs above videos, which goes to
                                    // docs. For example, tests 4, docs 4 and videos 1 pick the
                                    // docs text. Every combination reaches one of these branches.
                                    if (tests > docs && tests > videos) {
                                        binding.tvLikeActivity.text = getString(R.string.like_attempting_test)
                                    } else if (docs > tests && docs > videos) {
                                        binding.tvLikeActivity.text = getString(R.string.like_view_docs)
                                    } else if (videos > tests && videos > docs) {
                                        binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                    } else if (analyticCount.videoWatched == analyticCount.docRead && analyticCount.videoWatched == analyticCount.testAttempted) {
                                        binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                    } else if (analyticCount.videoWatched == analyticCount.testAttempted && videos > docs && tests > docs) {
                                        binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                    } else if (analyticCount.docRead == analyticCount.testAttempted && docs > videos && tests > videos) {
                                        binding.tvLikeActivity.text = getString(R.string.like_view_docs)
                                    } else if (analyticCount.docRead == analyticCount.videoWatched && docs > tests && videos > tests) {
                                        binding.tvLikeActivity.text = getString(R.string.like_watching_videos)
                                    }
                                    binding.tvTestAttemptedCount.text = analyticCount.testAttempted.toString()
                                    binding.tvDocViewedCount.text = analyticCount.docRead.toString()
                                    binding.tvVideoWatchedCount.text = analyticCount.videoWatched.toString()
                                    // A count of 1 switches that label to its singular form.
                                    if (analyticCount.videoWatched == 1) {
                                        binding.tvVideoWatchedLabel.text = "Video\nwatched"
                                    }
                                    if (analyticCount.docRead == 1) {
                                        binding.tvDocViewedLabel.text = "Doc\nviewed"
                                    }
                                    if (analyticCount.testAttempted == 1) {
                                        binding.tvTestAttemptedLabel.text = "Test\nattempted"
                                    }
                                }
                            }
                        }
                    }
                })
        }catch (e: Exception) {
            Log.d("AnalysisActivity", "onStart: ${e.message}")
        }

        // Course stats for a header course or a time filter. It draws the pie from correct and
        // incorrect, plots up to ten results, and fills the counts, the ratio and the rank
        // sentences, using isHitOtherThanAll to choose per-course or overall wording.
        mViewModel.getGetCourseStatsLiveData().observe(
            viewLifecycleOwner,
            Observer { responseGetCoursesStats: Response<*>? ->
                if (responseGetCoursesStats != null) {
                    if (responseGetCoursesStats.code() == 200) {
                        val courseStats = responseGetCoursesStats.body() as CourseStats?
                        if (courseStats != null) {
                            test?.clear()
                            contents?.clear()
                            // correct and incorrect are decimal text; when both are 0 the pie is
                            // hidden.
                            if (Integer.parseInt(courseStats.correct) == 0 && Integer.parseInt(courseStats.incorrect) == 0) {
                                binding.cvPieChartParent.visibility = View.GONE
                                binding.testQyestAnaHTv.visibility = View.GONE
                            } else {
                                binding.cvPieChartParent.visibility = View.VISIBLE
                                binding.testQyestAnaHTv.visibility = View.VISIBLE
                                showNoDataView(false, 3)
                                // The third slice is attemptedQuestions − (incorrect + correct),
                                // e.g. 40 − (10 + 25) = 5.
                                setupAnanlysisChart(
                                    Integer.parseInt(courseStats.correct),
                                    Integer.parseInt(courseStats.incorrect),
                                    courseStats.attemptedQuestions - (Integer.parseInt(courseStats.incorrect) + Integer.parseInt(courseStats.correct))
                                )
                            }
                            // A non-empty results list refills testArrayList with every result
                            // before the ten-item cut.
                            if (courseStats.results != null && courseStats.results.size != 0) {
                                testArrayList?.clear()
                                testArrayList?.addAll(courseStats.results)
                                val percentageEntries = ArrayList<Entry>()
                                val accuracyEntries = ArrayList<BarEntry>()
                                val percentileEntries = ArrayList<BarEntry>()
                                testArrayListReversed = ArrayList()
                                // Only the first ten results are plotted. For example, T1..T12
                                // keeps T1..T10, and after the reverse T10 sits at x = 1 and T1 at
                                // x = 10.
                                val min = Math.min(testArrayList!!.size, 10)
                                for (i in 0 until min) {
                                    val testItem = testArrayList?.get(i)
                                    if (testItem != null) {
                                        testArrayListReversed?.add(testItem)
                                    }
                                    Log.e(
                                        "chart",
                                        "percentage" + testItem?.percentage + "  _accuracy" + testItem?.accuracy + "__percentile" + testItem?.percentile
                                    )
                                }
                                testArrayListReversed?.let { Collections.reverse(it) }
                                val size = testArrayListReversed!!.size
                                for (i in 0 until size) {
                                    val testItem = testArrayListReversed!![i]
                                    // Empty or non-numeric text plots as 0, and Math.max clamps
                                    // negative values to 0.
                                    val percentile =
                                        if (!TextUtils.isEmpty(testItem.percentile) && CommonUtil.isNumeric(testItem.percentile)) {
                                            testItem.percentile.toDouble().toFloat()
                                        } else {
                                            0.0f
                                        }
                                    val percentage =
                                        if (!TextUtils.isEmpty(testItem.percentage) && CommonUtil.isNumeric(testItem.percentage)) {
                                            testItem.percentage.toDouble().toFloat()
                                        } else {
                                            0.0f
                                        }
                                    val accuracy =
                                        if (!TextUtils.isEmpty(testItem.accuracy) && CommonUtil.isNumeric(testItem.accuracy)) {
                                            testItem.accuracy.toDouble().toFloat()
                                        } else {
                                            0.0f
                                        }
                                    percentageEntries.add(Entry((i + 1).toFloat(), Math.max(0.0f, percentage)))
                                    accuracyEntries.add(BarEntry(i + 1.0f, Math.max(0.0f, accuracy)))
                                    percentileEntries.add(BarEntry(i + 1.0f, Math.max(0.0f, percentile)))
                                }
                                binding.cvPercentageChartParent.visibility = View.VISIBLE
                                binding.perOverDescTv.visibility = View.VISIBLE
                                binding.cvAccuracyChart.visibility = View.VISIBLE
                                binding.tvAccuracyChart.visibility = View.VISIBLE
                                if (percentageEntries.size > 10) {
                                    val waveEntries = percentageEntries.toMutableList()
                                    val accuracyBars = accuracyEntries.toMutableList()
                                    val percentileBars = percentileEntries.toMutableList()
                                    setupWaveChart(waveEntries as ArrayList<Entry>)
                                    setupBarChart(accuracyBars as ArrayList<BarEntry>, percentileBars as ArrayList<BarEntry>)
                                } else {
                                    setupWaveChart(percentageEntries)
                                    setupBarChart(accuracyEntries, percentileEntries)
                                }
                                stopShimmerAndShowView()
                            } else {
                                // With no results, the empty state names the current period; for
                                // example, 30 gives the last-30-days message.
                                stopShimmerAndHideVIews()
                                selectedDuration?.let { showNoDataView(true, it) }
                            }
                            // The count block below runs only when totalTests is not zero.
                            if (courseStats.totalTests != 0) {
                                val testsAttempted = courseStats.testsAttempted.toString()
                                binding.tvTestsCount.text = testsAttempted
                                if (courseStats.totalTests == 0 && courseStats.totalTests.toString() == "") {
                                    binding.parentNewTestAttempted.visibility = View.GONE
                                } else {
                                    binding.parentNewTestAttempted.visibility = View.VISIBLE
                                    binding.tvNewTestAttempted.text = testsAttempted
                                    binding.tvTotalTests.text = "/" + courseStats.totalTests
                                }
                                // A course with no content hides the docs and videos block.
                                if (courseStats.totalContent == 0) {
                                    binding.parentDocAndVideoBlock.visibility = View.GONE
                                } else {
                                    binding.parentDocAndVideoBlock.visibility = View.VISIBLE
                                    binding.tvContentViewed.text = courseStats.contentViewed.toString()
                                    binding.tvTotalContent.text = "/" + courseStats.totalContent
                                }
                                // A learning time of "0" or null hides the learning time card, and
                                // nothing in this observer shows it again.
                                if (courseStats.learningTime != "0" && courseStats.learningTime != null) {
                                    binding.tvLearningTime.text = courseStats.learningTime + " "
                                } else {
                                    binding.learningTimeCardParent.visibility = View.GONE
                                }
                                binding.tvTestAttemptedCount.text = testsAttempted
                                totalAttmptedQest = courseStats.attemptedQuestions.toString()
                                binding.tvTimeSpent.text = courseStats.learningTime
                                binding.tvAvgTime.text = courseStats.avgTime
                                binding.tvStudentsBelow.text = courseStats.studentsBelow.toString()
                                binding.tvPercentile.text = courseStats.avPercentile
                                binding.tvCorrect.text = courseStats.correct
                                binding.tvIncorrect.text = courseStats.incorrect.toString()
                                binding.tvDocViewedCount.text = courseStats.contentViewed.toString()
                                val attemptRatioView = binding.tvAttemptRatio
                                val attemptPercentageView = binding.tvAttemptPercentage
                                // The percentage is an integer and is truncated: 37 of 120 gives
                                // 3700 / 120 = 30, so the view shows "30%" and "37/120". If either
                                // count is 0, it shows "0%" and "0".
                                if (courseStats.attemptedQuestions != 0 && courseStats.totalQuestions != 0) {
                                    attemptPercentageView.text =
                                        (courseStats.attemptedQuestions * 100 / courseStats.totalQuestions).toString() + "%"
                                    attemptRatioView.text = courseStats.attemptedQuestions.toString() + "/" + courseStats.totalQuestions
                                } else {
                                    attemptPercentageView.text = "0%"
                                    attemptRatioView.text = "0"
                                }
                                binding.tvAttemptDesc.text =
                                    "You have attempted " + courseStats.attemptedQuestions + " questions in " + courseStats.testsAttempted + " tests"
                                courseStats.avPercentile?.toFloat()
                                val hundred = 100f
                                courseStats.avPercentile.toFloat()
                                // The same derivation as the overall rank: studentsBelow 45 at
                                // percentile 90 gives 45 / 10 × 100 = 450 students, of whom 90 ×
                                // 450 / 100 = 405 are below.
                                val totalNumOfStudent =
                                    courseStats.studentsBelow.toFloat() / (100.0f - courseStats.avPercentile.toFloat()) * hundred
                                Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--" + totalNumOfStudent)
                                val studentsBelowYou =
                                    (courseStats.avPercentile?.toFloat() ?: 0.0f) * totalNumOfStudent / hundred
                                // The same total truncated to Int, used in the per-course
                                // sentence.
                                val totalStudents: Int =
                                    (courseStats.studentsBelow.toFloat() / (hundred - (courseStats.avPercentile?.toFloat() ?: 0.0f)) * hundred).toInt()
                                iCorrect = courseStats.correct
                                iQuestion = courseStats.totalQuestions.toString()
                                iAvgAccuracy = courseStats.avgAccuracy
                                // Per-course wording after a course tap. The headings replace the
                                // numbers set above; for example, attemptPercentageView ends up
                                // reading "Attempt analysis".
                                if (isHitOtherThanAll == true) {
                                    binding.accTitleTvSubHeadTv.visibility = View.GONE
                                    binding.avgTimeSubHeadTv.visibility = View.GONE
                                    binding.attempPercSubHeadTv.visibility = View.GONE
                                    binding.rankDescTv.visibility = View.GONE
                                    binding.tvAccuracy.text = "Accuracy analysis"
                                    binding.tvRank.text = "Rank analysis"
                                    binding.tvTimeAnalysis.text = "Time analysis"
                                    attemptPercentageView.text = "Attempt analysis"
                                    binding.tvAccuracyDesc.text =
                                        "You answered " + courseStats.correct + " questions correctly out of " + courseStats.attemptedQuestions +
                                            "\ntaking your accuracy to " + iAvgAccuracy
                                    binding.tvStudentsScoringLess.text =
                                        "Out of " + totalStudents + " students preparing for " + courseName +
                                            ", " + courseStats.avPercentile + "% are scoring less than you"
                                    binding.tvTimeDesc.text = "You are taking " + courseStats.avgTime + " per question!"
                                } else {
                                    binding.accTitleTvSubHeadTv.visibility = View.VISIBLE
                                    binding.rankDescTv.visibility = View.VISIBLE
                                    binding.avgTimeSubHeadTv.visibility = View.VISIBLE
                                    binding.attempPercSubHeadTv.visibility = View.VISIBLE
                                    val avgAccuracy = courseStats.avgAccuracy
                                    binding.tvAccuracy.text = avgAccuracy + "% "
                                    binding.tvRank.text = courseStats.avPercentile
                                    binding.tvStudentsScoringLess.text =
                                        "${studentsBelowYou.toInt()} students (out of ${totalNumOfStudent.toInt()}) are scoring less than you"
                                    binding.tvAccuracyDesc.text =
                                        "You answered " + iCorrect + " questions correctly out of " + iQuestion
                                    binding.tvTimeAnalysis.text = courseStats.avgTime
                                    binding.tvTimeDesc.text = "You are a quick thinker!"
                                }
                            }
                        }
                    } else {
                        // Other status codes stop the shimmer and show the content as it stands.
                        stopShimmerAndShowView()
                    }
                }
            })

        // Category stats. It needs a non-empty results list; otherwise it shows the empty state
        // with code 2 and its default message.
        mViewModel.getGetCourseStatsByCategoryLiveData().observe(
            viewLifecycleOwner
        ) { responseGetCoursesStats: Response<*>? ->
            if (responseGetCoursesStats != null) {
                if (responseGetCoursesStats.code() == 200) {
                    val courseStats = responseGetCoursesStats.body() as CourseStats?
                    if (courseStats != null) {
                        if (courseStats.results.isNotEmpty()) {
                            if (courseStats.testsAttempted == 0 && courseStats.totalTests != 0) {
                                binding.attemptAnaParent.visibility = View.VISIBLE
                                // With testsAttempted 0 the product is 0, so this shows "0%".
                                val attemptPercentage = courseStats.testsAttempted * courseStats.totalTests / 100
                                binding.tvAttemptPercentage.text = "$attemptPercentage%"
                                binding.tvAttemptRatio.text =
                                    courseStats.attemptedQuestions.toString() + "/" + courseStats.totalQuestions
                            }
                            // The exact text "0 s" hides the time card.
                            if (courseStats.avgTime == "0 s") {
                                binding.timeAnaParent.visibility = View.GONE
                            } else {
                                binding.timeAnaParent.visibility = View.VISIBLE
                                binding.tvAvgTime.text = courseStats.avgTime
                                // learningTime goes to the time card's label, and timeSpent fills
                                // the learning time and time-spent values below.
                                binding.tvLearningTimeLabel.text = courseStats.learningTime
                                binding.tvTimeAnalysis.text = courseStats.avgTime
                            }
                            // The exact text "0" hides the accuracy card.
                            if (courseStats.avgAccuracy == "0") {
                                binding.accAnalysisParent.visibility = View.GONE
                            } else {
                                binding.accAnalysisParent.visibility = View.VISIBLE
                                binding.tvAccuracy.text = courseStats.avgAccuracy + "% "
                                binding.tvAccuracyDesc.text =
                                    "You answered " + courseStats.correct + " questions correctly out of " + courseStats.attemptedQuestions +
                                        "\ntaking your accuracy to " + courseStats.avgAccuracy
                                binding.tvIncorrect.text = courseStats.incorrect.toString()
                            }
                            // The counts are filled whether or not the cards above were hidden.
                            binding.tvTestAttemptedCount.text = courseStats.testsAttempted.toString()
                            binding.tvTestsCount.text = courseStats.testsAttempted.toString()
                            binding.tvDocViewedCount.text = courseStats.contentViewed.toString()
                            if (courseStats.contentViewed == 1) {
                                binding.tvDocViewedLabel.text = "Doc\nviewed"
                            }
                            if (courseStats.testsAttempted == 1) {
                                binding.tvTestAttemptedLabel.text = "Test\nattempted"
                            }
                            binding.tvPercentile.text = courseStats.avPercentile
                            binding.tvStudentsBelow.text = courseStats.studentsBelow.toString()
                            binding.tvRank.text = courseStats.avPercentile.toString()
                            binding.tvLearningTime.text = "${courseStats.timeSpent} "
                            binding.tvCorrect.text = courseStats.correct
                            courseStats.avPercentile?.toFloat()
                            val hundred = 100f
                            courseStats.avPercentile.toFloat()
                            // The same totals as in the course-stats observer: 45 below at
                            // percentile 90 gives 450 and 405.
                            val totalNumOfStudent =
                                courseStats.studentsBelow.toFloat() / (100.0f - courseStats.avPercentile.toFloat()) * hundred
                            Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--" + totalNumOfStudent)
                            val studentsBelowYou =
                                (courseStats.avPercentile?.toFloat() ?: 0.0f) * totalNumOfStudent / hundred
                            binding.tvStudentsScoringLess.text =
                                "${studentsBelowYou.toInt()} students (out of ${totalNumOfStudent.toInt()}) are scoring less than you"
                            // This compares the text with "0", while the course-stats observer
                            // parses the values before comparing.
                            if (courseStats.correct == "0" && courseStats.incorrect == "0") {
                                binding.cvPieChartParent.visibility = View.GONE
                                binding.viewTestSeparator.visibility = View.GONE
                                binding.tvAccuracyChart.visibility = View.GONE
                            } else {
                                setupAnanlysisChart(
                                    Integer.parseInt(courseStats.correct),
                                    Integer.parseInt(courseStats.incorrect),
                                    courseStats.attemptedQuestions - (Integer.parseInt(courseStats.incorrect) + Integer.parseInt(courseStats.correct))
                                )
                                binding.cvPieChartParent.visibility = View.VISIBLE
                                binding.tvAccuracyChart.visibility = View.VISIBLE
                            }
                            binding.tvTimeSpent.text = courseStats.timeSpent.toString()
                            stopShimmerAndShowView()
                        } else {
                            stopShimmerAndHideVIews()
                            showNoDataView(true, 2)
                        }
                    }
                } else {
                    stopShimmerAndShowView()
                }
            }
        }

        // Weak topics. hasMoreTopics toggles view more. A page above 0 appends its whole list;
        // page 0 replaces the list with at most the first five topics. For example, page 0 with 8
        // topics shows 5, and view more then appends page 1. A null topic list hides the whole
        // section, an empty one keeps its parent, and non-200 replies are ignored.
        mViewModel.getGetWeakTopicsLiveData().observe(
            viewLifecycleOwner
        ) { responseweakTopic: Response<*>? ->
            if (responseweakTopic != null && responseweakTopic.code() == 200) {
                val weakTopicAndTest = responseweakTopic.body() as WeakTopicAndTest?
                if (weakTopicAndTest != null) {
                    if (weakTopicAndTest.hasMoreTopics()) {
                        binding.pbLoading.visibility = View.GONE
                        binding.tvViewMoreWeak.visibility = View.VISIBLE
                    } else {
                        binding.pbLoading.visibility = View.GONE
                        binding.tvViewMoreWeak.visibility = View.GONE
                    }
                    if (weakTopicAndTest.topics != null) {
                        if (weakTopicAndTest.topics.isNotEmpty()) {
                            Log.d(
                                "AnalysisActivity",
                                "onCreate: mViewModel---" + mViewModel.getPage() + ".."
                            )
                            binding.rvWeakTopics.visibility = View.VISIBLE
                            // The page comes from the view model, which view more raises before
                            // sending its request.
                            if (mViewModel.getPage() > 0) {
                                weakTopic?.addAll(weakTopicAndTest.topics)
                                mWeakTopicAdapter.updateList(weakTopic)
                                mWeakTopicAdapter.notifyDataSetChanged()
                            } else {
                                Log.d("AnalysisActivity", "onCreate: ..else..")
                                weakTopic?.clear()
                                val date = Date(System.currentTimeMillis())
                                SimpleDateFormat("MMM/dd/yyyy hh:mm:ss a", Locale.getDefault()).format(date)
                                if (weakTopicAndTest.topics.size > 5) {
                                    Log.d("AnalysisActivity", "onCreate: ...>5")
                                    weakTopic?.addAll(weakTopicAndTest.topics.take(5))
                                    mWeakTopicAdapter.updateList(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: ...else>5")
                                    weakTopic?.addAll(weakTopicAndTest.topics)
                                    mWeakTopicAdapter.updateList(weakTopic)
                                    mWeakTopicAdapter.notifyDataSetChanged()
                                }
                            }
                            binding.viewTestSeparator.visibility = View.VISIBLE
                            binding.tvWeakTopicsTitle.visibility = View.VISIBLE
                        } else {
                            binding.viewTestSeparator.visibility = View.GONE
                            binding.tvWeakTopicsTitle.visibility = View.GONE
                            binding.rvWeakTopics.visibility = View.GONE
                            binding.tvViewMoreWeak.visibility = View.GONE
                        }
                    } else {
                        binding.viewTestSeparator.visibility = View.GONE
                        binding.tvViewMoreWeak.visibility = View.GONE
                        binding.tvWeakTopicsTitle.visibility = View.GONE
                        binding.rvWeakTopics.visibility = View.GONE
                        binding.weakTestParent.visibility = View.GONE
                        binding.tvViewMoreWeak.visibility = View.GONE
                    }
                }
            }
        }

        // Attempted tests. It keeps at most the first ten, reverses them into
        // testArrayListReversed and draws both charts. An empty list or a non-200 reply hides the
        // two chart cards.
        mViewModel.getGetAttemptesTestLiveData().observe(
            viewLifecycleOwner
        ) { responseTestNew: Response<*>? ->
            if (responseTestNew != null) {
                if (responseTestNew.code() == 200) {
                    val responseTest = responseTestNew.body() as ArrayList<Test>?
                    if (responseTest != null) {
                        if (responseTest.size != 0) {
                            binding.cvAccuracyChartParent.visibility = View.VISIBLE
                            binding.cvPercentageChartParent.visibility = View.VISIBLE

                            testArrayList?.clear()
                            if (responseTest.size > 10) {
                                testArrayList?.addAll(responseTest.take(10))
                            } else {
                                testArrayList?.addAll(responseTest)
                            }
                            val percentageEntries = ArrayList<Entry>()
                            val accuracyEntries = ArrayList<BarEntry>()
                            val percentileEntries = ArrayList<BarEntry>()
                            testArrayListReversed = ArrayList()
                            testArrayList?.let { list ->
                                val size = list.size
                                Math.min(size, 10)
                                for (i in 0 until size) {
                                    val testItem = testArrayList?.get(i)
                                    if (testItem != null) {
                                        testArrayListReversed?.add(testItem)
                                    }
                                }
                            }
                            // After the reverse, the reply's first test sits at the highest x.
                            testArrayListReversed?.let { Collections.reverse(it) }
                            val size = testArrayListReversed!!.size
                            for (i in 0 until size) {
                                val testItem = testArrayListReversed?.get(i)
                                val percentile: Float? = if (!TextUtils.isEmpty(testItem?.percentile)) {
                                    if (CommonUtil.isNumeric(testItem?.percentile)) {
                                        testItem?.percentile?.toDouble()?.toFloat()
                                    } else {
                                        0.0f
                                    }
                                } else {
                                    0.0f
                                }
                                val percentage: Float? = if (!TextUtils.isEmpty(testItem?.percentage)) {
                                    if (CommonUtil.isNumeric(testItem?.percentage)) {
                                        testItem?.percentage?.toDouble()?.toFloat()
                                    } else {
                                        0.0f
                                    }
                                } else {
                                    0.0f
                                }
                                val accuracy: Float? = if (!TextUtils.isEmpty(testItem?.accuracy)) {
                                    if (CommonUtil.isNumeric(testItem?.accuracy)) {
                                        testItem?.accuracy?.toDouble()?.toFloat()
                                    } else {
                                        0.0f
                                    }
                                } else {
                                    0.0f
                                }
                                // x runs from 1 to n. Values were already set to 0 for empty or
                                // non-numeric text, and are clamped at 0 here.
                                percentageEntries.add(Entry((i + 1).toFloat(), Math.max(0.0f, percentage!!)))
                                accuracyEntries.add(BarEntry(i + 1.0f, Math.max(0.0f, accuracy!!)))
                                percentileEntries.add(BarEntry(i + 1.0f, Math.max(0.0f, percentile!!)))
                            }
                            setupWaveChart(percentageEntries)
                            setupBarChart(accuracyEntries, percentileEntries)
                        } else {
                            binding.cvAccuracyChartParent.visibility = View.GONE
                            binding.cvPercentageChartParent.visibility = View.GONE
                        }
                    }
                } else {
                    binding.cvAccuracyChartParent.visibility = View.GONE
                    binding.cvPercentageChartParent.visibility = View.GONE
                }
            }
        }
        // removeObservers(this) drops only the observers registered with the fragment as owner;
        // the one below uses viewLifecycleOwner.
        mViewModel.getGetEnrolledCourseLiveData().removeObservers(this)
        mViewModel.getGetEnrolledCourseLiveData().observe(
            viewLifecycleOwner
        ) { dictionary: Response<*>? ->
            if (dictionary != null && dictionary.code() == 200) {
                val response = dictionary.body() as CourseDictionary?
                if (response != null) {
                    // Kept for the category-filter tap in initViews.
                    enrolledCategory = response

                    // Passes the reply to the host's enrolledCategoryLiveData with postValue,
                    // using the host type chosen by isFromMyAnalysis.
                    try {
                        if (isFromMyAnalysis != null && isFromMyAnalysis != false) {
                            (activity as RecommendedTestActivity).enrolledCategoryLiveData.postValue(
                                response
                            )
                        } else {
                            (activity as BaseFragActivity).enrolledCategoryLiveData.postValue(
                                response
                            )
                        }
                    } catch (e: ClassCastException) {
                        e.printStackTrace()
                        Log.d("AnalysisActivity", "onStart: /." + e.message)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // With exactly one category, the filter gets the white arrow and that
                    // category's name; otherwise it gets the normal arrow.
                    if (enrolledCategory?.userCategoriesOfInterest != null && enrolledCategory!!.userCategoriesOfInterest!!
                            .size == 1
                    ) {
                        binding.tvFilterCourse.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.arrow_selector_white,
                            0
                        )
                        binding.tvFilterCourse.text = response.userCategoriesOfInterest!![0].categoryName
                    } else {
                        binding.tvFilterCourse.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.arrow_selector,
                            0
                        )
                    }
                    // The filter row shows for more than one category; a null list leaves its
                    // visibility unchanged.
                    if (enrolledCategory != null) {
                        if (enrolledCategory?.userCategoriesOfInterest != null) {
                            if (enrolledCategory!!.userCategoriesOfInterest!!.size > 1) {
                                binding.filterCourse.visibility = View.VISIBLE
                            } else {
                                binding.filterCourse.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        coursePosLiveData.removeObservers(this)
        // Shows cvInsights only for position 0; null counts as not 0.
        coursePosLiveData.observe(viewLifecycleOwner) { it: Int? ->
            if (it?.toInt() == 0) {
                Log.d("AnalysisActivity", "onCreate: /////${it}")
                binding.cvInsights.visibility = View.VISIBLE
            } else {
                binding.cvInsights.visibility = View.GONE
            }
        }
    }

    /**
     * Inflates the layout without a parent, finds every view by id and assembles AnalysisBinding
     * from them. It then sets up preferences, the visit counter, the video tabs, analytics,
     * initViews and initFragment, in that order.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent and attachToRoot false, the root comes back detached, and its own
        // layout_ attributes are not applied against a container.
        val view = inflater.inflate(
            LayoutIds.activity_analysis_layout_new,
            null,
            false
        )

        // Finds a child view of the given root and fails the same way a generated view binding does
        fun findRequiredView(id: Int, root: View): View =
            com.facebook.internal.security.b.r(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Each lookup throws the NullPointerException above, with the id's resource name, when the
        // view is absent.
        val accAnalysisParent = findRequiredView(ViewIds.accAnalysisParent, view) as ConstraintLayout
        val accAnalysisParentViewSpearator = findRequiredView(ViewIds.accAnalysisParentViewSpearator, view)
        val accDescTv = findRequiredView(ViewIds.accDescTv, view) as TextView
        val accIncorrOrCorImg = findRequiredView(ViewIds.accIncorrOrCorImg, view) as ImageView
        val accTitleTvSubHeadTv = findRequiredView(ViewIds.accTitleTvSubHeadTv, view) as TextView
        val accuNumTitleHeadTv = findRequiredView(ViewIds.accuNumTitleHeadTv, view) as TextView
        val accuracyChart = findRequiredView(ViewIds.accuracyChart, view) as BarChart
        val acpAlltime = findRequiredView(ViewIds.acpAlltime, view) as TextView
        val allAnalysis = findRequiredView(ViewIds.allAnalysis, view) as LinearLayout
        // Lookups without a variable only check that the view exists.
        findRequiredView(ViewIds.analysis_tabs, view) as LinearLayout
        val appBarLayout = findRequiredView(ViewIds.appBarLayout, view) as AppBarLayout
        val attempPercSubHeadTv = findRequiredView(ViewIds.attempPercSubHeadTv, view) as TextView
        val attemptAnaParent = findRequiredView(ViewIds.attemptAnaParent, view) as ConstraintLayout
        val attemptAnaParentSepr = findRequiredView(ViewIds.attemptAnaParentSepr, view)
        val attemptAnaTitle = findRequiredView(ViewIds.attemptAnaTitle, view) as TextView
        val attemptAnaTitleDec = findRequiredView(ViewIds.attemptAnaTitleDec, view) as TextView
        val attemptPercTv = findRequiredView(ViewIds.attemptPercTv, view) as TextView
        val attemptTestNumTv = findRequiredView(ViewIds.attemptTestNumTv, view) as TextView
        findRequiredView(ViewIds.atteptPercDesc, view) as TextView
        val avgRankPercentileTv = findRequiredView(ViewIds.avgRankPercentileTv, view) as TextView
        val avgTimePerQTv = findRequiredView(ViewIds.avgTimePerQTv, view) as TextView
        val avgTimeSubHeadTv = findRequiredView(ViewIds.avgTimeSubHeadTv, view) as TextView
        val avgrankNumTextV = findRequiredView(ViewIds.avgrankNumTextV, view) as TextView
        val clwatchVideo2 = findRequiredView(ViewIds.clwatchVideo2, view) as CardView
        findRequiredView(ViewIds.coordinatorLayout, view) as CoordinatorLayout
        findRequiredView(ViewIds.correcIncorrecTv, view) as TextView
        val correcIncorrecValueTV = findRequiredView(ViewIds.correcIncorrecValueTV, view) as TextView
        val cvAccuracyChart = findRequiredView(ViewIds.cvAccuracyChart, view) as ConstraintLayout
        val cvAccuracyChartParent = findRequiredView(ViewIds.cvAccuracyChartParent, view) as ConstraintLayout
        val cvInsights = findRequiredView(ViewIds.cvInsights, view) as ConstraintLayout
        findRequiredView(ViewIds.cvPercentageChart, view) as ConstraintLayout
        val cvPercentageChartParent = findRequiredView(ViewIds.cvPercentageChartParent, view) as ConstraintLayout
        findRequiredView(ViewIds.cvPieChart, view) as ConstraintLayout
        val cvPieChartParent = findRequiredView(ViewIds.cvPieChartParent, view) as ConstraintLayout
        val dcAndVideoIcon = findRequiredView(ViewIds.dcAndVideoIcon, view) as ImageView
        val docStatusDesc = findRequiredView(ViewIds.docStatusDesc, view) as TextView
        val docsANdVideosTime = findRequiredView(ViewIds.docsANdVideosTime, view) as TextView
        val filterCourse = findRequiredView(ViewIds.filterCourse, view) as LinearLayout
        val filterTitleTv = findRequiredView(ViewIds.filterTitleTv, view) as TextView
        val graphSeprator = findRequiredView(ViewIds.graphSeprator, view)
        findRequiredView(ViewIds.guideline3, view) as Guideline
        val headerLearnAnalysis = findRequiredView(ViewIds.headerLearnAnalysis, view) as TextView
        val horizotalFIlterParent = findRequiredView(ViewIds.horizotalFIlterParent, view) as HorizontalScrollView
        val imageView2 = findRequiredView(ViewIds.imageView2, view) as ImageView
        val imageView3 = findRequiredView(ViewIds.imageView3, view) as ImageView
        val imageView4 = findRequiredView(ViewIds.imageView4, view) as ImageView
        val imageView6 = findRequiredView(ViewIds.imageView6, view) as ImageView
        val imageView7 = findRequiredView(ViewIds.imageView7, view) as ImageView
        val imageView9 = findRequiredView(ViewIds.imageView9, view) as ImageView
        val improveWeakNessTitTv = findRequiredView(ViewIds.improveWeakNessTitTv, view) as TextView
        val insightIv = findRequiredView(ViewIds.insightIv, view) as ImageView
        val learningTimeCardParent = findRequiredView(ViewIds.learningTimeCardParent, view) as ConstraintLayout
        val learningTimeCardParentViewSeprator = findRequiredView(ViewIds.learningTimeCardParentViewSeprator, view)
        findRequiredView(ViewIds.llDocsViewed, view) as LinearLayout
        val llMainCOntent = findRequiredView(ViewIds.llMainCOntent, view) as LinearLayout
        findRequiredView(ViewIds.llTestAttempted, view) as LinearLayout
        findRequiredView(ViewIds.llVideoWatched, view) as LinearLayout
        val mScroll = findRequiredView(ViewIds.mScroll, view) as NestedScrollView
        findRequiredView(ViewIds.materialTextView, view) as TextView
        findRequiredView(ViewIds.materialTextView2, view) as TextView
        val noOfDocViewedTv = findRequiredView(ViewIds.noOfDocViewedTv, view) as TextView
        val noOfVideoWatchedTv = findRequiredView(ViewIds.noOfVideoWatchedTv, view) as TextView
        // Included layouts become nested bindings through bind().
        val nodataView = findRequiredView(ViewIds.nodataView, view).let { r -> EmptyStateBinding.bind(r) }
        val nodataViewMid = findRequiredView(ViewIds.nodataViewMid, view).let { r -> EmptyStateBinding.bind(r) }
        val numOfTestTv = findRequiredView(ViewIds.numOfTestTv, view) as TextView
        val pageTitleTv = findRequiredView(ViewIds.pageTitleTv, view) as TextView
        val parent = findRequiredView(ViewIds.parent, view) as ConstraintLayout
        val parentCourseAnalysisBlock = findRequiredView(ViewIds.parentCourseAnalysisBlock, view) as ConstraintLayout
        val parentDocAndVideoBlock = findRequiredView(ViewIds.parentDocAndVideoBlock, view) as ConstraintLayout
        findRequiredView(ViewIds.parentLearningAnalysis, view) as ConstraintLayout
        val parentNewTestAttempted = findRequiredView(ViewIds.parentNewTestAttempted, view) as ConstraintLayout
        findRequiredView(ViewIds.parentPercentile, view) as ConstraintLayout
        val pbLoading = findRequiredView(ViewIds.pbLoading, view) as ProgressBar
        val perOverDescTv = findRequiredView(ViewIds.perOverDescTv, view) as TextView
        findRequiredView(ViewIds.perOverTv, view) as TextView
        val percentageChart = findRequiredView(ViewIds.percentageChart, view) as LineChart
        val pieChart = findRequiredView(ViewIds.pieChart, view) as PieChart
        val rankAnalysisParent = findRequiredView(ViewIds.rankAnalysisParent, view) as ConstraintLayout
        val rankAnalysisParentview = findRequiredView(ViewIds.rankAnalysisParentview, view)
        findRequiredView(ViewIds.rankDescNumTv, view) as TextView
        val rankDescTv = findRequiredView(ViewIds.rankDescTv, view) as TextView
        val rankDescTv2 = findRequiredView(ViewIds.rankDescTv2, view) as TextView
        findRequiredView(ViewIds.rankPercDescTv, view) as TextView
        val rankPercImg = findRequiredView(ViewIds.rankPercImg, view) as ImageView
        val rankTitleTv = findRequiredView(ViewIds.rankTitleTv, view) as TextView
        val rankVertImg = findRequiredView(ViewIds.rankVertImg, view) as ImageView
        val readDocAndVIdeoCountTv = findRequiredView(ViewIds.readDocAndVIdeoCountTv, view) as TextView
        val rlAllTimeFilter = findRequiredView(ViewIds.rlAllTimeFilter, view) as LinearLayout
        val rlLearningLevel = findRequiredView(ViewIds.rlLearningLevel, view) as RelativeLayout
        val rlTheBad = findRequiredView(ViewIds.rlTheBad, view) as RelativeLayout
        val rlTheGood = findRequiredView(ViewIds.rlTheGood, view) as RelativeLayout
        val rvBadInsights = findRequiredView(ViewIds.rvBadInsights, view) as RecyclerView
        val rvGoodInsights = findRequiredView(ViewIds.rvGoodInsights, view) as RecyclerView
        val rvWeakTopicsNew = findRequiredView(ViewIds.rvWeakTopicsNew, view) as RecyclerView
        // The shimmer include's binding is built from its three children found inside it.
        val shimmerLayout = findRequiredView(ViewIds.shimmerVIew, view)
            .let { r ->
                val linearLayout4 = findRequiredView(ViewIds.linearLayout4, r) as LinearLayout
                val shimmerFrameLayout2 = findRequiredView(ViewIds.shimmerFrameLayout2, r) as ShimmerFrameLayout
                val view2 = findRequiredView(ViewIds.view_2, r) as LinearLayout
                ShimmerContainerBinding(
                    r as ConstraintLayout,
                    linearLayout4,
                    shimmerFrameLayout2,
                    view2,
                    1
                )
            }
        val shimmerLayout2 = findRequiredView(ViewIds.shimmerVIew2, view).let { r -> ShimmerLayoutBinding2.bind(r) }
        val tabAnaylContent = findRequiredView(ViewIds.tabAnaylContent, view) as RecyclerView
        findRequiredView(ViewIds.targetDescTv, view) as TextView
        val targetImg = findRequiredView(ViewIds.targetImg, view) as ImageView
        val targetText = findRequiredView(ViewIds.targetText, view) as TextView
        val testAttemotedIcon = findRequiredView(ViewIds.testAttemotedIcon, view) as ImageView
        val testAtttemtedNew = findRequiredView(ViewIds.testAtttemtedNew, view) as TextView
        val testDesc = findRequiredView(ViewIds.testDesc, view) as TextView
        val testLearnngTimeTv = findRequiredView(ViewIds.testLearnngTimeTv, view) as TextView
        val testQyestAnaHTv = findRequiredView(ViewIds.testQyestAnaHTv, view) as TextView
        val testTotalNew = findRequiredView(ViewIds.testTotalNew, view) as TextView
        findRequiredView(ViewIds.textView13, view) as TextView
        findRequiredView(ViewIds.textView15, view) as TextView
        findRequiredView(ViewIds.textView17, view) as TextView
        findRequiredView(ViewIds.textView19, view) as TextView
        val timeAnaParent = findRequiredView(ViewIds.timeAnaParent, view) as ConstraintLayout
        val timeAnaParentSeprator = findRequiredView(ViewIds.timeAnaParentSeprator, view)
        val timeAnaTitle = findRequiredView(ViewIds.timeAnaTitle, view) as TextView
        val timeDecAnalysisTv = findRequiredView(ViewIds.timeDecAnalysisTv, view) as TextView
        findRequiredView(ViewIds.titleLearningTimeSubHeadTv, view) as TextView
        val toolbarLayout = findRequiredView(ViewIds.toolbar, view).let{r -> ToolbarLayoutBinding.bind(r)}
        val totalDOcANdVIdeoCountTv = findRequiredView(ViewIds.totalDOcANdVIdeoCountTv, view) as TextView
        val totalLearnTimeHeadTV = findRequiredView(ViewIds.totalLearnTimeHeadTV, view) as TextView
        findRequiredView(ViewIds.totalTestAtteptDescTv, view) as TextView
        val totalTestTimeTv = findRequiredView(ViewIds.totalTestTimeTv, view) as TextView
        val tvAccuracyChart = findRequiredView(ViewIds.tvAccuracyChart, view) as TextView
        findRequiredView(ViewIds.tvAccuracyChartDesc, view) as TextView
        findRequiredView(ViewIds.tvLearningLevel, view) as TextView
        val tvLevel = findRequiredView(ViewIds.tvLevel, view) as TextView
        findRequiredView(ViewIds.tvName, view) as TextView
        findRequiredView(ViewIds.tvName2, view) as TextView
        val tvReportHeader = findRequiredView(ViewIds.tvReportHeader, view) as TextView
        val tvViewMoreWeak = findRequiredView(ViewIds.tvViewMoreWeak, view) as TextView
        val video_tab_1 = findRequiredView(ViewIds.video_tab_1, view) as ConstraintLayout
        val video_tab_2 = findRequiredView(ViewIds.video_tab_2, view) as ConstraintLayout
        val videoWatchedDescTV = findRequiredView(ViewIds.videoWatchedDescTV, view) as TextView
        val view0 = findRequiredView(ViewIds.view0, view)
        val view4 = findRequiredView(ViewIds.view4, view)
        val view5 = findRequiredView(ViewIds.view5, view)
        val view6 = findRequiredView(ViewIds.view6, view)
        val view9 = findRequiredView(ViewIds.view9, view)
        val viewNoData = findRequiredView(ViewIds.viewNoData, view)
        val viewTestSeparator = findRequiredView(ViewIds.viewTestSeparator, view)
        val viewTestSeparator2 = findRequiredView(ViewIds.viewTestSeparator2, view)
        val viewTop = findRequiredView(ViewIds.viewTop, view)
        val weakTestParent = findRequiredView(ViewIds.weakTestParent, view) as ConstraintLayout

        // The arguments are positional and must follow AnalysisBinding's constructor order. Two
        // views of the same type in swapped places would still compile but would bind to the wrong
        // views.
        binding = AnalysisBinding(
            view as ConstraintLayout,
            accAnalysisParent,
            accAnalysisParentViewSpearator,
            accDescTv,
            accIncorrOrCorImg,
            accTitleTvSubHeadTv,
            accuNumTitleHeadTv,
            accuracyChart,
            acpAlltime,
            allAnalysis,
            appBarLayout,
            attempPercSubHeadTv,
            attemptAnaParent,
            attemptAnaParentSepr,
            attemptAnaTitle,
            attemptAnaTitleDec,
            attemptPercTv,
            attemptTestNumTv,
            avgRankPercentileTv,
            avgTimePerQTv,
            avgTimeSubHeadTv,
            avgrankNumTextV,
            clwatchVideo2,
            correcIncorrecValueTV,
            cvAccuracyChart,
            cvAccuracyChartParent,
            cvInsights,
            cvPercentageChartParent,
            cvPieChartParent,
            dcAndVideoIcon,
            docStatusDesc,
            docsANdVideosTime,
            filterCourse,
            filterTitleTv,
            graphSeprator,
            headerLearnAnalysis,
            horizotalFIlterParent,
            imageView2,
            imageView3,
            imageView4,
            imageView6,
            imageView7,
            imageView9,
            improveWeakNessTitTv,
            insightIv,
            learningTimeCardParent,
            learningTimeCardParentViewSeprator,
            llMainCOntent,
            mScroll,
            noOfDocViewedTv,
            noOfVideoWatchedTv,
            nodataView,
            nodataViewMid,
            numOfTestTv,
            pageTitleTv,
            parent,
            parentCourseAnalysisBlock,
            parentDocAndVideoBlock,
            parentNewTestAttempted,
            pbLoading,
            perOverDescTv,
            percentageChart,
            pieChart,
            rankAnalysisParent,
            rankAnalysisParentview,
            rankDescTv,
            rankDescTv2,
            rankPercImg,
            rankTitleTv,
            rankVertImg,
            readDocAndVIdeoCountTv,
            rlAllTimeFilter,
            rlLearningLevel,
            rlTheBad,
            rlTheGood,
            rvBadInsights,
            rvGoodInsights,
            rvWeakTopicsNew,
            shimmerLayout,
            shimmerLayout2,
            tabAnaylContent,
            targetImg,
            targetText,
            testAttemotedIcon,
            testAtttemtedNew,
            testDesc,
            testLearnngTimeTv,
            testQyestAnaHTv,
            testTotalNew,
            timeAnaParent,
            timeAnaParentSeprator,
            timeAnaTitle,
            timeDecAnalysisTv,
            toolbarLayout,
            totalDOcANdVIdeoCountTv,
            totalLearnTimeHeadTV,
            totalTestTimeTv,
            tvAccuracyChart,
            tvLevel,
            tvReportHeader,
            tvViewMoreWeak,
            video_tab_1,
            video_tab_2,
            videoWatchedDescTV,
            view0,
            view4,
            view5,
            view6,
            view9,
            viewNoData,
            viewTestSeparator,
            viewTestSeparator2,
            viewTop,
            weakTestParent
            )


        bottomSheetDialogFrag = AnalysisBottomSheetFrag()


        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // The visit count before this creation; 0 the first time.
        val visits: Int? = defaultPreferences?.getInt(AppConstants.ANALYSIS_VISITS, 0)




        // Stores visits + 1, so the first creation reads 0 and writes 1.
        defaultPreferences?.edit()?.putInt(AppConstants.ANALYSIS_VISITS, visits!! + 1)?.apply()
        Log.d("visits","the number of visits is"+visits)



        binding.clwatchVideo2.setOnClickListener(
            CourseClickListener(
               this, 11
            )
        )

        binding.videoTab1.setOnClickListener(
            ClickDispatcher(
                  this, 9
            )
        )

        binding.videoTab2.setOnClickListener(
            MultiClickListener(
                     this, 10
            )
        )

        // From the sixth creation on, the stored count reads 5 or more, which is above 4, so the
        // first video tab is swapped for the second.
        if (visits!! > 4){
            binding.videoTab1.visibility = View.GONE
            binding.videoTab2.visibility = View.VISIBLE
        }

        // Logs the tutorial view if a tab reports a visible area within the scroll view's hit
        // rect. This check runs once, at this point of view creation.
        val scrollBoundsR = Rect()
        binding.mScroll.getHitRect(scrollBoundsR)
        if (binding.videoTab2.getLocalVisibleRect(scrollBoundsR)){

            firebaseAnalytics
                .logEvent("Analysis_vid_tutorial_view",null)

        }
        if (binding.videoTab1.getLocalVisibleRect(scrollBoundsR)){

            firebaseAnalytics
                .logEvent("Analysis_vid_tutorial_view",null)

        }



        // The empty-state action button inside `nodataViewMid` gets its own listener, built from
        // this fragment.
        binding.nodataViewMid.actionButton.setOnClickListener(
           View.OnClickListener { v ->
                onCreateViewClick3(this, v) })

        // Created before initViews and initFragment, whose taps and observers log through it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())


        defaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
         // catName must be read before initViews, which picks the title from it.
         catName   = defaultPreferences?.getString("catName","0")

        userCacheManager = UserCacheManager(requireContext())

        // initViews runs first for the taps and adapters, then initFragment for the requests and
        // observers.
        initViews()
        initFragment()


        // The level comes from the cached user data; the !! requires that data to be present.
        binding.tvLevel.text = CommonUtil.formatLevel(
            userCacheManager.getUserData()!!.getLevel()
        )

        binding.rlLearningLevel.setOnClickListener(
            CourseActionListener(
                this, 9
            )
        )




        // Returns the rootView of the assembled binding, which is the inflated layout.
        return binding.rootView
    }



    /**
     * Clears CommonUtil's cached analysis fields and the shared lists, posts position 0 and
     * disposes the level request.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("AnalysisActivity", "onDestroy: .....DESTROY")
        CommonUtil.cachedAnalysisResponse =
            null
        CommonUtil.cachedAnalysisFilter =
            null
        CommonUtil.cachedAnalysisSelection =
            null
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
        levelDetailDisposable?.dispose()
    }

    /**
     * Every stop resets the stored time and category selections to 0: through ValmerixSharePref on
     * API 23 and up, and through the default preferences below that.
     */
    override fun onStop() {
        super.onStop()
        Log.d("AnalysisActivity", "onStop: ....")
        if (Build.VERSION.SDK_INT >= 23) {
            ValmerixSharePref.putInt(0, "selctedtime")
            ValmerixSharePref.putInt(0, "selectedCategory")
        } else {
            defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
        }
    }

    /**
     * Resets the page and removes the observers registered with the fragment as owner. The
     * initFragment observers use viewLifecycleOwner, and LiveData drops those when the view's
     * lifecycle is destroyed.
     */
    override fun onDetach() {
        mViewModel.setPage(0)
        mViewModel.getGetCourseListOfAttemptedTestLiveData().removeObservers(this)
        mViewModel.getGetAnalysisLiveData().removeObservers(this)
        mViewModel.getGetAnalyticCountLiveData().removeObservers(this)
        mViewModel.getGetAnalysisNewLiveData().removeObservers(this)
        mViewModel.getGetRecentStudyActLiveData().removeObservers(this)
        mViewModel.getGetCourseStatsLiveData().removeObservers(this)
        mViewModel.getGetCourseStatsByCategoryLiveData().removeObservers(this)
        mViewModel.getGetWeakTopicsLiveData().removeObservers(this)
        mViewModel.getGetRecentlyViewedContentLiveData().removeObservers(this)
        mViewModel.getGetAttemptesTestLiveData().removeObservers(this)
        mViewModel.getGetOtherProfileBasicCountsLiveData().removeObservers(this)
        mViewModel.getGetEnrolledCourseLiveData().removeObservers(this)
        mViewModel.getGetViewContetLiveData().removeObservers(this)
        mViewModel.getGetBannersListLiveData().removeObservers(this)
        mViewModel.getGetStudyContentLiveData().removeObservers(this)
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Marker for the bar chart. Data set 0 looks the title up by accuracy and any other data set
     * by percentile, through getTitle, so the title belongs to the first test with that value.
     */
    inner class ScoreMarkerView(context: Context, layoutResource: Int) :
        MarkerView(context, layoutResource) {
        val mainTitleView: TextView
        val subTitleView: TextView

        init {
            // Both text views come from the marker layout passed to the constructor.
            mainTitleView =  findViewById(R.id.tvMainTitle)
            subTitleView =  findViewById(R.id.tvSubTitle)
        }

        override fun refreshContent(
            e: com.github.mikephil.charting.data.Entry?,
            highlight: com.github.mikephil.charting.highlight.Highlight?
        ) {
            e!!.x
            val title = if (highlight!!.dataSetIndex == 0) getTitle(e.y, 1) else getTitle(
                e.y, 2
            )

            // Wrap long titles onto two lines
            val maxLength = 30
            var formattedTitle = title
            if (title != null && title.length > maxLength) {
                // Titles over 30 characters are cut at their midpoint: a 40-character title
                // becomes two lines of 20, the second starting with "-". trimIndent strips the raw
                // string's margins and its blank first and last lines.
                val halfIndex: Int = title.length / 2
                formattedTitle = """
                        ${title.substring(0, halfIndex)}
                        -${title.substring(halfIndex, title.length)}
                        """.trimIndent()
            }

            mainTitleView.text = formattedTitle

            // Construct the subtitle based on highlight index
            val subtitleText = if (highlight.dataSetIndex == 1) {
                // Data set index 1 shows the percentile, e.g. "Percentile: 72.5" for 72.5f; other
                // indexes show the accuracy.
                String.format("Percentile: %s", e.y)
            } else {
                String.format("Accuracy: %s", e.y)
            }
            subTitleView.text = subtitleText

            super.refreshContent(e, highlight)
        }

        override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
            val offset: com.github.mikephil.charting.utils.MPPointF =
                com.github.mikephil.charting.utils.MPPointF((-(this.width / 2)).toFloat(), (-(this.height + 30)).toFloat())
            return offset
        }
    }

    /**
     * Marker for the line chart. It takes the title from the x position in testArrayListReversed
     * and shows the value as, for example, "Percentage: 64.0" for 64f.
     */
    inner class TestTitleMarkerView(c: Context?, layoutResource: Int) :
        MarkerView(c, layoutResource) {
        val mainTitleView: TextView
        val subTitleView: TextView

        init {
            mainTitleView =  findViewById(R.id.tvMainTitle)
            subTitleView =  findViewById(R.id.tvSubTitle)
        }

        override fun refreshContent(
            e: com.github.mikephil.charting.data.Entry?,
            highlight: com.github.mikephil.charting.highlight.Highlight?
        ) {
            // e.x is 1-based here, so 1.0 maps to index 0. Values outside 1..size throw. A null
            // list gives an empty title.
            val index = (e!!.x - 1).toInt()
            val title = testArrayListReversed?.get(index)?.getTitle() ?: ""
            // Uses the same 30-character midpoint split as ScoreMarkerView.
            val formattedTitle = if (title.length > 30) {
                val midIndex = title.length / 2
                val firstPart = title.substring(0, midIndex)
                val secondPart = title.substring(midIndex, title.length)
                """
                $firstPart
                -$secondPart
                """.trimIndent()
            } else title

            mainTitleView.text = formattedTitle
            val score = String.format("Percentage: %s", e.y)
            subTitleView.text = score
            super.refreshContent(e, highlight)
        }

        override fun getOffset(): com.github.mikephil.charting.utils.MPPointF {
            // Uses the same placement as ScoreMarkerView.
            val offset: com.github.mikephil.charting.utils.MPPointF =
                com.github.mikephil.charting.utils.MPPointF((-(this.width / 2)).toFloat(), (-(this.height + 30)).toFloat())
            return offset
        }
    }

    companion object {
        /**
         * Log tag; the other log calls in this class pass the same text directly.
         */
        const val TAG = "AnalysisActivity"

        // The level popup's close button dismisses the sheet.
        @JvmStatic
        fun showLevelPopupNewDialogClick(i:BottomSheetDialog,view: View) {
            i.dismiss()
        }

        // The level popup's upgrade button.
        @JvmStatic
        fun showLevelPopupNew(frag: AnalysisFragNewKot, view: View) = frag.showLevelPopupNewClick35(view)

        // The learning-level row fetches the level details; the popup opens when they arrive.
        @JvmStatic
        fun onCreateViewClick4(frag: AnalysisFragNewKot, view: View?) {
            // The dialog stays open until the level request's onNext or onError dismisses it.
            LoadingDialog.show(frag.requireActivity(), "Loading...")
            frag.apiCallForUserLevelDetails()
        }

        // The toolbar's back button closes the host.
        @JvmStatic
        fun initViewsClick12(frag: AnalysisFragNewKot, view: View) {
            (frag.activity as BaseFragActivity).finish()
        }

        // The "attempt a test" action of the empty state in the middle of the screen does what
        // the other empty state's action does for a period without tests.
        @JvmStatic
        fun onCreateViewClick3(frag: AnalysisFragNewKot, view: View) = frag.showNoDataViewClick(0, view)

        // The video card and the two video tabs: no body for these taps stands in the tree.
        @JvmStatic
        fun onCreateViewClick0(frag: AnalysisFragNewKot, view: View) {}

        @JvmStatic
        fun onViewClick(frag: AnalysisFragNewKot, view: View) {}

        @JvmStatic
        fun onViewClicked(frag: AnalysisFragNewKot, view: View) {}
    }
}
