/*
 * Inflates the phone-input layout with no parent and keeps its LinearLayout root, the country code
 * picker and the number field as public fields. There is no separate bind step; inflate does the
 * lookups itself.
 */
package com.valmerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;

/**
 * Binding for activity_phone_input.
 */
public final class ActivityPhoneInputBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final CountryCodePicker countryCodePicker;
    @NonNull
    public final EditText phoneNumberInput;

    /**
     * Private, so inflate is the only way to get an instance.
     */
    private ActivityPhoneInputBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker countryCodePicker,
                                      @NonNull EditText phoneNumberInput) {
        this.rootView = rootView;
        this.countryCodePicker = countryCodePicker;
        this.phoneNumberInput = phoneNumberInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Ids come from LayoutIds and ViewIds rather than R. Both lookups run against this fresh
        // root, which must be a LinearLayout for the cast below.
        View root = inflater.inflate(LayoutIds.activity_phone_input, null, false);
        return new ActivityPhoneInputBinding((LinearLayout) root,
                root.findViewById(ViewIds.countryCodePicker), root.findViewById(ViewIds.phoneNumberInput));
    }
}
