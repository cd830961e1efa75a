/*
 * Gathers the Learn tab's views and nested block bindings into public fields that the fragment's
 * code reads by name. init must run after the constructor and before any field is read, since
 * until then every field is null. It stores the passed blocks, then points alias fields at the
 * same objects and looks up the newer blocks by id under the root. onFieldChange is left abstract,
 * so the subclass decides what it does with a BaseViewModel.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.base.BaseViewModel;

/**
 * The Learn tab's binding (layout fragment_learn). LearnFragmentBinding2 finds its views and
 * blocks and hands them to init; a block absent from the layout stays null.
 */
public abstract class FragmentLearnBinding extends ViewDataBinding {
    public ConstraintLayout clStreakText;
    public WalletCardBinding walletCard;
    public InfinityBinding infinity;
    public InfinityOldBannerBinding infinityOld;
    public LearnEarnBannerBinding learnEarn;
    public SessionBannerBinding sessionBanner;
    public WebsitePromoBinding websitePromo;
    public BannerSliderBinding bannerSlider;
    public BannerPlanBinding bannerPlan;
    public LinearLayout cvCourseCatdown;
    public CvPricingBinding pricing;
    public EnrolledCoursesBinding enrolledCourses;
    public LinearLayout llFeaturedContent;
    public GiftBannerBinding giftBanner;
    public InfinityOptionsBinding infinityOptions;
    public PerMonthBannerBinding perMonthBanner;
    public RecentlyViewedBinding recentlyViewed;
    public RecentlyViewedAllBinding recentlyViewedAll;
    public LinearLayout llRecommendedContent;
    public CourseDetailsBinding courseDetails;
    public WeakTopicsBinding weakTopics;
    public WhatToDoBinding whatToDo;
    /**
     * The page's scroll view; init also stores it as nestedScrollView and scrollView, so all three
     * names reach the same object.
     */
    public NestedScrollView mScroll;
    public PlaceholderBinding placeholder;
    public RecommendScaleBinding recommendScale;
    public ReferralBinding referral;
    public ConfirmDialogBinding removeCategory;
    public PlanExpiryBinding renew;
    public RecyclerView rvCategoryCourses;
    public RecyclerView rvFeaturedContent;
    public RecyclerView rvRecommendedContent;
    public StreakProgressBinding2 streakProgress;
    public StreakCardBinding streakCard;
    public ValmerixMoneyBinding valmerixMoney;
    public TryValmeRixBinding tryValmeRix;
    public TextView tvPartnerCourse;
    public TextView tvRecommendedContent;
    public TextView tvStreakText;
    public GetStartedBinding userActivationNew;
    public View vDemoRecommended;
    public View vTop1;
    public View view1;
    public View viewReferralSeparator;
    public WaterMarkBinding waterMark;
    // Blocks of the newer Learn tab, found by id in init.
    public LinearLayout llContainer;
    public LayoutGetStartedBinding getStarted;
    public LayoutMyCoursesBinding layoutMyCourses;
    public LayoutOfflineBinding layoutOffline;
    public LayoutStudyTimeBinding layoutStudyTime;
    public LayoutStreakBannerBinding layoutStreakBanner;
    public LayoutStreakCountBinding layoutStreakCount;
    // The course details block (llUpNext) under the name the course details observer uses.
    public CourseDetailsBinding courseDetailsLayout;
    // The blocks the scroll tracking (CallbackAdapter kind 3) watches, under the names it uses.
    // A block the layout lacks stays null.
    public NestedScrollView nestedScrollView;
    /**
     * Typed only as ViewBinding because it comes from blockBinding, so getRoot is its only member,
     * giving the view found under ViewIds.connectBlock.
     */
    public ViewBinding connectBlock;
    /**
     * The root view of recentlyViewed rather than a binding; null when recentlyViewed was passed
     * as null.
     */
    public View recentViewedLayout;
    public ViewBinding scheduleCallBlock;
    public WaterMarkBinding watermarkFooter;
    public WebsitePromoBinding websitePromoBlock;
    public View trackedSection;
    public View streaksLayout;
    public View otherOptionsLayout;
    public WalletCardBinding emoneyBlock;
    public WeakTopicsBinding improveWeakness;
    // The ad and activation blocks the Learn tab click handlers read.
    public LayoutOldAdBinding layoutOldAd;
    public LayoutHeaderAdBinding layoutRenewReminder;
    public LayoutInfinityAdBinding layoutInfinityAd;
    public LayoutActivationBinding layoutActivation;
    // The block container, the scroll view and the featured block under the names the
    // scroll-to-featured runnable uses.
    public LinearLayout contentLayout;
    public NestedScrollView scrollView;
    public LayoutFeaturedContentBinding featuredLayout;

