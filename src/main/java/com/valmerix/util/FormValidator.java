package com.valmerix.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

/**
 * Checks form fields and shows the message on the field that fails.
 */
public class FormValidator {
    private final Context context;

    public FormValidator(Context context) {
        this.context = context;
    }

    /**
     * False, with message set as the field's error, when the field is empty or only spaces.
     */
    public boolean validateField(EditText field, String message) {
        if (TextUtils.isEmpty(field.getText().toString().trim())) {
            field.setError(message);
            field.requestFocus();
            return false;
        }
        field.setError(null);
        return true;
    }
}
