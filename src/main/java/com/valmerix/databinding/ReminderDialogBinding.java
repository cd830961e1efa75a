/*
 * Builds one binding type from three different layouts. bind reads an existing card with three
 * text views, inflateReminder inflates LayoutIds.bottomsheet_reminder_confirmation, and
 * inflateLockedCourse inflates LayoutIds.dialog_locked_course. Each runs a null-checked lookup
 * chain and throws a NullPointerException naming the first missing id. The layoutId stored in the
 * object records which path built it, and getRoot switches on that value to cast root back to the
 * matching container type.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

public final class ReminderDialogBinding implements ViewBinding {
    // Which layout this binding was made from; decides the type of the root view.
    public final int layoutId;
    /**
     * Typed as ViewGroup so one field can hold a CardView, ConstraintLayout or LinearLayout.
     * getRoot narrows it again according to layoutId.
     */
    public final ViewGroup root;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Holds a different view per factory: tvAttempt from bind, the ivLetter ImageView from
     * inflateReminder, and the root itself from inflateLockedCourse.
     */
    public final View contentView;

    /**
     * The general constructor used by the two inflate factories. Callers pass layoutId 0 or 1, and
     * getRoot relies on that value matching the real type of root.
     */
    public ReminderDialogBinding(ViewGroup root, View contentView, TextView firstText, TextView secondText, int layoutId) {
        this.layoutId=layoutId;
        this.root=root;
        this.contentView=contentView;
        this.firstText=firstText;
        this.secondText=secondText;
    }

    /**
     * Used by bind. It fixes layoutId at 3, which matches no case in getRoot and so takes the
     * default CardView cast.
     */
    public ReminderDialogBinding(@NonNull CardView root,@NonNull TextView tv1,@NonNull TextView tv2,@NonNull TextView tvAttempt) {
        this.root=root;
        this.firstText=tv1;
        this.secondText=tv2;
        this.contentView=tvAttempt;
        this.layoutId=3;
    }

    /**
     * Works on an existing view instead of inflating one. It casts that view to CardView only
     * after all three text views are found.
     */
    public static ReminderDialogBinding bind(@NonNull View view) {
        int id = ViewIds.tv1;
        missingId: {
            final TextView _tv1 = (TextView) com.facebook.internal.security.b.r(id, view);
            if (_tv1 == null) {
                break missingId;
            }

            id = ViewIds.tv2;
            final TextView _tv2 = (TextView) com.facebook.internal.security.b.r(id, view);
            if (_tv2 == null) {
                break missingId;
            }

            id = ViewIds.tvAttempt;
            final TextView _tvAttempt = (TextView) com.facebook.internal.security.b.r(id, view);
            if (_tvAttempt != null) {
                return new ReminderDialogBinding((CardView) view, _tv1, _tv2, _tvAttempt);
            }
        }
final String missingId=view.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(missingId));}

    @NonNull
    public static ReminderDialogBinding inflateReminder(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller has to place the root itself.
        View root = inflater.inflate(LayoutIds.bottomsheet_reminder_confirmation, null, false);
        int id = ViewIds.ivLetter;
        missingId: {
            final ImageView _lVLetter = (ImageView) com.facebook.internal.security.b.r(id, root);
            if (_lVLetter == null) {
                break missingId;
            }

            id = ViewIds.tvReminderMessage;
            final TextView _tvReminderMessage = (TextView) com.facebook.internal.security.b.r(id, root);
            if (_tvReminderMessage == null) {
                break missingId;
            }

            id = ViewIds.tvStudyReminder;
            final TextView _tvStudyReminder = (TextView) com.facebook.internal.security.b.r(id, root);
            if (_tvStudyReminder != null) {
                // Passes ivLetter as contentView and layoutId 0, so getRoot later casts root to
                // ConstraintLayout. The cast in this call already throws if the inflated root is
                // of another type.
                return new ReminderDialogBinding( (ConstraintLayout) root, _lVLetter, _tvReminderMessage, _tvStudyReminder, 0);
            }
        }
final String missingId=root.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(missingId));}


    @Override
    @NonNull
    public final View getRoot() {
        // For example, a binding from inflateLockedCourse has layoutId 1 and returns through
        // asLinearLayout. One from bind has 3, matches no case and takes the CardView cast.
        switch (this.layoutId) {
            case 1: return asLinearLayout();
            case 2: return asLinearLayout();
            case 0: return (ConstraintLayout) root;
            default: return (CardView) root;
        }
    }

    /**
     * Both branches perform the same cast, so the result is a LinearLayout whatever layoutId
     * holds, and a root of another type throws ClassCastException.
     */
    public final LinearLayout asLinearLayout() {
        switch (this.layoutId) {
            case 1: return (LinearLayout) root;
            default: return (LinearLayout) root;
        }
    }

    @NonNull
    public static ReminderDialogBinding inflateLockedCourse(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.dialog_locked_course, null, false);
        // The root is cast before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException rather than the missing-id error.
        final LinearLayout ROOT = (LinearLayout) root;
        int id = ViewIds.tvDialogText;
        missingId: {
            final TextView _tvDialogText = (TextView) com.facebook.internal.security.b.r(id, root);
            if (_tvDialogText == null) {
                break missingId;
            }

            id = ViewIds.tvStartInfinity;
            final TextView _tvStartInfinity = (TextView) com.facebook.internal.security.b.r(id, root);

            if (_tvStartInfinity != null) {
                // ROOT is passed as both root and contentView, and layoutId 1 makes getRoot return
                // it through asLinearLayout.
                return new ReminderDialogBinding( ROOT, ROOT, _tvDialogText, _tvStartInfinity, 1);
            }
        }

final String missingId=root.getResources().getResourceName(id);throw new NullPointerException("Missing required view with ID: ".concat(missingId));}
}
