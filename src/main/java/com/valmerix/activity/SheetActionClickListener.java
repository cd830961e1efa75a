package com.valmerix.activity;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmerix.fragment.LearnFragmentNew;

/**
 * Buttons of bottom sheets, chosen by kind. Kind 2: the Learn tab's exit sheet asks to complete
 * activation: the sheet closes and the tab shows its get-started block.
 */
public final class SheetActionClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;
    public final Object target;

    public SheetActionClickListener(int kind, BottomSheetDialog dialog, Object target) {
        this.kind = kind;
        this.dialog = dialog;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                LearnFragmentNew fragment = (LearnFragmentNew) target;
                dialog.dismiss();
                fragment.refreshGetStarted(true);
                if (fragment.getBinding() != null) {
                    fragment.getBinding().mScroll.smoothScrollTo(0, fragment.getBinding().getStarted.blockView.getTop());
                }
                break;
            }
            default:
                break;
        }
    }
}
