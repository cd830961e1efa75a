/*
 * Holds the analysis screen's views as public final fields, filled once by the public constructor
 * with no lookup, inflation or null check of its own. The constructor stores each parameter in the
 * field of the same name, then points a second group of fields at some of those same objects, so a
 * view reached under either name is one instance. The toolbar, empty-state and shimmer parts are
 * kept as their own binding objects, not as views. getRoot returns rootView typed as a plain View.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The analysis screen (layout activity_analysis_layout_new). AnalysisFragNewKot looks the views up
 * and passes them in the order of the constructor's parameters.
 */
public final class AnalysisBinding implements ViewBinding {
    /**
     * getRoot returns this object, so whatever is passed as the first constructor argument is what
     * callers attach as the screen's root.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout accAnalysisParent;
    @NonNull
    public final View accAnalysisParentViewSpearator;
    @NonNull
    public final TextView accDescTv;
    @NonNull
    public final ImageView accIncorrOrCorImg;
    @NonNull
    public final TextView accTitleTvSubHeadTv;
    @NonNull
    public final TextView accuNumTitleHeadTv;
    /**
     * Also reachable as barChart; configuring or filling the chart through either name changes the
     * same BarChart.
     */
    @NonNull
    public final BarChart accuracyChart;
    /**
     * Both allTimeText and tvAllTimeFilter point here. Text set through any of the three names
     * lands in this one TextView, and the last write wins.
     */
    @NonNull
    public final TextView acpAlltime;
    @NonNull
    public final LinearLayout allAnalysis;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView attempPercSubHeadTv;
    @NonNull
    public final ConstraintLayout attemptAnaParent;
    @NonNull
    public final View attemptAnaParentSepr;
    @NonNull
    public final TextView attemptAnaTitle;
    @NonNull
    public final TextView attemptAnaTitleDec;
    @NonNull
    public final TextView attemptPercTv;
    @NonNull
    public final TextView attemptTestNumTv;
    @NonNull
    public final TextView avgRankPercentileTv;
    @NonNull
    public final TextView avgTimePerQTv;
    @NonNull
    public final TextView avgTimeSubHeadTv;
    @NonNull
    public final TextView avgrankNumTextV;
    @NonNull
    public final CardView clwatchVideo2;
    /**
     * tvCorrect and tvIncorrect both point at this single TextView. Setting a correct count and
     * then an incorrect count through them leaves only the second text visible.
     */
    @NonNull
    public final TextView correcIncorrecValueTV;
    @NonNull
    public final ConstraintLayout cvAccuracyChart;
    @NonNull
    public final ConstraintLayout cvAccuracyChartParent;
    @NonNull
    public final ConstraintLayout cvInsights;
    @NonNull
    public final ConstraintLayout cvPercentageChartParent;
    @NonNull
    public final ConstraintLayout cvPieChartParent;
    @NonNull
    public final ImageView dcAndVideoIcon;
    @NonNull
    public final TextView docStatusDesc;
    @NonNull
    public final TextView docsANdVideosTime;
    /**
     * Also exposed as categoryFilterView. Click listeners or visibility set under either name
     * apply to this same LinearLayout.
     */
    @NonNull
    public final LinearLayout filterCourse;
    /**
     * filterCourseText and tvFilterCourse both point here, so the course filter label has three
     * names for one view.
     */
    @NonNull
    public final TextView filterTitleTv;
    @NonNull
    public final View graphSeprator;
    @NonNull
    public final TextView headerLearnAnalysis;
    @NonNull
    public final HorizontalScrollView horizotalFIlterParent;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final TextView improveWeakNessTitTv;
    @NonNull
    public final ImageView insightIv;
    @NonNull
    public final ConstraintLayout learningTimeCardParent;
    @NonNull
    public final View learningTimeCardParentViewSeprator;
    @NonNull
    public final LinearLayout llMainCOntent;
    @NonNull
    public final NestedScrollView mScroll;
    @NonNull
    public final TextView noOfDocViewedTv;
    @NonNull
    public final TextView noOfVideoWatchedTv;
    /**
     * No alias refers to this empty state. emptyState is pointed at nodataViewMid instead, so code
     * that shows or hides emptyState never touches this one.
     */
    @NonNull
    public final EmptyStateBinding nodataView;
    /**
     * Also exposed as emptyState. Its inner views are reached through the EmptyStateBinding's own
     * fields, not through this class.
     */
    @NonNull
    public final EmptyStateBinding nodataViewMid;
    @NonNull
    public final TextView numOfTestTv;
    @NonNull
    public final TextView pageTitleTv;
    @NonNull
    public final ConstraintLayout parent;
    @NonNull
    public final ConstraintLayout parentCourseAnalysisBlock;
    @NonNull
    public final ConstraintLayout parentDocAndVideoBlock;
    @NonNull
    public final ConstraintLayout parentNewTestAttempted;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView perOverDescTv;
    /**
     * Also reachable as lineChart. Both names hold the same LineChart, so data set through one is
     * what the other shows.
     */
    @NonNull
    public final LineChart percentageChart;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final ConstraintLayout rankAnalysisParent;
    @NonNull
    public final View rankAnalysisParentview;
    @NonNull
    public final TextView rankDescTv;
    @NonNull
    public final TextView rankDescTv2;
    @NonNull
    public final ImageView rankPercImg;
    @NonNull
    public final TextView rankTitleTv;
    @NonNull
    public final ImageView rankVertImg;
    @NonNull
    public final TextView readDocAndVIdeoCountTv;
    /**
     * Also exposed as timeFilterView. It is a different view from acpAlltime, the text that
     * allTimeText and tvAllTimeFilter point at.
     */
    @NonNull
    public final LinearLayout rlAllTimeFilter;
    @NonNull
    public final RelativeLayout rlLearningLevel;
    @NonNull
    public final RelativeLayout rlTheBad;
    @NonNull
    public final RelativeLayout rlTheGood;
    @NonNull
    public final RecyclerView rvBadInsights;
    @NonNull
    public final RecyclerView rvGoodInsights;
    @NonNull
    public final RecyclerView rvWeakTopicsNew;
    /**
     * This field and shimmerVIew2 have different binding types, ShimmerContainerBinding and
     * ShimmerLayoutBinding2, so one cannot be passed where the other is expected.
     */
    @NonNull
    public final ShimmerContainerBinding shimmerVIew;
    @NonNull
    public final ShimmerLayoutBinding2 shimmerVIew2;
    /**
     * Also exposed as rvHeader. An adapter set under either name is the one this RecyclerView
     * uses.
     */
    @NonNull
    public final RecyclerView tabAnaylContent;
    @NonNull
    public final ImageView targetImg;
    @NonNull
    public final TextView targetText;
    @NonNull
    public final ImageView testAttemotedIcon;
    @NonNull
    public final TextView testAtttemtedNew;
    @NonNull
    public final TextView testDesc;
    @NonNull
    public final TextView testLearnngTimeTv;
    @NonNull
    public final TextView testQyestAnaHTv;
    @NonNull
    public final TextView testTotalNew;
    @NonNull
    public final ConstraintLayout timeAnaParent;
    @NonNull
    public final View timeAnaParentSeprator;
    @NonNull
    public final TextView timeAnaTitle;
    @NonNull
    public final TextView timeDecAnalysisTv;
    /**
     * Kept as a binding object, so the toolbar's own views are reached through toolbar's fields
     * rather than through fields of this class.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;
    @NonNull
    public final TextView totalDOcANdVIdeoCountTv;
    @NonNull
    public final TextView totalLearnTimeHeadTV;
    @NonNull
    public final TextView totalTestTimeTv;
    @NonNull
    public final TextView tvAccuracyChart;
    @NonNull
    public final TextView tvLevel;
    @NonNull
    public final TextView tvReportHeader;
    @NonNull
    public final TextView tvViewMoreWeak;
    @NonNull
    public final ConstraintLayout videoTab1;
    @NonNull
    public final ConstraintLayout videoTab2;
    @NonNull
    public final TextView videoWatchedDescTV;
    @NonNull
    public final View view0;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final View view9;
    /**
     * Also exposed as noTestLayout. This is a plain View, separate from the two EmptyStateBinding
     * fields nodataView and nodataViewMid.
     */
    @NonNull
    public final View viewNoData;
    @NonNull
    public final View viewTestSeparator;
    @NonNull
    public final View viewTestSeparator2;
    @NonNull
    public final View viewTop;
    @NonNull
    public final ConstraintLayout weakTestParent;

