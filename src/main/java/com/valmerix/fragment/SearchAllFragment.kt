/*
 * Runs a two-stage search and shows its results in one scrolling screen of sections: courses,
 * documents and videos, tests, questions, related exams, study packages and enrolled courses. The
 * first onCreateView binds the layout once and reads the query, source URL and category list from
 * the arguments and the category name from default shared preferences. It then attaches adapters
 * to the fragment's own lists and starts loadSearchResults. That method blocks touches, shows a
 * shimmer and calls searchAllV1, whose onNext clears and refills the course, content and test
 * lists in place before notifying the adapters; its onComplete sets layout managers and chains
 * into the companion searchAll, which sends the same parameters to searchAllV2. Study packages,
 * related exams and enrolled courses are loaded by separate requests and a view model, each
 * handled by its own observer or callback that receives this fragment.
 */
package com.valmerix.fragment

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.valmerix.R
import com.valmerix.activity.CoursesErrorHandler
import com.valmerix.activity.JoinNewCourseActivity
import com.valmerix.activity.PartnerCoursesErrorHandler
import com.valmerix.activity.SearchResultActivity
import com.valmerix.adapter.CategoryFilterAdapter
import com.valmerix.adapter.CourseListAdapter
import com.valmerix.adapter.RelatedExamAdapter
import com.valmerix.adapter.SearchContentAdapter
import com.valmerix.adapter.SearchCourseAdapter
import com.valmerix.adapter.SearchQuestionAdapter
import com.valmerix.adapter.SearchTestAdapter
import com.valmerix.callback.OnItemClickListener
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.BottomSheetCategoryFilterBinding
import com.valmerix.databinding.FragmentSearchAllBinding
import com.valmerix.databinding.LayoutCategoryFilterBinding
import com.valmerix.databinding.LayoutPlaceholderBinding
import com.valmerix.databinding.LayoutShimmerBinding
import com.valmerix.datamodels.CourseDictionary
import com.valmerix.datamodels.Course
import com.valmerix.datamodels.RelatedExam
import com.valmerix.datamodels.SearchAllResponse
import com.valmerix.datamodels.SearchContent
import com.valmerix.datamodels.SearchPerson
import com.valmerix.datamodels.SearchQuestion
import com.valmerix.datamodels.Test
import com.valmerix.datamodels.UserData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.CommonUtil
import com.valmerix.util.CustomTabLayout
import com.valmerix.util.UserCacheManager
import com.valmerix.viewmodels.DiscussTabViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.ArrayList

class SearchAllFragment : Fragment(), View.OnClickListener {
    @JvmField var courses: ArrayList<Course> = ArrayList()
    @JvmField var tests: ArrayList<Test> = ArrayList()
    /**
     * Despite its name, holds SearchQuestion items, which searchContentAdapter shows in
     * rvSearchQuestion.
     */
    @JvmField var searchContents: ArrayList<SearchQuestion> = ArrayList()
    @JvmField var people: ArrayList<SearchPerson> = ArrayList()
    @JvmField var analytics: FirebaseAnalytics? = null
    @JvmField var preferences: SharedPreferences? = null
    @JvmField var context: Context? = null
    /**
     * Stays null until the first onCreateView builds it. The null check there means the layout is
     * inflated and wired only once per fragment instance, and a later view creation reuses the
     * same views.
     */
    @JvmField var binding: FragmentSearchAllBinding? = null
    @JvmField var docsAndVideos: ArrayList<SearchContent> = ArrayList()
    @JvmField var coursesAdapter: SearchCourseAdapter? = null
    @JvmField var recommendedCourses: ArrayList<Course> = ArrayList()
    /**
     * Handed to RelatedExamAdapter at construction; setRelatedExams later replaces the adapter's
     * items with the list it is given instead of filling this one.
     */
    @JvmField val relatedExamsList: ArrayList<RelatedExam> = ArrayList()

