package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * The rename dialog of a class (layout class_name_dialog): one field for the new name.
 */
public final class ClassNameDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etClassName;

    private ClassNameDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etClassName) {
        this.rootView = rootView;
        this.etClassName = etClassName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent; a missing view ends in a NullPointerException naming its id.
     */
    @NonNull
    public static ClassNameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(LayoutIds.class_name_dialog, null, false);
        int id = ViewIds.etClassName;
        EditText etClassName = (EditText) com.facebook.internal.security.b.r(id, root);
        if (etClassName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new ClassNameDialogBinding((LinearLayout) root, etClassName);
    }
}
