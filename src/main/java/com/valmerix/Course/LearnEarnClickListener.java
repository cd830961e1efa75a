package com.valmerix.Course;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.util.CommonUtil;

/**
 * Share button of the learn-and-earn sheet. kind 10: the sheet of the my-purchases screen
 * (target the activity, sheet the bottom sheet); the sheet closes and the invite is shared.
 */
public class LearnEarnClickListener implements View.OnClickListener {
    private final int kind;
    private final Object target;
    private final BottomSheetDialog sheet;

    public LearnEarnClickListener(int kind, Object target, BottomSheetDialog sheet) {
        this.kind = kind;
        this.target = target;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        if (kind == 10) {
            Activity activity = (Activity) target;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                sheet.dismiss();
            }
            CommonUtil.shareLearnAndEarn(activity);
        }
    }
}
