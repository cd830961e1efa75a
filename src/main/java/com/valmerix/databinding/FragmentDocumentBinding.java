/*
 * Binds fragment_document, a LinearLayout holding viewed and not-viewed filter texts, the document
 * list and an included empty-message block. inflate inflates without attaching, adds the root to
 * the parent only when asked, and hands it to the private constructor, which looks each view up by
 * id. There is no bind method, so inflate is the only way to get an instance.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Binding for fragment_document.
 */
public final class FragmentDocumentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView viewedFilter;
    @NonNull
    public final TextView notViewedFilter;
    @NonNull
    public final RecyclerView documentList;
    @NonNull
    public final EmptyMessageBinding emptyLayout;

    /**
     * The three views are stored as findViewById returns them, while the empty block goes through
     * EmptyMessageBinding.bind on the view found under ViewIds.emptyLayout.
     */
    private FragmentDocumentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.viewedFilter = rootView.findViewById(ViewIds.viewedFilter);
        this.notViewedFilter = rootView.findViewById(ViewIds.notViewedFilter);
        this.documentList = rootView.findViewById(ViewIds.documentList);
        this.emptyLayout = EmptyMessageBinding.bind(rootView.findViewById(ViewIds.emptyLayout));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_document, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentDocumentBinding((LinearLayout) root);
    }
}
