/*
 * Binds activity_doc_viewer, the document reader screen, to typed fields. bind checks twenty-three
 * views in a fixed order and wraps the three included blocks (info banner, retry, limit popup) in
 * their own bindings as each is found; the first view that b.r gives as null ends the run with a
 * NullPointerException naming its id. The constructor then takes the status line out of the retry
 * binding and looks up the reminder, text size and download buttons on the root itself, so those
 * three are not part of bind's checks. inflate creates the layout with no parent and sends it
 * through bind.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for activity_doc_viewer: the document viewer with its save, listen, upgrade and daily-limit views.
 */
public final class ActivityDocViewerBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the inflated or given view to
     * LinearLayout to fill it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvDocTitle;
    @NonNull
    public final ImageView ivSaveToolbar;
    @NonNull
    public final ImageView ivSaveMenu;
    /**
     * The included info banner, stored as the nested binding that bind builds from its view.
     */
    @NonNull
    public final LayoutInfoBannerBinding infoLayout;
    @NonNull
    public final LayoutRetryBinding layoutRetry;
    // The retry block's status line.
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LinearLayout pageIndicatorLayout;
    @NonNull
    public final TextView tvPageNumber;
    @NonNull
    public final WebView webView;
    @NonNull
    public final CardView cvTts;
    @NonNull
    public final ImageView ivTts;
    @NonNull
    public final LinearLayout ttsControls;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final TextView tvSavedList;
    @NonNull
    public final LinearLayout unlockAdLayout;
    @NonNull
    public final TextView tvUnlockAd;
    @NonNull
    public final LinearLayout floatingUnlockAd;
    @NonNull
    public final TextView tvMembershipText;
    @NonNull
    public final LinearLayout upgradeLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView tvPerMonthPrice;
    @NonNull
    public final TextView tvPricingAd;
    /**
     * The limit popup block is the last view bind checks, so this nested binding is built only
     * after every other check has passed.
     */
    @NonNull
    public final LayoutLimitPopupBinding limitPopup;
    // The study reminder, text size and download buttons of the toolbar.
    @NonNull
    public final ImageView ivReminder;
    @NonNull
    public final ImageView ivTextSize;
    @NonNull
    public final ImageView ivDownload;

    /**
     * Private; bind calls it only after all twenty-three of its views have passed the null check,
     * so each argument is non-null here.
     */
    private ActivityDocViewerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDocTitle, @NonNull ImageView ivSaveToolbar, @NonNull ImageView ivSaveMenu, @NonNull LayoutInfoBannerBinding infoLayout, @NonNull LayoutRetryBinding layoutRetry, @NonNull LinearLayout pageIndicatorLayout, @NonNull TextView tvPageNumber, @NonNull WebView webView, @NonNull CardView cvTts, @NonNull ImageView ivTts, @NonNull LinearLayout ttsControls, @NonNull TextView tvSave, @NonNull ImageView ivSave, @NonNull TextView tvSavedList, @NonNull LinearLayout unlockAdLayout, @NonNull TextView tvUnlockAd, @NonNull LinearLayout floatingUnlockAd, @NonNull TextView tvMembershipText, @NonNull LinearLayout upgradeLayout, @NonNull LinearLayout priceLayout, @NonNull TextView tvPerMonthPrice, @NonNull TextView tvPricingAd, @NonNull LayoutLimitPopupBinding limitPopup) {
        this.rootView = rootView;
        this.tvDocTitle = tvDocTitle;
        this.ivSaveToolbar = ivSaveToolbar;
        this.ivSaveMenu = ivSaveMenu;
        this.infoLayout = infoLayout;
        this.layoutRetry = layoutRetry;
        // Read from the retry binding's field rather than looked up again, so statusText and
        // layoutRetry.statusText refer to one view; the read needs a non-null layoutRetry, which
        // bind ensures.
        this.statusText = layoutRetry.statusText;
        this.pageIndicatorLayout = pageIndicatorLayout;
        this.tvPageNumber = tvPageNumber;
        this.webView = webView;
        this.cvTts = cvTts;
        this.ivTts = ivTts;
        this.ttsControls = ttsControls;
        this.tvSave = tvSave;
        this.ivSave = ivSave;
        this.tvSavedList = tvSavedList;
        this.unlockAdLayout = unlockAdLayout;
        this.tvUnlockAd = tvUnlockAd;
        this.floatingUnlockAd = floatingUnlockAd;
        this.tvMembershipText = tvMembershipText;
        this.upgradeLayout = upgradeLayout;
        this.priceLayout = priceLayout;
        this.tvPerMonthPrice = tvPerMonthPrice;
        this.tvPricingAd = tvPricingAd;
        this.limitPopup = limitPopup;
        // findViewById on the root searches its whole tree; these three are looked up here instead
        // of in bind, so a layout without them raises no exception at this point.
        this.ivReminder = rootView.findViewById(R.id.ivReminder);
        this.ivTextSize = rootView.findViewById(R.id.ivTextSize);
        this.ivDownload = rootView.findViewById(R.id.ivDownload);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout passed to the constructor, the same root that backs the three
        // findViewById lookups.
        return rootView;
    }

    @NonNull
    public static ActivityDocViewerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the root goes straight to bind, so the same checks apply
        // whether a caller inflates or binds an existing view.
        return bind(inflater.inflate(R.layout.activity_doc_viewer, null, false));
    }

    @NonNull
    public static ActivityDocViewerBinding bind(@NonNull View rootView) {
        // The labeled block runs the checks; each step stores its id before the lookup so that a
        // break leaves id naming the failed view.
        int id = R.id.tvDocTitle;
        missingId: {
            // A null result here breaks out to the throw with id still R.id.tvDocTitle, before any
            // nested binding has been made.
            TextView tvDocTitle = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDocTitle == null) {
                break missingId;
            }
            id = R.id.ivSaveToolbar;
            ImageView ivSaveToolbar = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivSaveToolbar == null) {
                break missingId;
            }
            id = R.id.ivSaveMenu;
            ImageView ivSaveMenu = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivSaveMenu == null) {
                break missingId;
            }
            id = R.id.infoLayout;
            // Included blocks are taken as plain Views; only after the null check is the view
            // handed to the nested bind, here LayoutInfoBannerBinding's.
            View infoLayoutView = com.facebook.internal.security.b.r(id, rootView);
            if (infoLayoutView == null) {
                break missingId;
            }
            LayoutInfoBannerBinding infoLayout = LayoutInfoBannerBinding.bind(infoLayoutView);
            id = R.id.layoutRetry;
            View layoutRetryView = com.facebook.internal.security.b.r(id, rootView);
            if (layoutRetryView == null) {
                break missingId;
            }
            // Built before the page indicator is checked; if a later view is missing, this binding
            // is discarded with the throw.
            LayoutRetryBinding layoutRetry = LayoutRetryBinding.bind(layoutRetryView);
            id = R.id.pageIndicatorLayout;
            LinearLayout pageIndicatorLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (pageIndicatorLayout == null) {
                break missingId;
            }
            id = R.id.tvPageNumber;
            TextView tvPageNumber = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvPageNumber == null) {
                break missingId;
            }
            id = R.id.webView;
            WebView webView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (webView == null) {
                break missingId;
            }
            id = R.id.cvTts;
            // The checks go on in the same pattern through the cvTts, save, unlock-ad and upgrade
            // views; any null jumps straight to the throw.
            CardView cvTts = (CardView) com.facebook.internal.security.b.r(id, rootView);
            if (cvTts == null) {
                break missingId;
            }
            id = R.id.ivTts;
            ImageView ivTts = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivTts == null) {
                break missingId;
            }
            id = R.id.ttsControls;
            LinearLayout ttsControls = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (ttsControls == null) {
                break missingId;
            }
            id = R.id.tvSave;
            TextView tvSave = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSave == null) {
                break missingId;
            }
            id = R.id.ivSave;
            ImageView ivSave = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (ivSave == null) {
                break missingId;
            }
            id = R.id.tvSavedList;
            TextView tvSavedList = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSavedList == null) {
                break missingId;
            }
            id = R.id.unlockAdLayout;
            LinearLayout unlockAdLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (unlockAdLayout == null) {
                break missingId;
            }
            id = R.id.tvUnlockAd;
            TextView tvUnlockAd = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvUnlockAd == null) {
                break missingId;
            }
            id = R.id.floatingUnlockAd;
            // With floatingUnlockAd absent, the first sixteen checks pass, id is
            // R.id.floatingUnlockAd at the break, and the message names floatingUnlockAd.
            LinearLayout floatingUnlockAd = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (floatingUnlockAd == null) {
                break missingId;
            }
            id = R.id.tvMembershipText;
            TextView tvMembershipText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvMembershipText == null) {
                break missingId;
            }
            id = R.id.upgradeLayout;
            LinearLayout upgradeLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (upgradeLayout == null) {
                break missingId;
            }
            id = R.id.priceLayout;
            LinearLayout priceLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (priceLayout == null) {
                break missingId;
            }
            id = R.id.tvPerMonthPrice;
            TextView tvPerMonthPrice = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvPerMonthPrice == null) {
                break missingId;
            }
            id = R.id.tvPricingAd;
            TextView tvPricingAd = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvPricingAd == null) {
                break missingId;
            }
            id = R.id.limitPopup;
            View limitPopupView = com.facebook.internal.security.b.r(id, rootView);
            if (limitPopupView == null) {
                break missingId;
            }
            // Last of the three nested bindings; only after it does the constructor run, which
            // also makes the findViewById calls for ivReminder, ivTextSize and ivDownload.
            LayoutLimitPopupBinding limitPopup = LayoutLimitPopupBinding.bind(limitPopupView);
            // Casting the root to LinearLayout throws ClassCastException if the layout's top view
            // is another type; the constructor calls findViewById on this cast root.
            return new ActivityDocViewerBinding((LinearLayout) rootView, tvDocTitle, ivSaveToolbar, ivSaveMenu, infoLayout, layoutRetry, pageIndicatorLayout, tvPageNumber, webView, cvTts, ivTts, ttsControls, tvSave, ivSave, tvSavedList, unlockAdLayout, tvUnlockAd, floatingUnlockAd, tvMembershipText, upgradeLayout, priceLayout, tvPerMonthPrice, tvPricingAd, limitPopup);
        }
        // id holds the last id tried, and getResourceName turns it into its package:type/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