    // Other names the analysis screen's code uses for some of these views.
    @NonNull
    public final TextView allTimeText;
    /**
     * Same TextView as allTimeText and acpAlltime.
     */
    @NonNull
    public final TextView tvAllTimeFilter;
    @NonNull
    public final BarChart barChart;
    @NonNull
    public final LineChart lineChart;
    /**
     * Same LinearLayout as filterCourse.
     */
    @NonNull
    public final LinearLayout categoryFilterView;
    @NonNull
    public final LinearLayout timeFilterView;
    @NonNull
    public final TextView filterCourseText;
    @NonNull
    public final TextView tvFilterCourse;
    @NonNull
    public final RecyclerView rvHeader;
    @NonNull
    public final RecyclerView rvWeakTopics;
    @NonNull
    public final TextView tvAnalysisHeading;
    /**
     * Points at nodataViewMid, not nodataView.
     */
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final View noTestLayout;
    @NonNull
    public final TextView tvAccuracy;
    @NonNull
    public final TextView tvAccuracyDesc;
    /**
     * tvCorrect and tvIncorrect both hold correcIncorrecValueTV, so they cannot show two separate
     * values.
     */
    @NonNull
    public final TextView tvCorrect;
    @NonNull
    public final TextView tvIncorrect;
    @NonNull
    public final TextView tvLikeActivity;
    /**
     * tvRank and tvPercentile point at avgrankNumTextV and avgRankPercentileTv. The alias name
     * alone does not show which layout view is written.
     */
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvPercentile;
    @NonNull
    public final TextView tvStudentsScoringLess;
    /**
     * tvStudentsBelow is rankTitleTv, while tvStudentsScoringLess is rankDescTv2. Check the
     * constructor before writing rank text through either.
     */
    @NonNull
    public final TextView tvStudentsBelow;
    @NonNull
    public final TextView tvTimeAnalysis;
    /**
     * tvAvgTime holds timeAnaTitle, while tvTimeAnalysis holds avgTimePerQTv. The two alias names
     * cross over the base names.
     */
    @NonNull
    public final TextView tvAvgTime;
    @NonNull
    public final TextView tvTimeDesc;
    @NonNull
    public final TextView tvLearningTime;
    @NonNull
    public final TextView tvLearningTimeLabel;
    @NonNull
    public final TextView tvLearningTimeSummary;
    @NonNull
    public final TextView tvTimeSpent;
    @NonNull
    public final TextView tvAttemptPercentage;
    @NonNull
    public final TextView tvAttemptRatio;
    @NonNull
    public final TextView tvAttemptDesc;
    /**
     * tvTestsCount points at attemptAnaTitle, and tvTestAttemptedCount points at numOfTestTv.
     * These are two different TextViews despite the similar names.
     */
    @NonNull
    public final TextView tvTestsCount;
    @NonNull
    public final TextView tvTestAttemptedCount;
    @NonNull
    public final TextView tvDocViewedCount;
    @NonNull
    public final TextView tvVideoWatchedCount;
    @NonNull
    public final TextView tvTestAttemptedLabel;
    @NonNull
    public final TextView tvDocViewedLabel;
    @NonNull
    public final TextView tvVideoWatchedLabel;
    @NonNull
    public final TextView tvWeakTopicsTitle;
    @NonNull
    public final TextView tvNewTestAttempted;
    @NonNull
    public final TextView tvTotalTests;
    @NonNull
    public final TextView tvContentViewed;
    @NonNull
    public final TextView tvTotalContent;

