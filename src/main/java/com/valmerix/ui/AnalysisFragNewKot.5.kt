package com.valmerix.ui

import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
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
import androidx.annotation.Keep
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.Course.CourseActionListener
import com.valmerix.Course.CourseClickListener
import com.valmerix.Course.CourseItemClickListener
import com.valmerix.LayoutIds
import com.valmerix.ViewIds
import com.valmerix.activity.ClickDispatcher
import com.valmerix.activity.MultiClickListener
import com.valmerix.constant.AppConstants
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.databinding.EmptyStateBinding
import com.valmerix.databinding.ShimmerContainerBinding
import com.valmerix.databinding.ShimmerLayoutBinding2
import com.valmerix.databinding.ToolbarLayoutBinding
import com.valmerix.ui.fragments.AnalysisBottomSheetFrag
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics

@Keep
class AnalysisFragNewKot : InjectableFragment(){

    private lateinit var userCacheManager: UserCacheManager
    /**
     * Assigned in `onCreateView`; stays null until the first view is created.
     */
    private var defaultPreferences: SharedPreferences? = null
    /**
     * Created in `onCreateView`; stays null until the first view is created.
     */
    private var bottomSheetDialogFrag: AnalysisBottomSheetFrag? = null
    /**
     * Loaded from the default preferences in `onCreateView`; "0" when nothing is stored.
     */
    private var catName: String? =null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed, so the root's `layout_` attributes are not applied at inflation.
        // The fragment attaches the returned view itself.
        val view = inflater.inflate(
            LayoutIds.activity_analysis_layout_new,
            null,
            false
        )

        // Finds a child view of the given root and fails the same way a generated view binding does
        fun findRequiredView(id: Int, root: View): View =
            com.facebook.internal.security.b.r(id, root)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

        // Every lookup throws if the ID is absent from the inflated tree, and the cast throws if
        // the view has a different type. A layout change that drops or retypes any of these views
        // fails here, when the screen opens.
        val accAnalysisParent = findRequiredView(ViewIds.accAnalysisParent, view) as ConstraintLayout
        val accAnalysisParentViewSpearator = findRequiredView(ViewIds.accAnalysisParentViewSpearator, view)
        val accDescTv = findRequiredView(ViewIds.accDescTv, view) as TextView
        val accIncorrOrCorImg = findRequiredView(ViewIds.accIncorrOrCorImg, view) as ImageView
        val accTitleTvSubHeadTv = findRequiredView(ViewIds.accTitleTvSubHeadTv, view) as TextView
        val accuNumTitleHeadTv = findRequiredView(ViewIds.accuNumTitleHeadTv, view) as TextView
        val accuracyChart = findRequiredView(ViewIds.accuracyChart, view) as BarChart
        val acpAlltime = findRequiredView(ViewIds.acpAlltime, view) as TextView
        val allAnalysis = findRequiredView(ViewIds.allAnalysis, view) as LinearLayout
        // The result is discarded, but the call still requires the view to exist with this type.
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
        // The included empty-state layouts are wrapped in their own bindings so their inner views,
        // such as `actionButton`, can be reached.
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
        // The shimmer container binding is assembled by hand from three children of the included
        // view. That included view's root must be a `ConstraintLayout`, or the cast below throws.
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
        // The second shimmer include is bound through its generated `bind`, which fails the same
        // way if an inner view is missing.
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
        // The toolbar include is bound through its generated binding rather than looked up view by
        // view.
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

        // The arguments are positional and must follow the constructor's parameter order exactly.
        // Several neighbours share a type, so a swap would still compile and would bind the wrong
        // view.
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


        // A new bottom sheet instance is created every time the view is created.
        bottomSheetDialogFrag = AnalysisBottomSheetFrag()


        // `visits` is read from the default preferences file, the same file that holds `catName`
        // below.
        defaultPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())

        // The counter is read with a default of 0, so on the first open `visits` is 0. The rest of
        // this method uses the count from before this visit. After five earlier opens, `visits` is
        // 5 and the tab swap below applies.
        val visits: Int? = defaultPreferences?.getInt(AppConstants.ANALYSIS_VISITS, 0)




        // The stored count is bumped to `visits + 1` with `apply()`, which writes asynchronously.
        // Reads later in this method still see the old local value, not the stored one.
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

        // The swap only goes one way: from the sixth open on (`visits` ≥ 5), tab 1 is hidden and
        // tab 2 is shown. On earlier opens, both tabs keep whatever visibility the layout gives
        // them.
        if (visits!! > 4){
            binding.videoTab1.visibility = View.GONE
            binding.videoTab2.visibility = View.VISIBLE
        }

        val scrollBoundsR = Rect()
        binding.mScroll.getHitRect(scrollBoundsR)
        // `getLocalVisibleRect` overwrites the rect with this tab's visible part and returns true
        // if any part of it shows. The same rect is then reused for the second check.
        if (binding.videoTab2.getLocalVisibleRect(scrollBoundsR)){

            firebaseAnalytics
                .logEvent("Analysis_vid_tutorial_view",null)

        }
        // Both tabs log the same event name. If both report as visible, the event is logged twice,
        // and the event alone does not tell which tab was seen.
        if (binding.videoTab1.getLocalVisibleRect(scrollBoundsR)){

            firebaseAnalytics
                .logEvent("Analysis_vid_tutorial_view",null)

        }



        // The empty-state action button inside `nodataViewMid` gets its own listener, built from
        // this fragment and a code.
        binding.nodataViewMid.actionButton.setOnClickListener(
           CourseItemClickListener(
                this, 10))

        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())


        defaultPreferences =
            PreferenceManager.getDefaultSharedPreferences(requireContext())
         // When the key is absent, `catName` is the string "0", not null.
         catName   = defaultPreferences?.getString("catName","0")

        // This cache is created before `initViews` and the level text, both of which may read it.
        userCacheManager = UserCacheManager(requireContext())

        initViews()
        initFragment()


        // `getUserData()!!` throws if no user data is cached, so cached user data is required
        // before this screen is opened.
        binding.tvLevel.text = CommonUtil.formatLevel(
            userCacheManager.getUserData()!!.getLevelValue()
        )

        // Tapping the learning-level row is handled by a listener built from this fragment and a
        // numeric code.
        binding.rlLearningLevel.setOnClickListener(
            CourseActionListener(
                this, 9
            )
        )




        // This is the same view that was inflated above, now held as the binding's root.
        return binding.rootView
    }


}
