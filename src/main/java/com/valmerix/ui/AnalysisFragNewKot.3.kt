package com.valmerix.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.valmerix.R
import com.valmerix.StringResources
import com.valmerix.activity.HomeActivity
import com.valmerix.activity.PaymentBaseActivity
import com.valmerix.activity.RecommendedTestActivity
import com.valmerix.activity.UnAttemptedTestActivity
import com.valmerix.databinding.LevelPopupBinding
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserLevelDetail
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.ui.fragments.BaseFragActivity
import com.valmerix.util.CommonUtil
import com.valmerix.util.UserCacheManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DecimalFormat

@Keep
class AnalysisFragNewKot: BaseAnalysisFragment() {
    private  var test: ArrayList<Any>? = null
    /**
     * getTitle searches this list.
     */
    private  var testArrayListReversed: ArrayList<Test>? = null

    private var mResponseList: ArrayList<CoursesListForStatsFilterData>? = null
    private var defaultPreferences: SharedPreferences? = null
    private val df2: DecimalFormat = DecimalFormat()
    private var isFromMyAnalysis: Boolean? = null

    private lateinit var userCacheManager: UserCacheManager


    private fun setupWaveChartFormatter(dataSet: ILineDataSet, dataProvider: LineDataProvider): Float {
        return binding.lineChart.getAxisLeft().F
    }



    private fun setupWaveChart(arrayList: ArrayList<Entry>) {
        // IMP to show markerview view

        val mv: MarkerView = TestTitleMarkerView(requireContext(), R.layout.item_view_graph_marker)
        mv.setChartView(binding.lineChart)
        binding.lineChart.setMarker(mv)
        // One typeface is shared by the values, legend and both axes.
        val jarvischTypeface = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(true)
        val set1: LineDataSet = LineDataSet(arrayList)
        set1.N0(ContextCompat.getColor(requireContext(), R.color.barchart_blue))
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
        set1.fillFormatter = IFillFormatter { dataSet, dataProvider ->
            setupWaveChartFormatter(
                dataSet,
                dataProvider
            )
        }
        // Point labels use df2, a DecimalFormat with the default locale pattern.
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
        leftAxis.labelPosition = LimitLine.LimitLabelPosition.RIGHT_BOTTOM

        binding.lineChart.getAxisLeft().addLimitLine(leftAxis)



        binding.lineChart.xAxis.s = false
        binding.lineChart.xAxis.j(1f)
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
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        left.j = ContextCompat.getColor(requireContext(), R.color.grey_new_1)
        left.j(1f)
        left.typeface = jarvischTypeface
        left.textColor = ContextCompat.getColor(requireContext(),R.color.almost_black)

        val data = LineData(set1)
        val mChart = binding.lineChart
        mChart.axisRight.typeface = jarvischTypeface
        mChart.axisRight.textColor = ContextCompat.getColor(requireContext(),R.color.almost_black)
        // The right axis is styled but disabled, so only the left axis is drawn.
        mChart.axisRight.isEnabled = false
        mChart.setDrawGridBackground(false)
        mChart.description.isEnabled = false
        mChart.data = data
        // The chart is redrawn after new data is set.
        mChart.invalidate()
    }

    @SuppressLint("SetTextI18n")
    private fun showLevelPopupNew(userLevelDetail: UserLevelDetail?) {
        var now = requireActivity().getSharedPreferences("user_level", Context.MODE_PRIVATE)

        val bindingLevel = LevelPopupBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme2)
        dialog.setContentView(bindingLevel.root)
        dialog.show()
        // The height is in pixels, applied without animation.
        dialog.behavior.setPeekHeight(1800, false)
        bindingLevel.tvInviteCode.text = "SAVE200"
        // defaultPreferences must be set before this runs. A missing key shows an empty amount.
        bindingLevel.tvEarn.text = getString(StringResources.earn_a)+" "+defaultPreferences!!.getString("converted_earn_emoney","")
        if (userLevelDetail != null) {
            val noOfUpvotes = userLevelDetail.upvotes
            // Zero upvotes hides the row, but its texts are still reset so nothing stale remains.
            if (noOfUpvotes != 0) {
                bindingLevel.llUpvotes.visibility = View.VISIBLE
                bindingLevel.tvUpvotePoints.text = String.format("+%s", userLevelDetail.upvotePoints)
                bindingLevel.tvUpvoteInfo.text = String.format("For every %s upvotes", userLevelDetail.upvotes)
            } else {
                bindingLevel.tvUpvotePoints.text = "+0"
                bindingLevel.tvUpvoteInfo.text = "For 0 upvotes"
                bindingLevel.llUpvotes.visibility = View.GONE
            }

            // Bonus text is written only when nonzero. Otherwise the layout's own text stays.
            userLevelDetail.bonusPoints.takeIf { it != 0 }?.let {
                bindingLevel.tvBonusPoints.text = String.format("+%s", it)
            }

            val logLevel = userLevelDetail.basePoints
            bindingLevel.tvBasePoints.text = String.format("+%s", logLevel)

            val noOfCorrectAns = userLevelDetail.learningMinutes
            // Points are whole minutes divided by 10 with integer division. For example, 25
            // minutes shows "+2", and 5 minutes shows "+0".
            bindingLevel.tvLearningPoints.text = if (noOfCorrectAns != 0) String.format("+%s",noOfCorrectAns/10) else "+0"

            bindingLevel.tvLearningInfo.text = String.format("For %s learning minutes", userLevelDetail.learningMinutes)
            bindingLevel.tvCorrectAnswersInfo.text = String.format("For %s correct answers", userLevelDetail.correctAnswers)

            // These counts are cached in the "user_level" preferences. Each apply() writes
            // asynchronously.
            now.edit().putInt("content", userLevelDetail.contentCount).apply()
            now.edit().putInt("test", userLevelDetail.testCount).apply()
            now.edit().putInt("correct_answers", userLevelDetail.correctAnswers).apply()

            bindingLevel.tvTotalPoints.text = "" + userLevelDetail.totalPoints
        }

