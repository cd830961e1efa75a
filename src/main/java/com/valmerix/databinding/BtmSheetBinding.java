/*
 * Binds the reminder sheet's layout to typed fields, including a nested binding for its options
 * block. inflate builds the tree with no parent and defers to bind. bind checks the required ids
 * in a fixed order, binds the included options view as soon as it is found, and either returns a
 * full binding or throws, naming the first missing id. Each of the three wheels is reachable
 * through two fields that point to the same object.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.wheelview.WheelView;

/**
 * Practice reminder sheet (btm_sheet): time wheels, day choices and the save button.
 */
public final class BtmSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final WheelView amPmWheel;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final WheelView hoursWheel;
    @NonNull
    public final WheelView minutesWheel;
    @NonNull
    public final LinearLayout reminderLayout;
    /**
     * Built from the included options view by ReminderOptionsBinding.bind inside bind, not stored
     * as a separate lookup.
     */
    @NonNull
    public final ReminderOptionsBinding reminderOptions;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView secondaryButton;
    @NonNull
    public final TextView titleText;
    /** The three wheels again, under the names the reminder's save click reads them by. */
    @NonNull
    public final WheelView wheelHour;
    @NonNull
    public final WheelView wheelMinute;
    @NonNull
    public final WheelView wheelAmPm;

    private BtmSheetBinding(@NonNull LinearLayout rootView, @NonNull WheelView amPmWheel, @NonNull TextView descriptionText, @NonNull WheelView hoursWheel, @NonNull WheelView minutesWheel, @NonNull LinearLayout reminderLayout, @NonNull ReminderOptionsBinding reminderOptions, @NonNull TextView saveButton, @NonNull TextView secondaryButton, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.amPmWheel = amPmWheel;
        this.descriptionText = descriptionText;
        this.hoursWheel = hoursWheel;
        this.minutesWheel = minutesWheel;
        this.reminderLayout = reminderLayout;
        this.reminderOptions = reminderOptions;
        this.saveButton = saveButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        // These assignments reuse the same arguments, so wheelHour and hoursWheel are one object;
        // a change made through either name is seen through the other.
        this.wheelHour = hoursWheel;
        this.wheelMinute = minutesWheel;
        this.wheelAmPm = amPmWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BtmSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is not attached.
        return bind(inflater.inflate(LayoutIds.btm_sheet, null, false));
    }

    /**
     * A missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static BtmSheetBinding bind(@NonNull View rootView) {
        // id is updated before each check, so the code after the block names the exact view that
        // was null; for example, a null saveButton leaves id at ViewIds.saveButton.
        int id = ViewIds.amPmWheel;
        missingId: {
            WheelView amPmWheel = (WheelView) com.facebook.internal.security.b.r(id, rootView);
            if (amPmWheel == null) {
                break missingId;
            }
            id = ViewIds.descriptionText;
            TextView descriptionText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (descriptionText == null) {
                break missingId;
            }
            id = ViewIds.hoursWheel;
            WheelView hoursWheel = (WheelView) com.facebook.internal.security.b.r(id, rootView);
            if (hoursWheel == null) {
                break missingId;
            }
            id = ViewIds.minutesWheel;
            WheelView minutesWheel = (WheelView) com.facebook.internal.security.b.r(id, rootView);
            if (minutesWheel == null) {
                break missingId;
            }
            id = ViewIds.reminderLayout;
            LinearLayout reminderLayout = (LinearLayout) com.facebook.internal.security.b.r(id, rootView);
            if (reminderLayout == null) {
                break missingId;
            }
            id = ViewIds.reminderOptions;
            // Kept as a plain View and handed to ReminderOptionsBinding.bind below; only its
            // presence is checked here.
            View reminderOptionsView = com.facebook.internal.security.b.r(id, rootView);
            if (reminderOptionsView == null) {
                break missingId;
            }
            // Bound before the remaining ids are checked, so this nested bind runs even when a
            // later view such as saveButton turns out to be missing.
            ReminderOptionsBinding reminderOptions = ReminderOptionsBinding.bind(reminderOptionsView);
            id = ViewIds.saveButton;
            TextView saveButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (saveButton == null) {
                break missingId;
            }
            id = ViewIds.secondaryButton;
            TextView secondaryButton = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (secondaryButton == null) {
                break missingId;
            }
            id = ViewIds.titleText;
            TextView titleText = (TextView) com.facebook.internal.security.b.r(id, rootView);
            if (titleText == null) {
                break missingId;
            }
            // Every view found above is passed in; the root must be a LinearLayout for the cast to
            // succeed.
            return new BtmSheetBinding((LinearLayout) rootView, amPmWheel, descriptionText, hoursWheel, minutesWheel, reminderLayout, reminderOptions, saveButton, secondaryButton, titleText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
