package com.valmerix.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.MultiClickListener
import com.valmerix.adapter.FeedAdapter
import com.valmerix.adapter.GroupAdapter
import com.valmerix.databinding.FragmentTopDoubtBinding
import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.FeedActionData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.ProgressWheel
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.valmerix.viewmodels.GroupChatViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Shows a paged feed for one category in a single vertical list, reusing the top-doubt layout and
 * binding.
 */
class CourseListFragment : BaseFragment<FragmentTopDoubtBinding, GroupChatViewModel>(), FeedAdapter.FeedItemListener, GroupAdapter.GroupItemListener {
    private var dataList: ArrayList<ContentItem3>? = null
    /**
     * Sent as "pageNumber" with each request; starts at ZERO, the first page.
     */
    private var pageNumber = ZERO
    private var adapter: FeedAdapter? = null
    private var userCacheManager: UserCacheManager? = null

    private var isLoading = false
    private var firebaseAnalytics: FirebaseAnalytics? = null
    private val handler = Handler(Looper.getMainLooper())
    private val defaultId = "VdQcDoEBHTE"

    private var categoryId: String? = null
    override fun getLayoutId() = R.layout.fragment_top_doubt

    override val viewModel: GroupChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupViews(binding: FragmentTopDoubtBinding) {
        androidx.preference.a.a(requireContext())
        userCacheManager = UserCacheManager(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        dataList = ArrayList()
        ArrayList<ContentItem3>()
        Handler(Looper.getMainLooper())

        // Logged every time setupViews runs, not once per fragment instance.
        firebaseAnalytics!!.logEvent("StudyGrp_topDoubtsTab_view", null)

        val linearLayoutManager =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

        with(binding.recyclerView) {
            layoutManager = linearLayoutManager
            itemAnimator = DefaultItemAnimator()
        }

        val viewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)

        adapter = FeedAdapter(
            requireActivity(), dataList, this, this, viewModel
        )

        binding.recyclerView.adapter = adapter

        // dataList was reset to an empty list above, so on setup the loading overlay is shown
        // before the first request goes out.
        if (dataList == null || dataList!!.size == ZERO
        ) {
            (getBinding().layoutProgress.rlProgress as RelativeLayout).visibility = View.VISIBLE
            getBinding().layoutProgress.tvProgress.setText(R.string.loading)
            (getBinding().layoutProgress.progressWheel as ProgressWheel).spin()
            (getBinding().layoutProgress.progressWheel as ProgressWheel).visibility = View.VISIBLE
        }
        val builder = CommonParams.Builder()
        // Adds the token and the api key to the builder
        androidx.compose.animation.a.f(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        builder.add(pageNumber, "pageNumber")
        // Adds the category id and builds the params
        val commonParams = androidx.activity.r.g(builder, categoryId, "catId", builder)
        // The request runs off the main thread and results are observed on the main thread, where
        // views may be touched.
        RestClient.getApiInterface().getTopAnswersWithPaginationCatId(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.a.c_3)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LearnCourseObserver(this))

        binding.ivFilter.setOnClickListener(MultiClickListener(this, 7))
    }

    override fun onFeedRefresh(data: FeedActionData) {
    }

    override fun onResumeHook() {
    }

    /**
     * One column, matching the vertical LinearLayoutManager set above.
     */
    override val columnCount: Int
        get() = 1


    companion object {

        private const val ZERO = 0

    }
}
