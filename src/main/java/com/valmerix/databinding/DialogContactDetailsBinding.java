/*
 * Binds the gift dialog's three text fields and submit button. Both inflate overloads inflate with
 * attachToRoot false, add the root to parent only when asked, and hand it to bind. bind checks the
 * four ids through b.r in the fixed order name, email, number, submit. The labelled block lets any
 * null result skip to one throw site. The root is cast to LinearLayout only once all four are
 * found.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.valmerix.R;

/**
 * Gift dialog: the name, email and number of the person the subscription is for.
 */
public final class DialogContactDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etEmail;
    @NonNull
    public final EditText etContactNumber;
    @NonNull
    public final Button btnSubmit;

    private DialogContactDetailsBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etEmail, @NonNull EditText etContactNumber, @NonNull Button btnSubmit) {
        this.rootView = rootView;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etContactNumber = etContactNumber;
        this.btnSubmit = btnSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContactDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContactDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_contact_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogContactDetailsBinding bind(@NonNull View rootView) {
        // Declared before the block and set before each lookup, so when a break exits the block it
        // still holds the id that failed. For example, with etName and etEmail present but
        // etContactNumber absent, the message names etContactNumber and btnSubmit is never tried.
        int id;
        missingId: {
            id = R.id.etName;
            EditText etName = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etEmail;
            EditText etEmail = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.etContactNumber;
            EditText etContactNumber = (EditText) com.facebook.internal.security.b.r(id, rootView);
            if (etContactNumber == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            // The cast expects a Button or a subclass. A plain TextView at this id would throw
            // ClassCastException rather than NullPointerException.
            Button btnSubmit = (Button) com.facebook.internal.security.b.r(id, rootView);
            if (btnSubmit == null) {
                break missingId;
            }

            return new DialogContactDetailsBinding((LinearLayout) rootView, etName, etEmail, etContactNumber, btnSubmit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