        bindingLevel.ivClose.setOnClickListener { v ->
            showLevelPopupNewDialogClick(dialog,v) }
        bindingLevel.tvShare.setOnClickListener { v -> showLevelPopupNewClick34(v) }
        bindingLevel.tvUpgrade.setOnClickListener { v -> showLevelPopupNewClick35(v) }
        // Back press and outside taps are ignored, so the dialog closes only through ivClose.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun showLevelPopupNewDialogClick(i:BottomSheetDialog,view: View) {
        i.dismiss()
    }

    /**
     * Does nothing when the host is not HomeActivity or has no tvShareApp view.
     */
    private fun showLevelPopupNewClick34(view: View) {
        (activity as? HomeActivity)?.findViewById<View>(R.id.tvShareApp)?.performClick()
    }

    private fun showLevelPopupNewClick35(view: View) {
        // Without network the payment screen is not opened.
        if (CommonUtil.isNetworkAvailable(requireActivity())) {
            val bundle = Bundle()
            // Missing category keys fall back to "0". courseId is always "0".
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


    private fun showNoDataView(show: Boolean, dateRange: Int) {

        // Only 0, 1, 7 and 30 have their own wording. Any other range uses the same text as 0.
        val title = when (dateRange) {
            0 -> {
                "${userCacheManager.userName}, ${getString(StringResources.you_have_not_attempted_any_test)}"
            }
            1 -> {
                "${userCacheManager.userName}, You have not attempted any tests yesterday"
            }
            7 -> {
                "${userCacheManager.userName}, You have not attempted any tests in the last 7 days"
            }
            30 -> {
                "${userCacheManager.userName}, You have not attempted any tests in the last 30 days"
            }
            else -> {
                "${userCacheManager.userName}, ${getString(StringResources.you_have_not_attempted_any_test)}"
            }
        }

        if (show) {
            androidx.compose.animation.core.i.G(binding.llMainCOntent)
            androidx.compose.animation.core.i.G(binding.viewTop)
            androidx.compose.animation.core.i.Q(binding.clwatchVideo2)
            androidx.compose.animation.core.i.Q(binding.nodataView.root)
            // For 111 the filters, header and analysis views are hidden, and the button later
            // closes the screen instead of opening tests.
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


            // The listener is replaced on each call, so it always uses the latest dateRange.
            binding.nodataView.tvButton.setOnClickListener{
                v -> showNoDataViewClick(dateRange,v) }
        } else {
            androidx.compose.animation.core.i.G(binding.clwatchVideo2)
            // For 11 only the empty view is hidden. Other ranges also bring the main content back.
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

    private fun showNoDataViewClick(dateRange:Int, view:View){
        if (dateRange == 111) {

            // A null isFromMyAnalysis counts as false. The host must be the matching activity
            // type, or the cast throws.
            if (isFromMyAnalysis != null && isFromMyAnalysis!!) {
                (activity as RecommendedTestActivity).finish()
            } else {
                (activity as BaseFragActivity).finish()
            }

        } else {
            val intent = Intent(requireContext(), UnAttemptedTestActivity::class.java)
            // If no activity handles the intent, the error is logged instead of crashing.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hides the content while the shimmer placeholder runs.
     */
    private fun startShimmerHideView(){
        binding.llMainCOntent.visibility = View.GONE

        binding.shimmerVIew2.tvMessage.text = CommonUtil.getShimmerMessage(requireContext())
        CommonUtil.startShimmer(binding.shimmerVIew2.shimmerFrameLayout)
    }

    /**
     * Used when there is nothing to show: the shimmer stops and the content stays hidden.
     */
    private fun stopShimmerAndHideVIews(){
        CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)
        binding.llMainCOntent.visibility = View.GONE
        binding.viewTop.visibility = View.GONE
        binding.parent.visibility = View.GONE
    }

    /**
     * The shimmer stops and the list and content become visible.
     */
    private fun stopShimmerAndShowView(){
        CommonUtil.stopShimmer(binding.shimmerVIew2.shimmerFrameLayout)

        binding.tabAnaylContent.visibility = View.VISIBLE
        binding.llMainCOntent.visibility = View.VISIBLE
    }

    /**
     * Returns the title of the first test whose accuracy (type 1) or percentile (type 2), as a
     * Float, equals value exactly. Two tests with the same score give the earlier one's title. Any
     * other type, or no match, gives "". testArrayListReversed must be set first, or the !!
     * throws.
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
     * Scrolls so the tapped item is not left at the edge. For pos 5 it scrolls to 7, keeping two
     * later items in view. When pos equals size - 4 (e.g. size 10, pos 6), a second scroll back to
     * pos - 3 (3) follows. With mResponseList null the size counts as 0.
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
}
