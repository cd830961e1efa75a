package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A banner block of the Learn tab (llWhatToDo); only its root is used.
 */
public final class WhatToDoBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public WhatToDoBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WhatToDoBinding bind(@NonNull View rootView) {
        return new WhatToDoBinding(rootView);
    }
}
