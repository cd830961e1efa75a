package com.valmerix.ui

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.R
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.adapterk.AdapterItemBinder
import com.valmerix.adapterk.HeaderAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.AnalyticCount
import com.valmerix.datamodels.CourseStats
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.model.FilterCat
import com.valmerix.model.ResponseCoursesListForStatsFilter
import com.valmerix.model.ResponseNewAnalysis
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale

/**
 * Kept from code shrinking, so the class and its name survive minification.
 */
@Keep
class AnalysisFragNewKot : BaseFragment() {
    lateinit var binding: AnalysisBinding

    /**
     * Holds 0, 1, 7 or 30, as set by the time filter positions.
     */
    private var selectedDuration: Int? = null

    private var enrolledCategory: CourseDictionary? = null

    private val mHeaderAdapter = HeaderAdapter()

    private var correct: Int? = null
    private var incorrect: Int? = null
    private var unAttempted: Int? = null

    private var testArrayList: ArrayList<Test>? = null
    private var testArrayListReversed: ArrayList<Test>? = null
    private var iAvgAccuracy: String? = null
    private var iQuestion: String? = null
    private var iCorrect: String? = null

    private var courseName: String? = null

    private var test: ArrayList<Any>? = null
    private var contents: ArrayList<Any>? = null
    private var analysesArr: ArrayList<Any>? = null
    private var allTimeTist: ArrayList<String>? = null


    private var insightGoodNew: ArrayList<String>? = null
    private var insightBadNew: ArrayList<String>? = null
    private val mWeakTopicAdapter = WeakTopicAdapter()
    private var weakTopic: ArrayList<WeakTopicAndTest.WeakTopic>? = null
    private var badInsightAdapter: AdapterItemBinder? = null
    private var goodInsightAdapter: AdapterItemBinder? = null

    private var courseId: String? = null
    private var isFromMyAnalysis: Boolean? = null
    private var defaultPreferences: SharedPreferences? = null
    /**
     * After a successful course-list response, index 0 holds the entry built from 0, and server
     * courses follow from index 1.
     */
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = ArrayList()
    /**
     * Drives the insights card: 0 shows it, and any other value hides it.
     */
    private val coursePosLiveData = MutableLiveData<Int>()
    private var totalAttmptedQest: String? = null
    /**
     * True only after the time filter picks position 1, 2 or 3, the choices that fetch course
     * stats and weak topics.
     */
    private var shouldCallboth: Boolean? = null
    private var isHitOtherThanAll: Boolean? = null

