/*
 * Dismisses the dialog held by the given DialogListAdapter on click, reading that dialog at click
 * time rather than construction.
 */
package com.valmerix.adapter;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogListAdapter parentHolder;

    public DismissClickListener(DialogListAdapter parent) {
        parentHolder = parent;
    }

    @Override
    public void onClick(View view) {
        parentHolder.dialog.dismiss();
    }
}
