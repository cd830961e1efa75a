// Stand-in for Material's password-toggle end-icon delegate (an internal class, named as called):
// f_3 is the EditText of its text field and q() refreshes the toggle icon's checked state. The
// Material version that links here keeps its own delegate package-private, so the app's copy of
// its click handler reaches this stand-in.
package com.google.android.material.textfield;

import android.widget.EditText;

public class t {
    public EditText f_3;

    public void q() {
    }
}
