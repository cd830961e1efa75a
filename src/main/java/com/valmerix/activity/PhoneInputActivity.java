package com.valmerix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.Course.CallbackAdapter;
import com.valmerix.databinding.ActivityPhoneInputBinding;

/**
 * Phone number entry with a country code. Indian numbers take 10 digits, others up to 20
 * (CallbackAdapter's country listener sets the limit).
 */
public class PhoneInputActivity extends AppCompatActivity {
    public ActivityPhoneInputBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPhoneInputBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.countryCodePicker.setOnCountryChangeListener(new CallbackAdapter(this, 0));
    }

    // A number typed for another country no longer fits: start it again.
    public void onInternationalCountrySelected() {
        binding.phoneNumberInput.setText("");
    }
}
