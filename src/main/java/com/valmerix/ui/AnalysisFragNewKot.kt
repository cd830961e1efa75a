package com.valmerix.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.compose.animation.core.G
import androidx.compose.animation.core.P
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.valmerix.StringResources
import com.valmerix.adapterk.HeaderAdapter
import com.valmerix.adapterk.InsightAdapter
import com.valmerix.adapterk.WeakTopicAdapter
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.Content
import com.valmerix.datamodels.ContentItem
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserLevelDetail
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.ui.fragments.AnalysisBottomSheetFrag
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.ui.fragments.CategoryListBottomSheet
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.AnalysisViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

@Keep
class AnalysisFragNewKot : InjectableFragment() {

    private var allTimeTist: ArrayList<String>? = null
    private var analysesArr: ArrayList<Any>? = null
    private var badInsightAdapter: InsightAdapter? = null
    lateinit var binding: AnalysisBinding
    private var bottomSheetDialogFrag: AnalysisBottomSheetFrag? = null
    private var contents: ArrayList<Any>? = null
    private var courseName: String? = null
    private var defaultPreferences: SharedPreferences? = null
    private var goodInsightAdapter: InsightAdapter? = null
    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = null
    private var shouldCallboth: Boolean? = null
    private var testArrayListReversed: ArrayList<Test>? = null
    private var totalAttmptedQest: String? = null
    private var weakTopic: ArrayList<WeakTopicAndTest.WeakTopic>? = null

    private var test: ArrayList<Any>? = null
    private var timelineList: ArrayList<Content>? = null
    private var timelineListViewedContent: ArrayList<ContentItem>? = null

    private var isFromMyAnalysis: Boolean? = null
    private var iCorrect: String? = null
    private var iQuestion: String? = null
    private var iAvgAccuracy: String? = null
    private var courseId: String? = null
    private var incorrect: Int? = null
    private var correct:Int? = null
    private var catName: String? = null

    private lateinit var userCacheManager: UserCacheManager
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var enrolledCategory: CourseDictionary? = null
    /**
     * "#" drops all fraction digits, rounding half-even; for example, 72.6 is shown as "73".
     */
    private val df: DecimalFormat = DecimalFormat("#")
    private var sdfAPI: SimpleDateFormat? = null
    private var sdfItem: SimpleDateFormat? = null
    private var selectedDuration: Int? = 0

    /**
     * The view model is scoped to this fragment, so its page counter survives configuration
     * changes.
     */
    private val mViewModel: AnalysisViewModel by viewModels()
    /**
     * A header tap only posts the position. Anything observing coursePosLiveData reacts to it.
     */
    private val mHeaderAdapter = HeaderAdapter { position -> coursePosLiveData.value = position }
    /**
     * "#.#" keeps at most one fraction digit and no trailing zero; for example, 72.64 becomes
     * "72.6" and 5.0 becomes "5".
     */
    private val df2: DecimalFormat = DecimalFormat("#.#")
    private var unAttempted: Int? = 0
    private val mWeakTopicAdapter = WeakTopicAdapter({ }, { })
    private val coursePosLiveData = MutableLiveData<Int>()

    private var testArrayList: ArrayList<Test>? = null
    private var coursesNames: ArrayList<String>? = null

    private var insightView = false
    private var insightBadNew: ArrayList<String>? = null
    private var insightGoodNew: ArrayList<String>? = null

    private var isHitOtherThanAll:Boolean? = null


    private fun apiCallForUserLevelDetails() {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        // The request runs on the IO scheduler. Results come back on the main thread because
        // onNext touches views.
        RestClient.getApiInterface().getUserLevelDetails(commonParams.map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<UserLevelDetail> {
                override fun onSubscribe(d: Disposable) {}
                // The loading dialog is dismissed only when a level detail arrives. onError and
                // onComplete leave it as it is.
                override fun onNext(newLevelDetail: UserLevelDetail) {
                    LoadingDialog.dismissDialog()
                    showLevelPopupNew(newLevelDetail)
                }

                override fun onError(e: Throwable) {}

                override fun onComplete() {}
            })
    }

