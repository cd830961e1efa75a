package com.valmerix.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.u
import com.valmerix.R
import com.valmerix.databinding.AnalysisBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Test
import com.valmerix.sharedpref.ValmerixSharePref
import com.valmerix.util.CommonUtil
import com.valmerix.viewmodels.AnalysisViewModel
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList

@Keep
class AnalysisFragNewKot : InjectableFragment() {
    var insightView: Boolean = false
    var enrolledCategory: CourseDictionary? = null
    private var test: ArrayList<Any?>? = null
    private var testArrayListReversed: ArrayList<Test?>? = null
    private var defaultPreferences: SharedPreferences? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics
    private val mViewModel: AnalysisViewModel by viewModels()
    private val coursePosLiveData = u<Int?>()
    lateinit var binding: AnalysisBinding

    override fun onDestroy() {
        super.onDestroy()
        Log.d("AnalysisActivity", "onDestroy: .....DESTROY")
        // Clears the shared analysis cache so another instance of this screen cannot reuse this
        // one's response, filter or selection.
        CommonUtil.cachedAnalysisResponse =
            null
        CommonUtil.cachedAnalysisFilter =
            null
        CommonUtil.cachedAnalysisSelection =
            null
        coursePosLiveData.postValue(0)
        clearAnalysisPrvsData()
    }

    override fun onStop() {
        super.onStop()
        Log.d("AnalysisActivity", "onStop: ....")
        // Both branches reset the same two keys to 0 on every stop. Keep the key strings exactly
        // as spelled, "selctedtime" included.
        if (Build.VERSION.SDK_INT >= 23) {
            ValmerixSharePref.putInt(0, "selctedtime")
            ValmerixSharePref.putInt(0, "selectedCategory")
        } else {
            defaultPreferences?.edit()?.putInt("selctedtime", 0)?.apply()
            defaultPreferences?.edit()?.putInt("selectedCategory", 0)?.apply()
        }
    }

    override fun onDetach() {
        // The view model is scoped to this fragment. Observers registered with this fragment as
        // owner are removed before super.onDetach(), so none of them are called afterwards.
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

    inner class ScoreMarkerView(context: Context, layoutResource: Int) :
        MarkerView(layoutResource, context) {
        val mainTitleView: TextView
        val subTitleView: TextView

        init {
            mainTitleView =  findViewById(R.id.tvMainTitle)
            subTitleView =  findViewById(R.id.tvSubTitle)
        }

        override fun a(
            e: com.github.mikephil.charting.data.Entry?,
            highlight: com.github.mikephil.charting.highlight.d?
        ) {
            e!!.b()
            // The same highlight index picks the title variant and the subtitle label. Index 0
            // gives title variant 1 with "Accuracy", and 1 gives variant 2 with "Percentile".
            val title = if (highlight!!.f == 0) getTitle(e.a(), 1) else getTitle(
                e.a(), 2
            )

            // Wrap long titles onto two lines
            val maxLength = 30
            var formattedTitle = title
            // Titles over 30 characters are split at the midpoint. A 41-character title becomes 20
            // characters, a newline, then "-" and the other 21. trimIndent drops the template's
            // indentation and its first and last blank lines.
            if (title != null && title.length > maxLength) {
                val halfIndex: Int = title.length / 2
                formattedTitle = """
                        ${title.substring(0, halfIndex)}
                        -${title.substring(halfIndex, title.length)}
                        """.trimIndent()
            }

            mainTitleView.text = formattedTitle

            // Construct the subtitle based on highlight index
            val subtitleText = if (highlight.f == 1) {
                String.format("Percentile: %s", e.a())
            } else {
                String.format("Accuracy: %s", e.a())
            }
            subTitleView.text = subtitleText

            super.a(e, highlight)
        }

        override fun getOffset(): com.github.mikephil.charting.utils.e {
            // For a 200x80 marker this gives (-100, -110): minus half the width, and minus the
            // height plus 30.
            val offset: com.github.mikephil.charting.utils.e =
                com.github.mikephil.charting.utils.e((-(this.width / 2)).toFloat(), (-(this.height + 30)).toFloat())
            return offset
        }
    }

    inner class TestTitleMarkerView(c: Context?, layoutResource: Int) :
        MarkerView(layoutResource, c) {
        val mainTitleView: TextView
        val subTitleView: TextView

        init {
            mainTitleView =  findViewById(R.id.tvMainTitle)
            subTitleView =  findViewById(R.id.tvSubTitle)
        }

        override fun a(
            e: com.github.mikephil.charting.data.Entry?,
            highlight: com.github.mikephil.charting.highlight.d?
        ) {
            // e.b() is 1-based here, so 1.0 maps to index 0. Values outside 1..size throw. A null
            // list gives an empty title.
            val index = (e!!.b() - 1).toInt()
            val title = testArrayListReversed?.get(index)?.getTitle() ?: ""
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
            val score = String.format("Percentage: %s", e.a())
            subTitleView.text = score
            super.a(e, highlight)
        }

        override fun getOffset(): com.github.mikephil.charting.utils.e {
            val offset: com.github.mikephil.charting.utils.e =
                com.github.mikephil.charting.utils.e((-(this.width / 2)).toFloat(), (-(this.height + 30)).toFloat())
            return offset
        }
    }

    companion object
}
