package com.valmerix.activity;

import android.os.Bundle;

import com.valmerix.R;

/**
 * Where the user changes the exam or class they prepare for.
 */
public class LeaveCategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_category);
    }
}
