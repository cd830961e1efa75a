/*
 * Builds a set of typed references to the views of the LayoutIds.activity_join_new_course layout,
 * so callers reach them through fields rather than repeated lookups. The static inflate method
 * inflates that layout with no parent. It then passes one required ViewIds constant at a time,
 * with the inflated root or with a nested view, to b.r, and stops at the first null result,
 * throwing a NullPointerException that names that id. Only when every lookup passes does it call
 * the constructor, which copies each reference into a final field. Nested layouts are wrapped
 * first in their own binding objects (ExamSearchBinding, ShimmerLayoutBinding,
 * PlaceholderBinding), and getRoot returns the inflated root.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.util.NonScrollExpandableListView;

/**
 * Every field is final and set once by the constructor, and nothing here repeats a lookup later,
 * so each reference stays tied to the view tree inflated by the call that built this object.
 */
public final class JoinNewCourseBinding implements ViewBinding {
    @NonNull
    public final ImageView IVsearch;
    @NonNull
    public final Button btnViewCourses;
    @NonNull
    public final CardView cvAddExam;
    @NonNull
    public final CardView cvContainer1;
    @NonNull
    public final CardView cvContainer2;
    @NonNull
    public final CardView cvEnroleAllCourses;
    @NonNull
    public final CardView cvExploreAllCourses;
    /**
     * Typed as LinearLayout because inflate casts the result for ViewIds.cvFilterByCourseN to
     * LinearLayout, so the layout must declare a LinearLayout or a subclass under that id.
     */
    @NonNull
    public final LinearLayout cvFilterByCourseN;
    @NonNull
    public final NonScrollExpandableListView elvEntranceExams1;
    @NonNull
    public final NonScrollExpandableListView elvEntranceExams2;
    /**
     * A nested binding, not a view: inflate creates it with ExamSearchBinding.bind from the view
     * found under ViewIds.examSearch.
     */
    @NonNull
    public final ExamSearchBinding examSearch;
    @NonNull
    public final ImageView ivAddExam;
    @NonNull
    public final ImageView ivCatImg;
    @NonNull
    public final ImageView ivCatImg1;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final ImageView ivFlagDropDown;
    @NonNull
    public final ImageView ivGridListToggle;
    @NonNull
    public final ImageView ivarroww;
    @NonNull
    public final LinearLayout llClassAndEntrance;
    @NonNull
    public final LinearLayout llContainer3;
    @NonNull
    public final LinearLayout llEmptyView;
    @NonNull
    public final LinearLayout llFlagDropDown;
    @NonNull
    public final LinearLayout llOr;
    /**
     * A binding, not a view: inflate constructs it directly from the view under
     * ViewIds.llShimmerLayout and that view's tvShimmerQuote child, with no bind method involved.
     */
    @NonNull
    public final ShimmerLayoutBinding llShimmerLayout;
    @NonNull
    public final NestedScrollView mScroll;
    @NonNull
    public final NestedScrollView mScroll2;
    /**
     * A nested binding that inflate creates with PlaceholderBinding.bind from the view found under
     * ViewIds.placeholder.
     */
    @NonNull
    public final PlaceholderBinding placeholder;
    @NonNull
    public final ProgressBar progressbarsmallnew;
    @NonNull
    public final RelativeLayout rlEnroleAllCourses;
    @NonNull
    public final RelativeLayout rlExploreAllCourses;
    @NonNull
    public final RelativeLayout rlJoinCourse;
    /**
     * Holds the same object as rootView, because inflate casts the inflated root to RelativeLayout
     * and passes it for both constructor parameters.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvCategoryCourses;
    @NonNull
    public final RecyclerView rvChildCategories;
    @NonNull
    public final RecyclerView rvEnrolledCourses;
    @NonNull
    public final RecyclerView rvMainCategories;
    @NonNull
    public final RecyclerView rvSubCategories;
    /**
     * Typed as plain View, and inflate applies no cast to it, so any view type declared under this
     * id is accepted.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvAddExam;
    @NonNull
    public final TextView tvAddExamTitle;
    @NonNull
    public final TextView tvAllCourses;
    @NonNull
    public final TextView tvCategory1;
    @NonNull
    public final TextView tvCategory2;
    @NonNull
    public final TextView tvCategoryName3;
    @NonNull
    public final TextView tvChangeCounty;
    @NonNull
    public final TextView tvEnrollCourses;
    @NonNull
    public final TextView tvEnrollHeader;
    @NonNull
    public final TextView tvExploreAllCourses;
    @NonNull
    public final TextView tvProceed;
    @NonNull
    public final TextView tvSegregateFilter;
    @NonNull
    public final TextView tvSelectedFilter;
    @NonNull
    public final TextView tvWelcomeBack;
    @NonNull
    public final TextView tvWelcomeUser;
    /**
     * Like separator, inflate stores it without a cast. It is also the last lookup, so its absence
     * is the final reason inflate can still fail.
     */
    @NonNull
    public final View view2;
    /**
     * Returned by getRoot. When the object comes from inflate, this is the very view that inflate
     * received from the inflater.
     */
    public final RelativeLayout rootView;

