/*
 * Applies the theme picked in the dark-mode dialog. The selected radio button logs its own event
 * and saves its setting, and then the dialog held in host.alertDialog is dismissed. Yes and No
 * restart the app so the saved setting takes effect, while Follow System changes the night mode in
 * place.
 */
package com.valmerix.activity;

import android.app.UiModeManager;
import android.os.Build;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.valmerix.R;
import com.valmerix.util.CommonUtil;

public final class DarkModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final DarkModeClickListener clickListener;
    private final UiModeManager uiModeManager;

    public DarkModeCheckedListener(DarkModeClickListener clickListen, UiModeManager uiModeManager) {
        this.clickListener = clickListen;
        this.uiModeManager = uiModeManager;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        // The three IDs differ, so at most one of these separate checks matches; any other ID only
        // reaches the dismiss at the end.
        if (i2 == R.id.rbYes) {
            clickListener.host.firebaseAnalytics.logEvent("App_dark_mode_on", null);
            CommonUtil.Companion.saveDarkMode(clickListener.host, "dark_mode_yes");
            HomeActivity.restartApp(clickListener.host);
        }
        if (i2 == R.id.rbNo) {
            clickListener.host.firebaseAnalytics.logEvent("App_dark_mode_off", null);
            CommonUtil.Companion.saveDarkMode(clickListener.host, "dark_mode_no");
            HomeActivity.restartApp(clickListener.host);
        }
        if (i2 == R.id.rbFollowSystem) {
            clickListener.host.firebaseAnalytics.logEvent("App_dark_mode_system", null);
            CommonUtil.Companion.saveDarkMode(clickListener.host, "dark_mode_system");
            // setApplicationNightMode exists only from API 31; on older devices only the AppCompat
            // default night mode changes.
            if (Build.VERSION.SDK_INT >= 31) {
                uiModeManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_AUTO);
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
        clickListener.host.alertDialog.dismiss();
    }

}
