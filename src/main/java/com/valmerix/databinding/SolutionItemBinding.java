/*
 * Carries the views of one question row: number, text, difficulty, state and time taken, plus the
 * mark-for-review and arrow icons and a separator. Nothing is looked up or checked here. The
 * public constructor stores whatever views it is given, and getRoot returns the LinearLayout root.
 */
package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * One question row of a practice solution list (layout item_solution_group); the adapter looks
 * the views up itself. The root is also the clickable llSolutionItem.
 */
public final class SolutionItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivArrowDown;
    @NonNull
    public final ImageView ivMarkForReview;
    /**
     * Passed as its own constructor argument, so it and rootView hold one view only if the caller
     * passes the root in both places.
     */
    @NonNull
    public final LinearLayout llSolutionItem;
    @NonNull
    public final TextView tvQlevel;
    @NonNull
    public final TextView tvQuestion;
    @NonNull
    public final TextView tvQuestionNumber;
    @NonNull
    public final TextView tvQuestionState;
    @NonNull
    public final TextView tvTimeTaken;
    @NonNull
    public final View vSeparator;

    public SolutionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrowDown,
            @NonNull ImageView ivMarkForReview, @NonNull LinearLayout llSolutionItem, @NonNull TextView tvQlevel,
            @NonNull TextView tvQuestion, @NonNull TextView tvQuestionNumber, @NonNull TextView tvQuestionState,
            @NonNull TextView tvTimeTaken, @NonNull View vSeparator) {
        this.rootView = rootView;
        this.ivArrowDown = ivArrowDown;
        this.ivMarkForReview = ivMarkForReview;
        this.llSolutionItem = llSolutionItem;
        this.tvQlevel = tvQlevel;
        this.tvQuestion = tvQuestion;
        this.tvQuestionNumber = tvQuestionNumber;
        this.tvQuestionState = tvQuestionState;
        this.tvTimeTaken = tvTimeTaken;
        this.vSeparator = vSeparator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
