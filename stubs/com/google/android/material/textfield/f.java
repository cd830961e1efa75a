// Stand-in for Material's clear-text end-icon delegate (an internal class, named as called): i is
// the EditText of its text field and q() refreshes the icon after the text is cleared.
package com.google.android.material.textfield;

import android.widget.EditText;

public class f {
    public EditText i;

    public void q() {
    }
}
