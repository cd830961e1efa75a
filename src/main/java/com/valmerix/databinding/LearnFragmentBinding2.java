/*
 * Builds the typed view bindings for the learn screen from one inflated view tree. A static table
 * gives each view id an index, and the constructor passes the root view, a 46-slot array and that
 * table to ViewDataBinding.n, then reads every slot at a fixed index. A slot holding an included
 * layout becomes a nested binding object, made either by that binding class's static bind or
 * inline by a chain of b.r calls that must all return non-null; a failed chain throws
 * NullPointerException naming the id last tried, and an empty slot yields null. All results go to
 * the superclass's init in one positional call, and then the root view is tagged with this
 * binding. A dirty-flag long guarded by the instance monitor is set to 2 at construction, cleared
 * by executeBindings and read by hasPendingBindings.
 */
package com.valmerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valmerix.ViewIds;
import com.valmerix.base.BaseViewModel;
import com.valmerix.util.ViewPagerCustomDuration;
import com.valmerix.viewmodels.LearnViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Declared final, so no subclass can shift the slot layout fixed by the static table and the
 * constructor. Changing the layout's ids means editing the table, the array size and the indexed
 * reads together.
 */
public final class LearnFragmentBinding2 extends FragmentLearnBinding {
    // Maps each view id to its slot in the bindings array.
    public static final SparseIntArray viewIdIndexes;
    /**
     * Pending-change bits. Java runs this initializer only after super(view) returns, so while the
     * superclass constructor runs the field reads 0. After that it holds -1, with every bit set,
     * until the constructor body replaces it with 2. Any nonzero value makes hasPendingBindings
     * return true.
     */
    public long mDirtyFlags = -1L;

    static {
        // Built once, when the class is initialised, and shared by every instance. Keys are view
        // ids and values are indexes into the 46-element array the constructor allocates. The
        // entries use indexes 2 through 45, while the constructor also reads slots 0 and 1, which
        // have no entry here.
        viewIdIndexes = new SparseIntArray();
        // SparseIntArray.put overwrites a repeated key. If two of these ViewIds constants ever
        // held the same value, only the later index would be kept for that id.
        viewIdIndexes.put(ViewIds.llWhatToDo, 2);
        viewIdIndexes.put(ViewIds.llBannerAd, 3);
        viewIdIndexes.put(ViewIds.renew, 4);
        viewIdIndexes.put(ViewIds.userActivationNew, 5);
        viewIdIndexes.put(ViewIds.streakActivation, 6);
        viewIdIndexes.put(ViewIds.llEnrolledCourses, 7);
        viewIdIndexes.put(ViewIds.removeCategory, 8);
        viewIdIndexes.put(ViewIds.llRecentlyViewed, 9);
        viewIdIndexes.put(ViewIds.llPracticeNdRevise, 10);
        viewIdIndexes.put(ViewIds.streakProgress, 11);
        // The constructor builds index 12 as ValmerixMoneyBinding and index 11 as
        // StreakCardBinding, so for these two entries the id names and the binding types differ.
        viewIdIndexes.put(ViewIds.streakProgress2, 12);
        viewIdIndexes.put(ViewIds.llPerMonthBanner, 13);
        viewIdIndexes.put(ViewIds.llUpNext, 14);
        viewIdIndexes.put(ViewIds.infinity, 15);
        viewIdIndexes.put(ViewIds.infinityOld, 16);
        viewIdIndexes.put(ViewIds.llBannerPlan, 17);
        viewIdIndexes.put(ViewIds.referral, 18);
        viewIdIndexes.put(ViewIds.llWeakTopics, 19);
        // Index 21 on the next line is built as TryValmeRixBinding, and index 20 here is built as
        // the wallet card, so neither money-related id feeds ValmerixMoneyBinding.
        viewIdIndexes.put(ViewIds.valmerixMoney, 20);
        viewIdIndexes.put(ViewIds.tryValmeRix, 21);
        viewIdIndexes.put(ViewIds.recommend_scale, 22);
        viewIdIndexes.put(ViewIds.llInfinityOptions, 23);
        viewIdIndexes.put(ViewIds.llCvOtherOption, 24);
        viewIdIndexes.put(ViewIds.llGiftValmerixBanner, 25);
        viewIdIndexes.put(ViewIds.lSessionBanner, 26);
        viewIdIndexes.put(ViewIds.lLearnEarnBanner, 27);
        viewIdIndexes.put(ViewIds.lWebsitePromo, 28);
        viewIdIndexes.put(ViewIds.waterMark, 29);
        viewIdIndexes.put(ViewIds.placeholder, 30);
        viewIdIndexes.put(ViewIds.mScroll, 31);
        viewIdIndexes.put(ViewIds.clStreakText, 32);
        viewIdIndexes.put(ViewIds.fire_animation, 33);
        viewIdIndexes.put(ViewIds.tvStreakText, 34);
        viewIdIndexes.put(ViewIds.vTop1, 35);
        viewIdIndexes.put(ViewIds.tvPartnerCourse, 36);
        viewIdIndexes.put(ViewIds.rvCategoryCourses, 37);
        viewIdIndexes.put(ViewIds.llRecommendedContent, 38);
        viewIdIndexes.put(ViewIds.vDemoRecommended, 39);
        viewIdIndexes.put(ViewIds.tvRecommendedContent, 40);
        viewIdIndexes.put(ViewIds.rvRecommendedContent, 41);
        viewIdIndexes.put(ViewIds.view1, 42);
        viewIdIndexes.put(ViewIds.viewReferralSeparator, 43);
        viewIdIndexes.put(ViewIds.llFeaturedContent, 44);
        // 45 is the highest index, which is why the constructor allocates 46 slots. An index of 46
        // or more would not fit that array, and every fixed-index read in the constructor assumes
        // these exact numbers.
        viewIdIndexes.put(ViewIds.rvFeaturedContent, 45);
    }

