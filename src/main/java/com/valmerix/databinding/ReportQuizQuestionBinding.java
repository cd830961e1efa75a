/*
 * Binds one of two layouts into a single set of fields, with the class id recording which. bind
 * takes an already inflated ConstraintLayout and requires its barrier, guideline, image and text
 * children. It builds a class id 0 binding that stores the root both as rootView and as
 * rootLayout. inflate builds a layout rooted in a NestedScrollView and requires its checkboxes,
 * edit text, LinearLayout and two texts. It builds a class id 1 binding that puts those widgets
 * into fields named for the first layout. getRoot casts the root back according to the class id.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.facebook.internal.security.b;

public final class ReportQuizQuestionBinding implements ViewBinding {
    // Selects which of the layouts sharing this class is bound
    public final int classId;
    /**
     * Typed ViewGroup so it can hold the ConstraintLayout of class id 0 or the NestedScrollView of
     * class id 1.
     */
    public final ViewGroup rootView;
    /**
     * Typed View because each layout puts a different widget here. For class id 0, barrier holds a
     * Barrier and rootLayout holds the root itself; for class id 1, both hold CheckBoxes.
     */
    public final View barrier;
    public final View rootLayout;
    public final View guideline;
    public final View ivThumb;
    public final TextView tvCancel;
    public final TextView tvExcellent;
    public final TextView tvOkGotIt;
    public final TextView tvShareWithFriend;
    /**
     * Holds a TextView for class id 0 and the LinearLayout for class id 1.
     */
    public final View tvValueFeedback;

    public static ReportQuizQuestionBinding bind(View view) {
        int i = R.id.barrier;
        Barrier barrier = (Barrier) b.r(i, view);
        if (barrier != null) {
            i = R.id.guideline;
            // This cast runs only after the barrier lookup succeeds. If the view is not a
            // ConstraintLayout, it throws ClassCastException before the remaining children are
            // checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            Guideline guideline = (Guideline) b.r(i, view);
            if (guideline != null) {
                i = R.id.ivThumb;
                ImageView imageView = (ImageView) b.r(i, view);
                if (imageView != null) {
                    i = R.id.tvCancel;
                    TextView textView = (TextView) b.r(i, view);
                    if (textView != null) {
                        i = R.id.tvExcellent;
                        TextView textView2 = (TextView) b.r(i, view);
                        if (textView2 != null) {
                            i = R.id.tvOkGotIt;
                            TextView textView3 = (TextView) b.r(i, view);
                            if (textView3 != null) {
                                i = R.id.tvShareWithFriend;
                                TextView textView4 = (TextView) b.r(i, view);
                                if (textView4 != null) {
                                    i = R.id.tvValueFeedback;
                                    TextView textView5 = (TextView) b.r(i, view);
                                    if (textView5 != null) {
                                        // The root is passed twice, so it is reachable both as
                                        // rootView and as rootLayout.
                                        return new ReportQuizQuestionBinding(constraintLayout, barrier, constraintLayout, guideline, imageView, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ReportQuizQuestionBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent and left unattached, so the caller must place getRoot()
        // itself.
        View inflate = layoutInflater.inflate(R.layout.dialog_report_quiz_question, null, false);
        // i names the id being checked. The first null result stops the chain, and the exception
        // reports that id.
        int i = R.id.cbMissingImage;
        CheckBox checkBox = (CheckBox) b.r(i, inflate);
        if (checkBox != null) {
            i = R.id.cbNoSol;
            CheckBox checkBox2 = (CheckBox) b.r(i, inflate);
            if (checkBox2 != null) {
                i = R.id.cbOtherIssues;
                CheckBox checkBox3 = (CheckBox) b.r(i, inflate);
                if (checkBox3 != null) {
                    i = R.id.cbWrongAns;
                    CheckBox checkBox4 = (CheckBox) b.r(i, inflate);
                    if (checkBox4 != null) {
                        i = R.id.cbWrongQues;
                        CheckBox checkBox5 = (CheckBox) b.r(i, inflate);
                        if (checkBox5 != null) {
                            i = R.id.etUserInput;
                            EditText editText = (EditText) b.r(i, inflate);
                            if (editText != null) {
                                i = R.id.llButtonLayout;
                                LinearLayout linearLayout = (LinearLayout) b.r(i, inflate);
                                if (linearLayout != null) {
                                    i = R.id.tvCancel;
                                    TextView textView = (TextView) b.r(i, inflate);
                                    if (textView != null) {
                                        i = R.id.tvReport;
                                        TextView textView2 = (TextView) b.r(i, inflate);
                                        if (textView2 != null) {
                                            // The inflated root is cast to NestedScrollView only
                                            // after every child has been found.
                                            return new ReportQuizQuestionBinding((NestedScrollView) inflate, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, editText, linearLayout, textView, textView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message gives the missing child's full resource name in the form package:id/name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Case 0 casts to ConstraintLayout and all other ids cast to NestedScrollView. Each
        // constructor pairs its class id with that root type, so the cast holds.
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (NestedScrollView) this.rootView;
        }
    }

    /**
     * The parameters follow the order of bind's lookups, with the root repeated as the third
     * argument.
     */
    public ReportQuizQuestionBinding(ConstraintLayout constraintLayout, Barrier barrier2, ConstraintLayout constraintLayout2, Guideline guideline2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.classId = 0;
        this.rootView = constraintLayout;
        this.barrier = barrier2;
        this.rootLayout = constraintLayout2;
        this.guideline = guideline2;
        this.ivThumb = imageView;
        this.tvCancel = textView;
        this.tvExcellent = textView2;
        this.tvOkGotIt = textView3;
        this.tvShareWithFriend = textView4;
        this.tvValueFeedback = textView5;
    }

    /**
     * Sets class id 1 and maps the widgets by position. The checkboxes go to rootLayout, barrier,
     * guideline, ivThumb and tvOkGotIt, the EditText to tvShareWithFriend and the LinearLayout to
     * tvValueFeedback. tvCancel and tvExcellent take the two TextViews. For example, the checkbox
     * found under cbWrongQues ends up in tvOkGotIt.
     */
    public ReportQuizQuestionBinding(NestedScrollView nestedScrollView, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, EditText editText, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.classId = 1;
        this.rootView = nestedScrollView;
        this.rootLayout = checkBox;
        this.barrier = checkBox2;
        this.guideline = checkBox3;
        this.ivThumb = checkBox4;
        this.tvOkGotIt = checkBox5;
        this.tvShareWithFriend = editText;
        this.tvValueFeedback = linearLayout;
        this.tvCancel = textView;
        this.tvExcellent = textView2;
    }
}