    @JvmField var docVidAdapter: SearchContentAdapter? = null
    @JvmField var testsAdapter: SearchTestAdapter? = null
    @JvmField var searchContentAdapter: SearchQuestionAdapter? = null
    /**
     * Copied from the preference-based categoryName during setup; the bottom-of-scroll search and
     * the try-again button send it as catName.
     */
    @JvmField var searchCatName: String? = ""
    /**
     * Stays null when the fragment has no arguments; the exam search that runs after a course hit
     * calls query!!, so a course result needs a non-null query.
     */
    @JvmField var query: String? = null
    @JvmField var sourceUrl: String? = null
    @JvmField var coursesLayoutManager: GridLayoutManager? = null
    @JvmField var examsLayoutManager: GridLayoutManager? = null
    @JvmField var relatedExamsAdapter: RelatedExamAdapter? = null
    @JvmField var courseAdapter: CourseListAdapter? = null
    /**
     * Nullable because getParcelableArrayList can return null. When arguments exist they must
     * contain this key, or the following addAll(categoryFilterList!!) throws.
     */
    @JvmField var categoryFilterList: ArrayList<CourseDictionary.UserCategoriesOfInterest>? = ArrayList()
    @JvmField var filterCategories: ArrayList<CourseDictionary.UserCategoriesOfInterest> = ArrayList()
    @JvmField var categoryName: String? = null
    @JvmField var userCacheManager: UserCacheManager? = null
    /**
     * Scroll offset saved when the related-exams list is expanded, and restored when it is
     * collapsed again.
     */
    @JvmField var savedScrollY: Int = 0
    @JvmField var userData: UserData? = null
    @JvmField var categoryId: String? = null
    /**
     * Starts true; setup clears it when the saved catId equals the catId of any of the user's
     * categories.
     */
    @JvmField var showCategoryFilter: Boolean = true

