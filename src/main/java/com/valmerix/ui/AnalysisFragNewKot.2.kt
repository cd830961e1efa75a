package com.valmerix.ui

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.valmerix.ColorIds
import com.valmerix.Course.SubCourseActivity
import com.valmerix.LayoutIds
import com.valmerix.activity.TestActivity
import com.valmerix.adapterk.HeaderAdapter
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.WeakTopicAndTest
import com.valmerix.model.CoursesListForStatsFilterData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.util.UserCacheManager
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import java.text.DecimalFormat

@Keep
class AnalysisFragNewKot : InjectableFragment() {

    private var isHitOtherThanAll: Boolean? = null
    private var courseName: String? = null
    lateinit var binding: AnalysisBinding
    private var defaultPreferences: SharedPreferences? = null
    private lateinit var userCacheManager: UserCacheManager
    private val mHeaderAdapter = HeaderAdapter()
    /**
     * Uses the default pattern for the current locale, so a slice value such as 12f is shown as
     * "12", with no decimal part.
     */
    private val df = DecimalFormat()

    private fun observerAnalysisNewData() {

        // Builder.add takes the value first and the key second. The resulting map is the whole
        // request body.
        val param = CommonParams.Builder()
        param.add("YOUR_API_KEY", "apiKey")
        param.add(userCacheManager.getToken(), "token")
        param.add(userCacheManager.getUserId(), "userid")
        val reqsBody = CommonParams(param).map
        mViewModel.getAnalysisViewModelNew(reqsBody)
    }

    private fun observerEnrolledCourse() {

        val param = CommonParams.Builder()
        param.add("YOUR_API_KEY", "apiKey")
        param.add(userCacheManager.getUserId(), "UserId")
        param.add(1, "ShowCourseProgress")
        param.add(userCacheManager.getToken(), "token")

        val reqsBody = CommonParams(param).map
        mViewModel.getEnrolledCourse(reqsBody)
    }

    private val coursePosLiveData = MutableLiveData<Int?>()

    /**
     * Position 0 is the "All Exams" view and any other position is a single course.
     * isHitOtherThanAll records which of these two views is showing.
     */
    internal fun onCourseItemClicked(dailogItem: CoursesListForStatsFilterData, position: Int) {
        firebaseAnalytics.logEvent("Analysis_courses_filter_click", null)

        // postValue delivers the position later on the main thread, so observers see it only after
        // this method has returned.
        coursePosLiveData.postValue(position)
        courseName = dailogItem.getCourseName()
        binding.nodataView.root.visibility = View.GONE
        startShimmerHideView()
        // The selection is set before notifyDataSetChanged so that the redraw moves the highlight
        // to the clicked row.
        mHeaderAdapter.selectedPosition = position
        mHeaderAdapter.notifyDataSetChanged()
        if (position == 0) {
            clearAnalysisPrvsData()
            observeGetUserAnalyticCount()
            // These keys are read back by their exact spelling. Both filters are reset to 0 along
            // with the "All Exams" and "All Time" labels.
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
            // For example, a course named "Physics" gives the title "Physics course analysis".
            binding.pageTitleTv.text = dailogItem.getCourseName() + " course analysis"
            binding.pageTitleTv.visibility = View.VISIBLE
            binding.learningTimeCardParent.visibility = View.GONE
            binding.horizotalFIlterParent.visibility = View.GONE
            binding.headerLearnAnalysis.visibility = View.GONE
            isHitOtherThanAll = true
            binding.rlAllTimeFilter.visibility = View.GONE
            binding.filterCourse.visibility = View.GONE
            binding.allAnalysis.visibility = View.GONE
            binding.parentCourseAnalysisBlock.visibility = View.VISIBLE
            binding.tvReportHeader.visibility = View.GONE
            binding.imageView3.visibility = View.GONE
            binding.graphSeprator.visibility = View.GONE
            // Both requests start with zero filters for the chosen course.
            observeCourseState(dailogItem.getCourseId().toString(), 0)
            observeWeakTopic(dailogItem.getCourseId().toString(), 0, 0)
        }
    }

    internal fun onItemLearnClicked(item: WeakTopicAndTest.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_learn_again_click", null)
        val b = Bundle()
        // The ids are passed as strings. isEnrolled is always true from this entry point.
        b.putString("courseId", item.getId().toString())
        b.putString("baseCourseId", item.getBaseCourseId().toString())
        b.putBoolean("isEnrolled", true)
        val intent = Intent(requireContext(), SubCourseActivity::class.java)
        intent.putExtras(b)
        startActivity(intent)
    }

    internal fun onItemPracticeClicked(item: WeakTopicAndTest.WeakTopic) {
        firebaseAnalytics.logEvent("Analysis_practice_incorrect_click", null)
        val intent = Intent(requireContext(), TestActivity::class.java)
        // The practice screen gets only the topic name and its id as a string.
        intent.putExtra("name", item.getName())
        intent.putExtra("topicId", item.getId().toString())
        startActivity(intent)

    }

