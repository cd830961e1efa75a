/*
 * Collects sign-up details on one form. A tap on the sign-up button checks the fields in order and
 * requires a gender choice, then hands the trimmed values to JoinNewCourseActivity; nothing is
 * sent to the server here.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.util.InputValidator;

/**
 * The sign-up form. It only collects the details: JoinNewCourseActivity registers the account
 * with them (extras first_name, last_name, email_address, password, gender, is_first_time)
 * once the user has picked courses.
 */
public class NewSignUpActivity extends BaseActivity2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign_up);
        EditText etFirstName = findViewById(R.id.etFirstName);
        EditText etLastName = findViewById(R.id.etLastName);
        EditText etEmail = findViewById(R.id.etSignUpEmail);
        EditText etPassword = findViewById(R.id.etSignUpPassword);
        RadioGroup rgGender = findViewById(R.id.rgGender);
        InputValidator inputValidator = new InputValidator(this);

        findViewById(R.id.btnSignUp).setOnClickListener(v -> {
            // JoinNewCourseActivity registers only when all five details are filled in.
            if (!inputValidator.validateNotEmpty(etFirstName, getString(R.string.error_first_name_empty))
                    || !inputValidator.validateNotEmpty(etLastName, getString(R.string.error_last_name_empty))
                    || !inputValidator.validateEmail(etEmail)
                    || !inputValidator.validateNotEmpty(etPassword, getString(R.string.error_password_field_empty)))
                return;
            // Each checked case overwrites this value; the empty value never leaves the method,
            // because having no choice returns early.
            String gender = "";
            if (rgGender.getCheckedRadioButtonId() == R.id.rbMale) {
                gender = "male";
            } else if (rgGender.getCheckedRadioButtonId() == R.id.rbFemale) {
                gender = "female";
            } else {
                // With neither button checked, the user sees a toast and the form stays open.
                Toast.makeText(this, R.string.error_gender_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, JoinNewCourseActivity.class);
            intent.putExtra("first_name", etFirstName.getText().toString().trim());
            intent.putExtra("last_name", etLastName.getText().toString().trim());
            intent.putExtra("email_address", etEmail.getText().toString().trim());
            // The password is trimmed too, so spaces at either end are not part of it.
            intent.putExtra("password", etPassword.getText().toString().trim());
            intent.putExtra("gender", gender);
            intent.putExtra("is_first_time", true);
            // This screen is not finished, so Back from course picking returns to the form with
            // the details still filled in.
            startActivity(intent);
        });
    }
}