    /**
     * Everything inside the binding null check runs only on the first call. The enrolled-courses
     * list, its adapter and the view-model observer below it are rebuilt on every call, because
     * they depend on the current view lifecycle.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,  savedInstanceState: Bundle?): View {

        if(binding ==null) {
            val view_ = inflater.inflate(R.layout.fragment_search_all, null, false)

            // Looks up a child view of the layout and fails on the first one that is missing
            @Suppress("UNCHECKED_CAST")
            fun <T : View> findRequiredView(id: Int): T {
                // The cast is unchecked because T is erased, so a view of the wrong type fails
                // with ClassCastException where the typed val is assigned, while a missing id
                // throws NullPointerException naming the resource.
                return com.facebook.internal.security.b.r(id, view_) as T?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view_.resources.getResourceName(id)
                    )
            }

            // Every lookup in this block throws at inflation if its id is absent, so the layout
            // has to contain all of these ids even when the result is not stored.
            val cvViewAll1: CardView = findRequiredView(R.id.cvViewAll1)
            val cvViewAllDocVid: CardView = findRequiredView(R.id.cvViewAllDocVid)
            val cvViewAllTest: CardView = findRequiredView(R.id.cvViewAllTest)
            val llAllRecyclers: LinearLayout = findRequiredView(R.id.llAllRecyclers)
            LayoutCategoryFilterBinding.bind(findRequiredView<View>(R.id.llCategoryFilter))
            val llEnrolledCourses: LinearLayout = findRequiredView(R.id.llEnrolledCourses)
            val llEnrolledCoursesss: LinearLayout = findRequiredView(R.id.llEnrolledCoursesss)
            val llExams: RelativeLayout = findRequiredView(R.id.llExams)
            val llPackages: LinearLayout = findRequiredView(R.id.llPackages)
            val llSearchContent: LinearLayout = findRequiredView(R.id.llSearchContent)
            val llSearchPeople: LinearLayout = findRequiredView(R.id.llSearchPeople)
            val llSearchQuestion: LinearLayout = findRequiredView(R.id.llSearchQuestion)
            val llSearchTest: LinearLayout = findRequiredView(R.id.llSearchTest)
            val mScroll: NestedScrollView = findRequiredView(R.id.mScroll)
            val placeholderBinding = LayoutPlaceholderBinding.bind(findRequiredView<View>(R.id.placeholder))
            val progressBarSmallNew: ProgressBar = findRequiredView(R.id.progress_bar_small_new)
            val rvEnrolledCourses: RecyclerView = findRequiredView(R.id.rvEnrolledCourses)
            val rvExam: RecyclerView = findRequiredView(R.id.rvExam)
            val rvSearchContent: RecyclerView = findRequiredView(R.id.rvSearchContent)
            val rvSearchCourses: RecyclerView = findRequiredView(R.id.rvSearchCourses)
            val rvSearchPeople: RecyclerView = findRequiredView(R.id.rvSearchPeople)
            val rvSearchQuestion: RecyclerView = findRequiredView(R.id.rvSearchQuestion)
            val rvSearchTest: RecyclerView = findRequiredView(R.id.rvSearchTest)
            val rvStudyPackages: RecyclerView = findRequiredView(R.id.rvStudyPackages)
            val shimmerBinding = LayoutShimmerBinding.bind(findRequiredView<View>(R.id.shimmerVIew))
            val tvCategoryFilter: TextView = findRequiredView(R.id.tvCategoryFilter)
            findRequiredView<TextView>(R.id.tvCoursesJoined)
            findRequiredView<TextView>(R.id.tvExam)
            findRequiredView<TextView>(R.id.tvPackageLabel)
            val tvSearchContent: TextView = findRequiredView(R.id.tvSearchContent)
            val tvSearchCourses: TextView = findRequiredView(R.id.tvSearchCourses)
            val tvSearchPeople: TextView = findRequiredView(R.id.tvSearchPeople)
            val tvSearchQuestion: TextView = findRequiredView(R.id.tvSearchQuestion)
            val tvSearchTest: TextView = findRequiredView(R.id.tvSearchTest)
            val tvSeeMore: TextView = findRequiredView(R.id.tvSeeMore)
            val tvVIewMoreCategories: TextView = findRequiredView(R.id.tvVIewMoreCategories)
            findRequiredView<TextView>(R.id.tvViewAll1)
            findRequiredView<TextView>(R.id.tvViewAllDocVid)
            findRequiredView<TextView>(R.id.tvViewAllTest)

            // Arguments are positional and must follow FragmentSearchAllBinding's constructor
            // order; the root cast requires fragment_search_all to have a RelativeLayout root.
            binding = FragmentSearchAllBinding(
                view_ as RelativeLayout,
                cvViewAll1, cvViewAllDocVid, cvViewAllTest, llAllRecyclers, llEnrolledCourses,
                llEnrolledCoursesss, llExams, llPackages, llSearchContent,
                llSearchPeople, llSearchQuestion, llSearchTest, mScroll, placeholderBinding,
                progressBarSmallNew, rvEnrolledCourses, rvExam, rvSearchContent, rvSearchCourses,
                rvSearchPeople, rvSearchQuestion, rvSearchTest, rvStudyPackages, shimmerBinding,
                tvCategoryFilter, tvSearchContent, tvSearchCourses, tvSearchPeople, tvSearchQuestion,
                tvSearchTest, tvSeeMore, tvVIewMoreCategories
            )
            // New lists are made before any adapter is built, so each adapter below receives these
            // instances. From here on, results reach the screen by clearing and refilling these
            // lists, never by reassigning the fields.
            docsAndVideos = ArrayList()
            courses = ArrayList()
            tests = ArrayList()
            people = ArrayList()
            filterCategories = ArrayList()
            searchContents = ArrayList()
            categoryFilterList = ArrayList()
            // requireActivity-style access: activity is attached while onCreateView runs, so the
            // !! holds here.
            preferences = PreferenceManager.getDefaultSharedPreferences(activity!!)
            // Defaults to "0" when no category was saved; this value becomes searchCatName, the
            // filter chip text and the catName of the first search.
            categoryName = preferences!!.getString("catName", "0")
            if (activity != null) {
                analytics = FirebaseAnalytics.getInstance(activity!!)
            }
            val arguments = arguments
            var token = ""
            if (arguments != null) {
                // Missing keys fall back to empty strings, so with arguments present query and
                // sourceUrl are never null.
                query = getArguments()!!.getString("query", "")
                sourceUrl = getArguments()!!.getString("sourceUrl", "")
                getArguments()!!.getBoolean("isFromQuestion", false)
                categoryFilterList = getArguments()!!.getParcelableArrayList("categoryFilterList")
                filterCategories.addAll(categoryFilterList!!)
            }
            searchCatName = categoryName

            // Adapters take the fragment's lists and a listener built with this fragment; click
            // handling for search items lives in those listener classes.
            docVidAdapter = SearchContentAdapter(activity, SearchContentClickListener(this), docsAndVideos)
            binding!!.cvViewAll1.setOnClickListener(ViewAllCoursesClickListener(this))
            binding!!.rvSearchContent.adapter = docVidAdapter
            coursesAdapter = SearchCourseAdapter(activity, courses, SearchCourseClickListener(this))
            binding!!.rvSearchCourses.adapter = coursesAdapter
            testsAdapter = SearchTestAdapter(activity, tests, SearchTestClickListener(this))
            binding!!.rvSearchTest.adapter = testsAdapter
            // Only applies when the layout file already gave rvSearchTest a layout manager;
            // otherwise nothing changes here.
            if (binding!!.rvSearchTest.layoutManager != null) {
                binding!!.rvSearchTest.layoutManager!!.isMeasurementCacheEnabled = false
            }
            searchContentAdapter = SearchQuestionAdapter(activity, searchContents)
            binding!!.rvSearchQuestion.adapter = searchContentAdapter
            binding!!.tvCategoryFilter.text = searchCatName

            // The cast to SearchResultActivity sits outside the try, so a different host activity
            // throws ClassCastException. Only failures while switching to tab 2 and hiding the tab
            // layout are caught and printed.
            binding!!.cvViewAllDocVid.setOnClickListener {
                analytics!!.logEvent("SearchScr_docNvid_viewAll", null)
                val searchActivity = activity as SearchResultActivity
                try {
                    searchActivity.isViewAll = true
                    searchActivity.showTab(2)
                    (searchActivity.binding.tabLayout as CustomTabLayout).visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same flow as the documents view-all, but it switches the host to tab 3.
            binding!!.cvViewAllTest.setOnClickListener {
                analytics!!.logEvent("SearchScr_tests_viewAll", null)
                val searchActivity = activity as SearchResultActivity
                try {
                    searchActivity.isViewAll = true
                    searchActivity.showTab(3)
                    (searchActivity.binding.tabLayout as CustomTabLayout).visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Opens a bottom sheet listing categoryFilterList with the current chip text
            // preselected. Choosing a category and closing the sheet are handled by
            // CategorySelectListener and CategorySheetCloseListener, which get this fragment and
            // the dialog.
            binding!!.tvCategoryFilter.setOnClickListener {
                val matchString = binding!!.tvCategoryFilter.text.toString()
                // Position of the currently shown category, -1 if none matches
                val selectedIndex = categoryFilterList!!.indexOfFirst { it.categoryName == matchString }
                val dialog = BottomSheetDialog(activity!!, R.style.AppBottomSheetDialogTheme2)
                val sheetBinding = BottomSheetCategoryFilterBinding.inflate(layoutInflater)
                dialog.setContentView(sheetBinding.root)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                // Opens the sheet fully expanded instead of at its peek height.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val categoryAdapter = CategoryFilterAdapter(
                    activity,
                    categoryFilterList,
                    CategorySelectListener(this, dialog)
                )
                // Gets -1 when the chip text matches no category name in the list, for example
                // after the "0" default.
                categoryAdapter.selectedPosition = selectedIndex
                sheetBinding.closeView.setOnClickListener(CategorySheetCloseListener(this, dialog))
                val rvCategories = sheetBinding.rvCategories as RecyclerView
                rvCategories.isNestedScrollingEnabled = false
                rvCategories.layoutManager = LinearLayoutManager(activity)
                rvCategories.adapter = categoryAdapter
                dialog.show()
            }
            // Results arrive through observeOn(mainThread), so they are handled only after this
            // onCreateView returns. That is why userCacheManager, assigned further down, is
            // already set when onNext reads it.
            loadSearchResults(query, categoryName)
            // Loads more results once the scroll view reaches its bottom
            binding!!.mScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                    val rect = Rect()
                    binding!!.mScroll.getHitRect(rect)
                    // Fires only when scrollY equals the content height minus the viewport height,
                    // the exact bottom. For example, with content 3000 px and viewport 1200 px it
                    // fires at scrollY 1800, and only while people or searchContents is still
                    // empty.
                    if (scrollY == view.getChildAt(0).measuredHeight - view.measuredHeight
                        && (people.size == 0 || searchContents.size == 0)
                    ) {
                        searchAll(this@SearchAllFragment, query, searchCatName)
                    }
                }
            })
            // Both placeholder buttons are routed to this fragment's onClick, which tells them
            // apart by view id.
            binding!!.placeholder.tvTryAgain.setOnClickListener(this)
            binding!!.placeholder.tvExploreCourse.setOnClickListener(this)
            userCacheManager = UserCacheManager(activity)
            userData = userCacheManager!!.userData
            categoryId = preferences!!.getString("catId", "")
            // Re-read with an empty default after loadSearchResults has already used the earlier
            // value; searchCatName keeps the value read at the start.
            categoryName = preferences!!.getString("catName", "")
            ArrayList<Any>()
            // Any match clears showCategoryFilter. catId.toInt() throws NumberFormatException if
            // the saved catId is non-empty but not numeric.
            if (userData!!.userCategories != null && userData!!.userCategories.size != 0) {
                val userCategories = userData!!.userCategories
                for (i in userCategories.indices) {
                    val catId = categoryId
                    if (catId != null && catId.isNotEmpty() && catId.toInt() == userCategories[i].catId) {
                        showCategoryFilter = false
                        break
                    }
                }
            }
            binding!!.rvStudyPackages.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            binding!!.rvStudyPackages.isNestedScrollingEnabled = true
            if (activity != null) {
                // token stays an empty string when no activity is attached, and is sent that way.
                token = UserCacheManager(activity).token
            }
            val packagesBuilder = CommonParams.Builder()
            // CommonParams.Builder.add takes the value first and the key second, in every request
            // built in this fragment.
            packagesBuilder.add("YOUR_API_KEY", "apiKey")
            packagesBuilder.add(token, "token")
            val packagesParams = CommonParams(packagesBuilder)
            // Runs on the io scheduler and delivers on the main thread; StudyPackagesObserver gets
            // this fragment to fill the packages section.
            RestClient.getRxApiService().getStudyPackages(packagesParams.map)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StudyPackagesObserver(this))

            // A related-exam tap reads catName, course and catId from the adapter's current items,
            // so it reflects the last list passed to setRelatedExams. It then shows a loading
            // dialog and requests subscription details, and SubscriptionDetailsCallback gets the
            // fragment, the request string and the course.
            relatedExamsAdapter = RelatedExamAdapter(requireActivity(), relatedExamsList, object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View) {
                    // Without a network connection the tap ends here and no loading dialog or
                    // request is started.
                    if (!CommonUtil.isNetworkAvailable(requireActivity())) {
                        androidx.appcompat.app.j0.e0(requireActivity())
                        return
                    }
                    val catName = relatedExamsAdapter!!.items[position].catName
                    val course = relatedExamsAdapter!!.items[position].course
                    val catId = relatedExamsAdapter!!.items[position].catId
                    LoadingDialog.show(activity, "Loading")
                    val builder = CommonParams.Builder()
                    builder.add(userCacheManager!!.token, "token")
                    builder.add("YOUR_API_KEY", "apiKey")
                    builder.add(catName, "catname")
                    builder.add("", "bundleid")
                    // A null course is sent as an empty string, while catName and catId are sent
                    // as they are.
                    builder.add(course ?: "", "course")
                    builder.add(catId, "catid")
                    val params = CommonParams(builder)
                    RestClient.getNewApiInterface().getSubscriptionDetails(params.map)
                        .enqueue(SubscriptionDetailsCallback(this@SearchAllFragment, activity, params.toString(), course))
                }
            })
            binding!!.rvExam.isNestedScrollingEnabled = false
            binding!!.rvExam.layoutManager = LinearLayoutManager(requireContext())
            binding!!.rvExam.adapter = relatedExamsAdapter
            // Opens JoinNewCourseActivity with isOpenedFromExplore set and leaves this screen
            // open, unlike the placeholder's explore button, which finishes the host.
            binding!!.tvVIewMoreCategories.setOnClickListener {
                val bundle = Bundle()
                bundle.putBoolean("isOpenedFromExplore", true)
                bundle.putBoolean("default_selection", false)
                bundle.putBoolean("show_all_courses", true)
                bundle.putBoolean("show_category_courses", true)
                startActivity(Intent(activity, JoinNewCourseActivity::class.java).putExtras(bundle))
                analytics!!.logEvent("SearchScr_relatedExams_exlpore", null)
            }
        }

        // A new list and CourseListAdapter are made on every view creation, so enrolled courses
        // are filled fresh even when the binding is reused.
        recommendedCourses = ArrayList()

        binding!!.rvEnrolledCourses.setNestedScrollingEnabled(false)
        binding!!.rvEnrolledCourses.setHasFixedSize(false)
        binding!!.rvEnrolledCourses.setLayoutManager(LinearLayoutManager(activity))
        courseAdapter = CourseListAdapter(
            activity,
            false,
            recommendedCourses,
            CourseClickListener(this)
        )
        binding!!.rvEnrolledCourses.setAdapter(courseAdapter)

        // Scoped to this fragment, so the same view model instance is reused across view
        // recreations; fetchCourses is still called on each one.
        val model = ViewModelProvider(this).get(DiscussTabViewModel::class.java)
        model.fetchCourses("enrolled_courses")

        // Bound to viewLifecycleOwner so the observer is removed when this view is destroyed.
        // EnrolledCoursesObserver gets the model as well as the fragment.
        model.coursesLiveData.observe(viewLifecycleOwner, EnrolledCoursesObserver(this, model))

        return binding!!.root
    }

    /**
     * First search stage: hides every result section and the placeholder, blocks touches on the
     * whole window and starts the shimmer. It then calls searchAllV1, and the observer fills the
     * lists and decides which sections to show.
     */
    fun loadSearchResults(query: String?, categoryName: String?) {
        binding!!.llSearchContent.visibility = View.GONE
        binding!!.llSearchTest.visibility=View.GONE
        binding!!.llEnrolledCourses.visibility=View.GONE
        binding!!.llSearchPeople.visibility= View.GONE
        binding!!.llSearchQuestion.visibility= View.GONE
        if (activity != null) {
            // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until onError or onComplete
            // clears it.
            activity!!.window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }
        binding!!.llAllRecyclers.visibility = View.GONE
        (binding!!.placeholder.rlPlaceholder as RelativeLayout).visibility= View.GONE
        binding!!.llEnrolledCoursesss.visibility= View.GONE
        binding!!.placeholder.errorLayout.visibility = View.GONE
        val tv: TextView = binding!!.shimmerVIew.tvMessage
        val refreshString: String = CommonUtil.getShimmerMessage(activity)
        tv.text = refreshString
        CommonUtil.startShimmer(binding!!.shimmerVIew.shimmerLayout)

        val builder = CommonParams.Builder()
        builder.add("YOUR_API_KEY", "apiKey")
        builder.add(query, "query")
        builder.add(UserCacheManager(activity).token, "token")
        builder.add(sourceUrl, "sourceUrl")
        builder.add(categoryName, "catName")
        val commonParams = CommonParams(builder)
        // doOnError runs before CoursesErrorHandler(2) replaces the error, so the analytics event
        // is logged even when the handler recovers. What reaches onError depends on that handler.
        RestClient.getRxApiService().searchAllV1(commonParams.map)
            .doOnError(Consumer<Throwable> { analytics!!.logEvent("Er_atmptTest", null) })
            .onErrorResumeNext(CoursesErrorHandler(2))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<SearchAllResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                // Stops the shimmer, re-enables touches and puts the error message into the
                // placeholder text.
                override fun onError(e1: Throwable) {
                    CommonUtil.stopShimmer(binding!!.shimmerVIew.shimmerLayout)
                    if (activity != null) {
                        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                    binding!!.placeholder.tvErrorMessage.setText(e1.message)
                    binding!!.placeholder.errorLayout.visibility = View.GONE
                }

                // Runs after onNext. It chooses the course grid and then starts the second search
                // stage.
                override fun onComplete() {

                    if (docsAndVideos.size > 1) {
                        GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
                    }

                    // A 3-column vertical grid when there are at least two courses, otherwise one
                    // horizontal row. For example, 4 courses become 2 rows of up to 3.
                    coursesLayoutManager = if (courses.size > 1) {
                        GridLayoutManager(activity, 3, LinearLayoutManager.VERTICAL, false)
                    } else {
                        GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
                    }

                    if (tests.size > 1) {
                        GridLayoutManager(activity, 2, LinearLayoutManager.HORIZONTAL, false)
                    } else {
                        GridLayoutManager(activity, 1, LinearLayoutManager.HORIZONTAL, false)
                    }

                    androidx.activity.b.n(1, binding!!.rvSearchContent)
                    binding!!.rvSearchContent.isNestedScrollingEnabled = false
                    binding!!.rvSearchCourses.isNestedScrollingEnabled = false
                    binding!!.rvSearchTest.isNestedScrollingEnabled = false
                    binding!!.rvSearchCourses.layoutManager = coursesLayoutManager
                    androidx.activity.b.n(1, binding!!.rvSearchTest)

                    // The second stage uses this method's categoryName, not searchCatName.
                    searchAll(this@SearchAllFragment, query, categoryName)
                    // searchAll sets FLAG_NOT_TOUCHABLE synchronously and this clear runs right
                    // after it, so the screen accepts touches while the searchAllV2 request is in
                    // flight.
                    if (activity != null) {
                        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }

                override fun onNext(response: SearchAllResponse) {
                    response.contentList.size
                    response.testList.size
                    response.courseList.size
                    // Skips all view work if the fragment was detached while the request ran,
                    // since binding would not belong to a live screen.
                    if (isAdded) {
                        binding!!.llEnrolledCoursesss.visibility = View.GONE
                        binding!!.llAllRecyclers.visibility = View.GONE
                        // Cleared in place so the lists shared with the adapters keep their
                        // identity before each is refilled.
                        tests.clear()
                        courses.clear()
                        docsAndVideos.clear()
                        (binding!!.placeholder.rlNoResult as RelativeLayout).visibility = View.GONE
                        // All three lists are empty: the content, test and course sections are
                        // still shown, but each header gets a forward arrow and a no-result click
                        // listener instead of items.
                        if (response.courseList.size ==0 && response.contentList.size ==0 && response.testList.size ==0){
                            binding!!.llSearchContent.visibility = View.VISIBLE
                            binding!!.llSearchTest.visibility=View.VISIBLE
                            binding!!.llEnrolledCourses.visibility=View.VISIBLE
                            CommonUtil.stopShimmer(binding!!.shimmerVIew.shimmerLayout)
                            binding!!.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_forward_arrow,
                                0
                            )
                            binding!!.tvSearchContent.setOnClickListener(NoContentResultClickListener())
                            binding!!.tvSearchCourses.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_forward_arrow,
                                0
                            )
                            binding!!.tvSearchCourses.setOnClickListener(NoCourseResultClickListener())
                            binding!!.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_forward_arrow,
                                0
                            )
                            binding!!.tvSearchTest.setOnClickListener(NoTestResultClickListener())

                        } else {
                            response.contentList.size
                            response.testList.size
                            response.courseList.size
                            binding!!.llSearchContent.visibility = View.VISIBLE
                            CommonUtil.stopShimmer(binding!!.shimmerVIew.shimmerLayout)

                            // Related exams are requested only when courses were found, using the
                            // trimmed query as searchtext; ExamSearchCallback gets the fragment
                            // and the request string.
                            if (response.courseList.size != 0){
                                binding!!.llEnrolledCourses.visibility = View.VISIBLE
                                courses.addAll(response.courseList)
                                binding!!.cvViewAll1.visibility=View.VISIBLE
                                coursesAdapter!!.notifyDataSetChanged()
                                binding!!.tvSearchCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                val builder1 = CommonParams.Builder()
                                builder1.add(userCacheManager!!.token, "token")
                                builder1.add("YOUR_API_KEY", "apiKey")
                                builder1.add(query!!.trim(), "searchtext")
                                builder1.add("", "countryCode")
                                val params1 = CommonParams(builder1)
                                RestClient.getApiService().getExamSearch(params1.map)
                                    .enqueue(ExamSearchCallback(this@SearchAllFragment, requireActivity(),  params1.toString()))
                                /* hides the layout on which you can add related exams if there are no related exams */
                            } else {
                                binding!!.llExams.visibility = View.GONE
                                // Passing null takes the hide branch of setRelatedExams, so the
                                // exams section stays hidden.
                                setRelatedExams(null)
                                binding!!.tvSearchCourses.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_arrow, 0)
                                binding!!.tvSearchCourses.setOnClickListener(NoCourseClickListener())
                            }
                            // Each section is filled independently: a non-empty list clears the
                            // header arrow, and an empty one gets the arrow and a no-content
                            // listener.
                            if (response.contentList.size!=0) {
                                binding!!.llSearchContent.visibility  = View.VISIBLE
                                docsAndVideos.addAll(response.contentList)
                                docVidAdapter!!.notifyDataSetChanged()
                                binding!!.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            } else {
                                binding!!.tvSearchContent.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_arrow, 0)
                                binding!!.tvSearchContent.setOnClickListener(NoContentClickListener())
                            }
                            if (response.testList.size !=0){
                                binding!!.llSearchTest.visibility = View.VISIBLE
                                tests.addAll(response.testList)
                                tests.size
                                testsAdapter!!.notifyDataSetChanged()
                                binding!!.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            } else {
                                binding!!.tvSearchTest.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_forward_arrow, 0)
                                binding!!.tvSearchTest.setOnClickListener(NoTestClickListener())
                            }
                        }
                        // Hides the courses view-all card whenever no courses were loaded, the
                        // all-empty branch included.
                        if (courses.size == 0) {
                            binding!!.cvViewAll1.visibility=View.GONE
                        }
                    }
                }
            })
    }

    /**
     * Shows related exams with a see-more toggle. Null or empty input hides the section. Up to 5
     * exams are all shown with no toggle. More than 5 show 4 at first; for example, 7 exams show
     * 4, expand to 7 and collapse back to 4.
     */
    fun setRelatedExams(relatedExamsList: ArrayList<RelatedExam>?) {

        if (relatedExamsList != null &&relatedExamsList.size != 0) {
            relatedExamsAdapter!!.items = relatedExamsList
            if (relatedExamsList.size <= 5) {
                binding!!.tvSeeMore.visibility = View.GONE
                relatedExamsAdapter!!.visibleCount = relatedExamsList.size
            } else {
                relatedExamsAdapter!!.visibleCount = 4
                binding!!.tvSeeMore.visibility = View.VISIBLE
            }
            // The listener captures the list passed to this call, so each call replaces the toggle
            // for the new list.
            binding!!.tvSeeMore.setOnClickListener(object: View.OnClickListener{
                override fun onClick(v: View) {
                    // The expanded state is kept only in the button text: when it reads view_less2
                    // (compared ignoring case), the tap collapses the list, otherwise it expands
                    // it.
                    if (binding!!.tvSeeMore.text.toString()
                            .equals(
                                getString(R.string.view_less2),
                                ignoreCase = true
                            )
                    ) {
                        relatedExamsAdapter!!.notifyDataSetChanged()
                        if (relatedExamsList.size <= 5) {
                            binding!!.tvSeeMore.visibility = View.GONE
                            relatedExamsAdapter!!.visibleCount = relatedExamsList.size
                        } else {
                            relatedExamsAdapter!!.visibleCount = 4
                            binding!!.tvSeeMore.visibility = View.VISIBLE
                        }
                        binding!!.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_down_blue,
                            0
                        )
                        binding!!.tvSeeMore.text = (getString(R.string.view_more))
                        // Returns to the offset saved at expansion so the collapsed list does not
                        // leave the view scrolled past its end.
                        binding!!.mScroll.scrollTo(0, savedScrollY)
                    } else {
                        // Saved before expanding so collapsing can scroll back to the same place.
                        savedScrollY = binding!!.mScroll.scrollY
                        relatedExamsAdapter!!.visibleCount = relatedExamsList.size
                        binding!!.tvSeeMore.text = (getString(R.string.view_less2))
                        binding!!.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_arrow_up_blue,
                            0
                        )
                        relatedExamsAdapter!!.notifyDataSetChanged()
                    }
                }
            })

            relatedExamsAdapter!!.isUpdated = true
            relatedExamsAdapter!!.notifyDataSetChanged()
        } else {
            binding!!.llExams.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host context in the fragment's own field as soon as it is attached.
        this.context = context
    }

    /**
     * Try again reruns the first search stage with searchCatName. Explore opens the course picker
     * and then finishes the host activity.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tvTryAgain) {
            loadSearchResults(query, searchCatName)
            return
        }
        if (v.id == R.id.tvExploreCourse) {
            val bundle = Bundle()
            bundle.putBoolean("default_selection", false)
            bundle.putBoolean("show_all_courses", true)
            bundle.putBoolean("show_category_courses", true)
            startActivity(
                Intent(
                    activity,
                    JoinNewCourseActivity::class.java
                ).putExtras(bundle)
            )
            if (activity != null) activity!!.finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * searchAll is static and takes the fragment explicitly so the scroll listener, the
     * first-stage observer and other classes can start the second stage.
     */
    companion object {
        const val START_INDEX = 0

        /**
         * Second search stage: the same parameter set as the first stage, sent to searchAllV2. It
         * requires a non-null fragment.binding, so it may only run while the view exists. Errors
         * first reach SearchErrorConsumer and are then replaced through
         * PartnerCoursesErrorHandler(2), and results go to SearchAllV2Observer with the query.
         */
        @JvmStatic
        fun searchAll(
            fragment: SearchAllFragment,
            query: String?,
            categoryName: String?,
        ) {
            if (fragment.activity != null) {
                // Blocks touches again; the first-stage onComplete clears this right after calling
                // here, while the scroll-triggered path leaves clearing to the observer classes.
                fragment.activity!!.window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
            }
            var token = ""
            // Reads the token only when an activity is attached; otherwise an empty token is sent.
            if (fragment.activity != null) token = UserCacheManager(fragment.activity).token
            // Hides any earlier error view before the new request starts.
            fragment.binding!!.placeholder.errorLayout.visibility = View.GONE
            val builder = CommonParams.Builder()
            builder.add("YOUR_API_KEY", "apiKey")
            builder.add(query, "query")
            builder.add(token, "token")
            builder.add(fragment.sourceUrl, "sourceUrl")
            builder.add(categoryName, "catName")
            val param = CommonParams(builder)

            RestClient.getRxApiService().searchAllV2(param.map)
                .doOnError(SearchErrorConsumer(fragment))
                .onErrorResumeNext(PartnerCoursesErrorHandler(2))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchAllV2Observer(fragment, query))
        }
    }
}
