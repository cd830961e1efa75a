/*
 * Wraps the store screen's NestedScrollView root along with a binding for its watermark footer.
 * bind casts the given root and builds the footer binding from the view with id ViewIds.waterMark
 * found beneath it.
 */
package com.valmerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.ViewIds;

/**
 * Binding for fragment_store: the scroll view and its watermark footer.
 */
public final class FragmentStoreBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final WaterMarkBinding watermarkFooter;

    public FragmentStoreBinding(@NonNull NestedScrollView rootView, @NonNull WaterMarkBinding watermarkFooter) {
        this.rootView = rootView;
        // scrollView and rootView are one object, so either name reaches the same
        // NestedScrollView.
        this.scrollView = rootView;
        this.watermarkFooter = watermarkFooter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreBinding bind(@NonNull View rootView) {
        return new FragmentStoreBinding((NestedScrollView) rootView,
                WaterMarkBinding.bind(rootView.findViewById(ViewIds.waterMark)));
    }
}