    private fun initViews() {
        binding.toolbar.ivBackButton.visibility = View.VISIBLE
        binding.toolbar.ivBackButton.setOnClickListener { v: View? ->
            (activity as BaseFragActivity).finish()
        }

        // split always returns at least one element, so index 0 is always present. Only the part
        // before the first space is used in the title.
        var arrOfStr: Array<String> = userCacheManager.getUserName().split(" ").toTypedArray()

        // School categories show a report card instead of the learning analysis header
        if (catName==null || !(catName!!.contains("Class") || catName!!.contains("class"))) {
            binding.toolbar.tvTitle.text = arrOfStr[0] + "'s Analysis"
            binding.toolbar.tvTitle.textSize = 22f
            binding.toolbar.tvTitle.visibility = View.VISIBLE
            binding.tvAnalysisHeading.text = getString(StringResources.learning_analysis)
        } else {
            binding.toolbar.tvTitle.text = arrOfStr[0] + "'s Report Card"
            binding.tvAnalysisHeading.text = getString(StringResources.report_card)
        }
        binding.rvHeader.setAdapter(mHeaderAdapter)
        // The first header entry starts out selected.
        mHeaderAdapter.selectedPosition = 0
        binding.timeFilterView.setOnClickListener { view: View? ->
            firebaseAnalytics.logEvent("Analysis_time_filter_click", null)
            // If the duration sheet has not been created yet, the tap is logged but nothing opens.
            if (bottomSheetDialogFrag != null)
                bottomSheetDialogFrag!!.show(
                    childFragmentManager,
                    bottomSheetDialogFrag?.tag
                )
        }
        binding.categoryFilterView.setOnClickListener { view: View? ->
            firebaseAnalytics.logEvent("Analysis_category_filter_click", null)
            // The category sheet opens only when the user has more than one category of interest.
            if (enrolledCategory != null && enrolledCategory?.getUserCategoriesOfInterest()?.size!! > 1) {
                if (enrolledCategory != null) {
                    val courseDetailItem = enrolledCategory!!.getUserCategoriesOfInterest()
                    if (courseDetailItem != null) {
                        val bundle = Bundle()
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
        binding.tvViewMoreWeak.setOnClickListener { view: View? ->
            firebaseAnalytics.logEvent("Analysis_weakness_view_more_click", null)
            binding.pbLoading.P()
            binding.tvViewMoreWeak.G()
            // The page is advanced before the request, so this asks for the next page. Because the
            // page is then above 0, observeWeakTopic keeps the topics already shown.
            mViewModel.page += 1
            observeWeakTopic(
                if (courseId == null) "0" else courseId,
                selectedDuration,
                mViewModel.page
            )
        }
    }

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

    private fun observeGetUserAnalyticCount() {
        Log.d(TAG, "observeGetUserAnalyticCount: --2")
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        val commonParams = CommonParams(builder)
        mViewModel.getAnalticCountViewModel(commonParams.map)
    }

    /**
     * Lists are emptied in place rather than replaced, so anything holding these same references
     * sees them empty. Lists that are still null are skipped.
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

    private fun observeTestAttempted() {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        mViewModel.getAttemptTestVm(commonParams.map)
    }

    private fun observeCourseState(courseId: String?, noOfDays: Int?) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(courseId, "courseId")
        // A null day count is sent as the text "null", because Kotlin's toString on a null Int?
        // returns that.
        builder.add(noOfDays.toString(), "days")
        val commonParams = CommonParams(builder)
        mViewModel.getCourseStatsViewModel(commonParams.map)
    }

    private fun observeCourseStateByCategory(
        courseID: String?,
        noOfDays: Int?,
        catId: String?,
    ) {
        // The shimmer starts before the request so the old figures are hidden while new ones load.
        startShimmerHideView()

        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(courseID, "courseId")
        builder.add(catId, "catId")
        builder.add(noOfDays, "days")
        val commonParams = CommonParams(builder)
        mViewModel.getCourseStatsByCategoryViewModel(commonParams.map)
    }

    /**
     * The order matters: the shimmer starts, old lists are emptied, then the new requests go out.
     * The category id is passed to the weak-topic request as its course id. The page argument is
     * fixed at 0.
     */
    private fun filterDataFromApiCommon(
        catId: String,
        noOfDays: Int?,
        isCategoryChanged: Boolean,
    ) {
        startShimmerHideView()

        clearAnalysisPrvsData()

        observerAnalysisNewData()

        observeWeakTopic(
            catId,
            noOfDays,
            0
        )

        observeTestAttempted()
        observerEnrolledCourse()
    }

    private fun observeWeakTopic(courseID: String?, noOfDays: Int?, page: Int) {
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(courseID, "courseId")
        builder.add(noOfDays, "days")
        builder.add(page, "pageNumber")
        val commonParams = CommonParams(builder)
        // Only the view model's page decides whether old weak topics are dropped, not the page
        // argument. At page 0 the list is emptied; at any later page new results are added to what
        // is already there.
        if (mViewModel.page == 0) {
            if (weakTopic != null)
                weakTopic!!.clear()
        }
        Log.d(TAG, "observeWeakTopic: .....4---" + commonParams.map)
        mViewModel.getWeakTopicsPViewModel(commonParams.map)
    }

    private fun observeDataForCourseListOfAttemptedTest() {
        // The cache manager is rebuilt from the current context, so this works even if
        // initializeList has not run yet and the lateinit field is still unset.
        userCacheManager = UserCacheManager(requireContext())
        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(userCacheManager.getToken(), "token")
        builder.add(userCacheManager.getUserId(), "UserId")
        val commonParams = CommonParams(builder)
        mViewModel.getCourseListOfAttemptedTestViewModel(commonParams.map)
    }

    companion object {
        /**
         * This tag names every log line written from this screen.
         */
        const val TAG = "AnalysisActivity"
    }
}
