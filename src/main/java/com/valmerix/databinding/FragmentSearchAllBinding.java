/*
 * Holds one field for each view or included sub-binding of the "All" search tab. It has no inflate
 * or bind of its own. The public constructor only stores the views it is handed, and getRoot
 * returns the RelativeLayout root to meet the ViewBinding contract.
 */
package com.valmerix.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The "All" tab of the search results (layout fragment_search_all). SearchAllFragment looks the
 * views up itself and passes them in this order.
 */
public final class FragmentSearchAllBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The three CardView fields are stored in the order cvViewAll1, cvViewAllDocVid,
     * cvViewAllTest, matching the constructor parameters.
     */
    @NonNull
    public final CardView cvViewAll1;
    @NonNull
    public final CardView cvViewAllDocVid;
    @NonNull
    public final CardView cvViewAllTest;
    @NonNull
    public final LinearLayout llAllRecyclers;
    @NonNull
    public final LinearLayout llEnrolledCourses;
    @NonNull
    public final LinearLayout llEnrolledCoursesss;
    /**
     * Declared as a RelativeLayout, unlike every other ll field, which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout llExams;
    @NonNull
    public final LinearLayout llPackages;
    @NonNull
    public final LinearLayout llSearchContent;
    @NonNull
    public final LinearLayout llSearchPeople;
    @NonNull
    public final LinearLayout llSearchQuestion;
    @NonNull
    public final LinearLayout llSearchTest;
    /**
     * The scrolling container, passed in separately from the RelativeLayout root.
     */
    @NonNull
    public final NestedScrollView mScroll;
    /**
     * A sub-binding supplied already built; this class neither creates nor binds it.
     */
    @NonNull
    public final LayoutPlaceholderBinding placeholder;
    @NonNull
    public final ProgressBar progressBarSmallNew;
    @NonNull
    public final RecyclerView rvEnrolledCourses;
    @NonNull
    public final RecyclerView rvExam;
    @NonNull
    public final RecyclerView rvSearchContent;
    @NonNull
    public final RecyclerView rvSearchCourses;
    @NonNull
    public final RecyclerView rvSearchPeople;
    @NonNull
    public final RecyclerView rvSearchQuestion;
    @NonNull
    public final RecyclerView rvSearchTest;
    @NonNull
    public final RecyclerView rvStudyPackages;
    /**
     * Like placeholder, supplied already built by the caller.
     */
    @NonNull
    public final LayoutShimmerBinding shimmerVIew;
    @NonNull
    public final TextView tvCategoryFilter;
    @NonNull
    public final TextView tvSearchContent;
    @NonNull
    public final TextView tvSearchCourses;
    @NonNull
    public final TextView tvSearchPeople;
    @NonNull
    public final TextView tvSearchQuestion;
    @NonNull
    public final TextView tvSearchTest;
    @NonNull
    public final TextView tvSeeMore;
    @NonNull
    public final TextView tvVIewMoreCategories;

    /**
     * Each parameter goes into the field of the same name. Eight are LinearLayouts, eight are
     * RecyclerViews and eight are TextViews. Swapping two arguments of the same type still
     * compiles but attaches the wrong view, so callers must keep this exact order.
     */
    public FragmentSearchAllBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvViewAll1,
            @NonNull CardView cvViewAllDocVid,
            @NonNull CardView cvViewAllTest,
            @NonNull LinearLayout llAllRecyclers,
            @NonNull LinearLayout llEnrolledCourses,
            @NonNull LinearLayout llEnrolledCoursesss,
            @NonNull RelativeLayout llExams,
            @NonNull LinearLayout llPackages,
            @NonNull LinearLayout llSearchContent,
            @NonNull LinearLayout llSearchPeople,
            @NonNull LinearLayout llSearchQuestion,
            @NonNull LinearLayout llSearchTest,
            @NonNull NestedScrollView mScroll,
            @NonNull LayoutPlaceholderBinding placeholder,
            @NonNull ProgressBar progressBarSmallNew,
            @NonNull RecyclerView rvEnrolledCourses,
            @NonNull RecyclerView rvExam,
            @NonNull RecyclerView rvSearchContent,
            @NonNull RecyclerView rvSearchCourses,
            @NonNull RecyclerView rvSearchPeople,
            @NonNull RecyclerView rvSearchQuestion,
            @NonNull RecyclerView rvSearchTest,
            @NonNull RecyclerView rvStudyPackages,
            @NonNull LayoutShimmerBinding shimmerVIew,
            @NonNull TextView tvCategoryFilter,
            @NonNull TextView tvSearchContent,
            @NonNull TextView tvSearchCourses,
            @NonNull TextView tvSearchPeople,
            @NonNull TextView tvSearchQuestion,
            @NonNull TextView tvSearchTest,
            @NonNull TextView tvSeeMore,
            @NonNull TextView tvVIewMoreCategories) {
        // Nothing here checks for null; the @NonNull annotations record the expectation for
        // callers.
        this.rootView = rootView;
        this.cvViewAll1 = cvViewAll1;
        this.cvViewAllDocVid = cvViewAllDocVid;
        this.cvViewAllTest = cvViewAllTest;
        this.llAllRecyclers = llAllRecyclers;
        this.llEnrolledCourses = llEnrolledCourses;
        this.llEnrolledCoursesss = llEnrolledCoursesss;
        this.llExams = llExams;
        this.llPackages = llPackages;
        this.llSearchContent = llSearchContent;
        this.llSearchPeople = llSearchPeople;
        this.llSearchQuestion = llSearchQuestion;
        this.llSearchTest = llSearchTest;
        this.mScroll = mScroll;
        this.placeholder = placeholder;
        this.progressBarSmallNew = progressBarSmallNew;
        this.rvEnrolledCourses = rvEnrolledCourses;
        this.rvExam = rvExam;
        this.rvSearchContent = rvSearchContent;
        this.rvSearchCourses = rvSearchCourses;
        this.rvSearchPeople = rvSearchPeople;
        this.rvSearchQuestion = rvSearchQuestion;
        this.rvSearchTest = rvSearchTest;
        this.rvStudyPackages = rvStudyPackages;
        this.shimmerVIew = shimmerVIew;
        this.tvCategoryFilter = tvCategoryFilter;
        this.tvSearchContent = tvSearchContent;
        this.tvSearchCourses = tvSearchCourses;
        this.tvSearchPeople = tvSearchPeople;
        this.tvSearchQuestion = tvSearchQuestion;
        this.tvSearchTest = tvSearchTest;
        this.tvSeeMore = tvSeeMore;
        this.tvVIewMoreCategories = tvVIewMoreCategories;
    }

    /**
     * Returns the root passed first to the constructor, a separate object from the llExams
     * RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