    /**
     * Each slot is read at a fixed index, so the map above and these reads must change together.
     * All nested bindings are built before the superclass's init receives them as one positional
     * argument list.
     */
    public LearnFragmentBinding2(View view) {
        // The superclass constructor gets the root before this class's field initializers run;
        // mDirtyFlags only takes its first nonzero value once this returns.
        super(view);
        // The static table is the only id-to-index argument given to ViewDataBinding.n, so the
        // fixed indexes read below must agree with it entry for entry.
        SparseIntArray indexes = viewIdIndexes;
        // 46 entries cover indexes 0 through 45. Each read below casts its slot to the type it
        // expects: a slot holding another view class throws ClassCastException at that cast, while
        // a null slot passes through the cast as null.
        Object[] bindings = new Object[46];
        // The last argument is true. After this call the rest of the constructor only reads the
        // array and never writes to it.
        ViewDataBinding.n(view, bindings, indexes, true);
        // Index 32 is registered for clStreakText. It becomes the second argument to init, right
        // after the root view.
        ConstraintLayout layout = (ConstraintLayout) bindings[32];
        // The slot registered for the valmerixMoney id holds the wallet card root. The slot name and
        // the binding type differ, so look slots up in the map, not by field name.
        Object viewRoot = bindings[20];
        // Stays null when slot 20 is empty and is passed to init as null. A non-empty slot either
        // produces a complete WalletCardBinding or throws before init is reached.
        WalletCardBinding walletCard = null;
        if (viewRoot != null) {
            View view1 = (View) viewRoot;
            // The cast runs before any b.r call, so a root that is not a CardView fails with
            // ClassCastException rather than the "Missing required view" message.
            CardView view2 = (CardView) view1;
            // ivMoney is reused as the current id. It is reassigned before each b.r call, so when
            // a call returns null it still holds that call's id, which the failure path below
            // turns into a resource name.
            int ivMoney = ViewIds.ivMoney;
            ImageView view3 = (ImageView) com.facebook.internal.security.b.r(ivMoney, view1);
            // Set only when all four b.r results are non-null. The first null result leaves it
            // null and skips every later call in the chain.
            WalletCardBinding walletCard2 = null;
            if (view3 != null) {
                ivMoney = ViewIds.tvApplyWallet;
                TextView view4 = (TextView) com.facebook.internal.security.b.r(ivMoney, view1);
                if (view4 != null) {
                    ivMoney = ViewIds.tvValmerixMoney;
                    TextView view5 = (TextView) com.facebook.internal.security.b.r(ivMoney, view1);
                    if (view5 != null) {
                        ivMoney = ViewIds.tvWalletAmount;
                        TextView view6 = (TextView) com.facebook.internal.security.b.r(ivMoney, view1);
                        if (view6 != null) {
                            // The same root card fills both of the first two constructor
                            // parameters.
                            walletCard2 = new WalletCardBinding(view2, view2, view3, view4, view5, view6, 2);
                        }
                    }
                }
            }
            // Worked trace: if the tvApplyWallet call returns null, ivMoney equals
            // ViewIds.tvApplyWallet here. The exception then reads "Missing required view with ID:
            // " followed by that id's full resource name.
            if (walletCard2 == null) {
                // getResourceName is the Android Resources call. An id the resources do not know
                // would throw Resources.NotFoundException from here instead of the
                // NullPointerException on the next line.
                String resourceName = view1.getResources().getResourceName(ivMoney);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            walletCard = walletCard2;
        }
        LottieAnimationView fireAnimation = (LottieAnimationView) bindings[33];
        // Includes bound through their own class's static bind all follow one rule: an empty slot
        // leaves the local null, and otherwise bind receives the slot's root view and its result
        // goes to init as returned.
        Object viewRoot1 = bindings[15];
        InfinityBinding infinity = null;
        if (viewRoot1 != null) {
            infinity = InfinityBinding.bind((View) viewRoot1);
        }
        Object viewRoot2 = bindings[16];
        InfinityOldBannerBinding infinityOld = null;
        if (viewRoot2 != null) {
            infinityOld = InfinityOldBannerBinding.bind((View) viewRoot2);
        }
        // Slot 27 is read before slot 26. The order of these reads matches each value's position
        // in the init call, not the index order of the slots.
        Object viewRoot3 = bindings[27];
        LearnEarnBannerBinding learnEarn = null;
        if (viewRoot3 != null) {
            learnEarn = LearnEarnBannerBinding.bind((View) viewRoot3);
        }
        Object viewRoot4 = bindings[26];
        SessionBannerBinding sessionBanner = null;
        if (viewRoot4 != null) {
            sessionBanner = SessionBannerBinding.bind((View) viewRoot4);
        }
        Object viewRoot5 = bindings[28];
        WebsitePromoBinding websitePromo = null;
        if (viewRoot5 != null) {
            websitePromo = WebsitePromoBinding.bind((View) viewRoot5);
        }
        // Slot 3 is registered for llBannerAd and is built inline as BannerSliderBinding. It needs
        // layoutDots, tvTimer2 and vpBanner to give non-null results, tried in that order.
        Object viewRoot6 = bindings[3];
        BannerSliderBinding bannerSlider = null;
        if (viewRoot6 != null) {
            View view1 = (View) viewRoot6;
            int layoutDots = ViewIds.layoutDots;
            LinearLayout layout1 = (LinearLayout) com.facebook.internal.security.b.r(layoutDots, view1);
            BannerSliderBinding bannerSlider2 = null;
            if (layout1 != null) {
                // The root is cast to ConstraintLayout only after the layoutDots call returns
                // non-null. A null layoutDots result therefore reports through the missing-view
                // path, even when the root has some other type.
                ConstraintLayout layout2 = (ConstraintLayout) view1;
                layoutDots = ViewIds.tvTimer2;
                TextView view2 = (TextView) com.facebook.internal.security.b.r(layoutDots, view1);
                if (view2 != null) {
                    layoutDots = ViewIds.vpBanner;
                    ViewPagerCustomDuration duration = (ViewPagerCustomDuration) com.facebook.internal.security.b.r(layoutDots, view1);
                    if (duration != null) {
                        // layout2 fills both the first and the third constructor parameters, so
                        // two parameters receive the same ConstraintLayout object.
                        bannerSlider2 = new BannerSliderBinding(layout2, layout1, layout2, view2, duration);
                    }
                }
            }
            // Worked trace: if only the vpBanner call returns null, layoutDots holds
            // ViewIds.vpBanner at this check, and that resource name appears in the exception.
            if (bannerSlider2 == null) {
                String resourceName = view1.getResources().getResourceName(layoutDots);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            bannerSlider = bannerSlider2;
        }
        Object viewRoot7 = bindings[17];
        BannerPlanBinding bannerPlan = null;
        if (viewRoot7 != null) {
            bannerPlan = BannerPlanBinding.bind((View) viewRoot7);
        }
        // Slot 1 has no entry in the static table, yet it is read as a LinearLayout and passed to
        // init between bannerPlan and the pricing binding.
        LinearLayout cvCourseCatdown = (LinearLayout) bindings[1];
        // Slot 24 is registered for llCvOtherOption and is built inline as CvPricingBinding. An
        // empty slot leaves pricing null.
        Object viewRoot8 = bindings[24];
        CvPricingBinding pricing = null;
        if (viewRoot8 != null) {
            View view1 = (View) viewRoot8;
            // cvValmeRixPricing tracks the id of each b.r call in a fixed order. The first null
            // result ends the chain, and the variable then names that id for the exception at the
            // end of this block.
            int cvValmeRixPricing = ViewIds.cvValmeRixPricing;
            CardView view2 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
            CvPricingBinding pricing2 = null;
            if (view2 != null) {
                cvValmeRixPricing = ViewIds.cvHowToImprove;
                CardView view3 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                if (view3 != null) {
                    // The root is cast to CardView only after cvValmeRixPricing and cvHowToImprove
                    // are found.
                    CardView view4 = (CardView) view1;
                    cvValmeRixPricing = ViewIds.cvScheduleCall;
                    CardView view5 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                    if (view5 != null) {
                        cvValmeRixPricing = ViewIds.cvShareWithFriends;
                        CardView view6 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                        if (view6 != null) {
                            cvValmeRixPricing = ViewIds.cvSpeakToExperts;
                            CardView view7 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                            if (view7 != null) {
                                cvValmeRixPricing = ViewIds.cvTelegram;
                                CardView view8 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                if (view8 != null) {
                                    cvValmeRixPricing = ViewIds.cvTestUnattempted;
                                    CardView view9 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                    if (view9 != null) {
                                        cvValmeRixPricing = ViewIds.cvUnAttemptedTest;
                                        CardView view10 = (CardView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                        if (view10 != null) {
                                            cvValmeRixPricing = ViewIds.ivHowToImprove;
                                            ImageView view11 = (ImageView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                            if (view11 != null) {
                                                cvValmeRixPricing = ViewIds.ivShareWithFriends;
                                                ImageView view12 = (ImageView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                                if (view12 != null) {
                                                    cvValmeRixPricing = ViewIds.ivSpeakToExperts;
                                                    ImageView view13 = (ImageView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                                    if (view13 != null) {
                                                        cvValmeRixPricing = ViewIds.tvValmeRixPricing;
                                                        TextView view14 = (TextView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                                        if (view14 != null) {
                                                            cvValmeRixPricing = ViewIds.tvHowToImprove;
                                                            TextView view15 = (TextView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                                            if (view15 != null) {
                                                                cvValmeRixPricing = ViewIds.tvShareWithFriends;
                                                                TextView view16 = (TextView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                                                if (view16 != null) {
                                                                    cvValmeRixPricing = ViewIds.tvSpeakToExperts;
                                                                    TextView view17 = (TextView) com.facebook.internal.security.b.r(cvValmeRixPricing, view1);
                                                                    if (view17 != null) {
                                                                        // view4, the root cast to CardView, fills both the
                                                                        // first and the fourth parameters.
                                                                        pricing2 = new CvPricingBinding(view4, view2, view3, view4, view5, view6, view7, view9, view10, view11, view12, view13, view15, view16);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if only the cvTelegram call returns null, the chain stops right after
            // cvSpeakToExperts succeeds. cvValmeRixPricing then holds ViewIds.cvTelegram, pricing2
            // stays null, and the exception names cvTelegram.
            if (pricing2 == null) {
                String resourceName = view1.getResources().getResourceName(cvValmeRixPricing);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            pricing = pricing2;
        }
        // Slot 7 is registered for llEnrolledCourses. Its include nests an addMoreCourses include,
        // which is checked first, and every outer b.r call runs only inside that nested check's
        // success branch.
        Object viewRoot9 = bindings[7];
        EnrolledCoursesBinding enrolledCourses = null;
        if (viewRoot9 != null) {
            View view1 = (View) viewRoot9;
            // addMoreCourses first holds the nested include's id and is then reused for each outer
            // b.r call. If the outer chain fails, it names whichever outer id was tried last.
            int addMoreCourses = ViewIds.addMoreCourses;
            View view2 = com.facebook.internal.security.b.r(addMoreCourses, view1);
            EnrolledCoursesBinding enrolledCourses2 = null;
            if (view2 != null) {
                // tv1 tracks the nested include's own ids. Those calls receive view2, the nested
                // root, rather than the outer root view1.
                int tv1 = ViewIds.tv1;
                TextView view3 = (TextView) com.facebook.internal.security.b.r(tv1, view2);
                // Stays null if either nested text result is null. The check after the chain then
                // throws, using tv1 and view2's resources.
                AddMoreCoursesBinding addMoreCoursesBinding = null;
                if (view3 != null) {
                    tv1 = ViewIds.tvJoinMoreCourses;
                    TextView view4 = (TextView) com.facebook.internal.security.b.r(tv1, view2);
                    if (view4 != null) {
                        // view2 is cast to CardView only after both nested text results are
                        // non-null, so a wrongly typed nested root surfaces only once its children
                        // check out.
                        addMoreCoursesBinding = new AddMoreCoursesBinding((CardView) view2, view3, view4, 1);
                        // From here the calls receive the outer root view1 again. They are reached
                        // only when the nested card binding already exists.
                        addMoreCourses = ViewIds.barrier;
                        Barrier barrier = (Barrier) com.facebook.internal.security.b.r(addMoreCourses, view1);
                        if (barrier != null) {
                            addMoreCourses = ViewIds.barrier2;
                            Barrier barrier2 = (Barrier) com.facebook.internal.security.b.r(addMoreCourses, view1);
                            if (barrier2 != null) {
                                addMoreCourses = ViewIds.btnEnroll;
                                Button btnEnroll = (Button) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                if (btnEnroll != null) {
                                    addMoreCourses = ViewIds.cvCourseCleaning;
                                    CardView cardView = (CardView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                    if (cardView != null) {
                                        addMoreCourses = ViewIds.cvViewAll1;
                                        CardView cvViewAll = (CardView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                        if (cvViewAll != null) {
                                            addMoreCourses = ViewIds.cvViewMore1;
                                            LinearLayout cvViewMore = (LinearLayout) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                            if (cvViewMore != null) {
                                                addMoreCourses = ViewIds.ivCourseCleaning;
                                                ImageView ivCourseCleaning = (ImageView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                if (ivCourseCleaning != null) {
                                                    addMoreCourses = ViewIds.ivFilter;
                                                    ImageView ivFilter = (ImageView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                    if (ivFilter != null) {
                                                        addMoreCourses = ViewIds.ivGridToggle;
                                                        ImageView ivGridToggle = (ImageView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                        if (ivGridToggle != null) {
                                                            addMoreCourses = ViewIds.lineSeparator;
                                                            View lineSeparator = com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                            if (lineSeparator != null) {
                                                                addMoreCourses = ViewIds.rlLikeNightMode;
                                                                RelativeLayout rlLikeNightMode = (RelativeLayout) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                if (rlLikeNightMode != null) {
                                                                    addMoreCourses = ViewIds.rvCourseCategories;
                                                                    RecyclerView rvCourseCategories = (RecyclerView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                    if (rvCourseCategories != null) {
                                                                        addMoreCourses = ViewIds.rvEnrolledCourses;
                                                                        RecyclerView rvEnrolledCourses = (RecyclerView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                        if (rvEnrolledCourses != null) {
                                                                            addMoreCourses = ViewIds.rvSegregatedData;
                                                                            RecyclerView rvSegregatedData = (RecyclerView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                            if (rvSegregatedData != null) {
                                                                                addMoreCourses = ViewIds.tvCourseMessage;
                                                                                TextView tvCourseMessage = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                if (tvCourseMessage != null) {
                                                                                    addMoreCourses = ViewIds.tvCoursesJoined;
                                                                                    TextView tvCoursesJoined = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                    if (tvCoursesJoined != null) {
                                                                                        addMoreCourses = ViewIds.tvLikeAppNightmode;
                                                                                        TextView tvLikeAppNightmode = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                        if (tvLikeAppNightmode != null) {
                                                                                            addMoreCourses = ViewIds.tvNightModeNo;
                                                                                            TextView tvNightModeNo = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                            if (tvNightModeNo != null) {
                                                                                                addMoreCourses = ViewIds.tvNightModeYes;
                                                                                                TextView tvNightModeYes = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                                if (tvNightModeYes != null) {
                                                                                                    addMoreCourses = ViewIds.tvViewAll1;
                                                                                                    TextView tvViewAll = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                                    if (tvViewAll != null) {
                                                                                                        addMoreCourses = ViewIds.tvViewMore1;
                                                                                                        TextView tvViewMore = (TextView) com.facebook.internal.security.b.r(addMoreCourses, view1);
                                                                                                        if (tvViewMore != null) {
                                                                                                            // The outer root is cast to ConstraintLayout at
                                                                                                            // construction, after every outer b.r result has
                                                                                                            // proved non-null.
                                                                                                            enrolledCourses2 = new EnrolledCoursesBinding((ConstraintLayout) view1, addMoreCoursesBinding, cvViewAll, cvViewMore, ivCourseCleaning, ivFilter, ivGridToggle, lineSeparator, rlLikeNightMode, rvCourseCategories, rvEnrolledCourses, rvSegregatedData, tvCoursesJoined, tvLikeAppNightmode, tvNightModeNo, tvNightModeYes, tvViewMore);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A missing child of the included "add more courses" card is reported against that card.
                if (addMoreCoursesBinding == null) {
                    // Reached only when view2 is non-null. tv1 holds ViewIds.tvJoinMoreCourses if
                    // the second nested call returned null, or ViewIds.tv1 if the first one did.
                    String resourceName = view2.getResources().getResourceName(tv1);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
            // Worked trace: if the nested card is complete but barrier2 is null,
            // addMoreCoursesBinding is set, the throw above is skipped, and addMoreCourses equals
            // ViewIds.barrier2 here. If view2 itself was null, the variable still holds
            // ViewIds.addMoreCourses and that id is named.
            if (enrolledCourses2 == null) {
                String resourceName = view1.getResources().getResourceName(addMoreCourses);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            enrolledCourses = enrolledCourses2;
        }
        // Slot 44 is a plain LinearLayout read at this point so it lines up with its place in
        // init's argument list.
        LinearLayout llFeaturedContent = (LinearLayout) bindings[44];
        Object viewRoot10 = bindings[25];
        GiftBannerBinding giftBanner = null;
        if (viewRoot10 != null) {
            giftBanner = GiftBannerBinding.bind((View) viewRoot10);
        }
        Object viewRoot11 = bindings[23];
        InfinityOptionsBinding infinityOptions = null;
        if (viewRoot11 != null) {
            infinityOptions = InfinityOptionsBinding.bind((View) viewRoot11);
        }
        Object viewRoot12 = bindings[13];
        PerMonthBannerBinding perMonthBanner = null;
        if (viewRoot12 != null) {
            perMonthBanner = PerMonthBannerBinding.bind((View) viewRoot12);
        }
        // Slot 10 is registered for llPracticeNdRevise and is built as RecentlyViewedBinding. Slot
        // 9, registered for llRecentlyViewed, becomes RecentlyViewedAllBinding in the next block.
        Object viewRoot13 = bindings[10];
        RecentlyViewedBinding recentlyViewed = null;
        if (viewRoot13 != null) {
            View view1 = (View) viewRoot13;
            // The same id constants are reused in the next block. Each block passes its own root,
            // slot 10 here and slot 9 there, to every b.r call.
            int rvRecentlyViewed = ViewIds.rvRecentlyViewed;
            RecyclerView view2 = (RecyclerView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
            RecentlyViewedBinding recentlyViewed2 = null;
            if (view2 != null) {
                rvRecentlyViewed = ViewIds.ttContinuew;
                TextView view3 = (TextView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                if (view3 != null) {
                    rvRecentlyViewed = ViewIds.ttDocsVids;
                    TextView view4 = (TextView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                    if (view4 != null) {
                        rvRecentlyViewed = ViewIds.vContinueWhereULeft;
                        View view5 = com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                        if (view5 != null) {
                            recentlyViewed2 = new RecentlyViewedBinding((ConstraintLayout) view1, view2, view3, view4, view5, 4);
                        }
                    }
                }
            }
            // Worked trace: if the ttDocsVids call returns null, rvRecentlyViewed holds
            // ViewIds.ttDocsVids at this check, and that name is reported.
            if (recentlyViewed2 == null) {
                String resourceName = view1.getResources().getResourceName(rvRecentlyViewed);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            recentlyViewed = recentlyViewed2;
        }
        Object viewRoot14 = bindings[9];
        RecentlyViewedAllBinding recentlyViewedAll = null;
        if (viewRoot14 != null) {
            View view1 = (View) viewRoot14;
            // Checks the same ids as the block above plus tvViewAllRecent, tvViewAllRecent1 and
            // vTop, all against slot 9's root. All of them must be non-null before
            // RecentlyViewedAllBinding is built.
            int rvRecentlyViewed = ViewIds.rvRecentlyViewed;
            RecyclerView view2 = (RecyclerView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
            RecentlyViewedAllBinding recentlyViewedAll2 = null;
            if (view2 != null) {
                rvRecentlyViewed = ViewIds.ttContinuew;
                TextView view3 = (TextView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                if (view3 != null) {
                    rvRecentlyViewed = ViewIds.ttDocsVids;
                    TextView view4 = (TextView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                    if (view4 != null) {
                        rvRecentlyViewed = ViewIds.tvViewAllRecent;
                        TextView view5 = (TextView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                        if (view5 != null) {
                            rvRecentlyViewed = ViewIds.tvViewAllRecent1;
                            TextView view6 = (TextView) com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                            if (view6 != null) {
                                rvRecentlyViewed = ViewIds.vContinueWhereULeft;
                                View view7 = com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                                if (view7 != null) {
                                    rvRecentlyViewed = ViewIds.vTop;
                                    View view8 = com.facebook.internal.security.b.r(rvRecentlyViewed, view1);
                                    if (view8 != null) {
                                        recentlyViewedAll2 = new RecentlyViewedAllBinding((ConstraintLayout) view1, view2, view3, view4, view5, view6, view7, view8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if only vTop is null, the chain runs through vContinueWhereULeft,
            // rvRecentlyViewed holds ViewIds.vTop, and that name is reported.
            if (recentlyViewedAll2 == null) {
                String resourceName = view1.getResources().getResourceName(rvRecentlyViewed);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            recentlyViewedAll = recentlyViewedAll2;
        }
        LinearLayout llRecommendedContent = (LinearLayout) bindings[38];
        // Slot 14 is registered for llUpNext and is handed to CourseDetailsBinding.bind.
        Object viewRoot15 = bindings[14];
        CourseDetailsBinding courseDetails = null;
        if (viewRoot15 != null) {
            courseDetails = CourseDetailsBinding.bind((View) viewRoot15);
        }
        Object viewRoot16 = bindings[19];
        WeakTopicsBinding weakTopics = null;
        if (viewRoot16 != null) {
            weakTopics = WeakTopicsBinding.bind((View) viewRoot16);
        }
        // Slot 2, the lowest index in the static table, is registered for llWhatToDo and goes to
        // WhatToDoBinding.bind.
        Object viewRoot17 = bindings[2];
        WhatToDoBinding whatToDo = null;
        if (viewRoot17 != null) {
            whatToDo = WhatToDoBinding.bind((View) viewRoot17);
        }
        // Slot 31 is cast to NestedScrollView. A different view class under the mScroll id throws
        // ClassCastException before init runs.
        NestedScrollView mScroll = (NestedScrollView) bindings[31];
        Object viewRoot18 = bindings[30];
        PlaceholderBinding placeholder = null;
        if (viewRoot18 != null) {
            placeholder = PlaceholderBinding.bind((View) viewRoot18);
        }
        Object viewRoot19 = bindings[22];
        RecommendScaleBinding recommendScale = null;
        if (viewRoot19 != null) {
            recommendScale = RecommendScaleBinding.bind((View) viewRoot19);
        }
        Object viewRoot20 = bindings[18];
        ReferralBinding referral = null;
        if (viewRoot20 != null) {
            referral = ReferralBinding.bind((View) viewRoot20);
        }
        // Slot 8 is registered for removeCategory and is built inline as ConfirmDialogBinding from
        // the buttons, tvNo, tvText and tvYes results.
        Object viewRoot21 = bindings[8];
        ConfirmDialogBinding removeCategory = null;
        if (viewRoot21 != null) {
            View view1 = (View) viewRoot21;
            int buttons = ViewIds.buttons;
            LinearLayout buttons2 = (LinearLayout) com.facebook.internal.security.b.r(buttons, view1);
            ConfirmDialogBinding removeCategory2 = null;
            if (buttons2 != null) {
                buttons = ViewIds.tvNo;
                TextView view2 = (TextView) com.facebook.internal.security.b.r(buttons, view1);
                if (view2 != null) {
                    buttons = ViewIds.tvText;
                    TextView view3 = (TextView) com.facebook.internal.security.b.r(buttons, view1);
                    if (view3 != null) {
                        buttons = ViewIds.tvYes;
                        TextView view4 = (TextView) com.facebook.internal.security.b.r(buttons, view1);
                        if (view4 != null) {
                            // The root is cast to CardView only here, after all four results have
                            // proved non-null.
                            removeCategory2 = new ConfirmDialogBinding((CardView) view1, view2, view3, view4);
                        }
                    }
                }
            }
            // Worked trace: if only tvYes is null, buttons equals ViewIds.tvYes here, and the
            // exception names it.
            if (removeCategory2 == null) {
                String resourceName = view1.getResources().getResourceName(buttons);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            removeCategory = removeCategory2;
        }
        // Slot 4 is registered for renew and becomes PlanExpiryBinding. Its chain checks barriers,
        // guidelines and every countdown text before construction, so one null result fails the
        // whole include.
        Object viewRoot22 = bindings[4];
        PlanExpiryBinding renew = null;
        if (viewRoot22 != null) {
            View view1 = (View) viewRoot22;
            // barrier is the int id tracker, while barrier2 is the Barrier view returned by the
            // call; the two names do not refer to a pair of ids.
            int barrier = ViewIds.barrier;
            Barrier barrier2 = (Barrier) com.facebook.internal.security.b.r(barrier, view1);
            PlanExpiryBinding renew2 = null;
            if (barrier2 != null) {
                barrier = ViewIds.cvPlanExpire;
                CardView view2 = (CardView) com.facebook.internal.security.b.r(barrier, view1);
                if (view2 != null) {
                    barrier = ViewIds.cvplanTime;
                    CardView view3 = (CardView) com.facebook.internal.security.b.r(barrier, view1);
                    if (view3 != null) {
                        barrier = ViewIds.glDayColon;
                        Guideline guideline = (Guideline) com.facebook.internal.security.b.r(barrier, view1);
                        if (guideline != null) {
                            barrier = ViewIds.glHourColon;
                            Guideline hourGuideline = (Guideline) com.facebook.internal.security.b.r(barrier, view1);
                            if (hourGuideline != null) {
                                barrier = ViewIds.glMinColon;
                                Guideline guideline2 = (Guideline) com.facebook.internal.security.b.r(barrier, view1);
                                if (guideline2 != null) {
                                    barrier = ViewIds.glPlan;
                                    Guideline guideline3 = (Guideline) com.facebook.internal.security.b.r(barrier, view1);
                                    if (guideline3 != null) {
                                        barrier = ViewIds.guideline;
                                        Guideline guideline4 = (Guideline) com.facebook.internal.security.b.r(barrier, view1);
                                        if (guideline4 != null) {
                                            barrier = ViewIds.tvDayColon;
                                            TextView tvDayColon = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                            if (tvDayColon != null) {
                                                barrier = ViewIds.tvDayTitle;
                                                TextView tvDayTitle = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                if (tvDayTitle != null) {
                                                    barrier = ViewIds.tvDays;
                                                    TextView tvDays = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                    if (tvDays != null) {
                                                        barrier = ViewIds.tvEpired;
                                                        TextView tvEpired = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                        if (tvEpired != null) {
                                                            barrier = ViewIds.tvExpires;
                                                            TextView tvExpires = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                            if (tvExpires != null) {
                                                                barrier = ViewIds.tvExtend;
                                                                TextView tvExtend = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                if (tvExtend != null) {
                                                                    barrier = ViewIds.tvHourColon;
                                                                    TextView tvHourColon = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                    if (tvHourColon != null) {
                                                                        barrier = ViewIds.tvHours;
                                                                        TextView tvHours = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                        if (tvHours != null) {
                                                                            barrier = ViewIds.tvMinColon;
                                                                            TextView tvMinColon = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                            if (tvMinColon != null) {
                                                                                barrier = ViewIds.tvMinutes;
                                                                                TextView tvMinutes = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                                if (tvMinutes != null) {
                                                                                    barrier = ViewIds.tvRenew;
                                                                                    TextView tvRenew = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                                    if (tvRenew != null) {
                                                                                        barrier = ViewIds.tvRenewDes;
                                                                                        TextView tvRenewDes = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                                        if (tvRenewDes != null) {
                                                                                            barrier = ViewIds.tvSeconds;
                                                                                            TextView tvSeconds = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                                                                                            if (tvSeconds != null) {
                                                                                                // Built only once the last call in the chain, for
                                                                                                // tvSeconds, returns non-null. The root is cast to
                                                                                                // RelativeLayout at this point.
                                                                                                renew2 = new PlanExpiryBinding((RelativeLayout) view1, view2, view3, tvDays, tvExpires, tvHours, tvMinutes, tvSeconds);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if the glMinColon call returns null, the chain stops there, barrier
            // holds ViewIds.glMinColon, and that resource name is reported.
            if (renew2 == null) {
                String resourceName = view1.getResources().getResourceName(barrier);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            renew = renew2;
        }
        // Slots 37, 45 and 41 are plain RecyclerViews. They are passed straight to init in this
        // order, which differs from their index order.
        RecyclerView rvCategoryCourses = (RecyclerView) bindings[37];
        RecyclerView rvFeaturedContent = (RecyclerView) bindings[45];
        RecyclerView rvRecommendedContent = (RecyclerView) bindings[41];
        // Slot 6 is registered for streakActivation and becomes StreakProgressBinding2. Slots 11
        // and 12 follow as the streak-card and money bindings.
        Object viewRoot23 = bindings[6];
        StreakProgressBinding2 streakProgress = null;
        if (viewRoot23 != null) {
            View rootView = (View) viewRoot23;
            // Cast before any b.r call, so a root that is not a CardView throws ClassCastException
            // before the missing-view path can run.
            CardView root = (CardView) rootView;
            int fire_animation = ViewIds.fire_animation;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) com.facebook.internal.security.b.r(fire_animation, rootView);
            StreakProgressBinding2 streakProgress2 = null;
            if (lottieAnimationView != null) {
                fire_animation = ViewIds.ivBgFlames;
                ImageView view1 = (ImageView) com.facebook.internal.security.b.r(fire_animation, rootView);
                if (view1 != null) {
                    fire_animation = ViewIds.pbStreakActivation;
                    ProgressBar pbStreakActivation = (ProgressBar) com.facebook.internal.security.b.r(fire_animation, rootView);
                    if (pbStreakActivation != null) {
                        fire_animation = ViewIds.tvProgress;
                        TextView view2 = (TextView) com.facebook.internal.security.b.r(fire_animation, rootView);
                        if (view2 != null) {
                            fire_animation = ViewIds.tvStreakSubTitle;
                            TextView view3 = (TextView) com.facebook.internal.security.b.r(fire_animation, rootView);
                            if (view3 != null) {
                                fire_animation = ViewIds.tvStreakTitle;
                                TextView view4 = (TextView) com.facebook.internal.security.b.r(fire_animation, rootView);
                                if (view4 != null) {
                                    fire_animation = ViewIds.tvTimeRemaining;
                                    TextView view5 = (TextView) com.facebook.internal.security.b.r(fire_animation, rootView);
                                    if (view5 != null) {
                                        // root fills both of the first two constructor parameters.
                                        streakProgress2 = new StreakProgressBinding2(root, root, view1, pbStreakActivation, view4, view5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if tvStreakTitle is null, fire_animation holds ViewIds.tvStreakTitle
            // here, and that id is named.
            if (streakProgress2 == null) {
                String resourceName = rootView.getResources().getResourceName(fire_animation);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            streakProgress = streakProgress2;
        }
        // This block also starts with fire_animation and ivBgFlames, but it requires
        // pbStreakProgress where the block above required pbStreakActivation, and it requires
        // different text ids after that.
        Object viewRoot24 = bindings[11];
        StreakCardBinding streakCard = null;
        if (viewRoot24 != null) {
            View view1 = (View) viewRoot24;
            // Cast before any b.r call; a root that is not a CardView throws ClassCastException at
            // this line.
            CardView view2 = (CardView) view1;
            int fire_animation = ViewIds.fire_animation;
            LottieAnimationView view3 = (LottieAnimationView) com.facebook.internal.security.b.r(fire_animation, view1);
            StreakCardBinding streakCard2 = null;
            if (view3 != null) {
                fire_animation = ViewIds.ivBgFlames;
                ImageView view4 = (ImageView) com.facebook.internal.security.b.r(fire_animation, view1);
                if (view4 != null) {
                    fire_animation = ViewIds.pbStreakProgress;
                    ProgressBar pbStreakProgress = (ProgressBar) com.facebook.internal.security.b.r(fire_animation, view1);
                    if (pbStreakProgress != null) {
                        fire_animation = ViewIds.tvProgress;
                        TextView view5 = (TextView) com.facebook.internal.security.b.r(fire_animation, view1);
                        if (view5 != null) {
                            fire_animation = ViewIds.tvTimeLeft;
                            TextView view6 = (TextView) com.facebook.internal.security.b.r(fire_animation, view1);
                            if (view6 != null) {
                                fire_animation = ViewIds.tvTodayStreak;
                                TextView view7 = (TextView) com.facebook.internal.security.b.r(fire_animation, view1);
                                if (view7 != null) {
                                    fire_animation = ViewIds.tvTodayStreakDes;
                                    TextView view8 = (TextView) com.facebook.internal.security.b.r(fire_animation, view1);
                                    if (view8 != null) {
                                        streakCard2 = new StreakCardBinding(view2, view2, view3, view4, pbStreakProgress, view5, view6, view7, view8);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if the tvTimeLeft call returns null, fire_animation equals
            // ViewIds.tvTimeLeft at this check.
            if (streakCard2 == null) {
                String resourceName = view1.getResources().getResourceName(fire_animation);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            streakCard = streakCard2;
        }
        // Slot 12 is registered for streakProgress2 and yields ValmerixMoneyBinding.
        Object viewRoot25 = bindings[12];
        ValmerixMoneyBinding valmerixMoney = null;
        if (viewRoot25 != null) {
            View view1 = (View) viewRoot25;
            // ivImage is the int id tracker; the ImageView returned by the first call is held in
            // view2.
            int ivImage = ViewIds.ivImage;
            ImageView view2 = (ImageView) com.facebook.internal.security.b.r(ivImage, view1);
            ValmerixMoneyBinding valmerixMoney2 = null;
            if (view2 != null) {
                ivImage = ViewIds.tv1;
                TextView view3 = (TextView) com.facebook.internal.security.b.r(ivImage, view1);
                if (view3 != null) {
                    ivImage = ViewIds.tv4;
                    TextView view4 = (TextView) com.facebook.internal.security.b.r(ivImage, view1);
                    if (view4 != null) {
                        ivImage = ViewIds.tvDays;
                        TextView view5 = (TextView) com.facebook.internal.security.b.r(ivImage, view1);
                        if (view5 != null) {
                            ivImage = ViewIds.tvTime;
                            TextView view6 = (TextView) com.facebook.internal.security.b.r(ivImage, view1);
                            if (view6 != null) {
                                ivImage = ViewIds.vTop;
                                View view7 = com.facebook.internal.security.b.r(ivImage, view1);
                                if (view7 != null) {
                                    valmerixMoney2 = new ValmerixMoneyBinding((ConstraintLayout) view1, view2, view3, view4, view5, view6, view7);
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if only vTop is null, ivImage holds ViewIds.vTop here, and the
            // exception names it.
            if (valmerixMoney2 == null) {
                String resourceName = view1.getResources().getResourceName(ivImage);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            valmerixMoney = valmerixMoney2;
        }
        // Slot 21, the tryValmeRix id, is bound as the infinity banner.
        Object viewRoot26 = bindings[21];
        // Slot 21 holds the root registered for the tryValmeRix id and is built into
        // TryValmeRixBinding. The infinity bindings come from slots 15 and 16.
        TryValmeRixBinding tryValmeRix = null;
        if (viewRoot26 != null) {
            View view1 = (View) viewRoot26;
            int barrier = ViewIds.barrier;
            Barrier barrier2 = (Barrier) com.facebook.internal.security.b.r(barrier, view1);
            TryValmeRixBinding tryValmeRix2 = null;
            if (barrier2 != null) {
                barrier = ViewIds.guideline;
                Guideline guideline = (Guideline) com.facebook.internal.security.b.r(barrier, view1);
                if (guideline != null) {
                    barrier = ViewIds.ivImage;
                    ImageView ivImage = (ImageView) com.facebook.internal.security.b.r(barrier, view1);
                    if (ivImage != null) {
                        // The root is cast to CardView only after ivImage proves non-null. view2
                        // fills both the first and the fifth constructor parameters.
                        CardView view2 = (CardView) view1;
                        barrier = ViewIds.tvText1;
                        TextView tvText1 = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                        if (tvText1 != null) {
                            barrier = ViewIds.tvText2;
                            TextView tvText2 = (TextView) com.facebook.internal.security.b.r(barrier, view1);
                            if (tvText2 != null) {
                                barrier = ViewIds.vLine;
                                View vLine = com.facebook.internal.security.b.r(barrier, view1);
                                if (vLine != null) {
                                    tryValmeRix2 = new TryValmeRixBinding(view2, barrier2, guideline, ivImage, view2, vLine);
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if the tvText2 call returns null, barrier holds ViewIds.tvText2 at
            // this check.
            if (tryValmeRix2 == null) {
                String resourceName = view1.getResources().getResourceName(barrier);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            tryValmeRix = tryValmeRix2;
        }
        // Slots 36, 40 and 34 are plain TextViews. Their order here follows init's parameters, not
        // their index order.
        TextView tvPartnerCourse = (TextView) bindings[36];
        TextView tvRecommendedContent = (TextView) bindings[40];
        TextView tvStreakText = (TextView) bindings[34];
        // Slot 5 is registered for userActivationNew and becomes GetStartedBinding.
        Object viewRoot27 = bindings[5];
        GetStartedBinding userActivationNew = null;
        if (viewRoot27 != null) {
            View view1 = (View) viewRoot27;
            int cvActivationComplete = ViewIds.cvActivationComplete;
            CardView view2 = (CardView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
            GetStartedBinding userActivationNew2 = null;
            if (view2 != null) {
                cvActivationComplete = ViewIds.guideline;
                Guideline guideline = (Guideline) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                if (guideline != null) {
                    // Cast to ConstraintLayout only after the cvActivationComplete and guideline
                    // results are non-null.
                    ConstraintLayout view3 = (ConstraintLayout) view1;
                    cvActivationComplete = ViewIds.pbGetStarted;
                    CircularProgressIndicator pbGetStarted = (CircularProgressIndicator) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                    if (pbGetStarted != null) {
                        cvActivationComplete = ViewIds.rlProgress;
                        RelativeLayout rlProgress = (RelativeLayout) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                        if (rlProgress != null) {
                            cvActivationComplete = ViewIds.rvGetStartedBlock;
                            RecyclerView rvGetStartedBlock = (RecyclerView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                            if (rvGetStartedBlock != null) {
                                cvActivationComplete = ViewIds.tvGetStartedRatio;
                                TextView tvGetStartedRatio = (TextView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                                if (tvGetStartedRatio != null) {
                                    cvActivationComplete = ViewIds.tvSubText;
                                    TextView tvSubText = (TextView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                                    if (tvSubText != null) {
                                        cvActivationComplete = ViewIds.tvSubTitle;
                                        TextView tvSubTitle = (TextView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                                        if (tvSubTitle != null) {
                                            cvActivationComplete = ViewIds.tvTitle;
                                            TextView tvTitle = (TextView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                                            if (tvTitle != null) {
                                                cvActivationComplete = ViewIds.tvUserName;
                                                TextView tvUserName = (TextView) com.facebook.internal.security.b.r(cvActivationComplete, view1);
                                                if (tvUserName != null) {
                                                    userActivationNew2 = new GetStartedBinding(view3, view2, pbGetStarted, rlProgress, rvGetStartedBlock, tvGetStartedRatio, tvSubText, tvSubTitle, tvTitle, tvUserName);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Worked trace: if the pbGetStarted call returns null, cvActivationComplete equals
            // ViewIds.pbGetStarted here, and its resource name is reported.
            if (userActivationNew2 == null) {
                String resourceName = view1.getResources().getResourceName(cvActivationComplete);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            userActivationNew = userActivationNew2;
        }
        // Slots 39, 35, 42 and 43 are read as plain View. The view1 declared just below is a new
        // local; the view1 variables inside the earlier include blocks were scoped to those
        // blocks.
        View vDemoRecommended = (View) bindings[39];
        View vTop1 = (View) bindings[35];
        View view1 = (View) bindings[42];
        View viewReferralSeparator = (View) bindings[43];
        // Slot 29 is registered for waterMark and is converted inside the init call itself:
        // WaterMarkBinding.bind for a non-empty slot, null otherwise.
        Object viewRoot28 = bindings[29];
        // Arguments are positional. Their order must match the superclass's init exactly,
        // because several neighbours share a type and a swap would still compile.
        init(view, layout, walletCard, infinity, infinityOld, learnEarn, sessionBanner, websitePromo, bannerSlider, bannerPlan, cvCourseCatdown, pricing, enrolledCourses, llFeaturedContent, giftBanner, infinityOptions, perMonthBanner, recentlyViewed, recentlyViewedAll, llRecommendedContent, courseDetails, weakTopics, whatToDo, mScroll, placeholder, recommendScale, referral, removeCategory, renew, rvCategoryCourses, rvFeaturedContent, rvRecommendedContent, streakProgress, streakCard, valmerixMoney, tryValmeRix, tvPartnerCourse, tvRecommendedContent, tvStreakText, userActivationNew, vDemoRecommended, vTop1, view1, viewReferralSeparator, viewRoot28 != null ? WaterMarkBinding.bind((View) viewRoot28) : null);
        // setTag(null) clears each view's plain tag. The keyed tag set on the root next uses
        // separate storage, so clearing one does not touch the other.
        this.cvCourseCatdown.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key, so code holding only the root
        // view can get the binding back through getTag with that key.
        view.setTag(androidx.databinding.library.a.dataBinding, this);
        // Mark everything dirty so the first rebind runs.
        synchronized (this) {
            // 2 marks a pending rebind. It replaces the -1 from the field initializer, and
            // hasPendingBindings reports true until executeBindings clears it.
            mDirtyFlags = 2L;
        }
        // Called only after the flags are set, so anything reached from this call that asks
        // hasPendingBindings gets true.
        o();
    }

    /**
     * Only resets the flags to 0 under the lock. It pushes no values to any view, so afterwards
     * hasPendingBindings returns false until something sets mDirtyFlags again.
     */
    @Override
    public final void executeBindings() {
        // Every read and write of mDirtyFlags uses this same monitor. Java does not guarantee that
        // a plain long write is atomic, so the lock also keeps a reader from seeing half an
        // update.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set. It gives true right after construction,
     * when the field is 2, and false after executeBindings sets it to 0. During the superclass
     * constructor, before the field initializer runs, the field is 0, so it gives false then.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reports whether a change notification for fieldId was handled, and only 2 counts. With id 2,
     * the cast throws ClassCastException for any BaseViewModel that is not a LearnViewModel, while
     * null casts cleanly and still gives true. mDirtyFlags is not touched here.
     */
    @Override
    public final boolean onFieldChange(int fieldId, BaseViewModel viewModel) {
        boolean handled;
        // Worked cases: fieldId 2 with a LearnViewModel returns true; fieldId 0 or 3 returns false
        // without ever reading viewModel.
        if (2 == fieldId) {
            LearnViewModel model = (LearnViewModel) viewModel;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
