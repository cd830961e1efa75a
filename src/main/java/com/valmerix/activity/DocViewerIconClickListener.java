package com.valmerix.activity;

import android.view.View;

/**
 * Kind 2 is the share dialog's WhatsApp icon: the document is shared on WhatsApp.
 */
public final class DocViewerIconClickListener implements View.OnClickListener {
    private final DocViewerActivity activity;
    private final int kind;

    public DocViewerIconClickListener(DocViewerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2) {
            activity.mContVModel.firebaseAnalytics.logEvent("Share_popup2_whatsapp", null);
            activity.shareDocument("com.whatsapp");
        }
    }
}
