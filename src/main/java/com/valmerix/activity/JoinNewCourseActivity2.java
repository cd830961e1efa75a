package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valmerix.R;

/**
 * One category picked while joining courses, given by the extras catId, catName and mainCatName.
 */
public class JoinNewCourseActivity2 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_new_course2);
        ((TextView) findViewById(R.id.tvCategoryTitle)).setText(getIntent().getStringExtra("catName"));
        ((TextView) findViewById(R.id.tvMainCategoryTitle)).setText(getIntent().getStringExtra("mainCatName"));
    }
}
