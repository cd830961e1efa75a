/*
 * Wraps the question_layout view and exposes forty of its children as typed fields. inflate
 * creates the layout with no parent and hands it to bind; bind looks the children up in
 * declaration order, breaks to a shared exit on the first null and throws a NullPointerException
 * naming that id, so a returned binding has every field set. The fields fall into the question
 * header, five option groups A to E with the same five views each, the typed answer and submit
 * area, and the result and solution area.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;

/**
 * Binding for question_layout: a practice question shown over a video, with its options A to E, the typed answer, the result and the solution.
 */
public final class QuestionLayoutBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; it is the View bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView closeButton;
    /**
     * questionText and questionWebView are required independently; bind fails if either is absent.
     */
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView readMoreText;
    @NonNull
    public final WebView questionWebView;
    /**
     * answerHint precedes multipleAnswerHint in both the fields and the lookup chain; both are
     * required TextViews.
     */
    @NonNull
    public final TextView answerHint;
    @NonNull
    public final TextView multipleAnswerHint;
    /**
     * bind checks this just before llOptionA, so if it is missing the error names optionsLayout
     * rather than any option view.
     */
    @NonNull
    public final LinearLayout optionsLayout;
    /**
     * Option A is the first of five groups with one shape: container, label, text, web view and
     * result, declared, passed and looked up in that order for A, B, C, D and E; a sixth option
     * would need a new set of fields, constructor parameters, assignments and lookup steps in the
     * same order.
     */
    @NonNull
    public final LinearLayout llOptionA;
    @NonNull
    public final TextView tvOptionLabelA;
    @NonNull
    public final TextView tvOptionA;
    /**
     * Each option has both a TextView and a WebView for its content, and bind requires both.
     */
    @NonNull
    public final WebView optionAWebView;
    /**
     * Result text of option A, separate from its label and content; the other four groups have the
     * matching tvOptionResult field.
     */
    @NonNull
    public final TextView tvOptionResultA;
    @NonNull
    public final LinearLayout llOptionB;
    @NonNull
    public final TextView tvOptionLabelB;
    @NonNull
    public final TextView tvOptionB;
    @NonNull
    public final WebView optionBWebView;
    @NonNull
    public final TextView tvOptionResultB;
    @NonNull
    public final LinearLayout llOptionC;
    @NonNull
    public final TextView tvOptionLabelC;
    @NonNull
    public final TextView tvOptionC;
    @NonNull
    public final WebView optionCWebView;
    @NonNull
    public final TextView tvOptionResultC;
    @NonNull
    public final LinearLayout llOptionD;
    @NonNull
    public final TextView tvOptionLabelD;
    @NonNull
    public final TextView tvOptionD;
    /**
     * Typed WebView like the other option web views, so the cast in bind fails for any view under
     * this id that is not a WebView.
     */
    @NonNull
    public final WebView optionDWebView;
    @NonNull
    public final TextView tvOptionResultD;
    @NonNull
    public final LinearLayout llOptionE;
    @NonNull
    public final TextView tvOptionLabelE;
    @NonNull
    public final TextView tvOptionE;
    @NonNull
    public final WebView optionEWebView;
    @NonNull
    public final TextView tvOptionResultE;
    /**
     * The only EditText; it comes right after the option groups in lookup order, so its absence is
     * reported before any later view.
     */
    @NonNull
    public final EditText etAnswer;
    /**
     * preAnswerView and postAnswerView are both required containers; bind checks tvSubmit between
     * them.
     */
    @NonNull
    public final LinearLayout preAnswerView;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final LinearLayout postAnswerView;
    @NonNull
    public final TextView correctAnswerText;
    /**
     * Checked between correctAnswerText and llSolution; a plain required TextView.
     */
    @NonNull
    public final TextView tvDifficulty;
    /**
     * llSolution and wvSolution are the last two lookups, so a layout missing only the solution
     * web view gets through thirty-nine checks before failing on wvSolution.
     */
    @NonNull
    public final LinearLayout llSolution;
    @NonNull
    public final WebView wvSolution;

    /**
     * Private, so bind is the only way to create an instance; the forty-one parameters follow
     * field order exactly, and since many share a type, swapping two TextViews would compile yet
     * wire the wrong views.
     */
    private QuestionLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton, @NonNull TextView questionText, @NonNull TextView readMoreText, @NonNull WebView questionWebView, @NonNull TextView answerHint, @NonNull TextView multipleAnswerHint, @NonNull LinearLayout optionsLayout, @NonNull LinearLayout llOptionA, @NonNull TextView tvOptionLabelA, @NonNull TextView tvOptionA, @NonNull WebView optionAWebView, @NonNull TextView tvOptionResultA, @NonNull LinearLayout llOptionB, @NonNull TextView tvOptionLabelB, @NonNull TextView tvOptionB, @NonNull WebView optionBWebView, @NonNull TextView tvOptionResultB, @NonNull LinearLayout llOptionC, @NonNull TextView tvOptionLabelC, @NonNull TextView tvOptionC, @NonNull WebView optionCWebView, @NonNull TextView tvOptionResultC, @NonNull LinearLayout llOptionD, @NonNull TextView tvOptionLabelD, @NonNull TextView tvOptionD, @NonNull WebView optionDWebView, @NonNull TextView tvOptionResultD, @NonNull LinearLayout llOptionE, @NonNull TextView tvOptionLabelE, @NonNull TextView tvOptionE, @NonNull WebView optionEWebView, @NonNull TextView tvOptionResultE, @NonNull EditText etAnswer, @NonNull LinearLayout preAnswerView, @NonNull TextView tvSubmit, @NonNull LinearLayout postAnswerView, @NonNull TextView correctAnswerText, @NonNull TextView tvDifficulty, @NonNull LinearLayout llSolution, @NonNull WebView wvSolution) {
        // Plain assignments with no checks; non-null values are assured only by the checks in
        // bind.
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.questionText = questionText;
        this.readMoreText = readMoreText;
        this.questionWebView = questionWebView;
        this.answerHint = answerHint;
        this.multipleAnswerHint = multipleAnswerHint;
        this.optionsLayout = optionsLayout;
        this.llOptionA = llOptionA;
        this.tvOptionLabelA = tvOptionLabelA;
        this.tvOptionA = tvOptionA;
        this.optionAWebView = optionAWebView;
        this.tvOptionResultA = tvOptionResultA;
        this.llOptionB = llOptionB;
        this.tvOptionLabelB = tvOptionLabelB;
        this.tvOptionB = tvOptionB;
        this.optionBWebView = optionBWebView;
        this.tvOptionResultB = tvOptionResultB;
        this.llOptionC = llOptionC;
        this.tvOptionLabelC = tvOptionLabelC;
        this.tvOptionC = tvOptionC;
        this.optionCWebView = optionCWebView;
        this.tvOptionResultC = tvOptionResultC;
        this.llOptionD = llOptionD;
        this.tvOptionLabelD = tvOptionLabelD;
        this.tvOptionD = tvOptionD;
        this.optionDWebView = optionDWebView;
        this.tvOptionResultD = tvOptionResultD;
        this.llOptionE = llOptionE;
        this.tvOptionLabelE = tvOptionLabelE;
        this.tvOptionE = tvOptionE;
        this.optionEWebView = optionEWebView;
        this.tvOptionResultE = tvOptionResultE;
        this.etAnswer = etAnswer;
        this.preAnswerView = preAnswerView;
        this.tvSubmit = tvSubmit;
        this.postAnswerView = postAnswerView;
        this.correctAnswerText = correctAnswerText;
        this.tvDifficulty = tvDifficulty;
        this.llSolution = llSolution;
        this.wvSolution = wvSolution;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than View, so callers get the typed root without a cast.
        return rootView;
    }

    @NonNull
    public static QuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root takes no layout params from a
        // parent and nothing here attaches it.
        return bind(inflater.inflate(R.layout.question_layout, null, false));
    }

    @NonNull
    public static QuestionLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and is read only after a break, so it always names
        // the view that failed. For example, if optionCWebView is absent, the last assignment
        // before the break set id to R.id.optionCWebView, and the message carries its resource
        // name.
        int id = R.id.closeButton;
        // The labelled block has one normal exit, the return at its end; every break lands at the
        // code after it, which builds the error.
        missingId: {
            // The value b.r returns for this id and root is cast before the null check, so a
            // non-null view of the wrong type throws ClassCastException here instead of the
            // NullPointerException below.
            ImageView closeButton = (ImageView) com.facebook.internal.security.b.r(id, rootView);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.questionText;
            TextView questionText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (questionText == null) {
                break missingId;
            }
            id = R.id.readMoreText;
            TextView readMoreText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (readMoreText == null) {
                break missingId;
            }
            id = R.id.questionWebView;
            WebView questionWebView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (questionWebView == null) {
                break missingId;
            }
            id = R.id.answerHint;
            TextView answerHint = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (answerHint == null) {
                break missingId;
            }
            id = R.id.multipleAnswerHint;
            TextView multipleAnswerHint = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (multipleAnswerHint == null) {
                break missingId;
            }
            id = R.id.optionsLayout;
            LinearLayout optionsLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (optionsLayout == null) {
                break missingId;
            }
            // Option groups start here and run from A to E; each group's five checks follow field
            // order, so within option B, for example, llOptionB is checked before tvOptionLabelB.
            id = R.id.llOptionA;
            LinearLayout llOptionA = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llOptionA == null) {
                break missingId;
            }
            id = R.id.tvOptionLabelA;
            TextView tvOptionLabelA = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionLabelA == null) {
                break missingId;
            }
            id = R.id.tvOptionA;
            TextView tvOptionA = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionA == null) {
                break missingId;
            }
            id = R.id.optionAWebView;
            WebView optionAWebView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (optionAWebView == null) {
                break missingId;
            }
            id = R.id.tvOptionResultA;
            TextView tvOptionResultA = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionResultA == null) {
                break missingId;
            }
            id = R.id.llOptionB;
            LinearLayout llOptionB = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llOptionB == null) {
                break missingId;
            }
            id = R.id.tvOptionLabelB;
            TextView tvOptionLabelB = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionLabelB == null) {
                break missingId;
            }
            id = R.id.tvOptionB;
            TextView tvOptionB = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionB == null) {
                break missingId;
            }
            id = R.id.optionBWebView;
            WebView optionBWebView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (optionBWebView == null) {
                break missingId;
            }
            id = R.id.tvOptionResultB;
            TextView tvOptionResultB = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionResultB == null) {
                break missingId;
            }
            id = R.id.llOptionC;
            LinearLayout llOptionC = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llOptionC == null) {
                break missingId;
            }
            id = R.id.tvOptionLabelC;
            TextView tvOptionLabelC = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionLabelC == null) {
                break missingId;
            }
            id = R.id.tvOptionC;
            TextView tvOptionC = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionC == null) {
                break missingId;
            }
            id = R.id.optionCWebView;
            WebView optionCWebView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (optionCWebView == null) {
                break missingId;
            }
            id = R.id.tvOptionResultC;
            TextView tvOptionResultC = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionResultC == null) {
                break missingId;
            }
            id = R.id.llOptionD;
            LinearLayout llOptionD = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llOptionD == null) {
                break missingId;
            }
            id = R.id.tvOptionLabelD;
            TextView tvOptionLabelD = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionLabelD == null) {
                break missingId;
            }
            id = R.id.tvOptionD;
            TextView tvOptionD = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionD == null) {
                break missingId;
            }
            id = R.id.optionDWebView;
            WebView optionDWebView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (optionDWebView == null) {
                break missingId;
            }
            id = R.id.tvOptionResultD;
            TextView tvOptionResultD = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionResultD == null) {
                break missingId;
            }
            id = R.id.llOptionE;
            LinearLayout llOptionE = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llOptionE == null) {
                break missingId;
            }
            id = R.id.tvOptionLabelE;
            TextView tvOptionLabelE = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionLabelE == null) {
                break missingId;
            }
            id = R.id.tvOptionE;
            TextView tvOptionE = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionE == null) {
                break missingId;
            }
            id = R.id.optionEWebView;
            WebView optionEWebView = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (optionEWebView == null) {
                break missingId;
            }
            id = R.id.tvOptionResultE;
            TextView tvOptionResultE = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvOptionResultE == null) {
                break missingId;
            }
            // After the option groups the lookups move on to the answer area; a layout lacking
            // both etAnswer and tvSubmit reports only etAnswer, since the first break ends the
            // checks.
            id = R.id.etAnswer;
            EditText etAnswer = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (etAnswer == null) {
                break missingId;
            }
            id = R.id.preAnswerView;
            LinearLayout preAnswerView = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (preAnswerView == null) {
                break missingId;
            }
            id = R.id.tvSubmit;
            TextView tvSubmit = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.postAnswerView;
            LinearLayout postAnswerView = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (postAnswerView == null) {
                break missingId;
            }
            id = R.id.correctAnswerText;
            TextView correctAnswerText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (correctAnswerText == null) {
                break missingId;
            }
            id = R.id.tvDifficulty;
            TextView tvDifficulty = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (tvDifficulty == null) {
                break missingId;
            }
            id = R.id.llSolution;
            LinearLayout llSolution = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (llSolution == null) {
                break missingId;
            }
            id = R.id.wvSolution;
            WebView wvSolution = (WebView) com.facebook.internal.security.b.r(id, rootView);
            if (wvSolution == null) {
                break missingId;
            }
            // Reached only when all forty lookups returned non-null; the cast of rootView needs
            // question_layout's root to be a LinearLayout.
            return new QuestionLayoutBinding((LinearLayout) rootView, closeButton, questionText, readMoreText, questionWebView, answerHint, multipleAnswerHint, optionsLayout, llOptionA, tvOptionLabelA, tvOptionA, optionAWebView, tvOptionResultA, llOptionB, tvOptionLabelB, tvOptionB, optionBWebView, tvOptionResultB, llOptionC, tvOptionLabelC, tvOptionC, optionCWebView, tvOptionResultC, llOptionD, tvOptionLabelD, tvOptionD, optionDWebView, tvOptionResultD, llOptionE, tvOptionLabelE, tvOptionE, optionEWebView, tvOptionResultE, etAnswer, preAnswerView, tvSubmit, postAnswerView, correctAnswerText, tvDifficulty, llSolution, wvSolution);
        }
        // getResourceName turns the failing id into its resource name for the message; it throws
        // Resources.NotFoundException if id names no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers of bind and inflate never receive a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
