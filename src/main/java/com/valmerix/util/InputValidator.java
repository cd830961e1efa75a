/*
 * Each validate method reads the field's trimmed text and, on failure, calls fail, which sets the
 * error and moves focus to the field. On success it clears any earlier error, so a corrected field
 * stops showing it.
 */
package com.valmerix.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.widget.EditText;

import com.valmerix.R;

/**
 * Checks form fields; a failed check sets the field's error text and focuses it.
 */
public class InputValidator {
    /**
     * Used only to resolve the error strings.
     */
    private final Context context;

    public InputValidator(Context context) {
        this.context = context;
    }

    public boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * The empty check runs first so a blank field gets its own message; leading and trailing
     * spaces are trimmed before Patterns.EMAIL_ADDRESS is matched.
     */
    public boolean validateEmail(EditText editText) {
        String email = editText.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            return fail(editText, context.getString(R.string.error_email_field_empty));
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return fail(editText, context.getString(R.string.error_email_invalid));
        }
        editText.setError(null);
        return true;
    }

    public boolean validateNotEmpty(EditText editText, String message) {
        if (isEmpty(editText)) {
            return fail(editText, message);
        }
        editText.setError(null);
        return true;
    }

    private boolean fail(EditText editText, String message) {
        editText.setError(message);
        editText.requestFocus();
        return false;
    }
}