    companion object

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    // Restores the filter state and wires every live-data observer of the analysis screen.
    override fun initFragment() {
        // The shimmer runs until a course-list response arrives, and is stopped whatever the
        // response code.
        CommonUtil.startShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
        CommonUtil.setupActivity(requireActivity())
        isFromMyAnalysis = arguments?.getBoolean("IS_NOT_SHOW_TOP")
        Log.d("AnalysisActivity", "initialize22: ...$isFromMyAnalysis")
        // postValue delivers on the main thread after the current work, so the coursePosLiveData
        // observer registered at the end of this method still receives the initial 0.
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
        initializeList()
        observeDataForCourseListOfAttemptedTest()
        observeGetUserAnalyticCount()
        // A host that is not the expected activity type throws ClassCastException at the cast. The
        // observers in this block are then never registered, but setup continues with the
        // observers below.
        try {
            // A true IS_NOT_SHOW_TOP flag means the host is RecommendedTestActivity. The toolbar
            // and app bar are hidden, and the filters are read from that activity's live data.
            // Otherwise the host is read as BaseFragActivity.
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
                    if (positionFIlterTime != null) {
                        Log.d("AnalysisActivity", "onItemClickOfDays: ..." + positionFIlterTime)
                        shouldCallboth = false
                        showNoDataView(false, 10)
                        startShimmerHideView()
                        // The filter position maps to selectedDuration as follows: 0 → 0, 1 → 1, 2
                        // → 7, 3 → 30. Any other position only resets the label to the first entry
                        // and fetches nothing.
                        when (positionFIlterTime) {
                            0 -> {
                                binding.attemptAnaParent.visibility = View.VISIBLE
                                getMViewModel().setPage(0)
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
                                    if (positionFIlterTime != -1 && positionFIlterTime < mResponseList!!.size) {
                                        mResponseList!![positionFIlterTime]
                                    } else {
                                        null
                                    }
                                // When no course entry exists at this index, or its id is empty,
                                // courseId falls back to "0" and the previous analysis list is
                                // cleared.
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
                                    if (positionFIlterTime != -1 && positionFIlterTime < mResponseList!!.size) {
                                        mResponseList!![positionFIlterTime]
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
                                    if (positionFIlterTime != -1 && positionFIlterTime < mResponseList!!.size) {
                                        mResponseList!![positionFIlterTime]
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
                        // The time filter shows as selected for every choice except position 0
                        // with duration 0.
                        binding.rlAllTimeFilter.isSelected =
                            (positionFIlterTime == 0 && selectedDuration == 0) == false
                        // Only positions 1 to 3 set shouldCallboth. Each of them resets the stored
                        // "selectedCategory" to 0 and then fetches both course stats and weak
                        // topics for courseId and the chosen duration, starting from page 0.
                        if (shouldCallboth == true) {
                            binding.attemptAnaParent.visibility = View.GONE
                            binding.filterCourse.visibility = View.GONE
                            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                            Log.d(
                                "AnalysisActivity",
                                "onItemClickOfDays: -----shouldCallboth-----"
                            )
                            observeCourseState(courseId, selectedDuration)
                            observeWeakTopic(courseId, selectedDuration, 0)
                        }
                    }
                }
                (activity as RecommendedTestActivity).categoryFilterLiveData
                    .observe(viewLifecycleOwner) { cat: FilterCat? ->
                        Log.e("eeeeee", "positionFIlterCategory  observing")
                        if (cat != null) {
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + cat.position)

                            startShimmerHideView()
                            showNoDataView(false, 11)
                            // Category position 0 returns the screen to the all-time, all-exams
                            // view. Any other category clears the stored "selctedtime", hides the
                            // time filter and weak topics, and loads stats by that category with
                            // courseId "0" and duration 0.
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
                                observeCourseStateByCategory("0", 0, cat.categoryId.toString())
                                binding.weakTestParent.visibility = View.GONE
                            }
                        }
                    }
            } else {
                (activity as BaseFragActivity).timeFilterLiveData
                    .observe(viewLifecycleOwner) { positionFIlterTime: Int? ->
                        if (positionFIlterTime != null) {
                            Log.d("AnalysisActivity", "onItemClickOfDays: ..." + positionFIlterTime)
                            shouldCallboth = false
                            showNoDataView(false, 10)
                            startShimmerHideView()
                            when (positionFIlterTime) {
                                0 -> {
                                    binding.attemptAnaParent.visibility = View.VISIBLE
                                    getMViewModel().setPage(0)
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
                                        if (positionFIlterTime != -1 && positionFIlterTime < mResponseList!!.size) {
                                            mResponseList!![positionFIlterTime]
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
                                        if (positionFIlterTime != -1 && positionFIlterTime < mResponseList!!.size) {
                                            mResponseList!![positionFIlterTime]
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
                                        if (positionFIlterTime != -1 && positionFIlterTime < mResponseList!!.size) {
                                            mResponseList!![positionFIlterTime]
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
                            // The rule is the same as in the RecommendedTestActivity branch: the
                            // filter is selected unless position 0 is picked with duration 0.
                            binding.rlAllTimeFilter.isSelected =
                                (positionFIlterTime == 0 && selectedDuration == 0) == false
                            // Positions 1 to 3 reset the stored "selectedCategory" and refetch
                            // stats and weak topics, as in the branch above.
                            if (shouldCallboth == true) {
                                binding.attemptAnaParent.visibility = View.GONE
                                binding.filterCourse.visibility = View.GONE
                                defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
                                Log.d(
                                    "AnalysisActivity",
                                    "onItemClickOfDays: -----shouldCallboth-----"
                                )
                                observeCourseState(courseId, selectedDuration)
                                observeWeakTopic(courseId, selectedDuration, 0)
                            }
                        }
                    }
                (activity as BaseFragActivity).categoryFilterLiveData
                    .observe(viewLifecycleOwner) { cat: FilterCat? ->
                        if (cat != null) {
                            Log.d("AnalysisActivity", "onItemClickOfCatogary: ----#" + cat.position)
                            startShimmerHideView()
                            showNoDataView(false, 11)
                            // Behaves as in the RecommendedTestActivity branch. Position 0
                            // restores the all-time view, and other positions load stats by
                            // category.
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
                                observeCourseStateByCategory("0", 0, cat.categoryId.toString())
                                binding.weakTestParent.visibility = View.GONE
                            }
                        }
                    }
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
            Log.d("AnalysisActivity", "onStart: /.")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.pageTitleTv.visibility = View.GONE
        getMViewModel().getGetCourseListOfAttemptedTestLiveData().observe(
            viewLifecycleOwner,
            Observer { responseGetExamFirstTime: Response<*>? ->
                Log.e("eeeeee", "etCourseListOfAttemptedTestLiveDa  observing")
                if (responseGetExamFirstTime != null) {
                    // Only a 200 response fills the course list. Any other code empties
                    // mResponseList, so later index lookups fall back to courseId "0".
                    if (responseGetExamFirstTime.code() == 200) {
                        val body = responseGetExamFirstTime.body() as ResponseCoursesListForStatsFilter?
                        if (body != null) {
                            body.coursesList?.let { savedData ->
                                if (savedData.isNotEmpty()) {
                                    mResponseList?.clear()
                                    mResponseList?.addAll(savedData)
                                    // An entry built from 0 is inserted ahead of the server
                                    // courses, so the header list always starts with it and the
                                    // first server course sits at index 1. This happens only when
                                    // the server list is non-empty.
                                    mResponseList?.add(0, CoursesListForStatsFilterData(0))
                                    mHeaderAdapter.updateList(mResponseList)

                                    CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
                                    binding.tabAnaylContent.visibility = View.VISIBLE

                                } else {
                                    binding.tabAnaylContent.visibility = View.GONE
                                    CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)

                                }
                            }
                            // The shimmer is stopped even when coursesList is null, so a 200
                            // response with no list never leaves the loader running.
                            CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
                        }
                    } else {
                        mResponseList?.clear()
                        CommonUtil.stopShimmer(binding.shimmerVIew.shimmerFrameLayout2 as ShimmerFrameLayout)
                    }
                }
            })

        getMViewModel().getGetAnalysisNewLiveData().observe(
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
                                binding.learningTimeCardParent.visibility = View.VISIBLE
                                binding.tvLearningTime.text = analysis.learningTime + " "
                                binding.tvLearningTimeLabel.text = analysis.learningTimeText
                                binding.tvLearningTimeSummary.text = analysis.learningTimeSummary
                            } else {
                                binding.learningTimeCardParent.visibility = View.GONE
                            }
                            // A testsAttempted of exactly "0" swaps the accuracy, rank and time
                            // cards for the empty-state prompt. The comparison is case-sensitive.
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
                            if (analysis.accuracy != null && analysis.accuracy != "" && analysis.accuracy != " ") {
                                getFirebaseAnalytics().logEvent("Analysis_percentile_variation_view", null)
                                binding.tvAccuracy.text = analysis.accuracy + "% "
                                // Unattempted equals totalQuestions minus (correct + incorrect).
                                // For example, 50 total, 30 correct and 10 incorrect give 10. A
                                // null incorrectCount, or a null correctCount, makes the
                                // subtracted amount 0, so the result is then the full total.
                                // parseInt throws NumberFormatException on text that is not a
                                // whole number.
                                unAttempted = analysis.totalQuestions?.let { totalQuestions ->
                                    Integer.parseInt(totalQuestions) - (analysis.incorrectCount?.let { incorrectCount ->
                                        val incorrectValue = Integer.parseInt(incorrectCount)
                                        analysis.correctCount?.let { Integer.parseInt(it) + incorrectValue } ?: 0
                                    } ?: 0)
                                } ?: 0
                                binding.tvAccuracyDesc.text =
                                    "You answered " + analysis.correctCount + " questions correctly out of " + analysis.totalQuestions + " "
                                val incorrectView = binding.tvIncorrect
                                incorrectView.text = analysis.accuracy + " %"
                                if (!TextUtils.isEmpty(analysis.correctIncorrect)) {
                                    val correctIncorrect = analysis.correctIncorrect
                                    if (correctIncorrect != null) {
                                        // correctIncorrect is read as "correct:incorrect". For
                                        // example, "12:5" gives correct 12 and incorrect 5, with
                                        // spaces around each part trimmed. Trailing empty parts
                                        // are dropped by dropLastWhile before indexing.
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
                                // you. At percentile 100 the divisor is 0, the float result is
                                // Infinity, and toInt() turns that into Int.MAX_VALUE.
                                val totalNumOfStudent: Float? = analysis.studentsBelow?.let { studentsBelow ->
                                    studentsBelow.toFloat() / (100.0f - analysis.percentile?.toFloat()!!) * 100
                                }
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
                            if (analysis.avgTime != null && analysis.avgTime != "") {
                                binding.tvTimeAnalysis.text = analysis.avgTime
                                binding.tvAvgTime.text = analysis.avgTime
                                binding.tvTimeSpent.text = analysis.learningTimeText
                            } else {
                                binding.timeAnaParent.visibility = View.GONE
                            }
                            if (analysis.attemptPercentage.isNullOrBlank()) {
                                binding.attemptAnaParent.visibility = View.GONE
                            } else {
                                binding.tvAttemptPercentage.text = analysis.attemptPercentage + "%"
                                binding.tvAttemptRatio.text = analysis.totalQuestions + "/" + analysis.maxQuestions
                                binding.tvAttemptDesc.text =
                                    "You have attempted " + analysis.questionsAttempted + " questions in " + analysis.testsAttempted + " tests "
                                binding.tvTimeDesc.text = "You are a quick thinker!"
                                binding.tvTestsCount.text = analysis.testsAttempted
                            }
                            // The insights card stays visible unless both lists are empty. A null
                            // list does not count as empty here, because `?.isEmpty() == true` is
                            // false for null, so a null list keeps the card and its row visible.
                            if (analysis.badInsights?.isEmpty() == true) {
                                if (analysis.goodInsights?.isEmpty() == true) {
                                    binding.cvInsights.visibility = View.GONE
                                } else {
                                    binding.cvInsights.visibility = View.VISIBLE
                                }
                            } else {
                                binding.cvInsights.visibility = View.VISIBLE
                            }
                            if (analysis.goodInsights?.isEmpty() == true) {
                                binding.rlTheGood.visibility = View.GONE
                            } else {
                                binding.rlTheGood.visibility = View.VISIBLE
                                analysis.goodInsights?.let { insightGoodNew?.addAll(it) }
                            }
                            if (analysis.badInsights?.isEmpty() == true) {
                                binding.rlTheBad.visibility = View.GONE
                            } else {
                                binding.rlTheBad.visibility = View.VISIBLE
                                analysis.badInsights?.let { insightBadNew?.addAll(it) }
                            }
                            totalAttmptedQest = analysis.questionsAttempted
                            // The pie chart is hidden when both counts are "0", empty or null.
                            // Otherwise the counts must parse as whole numbers for
                            // setupAnanlysisChart.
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
                                showNoDataView(false, 0)
                            }
                            binding.rvGoodInsights.layoutManager = LinearLayoutManager(requireContext())
                            binding.rvBadInsights.layoutManager = LinearLayoutManager(requireContext())
                            // Each adapter wraps the list from this response, and a null list
                            // leaves that RecyclerView with a null adapter.
                            goodInsightAdapter = analysis.goodInsights?.let { AdapterItemBinder(it) }
                            badInsightAdapter = analysis.badInsights?.let { AdapterItemBinder(it) }
                            binding.rvGoodInsights.adapter = goodInsightAdapter
                            binding.rvBadInsights.adapter = badInsightAdapter
                            stopShimmerAndShowView()
                        }
                    } else {
                        stopShimmerAndHideVIews()
                    }
                } else {
                    // A non-200 response stops only the second shimmer, and the cards keep their
                    // current visibility.
                    CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
                }
            }
        }

        // This try covers only registering the observer. The lambda runs later, when a value
        // arrives, so exceptions thrown inside it are not caught here.
        try {
            getMViewModel().getGetAnalyticCountLiveData().observe(
                viewLifecycleOwner,
                Observer { responseAnalyticCount: Response<*>? ->
                    if (responseAnalyticCount != null) {
                        if (responseAnalyticCount.code() == 200) {
                            val analyticCount = responseAnalyticCount.body() as AnalyticCount?
                            if (analyticCount != null) {
                                val noTests = analyticCount.testAttempted == null || analyticCount.testAttempted == 0
                                val noDocs = analyticCount.docRead == null || analyticCount.docRead == 0
                                val noVideos = analyticCount.videoWatched == null || analyticCount.videoWatched == 0
                                // The horizontal filter appears only with at least 2 tests and at
                                // least 5 docs plus videos combined. For example, 2 tests, 3 docs
                                // and 2 videos show it, while 1 test and 20 docs hide it.
                                if (analyticCount.testAttempted >= 2) {
                                    if (analyticCount.docRead + analyticCount.videoWatched >= 5) {
                                        binding.horizotalFIlterParent.visibility = View.VISIBLE
                                    } else {
                                        binding.horizotalFIlterParent.visibility = View.GONE
                                    }
                                } else {
                                    binding.horizotalFIlterParent.visibility = View.GONE
                                }
                                if (noTests && noDocs && noVideos) {
                                    showNoDataView(true, 111)
                                    stopShimmerAndHideVIews()
                                } else {
                                    Log.d("AnalysisActivity", "onCreate: .......3")
                                    filterDataFromApiCommon("0", 0, true)
                                    val tests = analyticCount.testAttempted
                                    val docs = analyticCount.docRead
                                    val videos = analyticCount.videoWatched
                                    // The label goes to the strictly largest of the three counts.
                                    // The branches below settle every tie, so one label is always
                                    // chosen: all equal, or videos tied with tests above docs, or
                                    // docs tied with videos above tests all give the videos label,
                                    // and docs tied with tests above videos gives the docs label.
                                    // For example, tests 4, docs 4, videos 1 shows the docs label.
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
                                    // The singular label is set only when the count is 1. Other
                                    // counts keep the label text from the layout.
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

        getMViewModel().getGetCourseStatsLiveData().observe(
            viewLifecycleOwner,
            Observer { responseGetCoursesStats: Response<*>? ->
                if (responseGetCoursesStats != null) {
                    if (responseGetCoursesStats.code() == 200) {
                        val courseStats = responseGetCoursesStats.body() as CourseStats?
                        if (courseStats != null) {
                            test?.clear()
                            contents?.clear()
                            // Correct and incorrect arrive as text and are parsed here. When both
                            // are zero, the pie chart and its heading are hidden.
                            if (Integer.parseInt(courseStats.correct) == 0 && Integer.parseInt(courseStats.incorrect) == 0) {
                                binding.cvPieChartParent.visibility = View.GONE
                                binding.testQyestAnaHTv.visibility = View.GONE
                            } else {
                                binding.cvPieChartParent.visibility = View.VISIBLE
                                binding.testQyestAnaHTv.visibility = View.VISIBLE
                                showNoDataView(false, 3)
                                // The third slice is the attempted questions not counted as
                                // correct or incorrect. For example, 40 attempted with 25 correct
                                // and 10 incorrect leaves 5. correct and incorrect arrive as text
                                // and must parse as whole numbers.
                                setupAnanlysisChart(
                                    Integer.parseInt(courseStats.correct),
                                    Integer.parseInt(courseStats.incorrect),
                                    courseStats.attemptedQuestions - (Integer.parseInt(courseStats.incorrect) + Integer.parseInt(courseStats.correct))
                                )
                            }
                            // Charts are drawn only when results exist. Otherwise the no-data view
                            // is shown, with selectedDuration as its code.
                            if (courseStats.results != null && courseStats.results.size != 0) {
                                testArrayList?.clear()
                                testArrayList?.addAll(courseStats.results)
                                val percentageEntries = ArrayList<Entry>()
                                val accuracyEntries = ArrayList<BarEntry>()
                                val percentileEntries = ArrayList<BarEntry>()
                                testArrayListReversed = ArrayList()
                                // At most the first ten results are charted. They are copied and
                                // then reversed, so the first result lands at the highest x. For
                                // example, 12 results A..L keep A..J, and J plots at x = 1 while A
                                // plots at x = 10.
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
                                stopShimmerAndHideVIews()
                                selectedDuration?.let { showNoDataView(true, it) }
                            }
                            // The counts block is filled only when the course has tests.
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
                                // When the course has no content, the docs and videos block is
                                // hidden.
                                if (courseStats.totalContent == 0) {
                                    binding.parentDocAndVideoBlock.visibility = View.GONE
                                } else {
                                    binding.parentDocAndVideoBlock.visibility = View.VISIBLE
                                    binding.tvContentViewed.text = courseStats.contentViewed.toString()
                                    binding.tvTotalContent.text = "/" + courseStats.totalContent
                                }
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
                                // Integer division truncates the percentage: 37 attempted out of
                                // 120 gives 3700 / 120 = 30%. The zero check keeps totalQuestions
                                // from being a divisor of 0, and when either count is 0 the text
                                // falls back to "0%" and "0".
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
                                // Same derivation as for the overall analysis: studentsBelow 45 at
                                // percentile 55 gives 45 / 45 * 100 = 100 students, and
                                // studentsBelowYou is then 55. A percentile of exactly 100 makes
                                // the divisor 0, giving Infinity before toInt().
                                val totalNumOfStudent =
                                    courseStats.studentsBelow.toFloat() / (100.0f - courseStats.avPercentile.toFloat()) * hundred
                                Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--" + totalNumOfStudent)
                                val studentsBelowYou =
                                    (courseStats.avPercentile?.toFloat() ?: 0.0f) * totalNumOfStudent / hundred
                                // Same value as totalNumOfStudent, except that a null percentile
                                // is treated as 0 here. It feeds the "Out of N students" sentence
                                // used when isHitOtherThanAll is true.
                                val totalStudents: Int =
                                    (courseStats.studentsBelow.toFloat() / (hundred - (courseStats.avPercentile?.toFloat() ?: 0.0f)) * hundred).toInt()
                                iCorrect = courseStats.correct
                                iQuestion = courseStats.totalQuestions.toString()
                                iAvgAccuracy = courseStats.avgAccuracy
                                // For stats not loaded through "All", the analysis numbers are
                                // swapped for section titles, and the descriptive sentences carry
                                // the figures instead.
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
                        // A non-200 course-stats response stops the shimmer and shows the views as
                        // they are.
                        stopShimmerAndShowView()
                    }
                }
            })

        getMViewModel().getGetCourseStatsByCategoryLiveData().observe(
            viewLifecycleOwner
        ) { responseGetCoursesStats: Response<*>? ->
            if (responseGetCoursesStats != null) {
                if (responseGetCoursesStats.code() == 200) {
                    val courseStats = responseGetCoursesStats.body() as CourseStats?
                    if (courseStats != null) {
                        // Category stats with no results hide the views and show the no-data view
                        // with code 2.
                        if (courseStats.results.isNotEmpty()) {
                            if (courseStats.testsAttempted == 0 && courseStats.totalTests != 0) {
                                binding.attemptAnaParent.visibility = View.VISIBLE
                                val attemptPercentage = courseStats.testsAttempted * courseStats.totalTests / 100
                                binding.tvAttemptPercentage.text = "$attemptPercentage%"
                                binding.tvAttemptRatio.text =
                                    courseStats.attemptedQuestions.toString() + "/" + courseStats.totalQuestions
                            }
                            // Only the exact text "0 s" hides the time card.
                            if (courseStats.avgTime == "0 s") {
                                binding.timeAnaParent.visibility = View.GONE
                            } else {
                                binding.timeAnaParent.visibility = View.VISIBLE
                                binding.tvAvgTime.text = courseStats.avgTime
                                binding.tvLearningTimeLabel.text = courseStats.learningTime
                                binding.tvTimeAnalysis.text = courseStats.avgTime
                            }
                            // Only the exact text "0" hides the accuracy card.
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
                            val totalNumOfStudent =
                                courseStats.studentsBelow.toFloat() / (100.0f - courseStats.avPercentile.toFloat()) * hundred
                            Log.d("AnalysisActivity", "onCreate: -totalNumOfStudent--" + totalNumOfStudent)
                            val studentsBelowYou =
                                (courseStats.avPercentile?.toFloat() ?: 0.0f) * totalNumOfStudent / hundred
                            binding.tvStudentsScoringLess.text =
                                "${studentsBelowYou.toInt()} students (out of ${totalNumOfStudent.toInt()}) are scoring less than you"
                            // The counts are compared as text. Only "0" for both hides the chart;
                            // otherwise both must parse as whole numbers.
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
                    // A non-200 category-stats response stops the shimmer and shows the views as
                    // they are.
                    stopShimmerAndShowView()
                }
            }
        }

        getMViewModel().getGetWeakTopicsLiveData().observe(
            viewLifecycleOwner
        ) { responseweakTopic: Response<*>? ->
            if (responseweakTopic != null && responseweakTopic.code() == 200) {
                val weakTopicAndTest = responseweakTopic.body() as WeakTopicAndTest?
                if (weakTopicAndTest != null) {
                    // The "view more" link is shown only while the server reports more topics. The
                    // progress bar is hidden in both cases.
                    if (weakTopicAndTest.hasMoreTopics()) {
                        binding.pbLoading.visibility = View.GONE
                        binding.tvViewMoreWeak.visibility = View.VISIBLE
                    } else {
                        binding.pbLoading.visibility = View.GONE
                        binding.tvViewMoreWeak.visibility = View.GONE
                    }
                    // A null topic list hides the whole weak-topic section. An empty list hides
                    // its title, list and link but leaves the parent visible.
                    if (weakTopicAndTest.topics != null) {
                        if (weakTopicAndTest.topics.isNotEmpty()) {
                            Log.d(
                                "AnalysisActivity",
                                "onCreate: mViewModel---" + getMViewModel().getPage() + ".."
                            )
                            binding.rvWeakTopics.visibility = View.VISIBLE
                            // A page above 0 appends the new topics to the ones already shown, as
                            // "view more" does. Page 0 replaces the list and caps it at five. For
                            // example, 8 topics on page 0 show 5.
                            if (getMViewModel().getPage() > 0) {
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

        getMViewModel().getGetAttemptesTestLiveData().observe(
            viewLifecycleOwner
        ) { responseTestNew: Response<*>? ->
            if (responseTestNew != null) {
                if (responseTestNew.code() == 200) {
                    // The body is cast to a list of tests. An empty list hides both charts, as
                    // does a non-200 response.
                    val responseTest = responseTestNew.body() as ArrayList<Test>?
                    if (responseTest != null) {
                        if (responseTest.size != 0) {
                            binding.cvAccuracyChartParent.visibility = View.VISIBLE
                            binding.cvPercentageChartParent.visibility = View.VISIBLE

                            testArrayList?.clear()
                            // Only the first ten tests are kept. As in the course-stats chart,
                            // they are reversed, so the first test plots at the highest x and x
                            // positions start at 1.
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
        // removeObservers(this) drops only observers registered with the fragment itself as owner.
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed.
        getMViewModel().getGetEnrolledCourseLiveData().removeObservers(this)
        getMViewModel().getGetEnrolledCourseLiveData().observe(
            viewLifecycleOwner
        ) { dictionary: Response<*>? ->
            if (dictionary != null && dictionary.code() == 200) {
                val response = dictionary.body() as CourseDictionary?
                if (response != null) {
                    setEnrolledCategory(response)

                    try {
                        // The enrolled categories are passed on to whichever host type the flag
                        // selects, matching the cast used for the filter observers. A host of
                        // another type ends in the ClassCastException handler.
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
                    // With exactly one interest category, its name becomes the filter label and
                    // the white arrow drawable is used. The course filter itself is shown only for
                    // more than one category.
                    if (getEnrolledCategory()?.userCategoriesOfInterest != null && getEnrolledCategory()!!.userCategoriesOfInterest!!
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
                    if (getEnrolledCategory() != null) {
                        if (getEnrolledCategory()?.userCategoriesOfInterest != null) {
                            if (getEnrolledCategory()!!.userCategoriesOfInterest!!.size > 1) {
                                binding.filterCourse.visibility = View.VISIBLE
                            } else {
                                binding.filterCourse.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
        // As with the enrolled-course data, this removal affects only observers owned by the
        // fragment, not the viewLifecycleOwner observer added next.
        coursePosLiveData.removeObservers(this)
        coursePosLiveData.observe(viewLifecycleOwner) { it: Int? ->
            if (it?.toInt() == 0) {
                Log.d("AnalysisActivity", "onCreate: /////${it}")
                binding.cvInsights.visibility = View.VISIBLE
            } else {
                binding.cvInsights.visibility = View.GONE
            }
        }
    }

}
