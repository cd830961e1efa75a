package com.valmerix.activity;

import android.view.View;

/**
 * Kind 3 is the share dialog's "Share" text: the document is shared with any app.
 */
public final class DocViewerTextClickListener implements View.OnClickListener {
    private final DocViewerActivity activity;
    private final int kind;

    public DocViewerTextClickListener(DocViewerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            activity.mContVModel.firebaseAnalytics.logEvent("Share_popup2_share", null);
            activity.shareDocument(null);
        }
    }
}
