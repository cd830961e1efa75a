package com.valmerix.activity;

import com.valmerix.commondialog.CommonDialog;

/**
 * "Share" of the dialog shown after an excellent rating: offers the document to any app.
 */
public final class ShareAfterRatingListener implements CommonDialog.OnOkListener {
    public final DocViewerActivity activity;

    public ShareAfterRatingListener(DocViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk() {
        activity.shareDocument(null);
    }
}
