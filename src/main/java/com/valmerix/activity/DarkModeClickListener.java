/*
 * Opens the theme dialog from HomeActivity. It inflates a layout whose root is a RadioGroup and
 * checks that each expected child exists. It then preselects the button matching the saved
 * dark-mode setting and attaches DarkModeCheckedListener with the UiModeManager that listener
 * needs. The dialog is stored in host.alertDialog, which DarkModeCheckedListener dismisses after a
 * choice, so that field must point at this dialog while it is open.
 */
package com.valmerix.activity;

import android.app.AlertDialog;
import android.app.UiModeManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;

public final class DarkModeClickListener implements View.OnClickListener {
    public final HomeActivity host;

    public DarkModeClickListener(HomeActivity activity) {
        host = activity;
    }

    @Override
    public final void onClick(View view) {
        host.courseName = "sb_Night_Mode";
        host.firebaseAnalytics.logEvent("sb_Night_Mode", null);
        View view2 = host.getLayoutInflater().inflate(R.layout.dialog_dark_mode, null, false);
        // i2 always holds the ID being looked up, so the exception at the end names whichever view
        // was missing.
        int i2 = R.id.rbFollowSystem;
        RadioButton radioButton = (RadioButton) com.facebook.internal.security.b.r(i2, view2);
        if (radioButton != null) {
            i2 = R.id.rbNo;
            CompoundButton radioButton2 = (RadioButton) com.facebook.internal.security.b.r(i2, view2);
            if (radioButton2 != null) {
                i2 = R.id.rbYes;
                CompoundButton radioButton3 = (RadioButton) com.facebook.internal.security.b.r(i2, view2);
                if (radioButton3 != null) {
                    // The cast relies on the layout's top element being the RadioGroup itself.
                    RadioGroup radioGroup = (RadioGroup) view2;
                    i2 = R.id.tvDialogTitle;
                    if (((TextView) com.facebook.internal.security.b.r(i2, view2)) != null) {
                        // Preselection runs before the change listener is attached, so these
                        // setChecked calls save nothing and restart nothing. A stored value
                        // outside the three cases leaves every button unchecked.
                        switch (CommonUtil.Companion.getDarkModeSetting(host)) {
                                case "dark_mode_no":
                                    radioButton2.setChecked(true);
                                    break;
                                case "dark_mode_yes":
                                    radioButton3.setChecked(true);
                                    break;
                                case "dark_mode_system":
                                    radioButton.setChecked(true);
                                    break;
                            }

                        // "uimode" is the value of Context.UI_MODE_SERVICE.
                        UiModeManager uiModeManager = (UiModeManager) host.getSystemService("uimode");
                        radioGroup.setOnCheckedChangeListener(new DarkModeCheckedListener(this, uiModeManager));

                        // Replaces any dialog previously held in host.alertDialog, so later
                        // dismiss calls reach this one.
                        host.alertDialog = new AlertDialog.Builder(host).setView(radioGroup).create();
                        try {
                            if (!host.isFinishing() && !host.isDestroyed()) {
                                host.alertDialog.show();
                                // Same treatment as the other dialogs: the default frame becomes a
                                // transparent background inset by 20 pixels on each side.
                                if (host.alertDialog.getWindow() != null) {
                                    ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
                                    InsetDrawable newInsetDrawable = new InsetDrawable(colorDrawable, 20);
                                    host.alertDialog.getWindow().setBackgroundDrawable(newInsetDrawable);
                                }
                                // The view event is logged only when the dialog was actually
                                // shown.
                                host.firebaseAnalytics.logEvent("App_dark_mode_view", null);
                            }
                        } catch (Exception e) {

                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i2 names that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i2)));
    }

}
