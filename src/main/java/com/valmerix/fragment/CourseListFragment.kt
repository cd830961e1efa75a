/*
 * Shows a paged feed of top answers for one category and also holds the state of a course browser
 * driven by sub-categories. setupViews builds the list, shows the loader while the list is empty,
 * and requests the current page on an IO thread, handing the result to LearnCourseObserver on the
 * main thread. fetchSubCategories sends the same category to SubCategoriesResolver, and the static
 * loadCourses appends one page of sub-category courses to courseList. Each request first passes
 * userCacheManager and the builder through the same helper call, then adds its own page and
 * category fields.
 */
package com.valmerix.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmerix.R
import com.valmerix.activity.MultiClickListener
import com.valmerix.adapter.FeedAdapter
import com.valmerix.adapter.GroupAdapter
import com.valmerix.adapter.CategoryAdapter
import com.valmerix.adapter.GroupedCategoryAdapter
import com.valmerix.databinding.FragmentTopDoubtBinding
import com.valmerix.datamodels.Category
import com.valmerix.datamodels.ContentItem3
import com.valmerix.datamodels.Course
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
 * The fragment is both the feed listener and the group listener for FeedAdapter, and the adapter
 * gets a different view model from the viewModel property.
 */
class CourseListFragment : BaseFragment<FragmentTopDoubtBinding, GroupChatViewModel>(), FeedAdapter.FeedItemListener, GroupAdapter.GroupItemListener {
    /**
     * Feed rows shared with FeedAdapter; setupViews replaces this list with a new empty one every
     * time it runs, before the adapter is built.
     */
    @JvmField var dataList: ArrayList<ContentItem3>? = null
    /**
     * Page index sent by setupViews and loadCourses; it starts at 0 and this class never changes
     * it.
     */
    @JvmField var pageNumber = ZERO
    @JvmField var adapter: FeedAdapter? = null
    private var userCacheManager: UserCacheManager? = null

    private var isLoading = false
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    private val handler = Handler(Looper.getMainLooper())
    private val defaultId = "VdQcDoEBHTE"

    /**
     * Set in setupViews and reused by fetchSubCategories, so setupViews must run first.
     */
    private var categoryId: String? = null
    override fun getLayoutId() = R.layout.fragment_top_doubt

    override val viewModel: GroupChatViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setupViews(binding: FragmentTopDoubtBinding) {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The category of the arguments, else the user's own
        categoryId = arguments?.getString("catId") ?: androidx.preference.PreferenceManager
            .getDefaultSharedPreferences(requireContext()).getString("catId", "0")
        userCacheManager = UserCacheManager(requireContext())
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        // Because the list is new and empty on each run, the loader check below shows the progress
        // wheel every time, including after fetchData.
        dataList = ArrayList()
        ArrayList<ContentItem3>()
        Handler(Looper.getMainLooper())

        // Logged on every setupViews run, so each fetchData logs the view again.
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

        // A fragment-scoped DiscussTabViewModel that hides the viewModel property inside this
        // method; this is the one FeedAdapter receives.
        val viewModel = ViewModelProvider(this).get(DiscussTabViewModel::class.java)

        adapter = FeedAdapter(
            requireActivity(), dataList, this, this, viewModel
        )

        binding.recyclerView.adapter = adapter

        if (dataList == null || dataList!!.size == ZERO
        ) {
            (getBinding().layoutProgress.rlProgress as RelativeLayout).visibility = View.VISIBLE
            getBinding().layoutProgress.tvProgress.setText(R.string.loading)
            (getBinding().layoutProgress.progressWheel as ProgressWheel).spin()
            (getBinding().layoutProgress.progressWheel as ProgressWheel).visibility = View.VISIBLE
        }
        val builder = CommonParams.Builder()
        // Adds the token and the api key to the builder
        androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        builder.add(pageNumber, "pageNumber")
        // Adds the category id and builds the params
        val commonParams = androidx.activity.r.g(builder, categoryId, "catId", builder)
        // The network call runs on Schedulers.io() and the result arrives on the main thread, so
        // LearnCourseObserver can update views.
        RestClient.getApiService().getTopAnswersWithPaginationCatId(commonParams.getMap())
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LearnCourseObserver(this))

        // Filter icon taps go to MultiClickListener with this fragment and code 7.
        binding.ivFilter.setOnClickListener(MultiClickListener(this, 7))
    }

    override fun onFeedRefresh(data: FeedActionData) {
    }

    override fun onResumeHook() {
    }

    override val columnCount: Int
        get() = 1


    // The course explorer's state, read and set by the sub-category resolver and listeners, the
    // page observer and the course click dispatcher.
    @JvmField var ADDEDSEARCH = false
    @JvmField var readyToLoad = false
    @JvmField var isGroupedList = false
    @JvmField var currentCategoryName: String? = null
    /**
     * loadCourses sends this as catId in place of categoryId.
     */
    @JvmField var selectedSubCategoryId: String? = null
    @JvmField var selectedSubCategoryName: String? = null
    @JvmField var selectedPosition = 0
    /**
     * loadCourses appends each page it fetches here and then refreshes courseAdapter.
     */
    @JvmField val courseList = ArrayList<Course>()
    @JvmField var courseAdapter: RecyclerView.Adapter<*>? = null
    @JvmField val categoryList = ArrayList<Category>()
    @JvmField var categoryAdapter: CategoryAdapter? = null
    @JvmField var categoryListAdapter: RecyclerView.Adapter<*>? = null
    @JvmField var groupedCategoryAdapter: GroupedCategoryAdapter? = null
    @JvmField val loadedItems = ArrayList<Any>()
    @JvmField val loadedSections = ArrayList<Any>()

    // Asks again for the sub-categories of the category named name.
    fun fetchSubCategories(name: String?) {
        val builder = CommonParams.Builder()
        androidx.compose.animation.a.e(userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
        val params = androidx.activity.r.g(builder, categoryId, "catId", builder)
        // The request carries categoryId, not name, and has no page number; name and the params'
        // string form go to SubCategoriesResolver along with the fragment and its activity.
        RestClient.getNewApiInterface().getDividedSubCategoriesList(params.getMap())
            .enqueue(SubCategoriesResolver(this, requireActivity(), params.toString(), name))
    }

    // Runs the feed's setup again: the loader shows and the current page is asked for.
    fun fetchData() = setupViews(getBinding())

    // Holds this fragment for the retry tap of the course list.
    class CourseListResolver(@JvmField val outer: CourseListFragment)

    companion object {

        private const val ZERO = 0

        @JvmField var initMarker = 0

        // Loads the courses of the selected sub-category from pageNumber on and appends them.
        @JvmStatic
        fun loadCourses(fragment: CourseListFragment) {
            val builder = CommonParams.Builder()
            androidx.compose.animation.a.e(fragment.userCacheManager, builder, "token", "YOUR_API_KEY", "apiKey")
            // The sub-category id is used here, not categoryId, so a sub-category has to be
            // selected before this call.
            builder.add(fragment.selectedSubCategoryId, "catId")
            builder.add(fragment.pageNumber, "pageNumber")
            RestClient.getApiService().getCategoriesCoursesList_Pagination(builder.build().getMap())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    fragment.getBinding().loadingView.visibility = View.GONE
                    // The list is never cleared, so two calls with the same pageNumber add the
                    // same page twice.
                    fragment.courseList.addAll(response.getCourses())
                    // If courseAdapter is not set, the list still grows but nothing redraws.
                    fragment.courseAdapter?.notifyDataSetChanged()
                }, { fragment.getBinding().loadingView.visibility = View.GONE })
        }
    }
}