    /**
     * A count of zero adds no slice and no legend row. A null count still adds an entry, with the
     * value 0f.
     */
    private fun setupAnanlysisChart(
        correctAns: Int?,
        incCorrectAns: Int?,
        notattempts: Int?) {
        // createFromAsset throws if the font file is missing from assets. Each call to this method
        // loads the fonts again.
        val tfRegular = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")
        val tfBold = Typeface.createFromAsset(requireContext().assets, "fonts/lato_black.ttf")
        val chart = binding.pieChart
        chart.setUsePercentValues(true)
        chart.description.a_4 = false
        chart.setExtraOffsets(5f, 10f, 5f, 10f)
        chart.dragDecelerationFrictionCoef = 0.95f
        chart.setCenterTextTypeface(tfBold)
        chart.centerText = "Test Questions\nAnalysis"
        chart.setCenterTextColor(ContextCompat.getColor(requireContext(), ColorIds.black_white))
        chart.setCenterTextSize(12f)
        chart.isDrawHoleEnabled = true
        chart.setHoleColor(ContextCompat.getColor(requireContext(), ColorIds.white_black))
        chart.setTransparentCircleColor(Color.WHITE)
        // 116 out of 255 is about 45% opacity.
        chart.setTransparentCircleAlpha(116)
        // The hole takes 43% of the radius and the transparent circle 47%, which leaves a 4%
        // translucent ring around the hole.
        chart.holeRadius = 43f
        chart.transparentCircleRadius = 47f
        chart.setDrawCenterText(true)
        chart.rotationAngle = 60f
        chart.isRotationEnabled = true
        chart.isHighlightPerTapEnabled = true

        val l: Legend = binding.pieChart.getLegend()
        l.i = Legend.LegendVerticalAlignment.BOTTOM
        l.h_3 = Legend.LegendHorizontalAlignment.LEFT
        l.j = Legend.LegendOrientation.VERTICAL
        l.f_3 = ContextCompat.getColor(requireContext(), ColorIds.almost_black)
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


        // Slice order is Correct, Incorrect, Not Attempted, and it has to match the order of the
        // colors below.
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
        dataSet.g = tfBold
        // add a lot of colors
        val colors = ArrayList<Int>()
        // Colors are matched to slices by index, not by label. If the correct count is 0, the
        // first remaining slice, Incorrect, is drawn in the blue.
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
        // The pastel colors follow the three fixed ones and only take effect if there are more
        // than three entries.
        for (color in ColorTemplate.PASTEL_COLORS) colors.add(color)
        dataSet.a_4 = colors
        dataSet.c0(object : ValueFormatter() {
            override fun a(value: Float): String {
                // Values are shown as raw counts, not percentages.
                return df.format(value.toDouble())
            }
        })
        val data = PieData(dataSet)
        binding.pieChart.let {
            it.data = data
            it.setDrawEntryLabels(false)
            it.setEntryLabelColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorIds.white_white
                )
            )
            it.setEntryLabelTypeface(tfBold)
            it.setEntryLabelTextSize(11f)
            it.invalidate()

        }
    }

    /**
     * entriesA holds the accuracy bars and entriesB the percentile bars, drawn as paired groups.
     */
    private fun setupBarChart(entriesA: ArrayList<BarEntry>, entriesB: ArrayList<BarEntry>) {
        //Create Font
        val tfRegular = Typeface.createFromAsset(requireContext().assets, "fonts/lato_regular.ttf")

        // The longer list sets the group count. For example, 5 accuracy entries and 3 percentile
        // entries give 5.
        val maxBarsInGroup = Math.max(entriesA.size, entriesB.size)
        binding.barChart.description.a_4 = false
        binding.barChart.setDrawBorders(false)
        // scaling can now only be done on x- and y-axis separately
        binding.barChart.setPinchZoom(false)
        // Hide the grid background from chart.
        binding.barChart.setDrawBarShadow(false)
        binding.barChart.setDrawGridBackground(false)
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
        // This is the second data set. It is placed after set1 in BarData, so percentile comes
        // after accuracy in each group and in the legend.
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


        // The order of the arguments sets the order of the bars within each group.
        val barData = BarData(set1, entryB)
        barData.k(com.github.mikephil.charting.formatter.d())
        barData.l(tfRegular)
        barData.n()
        binding.barChart.data = barData


        //Set Legends
        val legend: Legend = binding.barChart.getLegend()
        legend.i = Legend.LegendVerticalAlignment.BOTTOM
        legend.h_3 = Legend.LegendHorizontalAlignment.LEFT
        legend.j = Legend.LegendOrientation.HORIZONTAL
        legend.k = false
        legend.f_3 = ContextCompat.getColor(requireContext(), ColorIds.almost_black)
        legend.d_3 = tfRegular
        legend.b(10f)
        legend.b_4 = com.github.mikephil.charting.utils.h.c(10f)
        legend.q = 10f
        legend.a(12f)

        //YAxis & XAxis Configuration
        val xAxis: XAxis = binding.barChart.getXAxis()
        xAxis.d_3 = tfRegular
        xAxis.q = 1f
        xAxis.r = true
        xAxis.s = false
        xAxis.y = true
        xAxis.v = false
        xAxis.u = false
        // The x-axis extent grows with maxBarsInGroup, so it covers as many groups as the longer
        // list has.
        xAxis.k(binding.barChart.barData.m() * maxBarsInGroup + 0.2f)
        xAxis.J = XAxis.XAxisPosition.BOTTOM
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
        yAxis.f_3 = ContextCompat.getColor(requireContext(), ColorIds.almost_black)
        binding.barChart.axisRight.a_4 = false
        binding.barChart.description.a_4 = false

        binding.barChart.invalidate()
    }

    companion object

}