    /**
     * Arguments bind by position only. Many parameters share the type TextView, View or
     * ConstraintLayout, so swapping two of them, such as rankDescTv and rankDescTv2, still
     * compiles but silently stores each view under the other's name and under every alias built
     * from it.
     */
    public AnalysisBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout accAnalysisParent,
            @NonNull View accAnalysisParentViewSpearator,
            @NonNull TextView accDescTv,
            @NonNull ImageView accIncorrOrCorImg,
            @NonNull TextView accTitleTvSubHeadTv,
            @NonNull TextView accuNumTitleHeadTv,
            @NonNull BarChart accuracyChart,
            @NonNull TextView acpAlltime,
            @NonNull LinearLayout allAnalysis,
            @NonNull AppBarLayout appBarLayout,
            @NonNull TextView attempPercSubHeadTv,
            @NonNull ConstraintLayout attemptAnaParent,
            @NonNull View attemptAnaParentSepr,
            @NonNull TextView attemptAnaTitle,
            @NonNull TextView attemptAnaTitleDec,
            @NonNull TextView attemptPercTv,
            @NonNull TextView attemptTestNumTv,
            @NonNull TextView avgRankPercentileTv,
            @NonNull TextView avgTimePerQTv,
            @NonNull TextView avgTimeSubHeadTv,
            @NonNull TextView avgrankNumTextV,
            @NonNull CardView clwatchVideo2,
            @NonNull TextView correcIncorrecValueTV,
            @NonNull ConstraintLayout cvAccuracyChart,
            @NonNull ConstraintLayout cvAccuracyChartParent,
            @NonNull ConstraintLayout cvInsights,
            @NonNull ConstraintLayout cvPercentageChartParent,
            @NonNull ConstraintLayout cvPieChartParent,
            @NonNull ImageView dcAndVideoIcon,
            @NonNull TextView docStatusDesc,
            @NonNull TextView docsANdVideosTime,
            @NonNull LinearLayout filterCourse,
            @NonNull TextView filterTitleTv,
            @NonNull View graphSeprator,
            @NonNull TextView headerLearnAnalysis,
            @NonNull HorizontalScrollView horizotalFIlterParent,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull ImageView imageView4,
            @NonNull ImageView imageView6,
            @NonNull ImageView imageView7,
            @NonNull ImageView imageView9,
            @NonNull TextView improveWeakNessTitTv,
            @NonNull ImageView insightIv,
            @NonNull ConstraintLayout learningTimeCardParent,
            @NonNull View learningTimeCardParentViewSeprator,
            @NonNull LinearLayout llMainCOntent,
            @NonNull NestedScrollView mScroll,
            @NonNull TextView noOfDocViewedTv,
            @NonNull TextView noOfVideoWatchedTv,
            @NonNull EmptyStateBinding nodataView,
            @NonNull EmptyStateBinding nodataViewMid,
            @NonNull TextView numOfTestTv,
            @NonNull TextView pageTitleTv,
            @NonNull ConstraintLayout parent,
            @NonNull ConstraintLayout parentCourseAnalysisBlock,
            @NonNull ConstraintLayout parentDocAndVideoBlock,
            @NonNull ConstraintLayout parentNewTestAttempted,
            @NonNull ProgressBar pbLoading,
            @NonNull TextView perOverDescTv,
            @NonNull LineChart percentageChart,
            @NonNull PieChart pieChart,
            @NonNull ConstraintLayout rankAnalysisParent,
            @NonNull View rankAnalysisParentview,
            @NonNull TextView rankDescTv,
            @NonNull TextView rankDescTv2,
            @NonNull ImageView rankPercImg,
            @NonNull TextView rankTitleTv,
            @NonNull ImageView rankVertImg,
            @NonNull TextView readDocAndVIdeoCountTv,
            @NonNull LinearLayout rlAllTimeFilter,
            @NonNull RelativeLayout rlLearningLevel,
            @NonNull RelativeLayout rlTheBad,
            @NonNull RelativeLayout rlTheGood,
            @NonNull RecyclerView rvBadInsights,
            @NonNull RecyclerView rvGoodInsights,
            @NonNull RecyclerView rvWeakTopicsNew,
            @NonNull ShimmerContainerBinding shimmerVIew,
            @NonNull ShimmerLayoutBinding2 shimmerVIew2,
            @NonNull RecyclerView tabAnaylContent,
            @NonNull ImageView targetImg,
            @NonNull TextView targetText,
            @NonNull ImageView testAttemotedIcon,
            @NonNull TextView testAtttemtedNew,
            @NonNull TextView testDesc,
            @NonNull TextView testLearnngTimeTv,
            @NonNull TextView testQyestAnaHTv,
            @NonNull TextView testTotalNew,
            @NonNull ConstraintLayout timeAnaParent,
            @NonNull View timeAnaParentSeprator,
            @NonNull TextView timeAnaTitle,
            @NonNull TextView timeDecAnalysisTv,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull TextView totalDOcANdVIdeoCountTv,
            @NonNull TextView totalLearnTimeHeadTV,
            @NonNull TextView totalTestTimeTv,
            @NonNull TextView tvAccuracyChart,
            @NonNull TextView tvLevel,
            @NonNull TextView tvReportHeader,
            @NonNull TextView tvViewMoreWeak,
            @NonNull ConstraintLayout videoTab1,
            @NonNull ConstraintLayout videoTab2,
            @NonNull TextView videoWatchedDescTV,
            @NonNull View view0,
            @NonNull View view4,
            @NonNull View view5,
            @NonNull View view6,
            @NonNull View view9,
            @NonNull View viewNoData,
            @NonNull View viewTestSeparator,
            @NonNull View viewTestSeparator2,
            @NonNull View viewTop,
            @NonNull ConstraintLayout weakTestParent) {
        // Each final field must be assigned exactly once here or the class will not compile. A new
        // field therefore needs either a new parameter or an alias line below.
        this.rootView = rootView;
        this.accAnalysisParent = accAnalysisParent;
        this.accAnalysisParentViewSpearator = accAnalysisParentViewSpearator;
        this.accDescTv = accDescTv;
        this.accIncorrOrCorImg = accIncorrOrCorImg;
        this.accTitleTvSubHeadTv = accTitleTvSubHeadTv;
        this.accuNumTitleHeadTv = accuNumTitleHeadTv;
        this.accuracyChart = accuracyChart;
        this.acpAlltime = acpAlltime;
        this.allAnalysis = allAnalysis;
        this.appBarLayout = appBarLayout;
        this.attempPercSubHeadTv = attempPercSubHeadTv;
        this.attemptAnaParent = attemptAnaParent;
        this.attemptAnaParentSepr = attemptAnaParentSepr;
        this.attemptAnaTitle = attemptAnaTitle;
        this.attemptAnaTitleDec = attemptAnaTitleDec;
        this.attemptPercTv = attemptPercTv;
        this.attemptTestNumTv = attemptTestNumTv;
        this.avgRankPercentileTv = avgRankPercentileTv;
        this.avgTimePerQTv = avgTimePerQTv;
        this.avgTimeSubHeadTv = avgTimeSubHeadTv;
        this.avgrankNumTextV = avgrankNumTextV;
        this.clwatchVideo2 = clwatchVideo2;
        this.correcIncorrecValueTV = correcIncorrecValueTV;
        this.cvAccuracyChart = cvAccuracyChart;
        this.cvAccuracyChartParent = cvAccuracyChartParent;
        this.cvInsights = cvInsights;
        this.cvPercentageChartParent = cvPercentageChartParent;
        this.cvPieChartParent = cvPieChartParent;
        this.dcAndVideoIcon = dcAndVideoIcon;
        this.docStatusDesc = docStatusDesc;
        this.docsANdVideosTime = docsANdVideosTime;
        this.filterCourse = filterCourse;
        this.filterTitleTv = filterTitleTv;
        this.graphSeprator = graphSeprator;
        this.headerLearnAnalysis = headerLearnAnalysis;
        this.horizotalFIlterParent = horizotalFIlterParent;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView9 = imageView9;
        this.improveWeakNessTitTv = improveWeakNessTitTv;
        this.insightIv = insightIv;
        this.learningTimeCardParent = learningTimeCardParent;
        this.learningTimeCardParentViewSeprator = learningTimeCardParentViewSeprator;
        this.llMainCOntent = llMainCOntent;
        this.mScroll = mScroll;
        this.noOfDocViewedTv = noOfDocViewedTv;
        this.noOfVideoWatchedTv = noOfVideoWatchedTv;
        this.nodataView = nodataView;
        this.nodataViewMid = nodataViewMid;
        this.numOfTestTv = numOfTestTv;
        this.pageTitleTv = pageTitleTv;
        this.parent = parent;
        this.parentCourseAnalysisBlock = parentCourseAnalysisBlock;
        this.parentDocAndVideoBlock = parentDocAndVideoBlock;
        this.parentNewTestAttempted = parentNewTestAttempted;
        this.pbLoading = pbLoading;
        this.perOverDescTv = perOverDescTv;
        this.percentageChart = percentageChart;
        this.pieChart = pieChart;
        this.rankAnalysisParent = rankAnalysisParent;
        this.rankAnalysisParentview = rankAnalysisParentview;
        this.rankDescTv = rankDescTv;
        this.rankDescTv2 = rankDescTv2;
        this.rankPercImg = rankPercImg;
        this.rankTitleTv = rankTitleTv;
        this.rankVertImg = rankVertImg;
        this.readDocAndVIdeoCountTv = readDocAndVIdeoCountTv;
        this.rlAllTimeFilter = rlAllTimeFilter;
        this.rlLearningLevel = rlLearningLevel;
        this.rlTheBad = rlTheBad;
        this.rlTheGood = rlTheGood;
        this.rvBadInsights = rvBadInsights;
        this.rvGoodInsights = rvGoodInsights;
        this.rvWeakTopicsNew = rvWeakTopicsNew;
        this.shimmerVIew = shimmerVIew;
        this.shimmerVIew2 = shimmerVIew2;
        this.tabAnaylContent = tabAnaylContent;
        this.targetImg = targetImg;
        this.targetText = targetText;
        this.testAttemotedIcon = testAttemotedIcon;
        this.testAtttemtedNew = testAtttemtedNew;
        this.testDesc = testDesc;
        this.testLearnngTimeTv = testLearnngTimeTv;
        this.testQyestAnaHTv = testQyestAnaHTv;
        this.testTotalNew = testTotalNew;
        this.timeAnaParent = timeAnaParent;
        this.timeAnaParentSeprator = timeAnaParentSeprator;
        this.timeAnaTitle = timeAnaTitle;
        this.timeDecAnalysisTv = timeDecAnalysisTv;
        this.toolbar = toolbar;
        this.totalDOcANdVIdeoCountTv = totalDOcANdVIdeoCountTv;
        this.totalLearnTimeHeadTV = totalLearnTimeHeadTV;
        this.totalTestTimeTv = totalTestTimeTv;
        this.tvAccuracyChart = tvAccuracyChart;
        this.tvLevel = tvLevel;
        this.tvReportHeader = tvReportHeader;
        this.tvViewMoreWeak = tvViewMoreWeak;
        this.videoTab1 = videoTab1;
        this.videoTab2 = videoTab2;
        this.videoWatchedDescTV = videoWatchedDescTV;
        this.view0 = view0;
        this.view4 = view4;
        this.view5 = view5;
        this.view6 = view6;
        this.view9 = view9;
        this.viewNoData = viewNoData;
        this.viewTestSeparator = viewTestSeparator;
        this.viewTestSeparator2 = viewTestSeparator2;
        this.viewTop = viewTop;
        this.weakTestParent = weakTestParent;
        // The other names the screen's code uses point at the same views.
        this.allTimeText = acpAlltime;
        // The alias lines read the constructor parameters, not the fields above. Their order
        // against the plain assignments therefore does not matter, and each alias ends up as the
        // same object as its base field.
        this.tvAllTimeFilter = acpAlltime;
        // barChart and accuracyChart hold one BarChart.
        this.barChart = accuracyChart;
        // lineChart and percentageChart hold one LineChart.
        this.lineChart = percentageChart;
        this.categoryFilterView = filterCourse;
        // timeFilterView is the LinearLayout rlAllTimeFilter, not the TextView acpAlltime used by
        // the two all-time text aliases.
        this.timeFilterView = rlAllTimeFilter;
        this.filterCourseText = filterTitleTv;
        // This is the second alias of filterTitleTv; filterCourseText is the first.
        this.tvFilterCourse = filterTitleTv;
        this.rvHeader = tabAnaylContent;
        this.rvWeakTopics = rvWeakTopicsNew;
        this.tvAnalysisHeading = headerLearnAnalysis;
        // emptyState is chosen from nodataViewMid, which leaves nodataView reachable only under
        // its own name.
        this.emptyState = nodataViewMid;
        // noTestLayout and viewNoData hold one plain View, so visibility set through either
        // applies to it.
        this.noTestLayout = viewNoData;
        this.tvAccuracy = accuNumTitleHeadTv;
        this.tvAccuracyDesc = accDescTv;
        this.tvCorrect = correcIncorrecValueTV;
        // This reuses correcIncorrecValueTV, the same object just assigned to tvCorrect.
        this.tvIncorrect = correcIncorrecValueTV;
        this.tvLikeActivity = targetText;
        this.tvRank = avgrankNumTextV;
        this.tvPercentile = avgRankPercentileTv;
        this.tvStudentsScoringLess = rankDescTv2;
        // rankTitleTv becomes tvStudentsBelow, while rankDescTv2 is tvStudentsScoringLess.
        // rankDescTv gets no alias and is reached only by its own name.
        this.tvStudentsBelow = rankTitleTv;
        // avgTimePerQTv becomes tvTimeAnalysis, and timeAnaTitle on the next line becomes
        // tvAvgTime.
        this.tvTimeAnalysis = avgTimePerQTv;
        this.tvAvgTime = timeAnaTitle;
        this.tvTimeDesc = timeDecAnalysisTv;
        this.tvLearningTime = totalLearnTimeHeadTV;
        this.tvLearningTimeLabel = testLearnngTimeTv;
        // tvLearningTimeSummary is docsANdVideosTime, while tvLearningTime and tvLearningTimeLabel
        // come from totalLearnTimeHeadTV and testLearnngTimeTv.
        this.tvLearningTimeSummary = docsANdVideosTime;
        this.tvTimeSpent = totalTestTimeTv;
        this.tvAttemptPercentage = attemptPercTv;
        this.tvAttemptRatio = attemptTestNumTv;
        this.tvAttemptDesc = attemptAnaTitleDec;
        // attemptAnaTitle is given the alias tvTestsCount, and attemptAnaTitleDec just above
        // becomes tvAttemptDesc.
        this.tvTestsCount = attemptAnaTitle;
        // tvTestAttemptedCount is numOfTestTv. The next three lines and the label lines after them
        // pair each count with its own description view.
        this.tvTestAttemptedCount = numOfTestTv;
        this.tvDocViewedCount = noOfDocViewedTv;
        this.tvVideoWatchedCount = noOfVideoWatchedTv;
        this.tvTestAttemptedLabel = testDesc;
        this.tvDocViewedLabel = docStatusDesc;
        this.tvVideoWatchedLabel = videoWatchedDescTV;
        this.tvWeakTopicsTitle = improveWeakNessTitTv;
        // tvNewTestAttempted and tvTotalTests come from testAtttemtedNew and testTotalNew. They
        // are separate from numOfTestTv, which backs tvTestAttemptedCount.
        this.tvNewTestAttempted = testAtttemtedNew;
        this.tvTotalTests = testTotalNew;
        this.tvContentViewed = readDocAndVIdeoCountTv;
        // tvTotalContent is the last alias. Together with tvContentViewed it covers the documents
        // and videos count pair.
        this.tvTotalContent = totalDOcANdVIdeoCountTv;
    }

    /**
     * The root is returned typed as View. Code that needs ConstraintLayout methods can read the
     * public rootView field instead of casting.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
