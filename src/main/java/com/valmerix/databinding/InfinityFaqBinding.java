package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Information sheet with a title and one action (infinity_faq).
 */
public final class InfinityFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView titleText;
    // The FAQ search box, list, header and footer, and the loading view shown until they load.
    public View faqInput;
    public View faqList;
    public View faqHeader;
    public View faqFooter;
    public View loadingView;
    // The FAQ search: its bar, box, close icon, results list and no-results text; and the box of
    // the report-a-problem form. Null where the layout shown has no such view.
    public View llSearchBar;
    public View etSearch;
    public View ivCloseSearch;
    public View lvSearchFaq;
    public View tvNoResults;
    public View problemInput;

    private InfinityFaqBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView actionButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.root = root;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.faqInput = rootView.findViewById(ViewIds.faqInput);
        this.faqList = rootView.findViewById(ViewIds.faqList);
        this.faqHeader = rootView.findViewById(ViewIds.faqHeader);
        this.faqFooter = rootView.findViewById(ViewIds.faqFooter);
        this.loadingView = rootView.findViewById(ViewIds.loadingView);
        this.llSearchBar = rootView.findViewById(ViewIds.llSearchBar);
        this.etSearch = rootView.findViewById(ViewIds.etSearch);
        this.ivCloseSearch = rootView.findViewById(ViewIds.ivCloseSearch);
        this.lvSearchFaq = rootView.findViewById(ViewIds.lvSearchFaq);
        this.tvNoResults = rootView.findViewById(ViewIds.tvNoResults);
        this.problemInput = rootView.findViewById(ViewIds.problemInput);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfinityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(LayoutIds.infinity_faq, null, false));
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static InfinityFaqBinding bind(@NonNull View rootView) {
        int id = ViewIds.actionButton;
        missingId: {
            TextView actionButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (actionButton == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            return new InfinityFaqBinding((LinearLayout) rootView, (LinearLayout) rootView, actionButton, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