    protected FragmentLearnBinding(View root) {
        super(root);
    }

    /**
     * Parameters arrive in the same order as the fields above and may be null for blocks the
     * layout lacks; the first run of assignments copies them, and the rest are derived from them
     * or looked up under root. root must not be null, since every findViewById below is called on
     * it.
     */
    protected final void init(View root,
            ConstraintLayout clStreakText,
            WalletCardBinding walletCard,
            InfinityBinding infinity,
            InfinityOldBannerBinding infinityOld,
            LearnEarnBannerBinding learnEarn,
            SessionBannerBinding sessionBanner,
            WebsitePromoBinding websitePromo,
            BannerSliderBinding bannerSlider,
            BannerPlanBinding bannerPlan,
            LinearLayout cvCourseCatdown,
            CvPricingBinding pricing,
            EnrolledCoursesBinding enrolledCourses,
            LinearLayout llFeaturedContent,
            GiftBannerBinding giftBanner,
            InfinityOptionsBinding infinityOptions,
            PerMonthBannerBinding perMonthBanner,
            RecentlyViewedBinding recentlyViewed,
            RecentlyViewedAllBinding recentlyViewedAll,
            LinearLayout llRecommendedContent,
            CourseDetailsBinding courseDetails,
            WeakTopicsBinding weakTopics,
            WhatToDoBinding whatToDo,
            NestedScrollView mScroll,
            PlaceholderBinding placeholder,
            RecommendScaleBinding recommendScale,
            ReferralBinding referral,
            ConfirmDialogBinding removeCategory,
            PlanExpiryBinding renew,
            RecyclerView rvCategoryCourses,
            RecyclerView rvFeaturedContent,
            RecyclerView rvRecommendedContent,
            StreakProgressBinding2 streakProgress,
            StreakCardBinding streakCard,
            ValmerixMoneyBinding valmerixMoney,
            TryValmeRixBinding tryValmeRix,
            TextView tvPartnerCourse,
            TextView tvRecommendedContent,
            TextView tvStreakText,
            GetStartedBinding userActivationNew,
            View vDemoRecommended,
            View vTop1,
            View view1,
            View viewReferralSeparator,
            WaterMarkBinding waterMark) {
        this.clStreakText = clStreakText;
        this.walletCard = walletCard;
        this.infinity = infinity;
        this.infinityOld = infinityOld;
        this.learnEarn = learnEarn;
        this.sessionBanner = sessionBanner;
        this.websitePromo = websitePromo;
        this.bannerSlider = bannerSlider;
        this.bannerPlan = bannerPlan;
        this.cvCourseCatdown = cvCourseCatdown;
        this.pricing = pricing;
        this.enrolledCourses = enrolledCourses;
        this.llFeaturedContent = llFeaturedContent;
        this.giftBanner = giftBanner;
        this.infinityOptions = infinityOptions;
        this.perMonthBanner = perMonthBanner;
        this.recentlyViewed = recentlyViewed;
        this.recentlyViewedAll = recentlyViewedAll;
        this.llRecommendedContent = llRecommendedContent;
        this.courseDetails = courseDetails;
        this.weakTopics = weakTopics;
        this.whatToDo = whatToDo;
        this.mScroll = mScroll;
        this.placeholder = placeholder;
        this.recommendScale = recommendScale;
        this.referral = referral;
        this.removeCategory = removeCategory;
        this.renew = renew;
        this.rvCategoryCourses = rvCategoryCourses;
        this.rvFeaturedContent = rvFeaturedContent;
        this.rvRecommendedContent = rvRecommendedContent;
        this.streakProgress = streakProgress;
        this.streakCard = streakCard;
        this.valmerixMoney = valmerixMoney;
        this.tryValmeRix = tryValmeRix;
        this.tvPartnerCourse = tvPartnerCourse;
        this.tvRecommendedContent = tvRecommendedContent;
        this.tvStreakText = tvStreakText;
        this.userActivationNew = userActivationNew;
        this.vDemoRecommended = vDemoRecommended;
        this.vTop1 = vTop1;
        this.view1 = view1;
        this.viewReferralSeparator = viewReferralSeparator;
        this.waterMark = waterMark;
        // Set from the courseDetails parameter, so both names refer to the same
        // CourseDetailsBinding.
        this.courseDetailsLayout = courseDetails;
        // llContainer is read from root because it is not a parameter; contentLayout copies it at
        // the end, so this line must come before that one.
        this.llContainer = root.findViewById(com.valmerix.ViewIds.llContainer);
        // Each newer block is found by id and passed straight to its binding's bind; the ids do
        // not all match the field names, e.g. getStarted comes from ViewIds.blockView and
        // layoutStreakBanner from ViewIds.clStreakBanner.
        this.getStarted = LayoutGetStartedBinding.bind(root.findViewById(com.valmerix.ViewIds.blockView));
        this.layoutMyCourses = LayoutMyCoursesBinding.bind(root.findViewById(com.valmerix.ViewIds.layoutMyCourses));
        this.layoutOffline = LayoutOfflineBinding.bind(root.findViewById(com.valmerix.ViewIds.layoutOffline));
        this.layoutStudyTime = LayoutStudyTimeBinding.bind(root.findViewById(com.valmerix.ViewIds.llStudyTime));
        this.layoutStreakBanner = LayoutStreakBannerBinding.bind(root.findViewById(com.valmerix.ViewIds.clStreakBanner));
        this.layoutStreakCount = LayoutStreakCountBinding.bind(root.findViewById(com.valmerix.ViewIds.layoutStreakCount));
        // The scroll tracking names are copies of the references held at this moment, so later
        // reassigning a source field such as mScroll or walletCard leaves nestedScrollView or
        // emoneyBlock pointing at the old object.
        this.nestedScrollView = mScroll;
        // connectBlock and scheduleCallBlock go through blockBinding, so each stays null when its
        // id is absent and otherwise exposes only the found view through getRoot.
        this.connectBlock = blockBinding(root.findViewById(com.valmerix.ViewIds.connectBlock));
        // The null checks let init accept a missing recentlyViewed or streakCard block and leave
        // the derived root null instead of throwing.
        this.recentViewedLayout = recentlyViewed != null ? recentlyViewed.getRoot() : null;
        this.scheduleCallBlock = blockBinding(root.findViewById(com.valmerix.ViewIds.scheduleCallBlock));
        this.watermarkFooter = waterMark;
        this.websitePromoBlock = websitePromo;
        this.trackedSection = root.findViewById(com.valmerix.ViewIds.trackedSection);
        this.streaksLayout = streakCard != null ? streakCard.getRoot() : null;
        this.otherOptionsLayout = root.findViewById(com.valmerix.ViewIds.llCvOtherOption);
        this.emoneyBlock = walletCard;
        this.improveWeakness = weakTopics;
        // The ad and activation blocks take their ids from R.id rather than ViewIds and, like the
        // other newer blocks, go straight from findViewById into bind.
        this.layoutOldAd = LayoutOldAdBinding.bind(root.findViewById(com.valmerix.R.id.layoutOldAd));
        this.layoutRenewReminder = LayoutHeaderAdBinding.bind(root.findViewById(com.valmerix.R.id.layoutRenewReminder));
        this.layoutInfinityAd = LayoutInfinityAdBinding.bind(root.findViewById(com.valmerix.R.id.layoutInfinityAd));
        this.layoutActivation = LayoutActivationBinding.bind(root.findViewById(com.valmerix.R.id.layoutActivation));
        // Reads the llContainer field set above, not a parameter, so contentLayout is null if that
        // lookup found nothing.
        this.contentLayout = llContainer;
        this.scrollView = mScroll;
        // The featured block binding is built on the llFeaturedContent view itself rather than
        // looked up by id; a null view leaves featuredLayout null.
        this.featuredLayout = llFeaturedContent != null ? LayoutFeaturedContentBinding.bind(llFeaturedContent) : null;
    }

    // A block that is only watched, not filled: its binding is just its root.
    private static ViewBinding blockBinding(View block) {
        // The lambda implements ViewBinding's single method getRoot by capturing block; e.g. a
        // found view V gives a binding whose getRoot returns V each time, and a null view gives
        // null rather than a binding around null.
        return block != null ? () -> block : null;
    }

    /**
     * Declared here without a body and not called anywhere in this class, so when it runs and what
     * its boolean result means is set by the subclass and its callers.
     */
    public abstract boolean onFieldChange(int fieldId, BaseViewModel viewModel);
}
