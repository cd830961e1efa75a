/*
 * Handles a tap on the exit sheet's leave button: it closes the sheet, logs an analytics event
 * tagged with the activation type, then finishes the host activity.
 */
package com.valmerix.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Kind 0: the exit sheet's button that goes on leaving the app: closes the sheet and the home
 * screen.
 */
public final class ContinueClickListener implements View.OnClickListener {
    public final LearnFragmentNew fragment;
    public final String activationType;
    public final BottomSheetDialog dialog;
    public final int kind;

    public ContinueClickListener(LearnFragmentNew fragment, String activationType, BottomSheetDialog dialog, int kind) {
        this.fragment = fragment;
        this.activationType = activationType;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("type", activationType);
        // Logged before the activity finishes; activationType goes in under the key "type".
        fragment.firebaseAnalytics.logEvent("Act_checklist_Exitpop_exit_click", bundle);
        // The fragment may already be detached, in which case getActivity returns null and nothing
        // is finished.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
