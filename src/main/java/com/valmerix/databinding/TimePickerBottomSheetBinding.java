/*
 * Inflates or binds the reminder time picker sheet and exposes its hour, minute and AM/PM wheels
 * and three day checkboxes. inflate builds the tree with no parent and passes it to bind. bind
 * takes six ids in a fixed order and calls the private constructor only when all six results are
 * non-null. The order is alphabetical by id name, not by screen position, and it decides which id
 * the error names when several are missing.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.R;
import com.valmerix.wheelview.WheelView;

/**
 * Binding for time_picker_bottom_sheet: the hour, minute and AM/PM wheels of a reminder and its
 * day choices.
 */
public final class TimePickerBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView amPmWheel;
    @NonNull
    public final CheckBox day5;
    @NonNull
    public final CheckBox day6;
    @NonNull
    public final WheelView hourWheel;
    @NonNull
    public final WheelView minuteWheel;
    @NonNull
    public final CheckBox otherDay;

    private TimePickerBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull WheelView amPmWheel,
            @NonNull CheckBox day5, @NonNull CheckBox day6, @NonNull WheelView hourWheel,
            @NonNull WheelView minuteWheel, @NonNull CheckBox otherDay) {
        this.rootView = rootView;
        this.amPmWheel = amPmWheel;
        this.day5 = day5;
        this.day6 = day6;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
        this.otherDay = otherDay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TimePickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is unattached, and layout attributes on its root
        // element that need a parent are not applied.
        return bind(inflater.inflate(R.layout.time_picker_bottom_sheet, null, false));
    }

    @NonNull
    public static TimePickerBottomSheetBinding bind(@NonNull View rootView) {
        // id always names the step in progress. With hourWheel and otherDay both absent, the block
        // exits at hourWheel and the message names only that id.
        int id = R.id.amPmWheel;
        missingId: {
            WheelView amPmWheel = (WheelView) com.facebook.internal.security.b.r(id, rootView);
            if (amPmWheel == null) {
                break missingId;
            }
            id = R.id.day5;
            CheckBox day5 = (CheckBox) com.facebook.internal.security.b.r(id, rootView);
            if (day5 == null) {
                break missingId;
            }
            id = R.id.day6;
            CheckBox day6 = (CheckBox) com.facebook.internal.security.b.r(id, rootView);
            if (day6 == null) {
                break missingId;
            }
            id = R.id.hourWheel;
            WheelView hourWheel = (WheelView) com.facebook.internal.security.b.r(id, rootView);
            if (hourWheel == null) {
                break missingId;
            }
            id = R.id.minuteWheel;
            WheelView minuteWheel = (WheelView) com.facebook.internal.security.b.r(id, rootView);
            if (minuteWheel == null) {
                break missingId;
            }
            id = R.id.otherDay;
            CheckBox otherDay = (CheckBox) com.facebook.internal.security.b.r(id, rootView);
            if (otherDay == null) {
                break missingId;
            }
            // Reached only when all six results are non-null. The root must itself be a
            // LinearLayout, or the cast throws ClassCastException.
            return new TimePickerBottomSheetBinding((LinearLayout) rootView, amPmWheel, day5, day6, hourWheel,
                    minuteWheel, otherDay);
        }
        // Runs only on failure: getResourceName turns the int id into its package:type/entry name
        // so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
