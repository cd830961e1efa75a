package com.valmerix.activity;

import android.view.View;

/**
 * Closing buttons of the document viewer: kind 1 leaves the viewer from the daily-limit notice,
 * kind 3 closes the share dialog.
 */
public final class ItemClickListener4 implements View.OnClickListener {
    private final DocViewerActivity activity;
    private final int kind;

    public ItemClickListener4(DocViewerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.finish();
        } else if (kind == 3 && activity.alertDialog != null) {
            activity.alertDialog.dismiss();
        }
    }
}
