package com.valmerix.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Activity base whose screen is the binding its subclass builds in createViewBinding. The binding
 * is built once, on first use, and shown in onCreate.
 */
public abstract class BaseActivityKot extends AppCompatActivity {
    private ViewBinding binding;

    public abstract ViewBinding createViewBinding();

    public ViewBinding binding() {
        if (binding == null) {
            binding = createViewBinding();
        }
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(binding().getRoot());
    }
}