    public JoinNewCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView IVsearch, @NonNull Button btnViewCourses, @NonNull CardView cvAddExam,
            @NonNull CardView cvContainer1, @NonNull CardView cvContainer2, @NonNull CardView cvEnroleAllCourses, @NonNull CardView cvExploreAllCourses, @NonNull LinearLayout cvFilterByCourseN,
            @NonNull NonScrollExpandableListView elvEntranceExams1, @NonNull NonScrollExpandableListView elvEntranceExams2, @NonNull ExamSearchBinding examSearch, @NonNull ImageView ivAddExam,
            @NonNull ImageView ivCatImg, @NonNull ImageView ivCatImg1, @NonNull ImageView ivClose, @NonNull ImageView ivFlag, @NonNull ImageView ivFlagDropDown, @NonNull ImageView ivGridListToggle,
            @NonNull ImageView ivarroww, @NonNull LinearLayout llClassAndEntrance, @NonNull LinearLayout llContainer3, @NonNull LinearLayout llEmptyView, @NonNull LinearLayout llFlagDropDown,
            @NonNull LinearLayout llOr, @NonNull ShimmerLayoutBinding llShimmerLayout, @NonNull NestedScrollView mScroll, @NonNull NestedScrollView mScroll2, @NonNull PlaceholderBinding placeholder,
            @NonNull ProgressBar progressbarsmallnew, @NonNull RelativeLayout rlEnroleAllCourses, @NonNull RelativeLayout rlExploreAllCourses, @NonNull RelativeLayout rlJoinCourse, @NonNull
            RelativeLayout rootLayout, @NonNull RecyclerView rvCategoryCourses, @NonNull RecyclerView rvChildCategories, @NonNull RecyclerView rvEnrolledCourses, @NonNull RecyclerView rvMainCategories,
            @NonNull RecyclerView rvSubCategories, @NonNull View separator, @NonNull TextView tvAddExam, @NonNull TextView tvAddExamTitle, @NonNull TextView tvAllCourses,
            @NonNull TextView tvCategory1, @NonNull TextView tvCategory2, @NonNull TextView tvCategoryName3, @NonNull TextView tvChangeCounty,
            @NonNull TextView tvEnrollCourses, @NonNull TextView tvEnrollHeader, @NonNull TextView tvExploreAllCourses, @NonNull TextView tvProceed,
            @NonNull TextView tvSegregateFilter, @NonNull TextView tvSelectedFilter, @NonNull TextView tvWelcomeBack, @NonNull TextView tvWelcomeUser, @NonNull View view2) {
        this.rootView = rootView;
        this.IVsearch = IVsearch;
        this.btnViewCourses = btnViewCourses;
        this.cvAddExam = cvAddExam;
        this.cvContainer1 = cvContainer1;
        this.cvContainer2 = cvContainer2;
        this.cvEnroleAllCourses = cvEnroleAllCourses;
        this.cvExploreAllCourses = cvExploreAllCourses;
        this.cvFilterByCourseN = cvFilterByCourseN;
        this.elvEntranceExams1 = elvEntranceExams1;
        this.elvEntranceExams2 = elvEntranceExams2;
        this.examSearch = examSearch;
        this.ivAddExam = ivAddExam;
        this.ivCatImg = ivCatImg;
        this.ivCatImg1 = ivCatImg1;
        this.ivClose = ivClose;
        this.ivFlag = ivFlag;
        this.ivFlagDropDown = ivFlagDropDown;
        this.ivGridListToggle = ivGridListToggle;
        this.ivarroww = ivarroww;
        this.llClassAndEntrance = llClassAndEntrance;
        this.llContainer3 = llContainer3;
        this.llEmptyView = llEmptyView;
        this.llFlagDropDown = llFlagDropDown;
        this.llOr = llOr;
        this.llShimmerLayout = llShimmerLayout;
        this.mScroll = mScroll;
        this.mScroll2 = mScroll2;
        this.placeholder = placeholder;
        this.progressbarsmallnew = progressbarsmallnew;
        this.rlEnroleAllCourses = rlEnroleAllCourses;
        this.rlExploreAllCourses = rlExploreAllCourses;
        this.rlJoinCourse = rlJoinCourse;
        this.rootLayout = rootLayout;
        this.rvCategoryCourses = rvCategoryCourses;
        this.rvChildCategories = rvChildCategories;
        this.rvEnrolledCourses = rvEnrolledCourses;
        this.rvMainCategories = rvMainCategories;
        this.rvSubCategories = rvSubCategories;
        this.separator = separator;
        this.tvAddExam = tvAddExam;
        this.tvAddExamTitle = tvAddExamTitle;
        this.tvAllCourses = tvAllCourses;
        this.tvCategory1 = tvCategory1;
        this.tvCategory2 = tvCategory2;
        this.tvCategoryName3 = tvCategoryName3;
        this.tvChangeCounty = tvChangeCounty;
        this.tvEnrollCourses = tvEnrollCourses;
        this.tvEnrollHeader = tvEnrollHeader;
        this.tvExploreAllCourses = tvExploreAllCourses;
        this.tvProceed = tvProceed;
        this.tvSegregateFilter = tvSegregateFilter;
        this.tvSelectedFilter = tvSelectedFilter;
        this.tvWelcomeBack = tvWelcomeBack;
        this.tvWelcomeUser = tvWelcomeUser;
        this.view2 = view2;
    }

    /**
     * Looks up every required view in a fixed order and returns a binding only if all are present.
     * For example, if b.r returns null for ViewIds.cvAddExam, id still holds ViewIds.cvAddExam
     * when the block is left. The exception then names cvAddExam, and no later id is tried.
     */
    @NonNull
    public static JoinNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and the false attach flag give a detached tree: the caller has to add
        // getRoot() to a hierarchy itself, and the root's XML layout params are not resolved
        // against a parent here.
        View rootView = inflater.inflate(LayoutIds.activity_join_new_course, null, false);
        // id is assigned before each lookup, not after it, so at any break it names the lookup
        // that just returned null.
        int id = ViewIds.IVsearch;

        // Every missing view leaves this block with its id in "id".
        missingId: {
            // The cast is applied to the returned value. A view of the wrong type under this id
            // throws ClassCastException instead of reaching the missing-id error, and the same
            // holds for each typed lookup below.
            final ImageView _lVsearch = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            // A break skips every remaining lookup and the final return. Control resumes at the
            // throw that follows the labelled block.
            if (_lVsearch == null) {
                break missingId;
            }

            id = ViewIds.btnViewCourses;
            final Button _btnViewCourses = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (_btnViewCourses == null) {
                break missingId;
            }

            id = ViewIds.cvAddExam;
            final CardView _cvAddExam = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (_cvAddExam == null) {
                break missingId;
            }

            id = ViewIds.cvContainer1;
            final CardView _vContainer1 = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (_vContainer1 == null) {
                break missingId;
            }

            id = ViewIds.cvContainer2;
            final CardView _vContainer2 = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (_vContainer2 == null) {
                break missingId;
            }

            id = ViewIds.cvEnroleAllCourses;
            final CardView _vEnroleAllCourses = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (_vEnroleAllCourses == null) {
                break missingId;
            }

            id = ViewIds.cvExploreAllCourses;
            final CardView _vExploreAllCourses = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (_vExploreAllCourses == null) {
                break missingId;
            }

            id = ViewIds.cvFilterByCourseN;
            // The local is cast to LinearLayout, matching the cvFilterByCourseN field type, so the
            // constructor accepts it without further conversion.
            final LinearLayout _lLFilterByCourse = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_lLFilterByCourse == null) {
                break missingId;
            }

            id = ViewIds.elvEntranceExams1;
            // The cast needs the project's NonScrollExpandableListView type. A view of another
            // type under ViewIds.elvEntranceExams1 fails here with ClassCastException.
            final NonScrollExpandableListView _eLVEntranceExamsL = (NonScrollExpandableListView) com.facebook.internal.security.b.r(id, rootView);
            if (_eLVEntranceExamsL == null) {
                break missingId;
            }

            id = ViewIds.elvEntranceExams2;
            final NonScrollExpandableListView _eLVEntranceExams2 = (NonScrollExpandableListView) com.facebook.internal.security.b.r(id, rootView);
            if (_eLVEntranceExams2 == null) {
                break missingId;
            }

            id = ViewIds.examSearch;
            // No cast here: the raw view goes to ExamSearchBinding.bind, which runs only after the
            // null check below has passed.
            final View _eXSearch = com.facebook.internal.security.b.r(id, rootView);
            if (_eXSearch == null) {
                break missingId;
            }

            // Created partway through the chain. If a later lookup breaks, this object is dropped
            // along with the other locals and nothing is returned.
            ExamSearchBinding _examSearch = ExamSearchBinding.bind(_eXSearch);

            id = ViewIds.ivAddExam;
            final ImageView _lVAddExam = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVAddExam == null) {
                break missingId;
            }

            id = ViewIds.ivCatImg;
            final ImageView _lVCatImg = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVCatImg == null) {
                break missingId;
            }

            id = ViewIds.ivCatImg1;
            final ImageView _lVCatImg1 = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVCatImg1 == null) {
                break missingId;
            }

            // The fixed order decides which id is reported: if both ivClose and tvProceed are
            // absent, the exception names only ivClose, because the chain stops there.
            id = ViewIds.ivClose;
            final ImageView _lVClose = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVClose == null) {
                break missingId;
            }

            id = ViewIds.ivFlag;
            final ImageView _lVFlag = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVFlag == null) {
                break missingId;
            }

            id = ViewIds.ivFlagDropDown;
            final ImageView _lVFlagDropDown = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVFlagDropDown == null) {
                break missingId;
            }

            id = ViewIds.ivGridListToggle;
            final ImageView _lVGridListToggle = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVGridListToggle == null) {
                break missingId;
            }

            id = ViewIds.ivarroww;
            final ImageView _lVArroww = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (_lVArroww == null) {
                break missingId;
            }

            id = ViewIds.llClassAndEntrance;
            final LinearLayout _lLClassAndEntrance = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_lLClassAndEntrance == null) {
                break missingId;
            }

            id = ViewIds.llContainer3;
            final LinearLayout _lLContainer3 = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_lLContainer3 == null) {
                break missingId;
            }

            id = ViewIds.llEmptyView;
            // The local is cast to LinearLayout, so the view under ViewIds.llEmptyView must be a
            // LinearLayout or a subclass.
            final LinearLayout _llEmptyView = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_llEmptyView == null) {
                break missingId;
            }

            id = ViewIds.llEnrollOption;
            final View _lLEnrollOption = com.facebook.internal.security.b.r(id, rootView);
            if (_lLEnrollOption == null) {
                break missingId;
            }

            // This lookup and the next four search inside _lLEnrollOption instead of rootView.
            // ivLogo, tvNo, tvTitle1, tvTitle2 and tvYes must therefore be descendants of the
            // llEnrollOption view to be found.
            id = ViewIds.ivLogo;
            final ImageView _lVLogo = (ImageView) com.facebook.internal.security.b.r(id, _lLEnrollOption);
            if (_lVLogo == null) {
                break missingId;
            }

            id = ViewIds.tvNo;
            final TextView _lVNo = (TextView) com.facebook.internal.security.b.r(id, _lLEnrollOption);
            if (_lVNo == null) {
                break missingId;
            }

            id = ViewIds.tvTitle1;
            final TextView _lVTitle1 = (TextView) com.facebook.internal.security.b.r(id, _lLEnrollOption);
            if (_lVTitle1 == null) {
                break missingId;
            }

            id = ViewIds.tvTitle2;
            final TextView _lVTitle2 = (TextView) com.facebook.internal.security.b.r(id, _lLEnrollOption);
            if (_lVTitle2 == null) {
                break missingId;
            }

            id = ViewIds.tvYes;
            final TextView _lVYes = (TextView) com.facebook.internal.security.b.r(id, _lLEnrollOption);
            if (_lVYes == null) {
                break missingId;
            }

            // The llEnrollOption view must be a ConstraintLayout. This cast runs only after its
            // five children were found, so a wrong type surfaces here as ClassCastException.
            final ConstraintLayout _lLEnrollOption1 = (ConstraintLayout) _lLEnrollOption;
            id = ViewIds.llFlagDropDown;
            final LinearLayout _lLFlagDropDown = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_lLFlagDropDown == null) {
                break missingId;
            }

            id = ViewIds.llOr;
            final LinearLayout _lLOr = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_lLOr == null) {
                break missingId;
            }

            id = ViewIds.llShimmerLayout;
            final View _lLShimmerLayout = com.facebook.internal.security.b.r(id, rootView);
            if (_lLShimmerLayout == null) {
                break missingId;
            }

            id = ViewIds.tvShimmerQuote;
            // Searched under the shimmer view rather than rootView, so tvShimmerQuote must sit
            // inside the llShimmerLayout view.
            final TextView _tvShimmerQuote = (TextView) com.facebook.internal.security.b.r(id, _lLShimmerLayout);
            if (_tvShimmerQuote == null) {
                break missingId;
            }

            // The shimmer view must be a LinearLayout. It goes, together with the quote text and
            // the constant 1, straight into the ShimmerLayoutBinding constructor.
            final LinearLayout _lLShimmerLayout1 = (LinearLayout) _lLShimmerLayout;
            ShimmerLayoutBinding _llShimmerLayout = new ShimmerLayoutBinding(1, _tvShimmerQuote, _lLShimmerLayout1);

            id = ViewIds.mScroll;
            // mScroll and mScroll2 are separate ids, both cast to NestedScrollView, so each must
            // exist and be of that type for the binding to build.
            final NestedScrollView _vMScroll = (NestedScrollView) com.facebook.internal.security.b.r(id, rootView);
            if (_vMScroll == null) {
                break missingId;
            }

            id = ViewIds.mScroll2;
            final NestedScrollView _vMScroll2 = (NestedScrollView) com.facebook.internal.security.b.r(id, rootView);
            if (_vMScroll2 == null) {
                break missingId;
            }

            id = ViewIds.placeholder;
            // Fetched untyped because only PlaceholderBinding.bind consumes it, and that call
            // happens only after the null check.
            final View _lVplaceholder = com.facebook.internal.security.b.r(id, rootView);
            if (_lVplaceholder == null) {
                break missingId;
            }

            PlaceholderBinding _placeholder = PlaceholderBinding.bind(_lVplaceholder);

            id = ViewIds.progressbarsmallnew;
            final ProgressBar _pRbarsmallnew = (ProgressBar) com.facebook.internal.security.b.r(id, rootView);
            if (_pRbarsmallnew == null) {
                break missingId;
            }

            id = ViewIds.rlEnroleAllCourses;
            final RelativeLayout _rLEnroleAllCourses = (RelativeLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_rLEnroleAllCourses == null) {
                break missingId;
            }

            id = ViewIds.rlExploreAllCourses;
            final RelativeLayout _rLExploreAllCourses = (RelativeLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_rLExploreAllCourses == null) {
                break missingId;
            }

            id = ViewIds.rlJoinCourse;
            final RelativeLayout _rLJoinCourse = (RelativeLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_rLJoinCourse == null) {
                break missingId;
            }

            // The inflated root itself is cast here, so the top element of the layout must be a
            // RelativeLayout. This one reference later fills both rootView and rootLayout.
            final RelativeLayout _rootLayout = (RelativeLayout) rootView;
            id = ViewIds.rvCategoryCourses;
            final RecyclerView _rVCategoryCourses = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (_rVCategoryCourses == null) {
                break missingId;
            }

            id = ViewIds.rvChildCategories;
            final RecyclerView _rVChildCategories = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (_rVChildCategories == null) {
                break missingId;
            }

            id = ViewIds.rvEnrolledCourses;
            final RecyclerView _rVEnrolledCourses = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (_rVEnrolledCourses == null) {
                break missingId;
            }

            id = ViewIds.rvMainCategories;
            final RecyclerView _rVmainCategories = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (_rVmainCategories == null) {
                break missingId;
            }

            id = ViewIds.rvSubCategories;
            final RecyclerView _rVSubCategories = (RecyclerView) com.facebook.internal.security.b.r(id, rootView);
            if (_rVSubCategories == null) {
                break missingId;
            }

            id = ViewIds.separator;
            final View _separator = com.facebook.internal.security.b.r(id, rootView);
            if (_separator == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // A required lookup like the others: a null result aborts inflation with
            // ViewIds.toolbar in the exception message, and a non-RelativeLayout view throws
            // ClassCastException.
            final RelativeLayout _tOOLbar = (RelativeLayout) com.facebook.internal.security.b.r(id, rootView);
            if (_tOOLbar == null) {
                break missingId;
            }

            id = ViewIds.tvAddExam;
            final TextView _tvAddExam = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvAddExam == null) {
                break missingId;
            }

            id = ViewIds.tvAddExamTitle;
            final TextView _tvAddExamTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvAddExamTitle == null) {
                break missingId;
            }

            id = ViewIds.tvAllCourses;
            final TextView _tvAllCourses = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvAllCourses == null) {
                break missingId;
            }

            id = ViewIds.tvCategory1;
            final TextView _tvCategory1 = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvCategory1 == null) {
                break missingId;
            }

            id = ViewIds.tvCategory2;
            final TextView _tvCategory2 = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvCategory2 == null) {
                break missingId;
            }

            id = ViewIds.tvCategoryName3;
            final TextView _tvCategoryNames = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvCategoryNames == null) {
                break missingId;
            }

            id = ViewIds.tvChangeCounty;
            final TextView _tvChangeCounty = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvChangeCounty == null) {
                break missingId;
            }

            id = ViewIds.tvEmptyView;
            // Cast to EditText, so the view under ViewIds.tvEmptyView must be an EditText or a
            // subclass for inflate to succeed.
            final EditText _tvEmptyView = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (_tvEmptyView == null) {
                break missingId;
            }

            id = ViewIds.tvEnrollCourses;
            final TextView _tvEnrollCourses = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvEnrollCourses == null) {
                break missingId;
            }

            id = ViewIds.tvEnrollHeader;
            final TextView _tvEnrollHeader = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvEnrollHeader == null) {
                break missingId;
            }

            id = ViewIds.tvExploreAllCourses;
            final TextView _tvExploreAllCourses = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvExploreAllCourses == null) {
                break missingId;
            }

            id = ViewIds.tvProceed;
            final TextView _vProceed = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_vProceed == null) {
                break missingId;
            }

            id = ViewIds.tvSegregateFilter;
            final TextView _tvSegregateFilter = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvSegregateFilter == null) {
                break missingId;
            }

            id = ViewIds.tvSelectedFilter;
            final TextView _tvSelectedFilter = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvSelectedFilter == null) {
                break missingId;
            }

            id = ViewIds.tvWelcomeBack;
            final TextView _tvWelcomeBack = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvWelcomeBack == null) {
                break missingId;
            }

            id = ViewIds.tvWelcomeUser;
            final TextView _tvWelcomeUser = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (_tvWelcomeUser == null) {
                break missingId;
            }

            id = ViewIds.view2;
            final View _view2 = com.facebook.internal.security.b.r(id, rootView);
            // The last check is inverted. A non-null view returns the finished binding, while a
            // null one falls off the end of the block into the throw, with id still holding
            // ViewIds.view2.
            if (_view2 != null) {
                // Arguments must follow the constructor's parameter order exactly. Many neighbours
                // share a type, such as the five RecyclerViews or the run of TextViews, so a
                // swapped pair would still compile and bind the wrong widget to a field.
                return new JoinNewCourseBinding((RelativeLayout) rootView, _lVsearch, _btnViewCourses, _cvAddExam, _vContainer1, _vContainer2, _vEnroleAllCourses,
                        _vExploreAllCourses, _lLFilterByCourse, _eLVEntranceExamsL, _eLVEntranceExams2, _examSearch, _lVAddExam, _lVCatImg, _lVCatImg1, _lVClose, _lVFlag,
                        _lVFlagDropDown, _lVGridListToggle, _lVArroww, _lLClassAndEntrance, _lLContainer3, _llEmptyView, _lLFlagDropDown, _lLOr, _llShimmerLayout,
                        _vMScroll, _vMScroll2, _placeholder, _pRbarsmallnew, _rLEnroleAllCourses, _rLExploreAllCourses, _rLJoinCourse, _rootLayout,
                        _rVCategoryCourses, _rVChildCategories, _rVEnrolledCourses, _rVmainCategories, _rVSubCategories, _separator, _tvAddExam, _tvAddExamTitle, _tvAllCourses,
                        _tvCategory1, _tvCategory2, _tvCategoryNames, _tvChangeCounty, _tvEnrollCourses, _tvEnrollHeader, _tvExploreAllCourses, _vProceed,
                        _tvSegregateFilter, _tvSelectedFilter, _tvWelcomeBack, _tvWelcomeUser, _view2);
            }
        }
// Reached only through a break or a missing view2. getResourceName turns the int id into a name of
// the form package:type/entry for the message, and NullPointerException is unchecked, so callers
// are not forced to catch it.
final String missingId=rootView.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(missingId));}

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root typed as View, as the ViewBinding interface requires. When built by
        // inflate, it is the same object as rootLayout.
        return rootView;
    }
}
