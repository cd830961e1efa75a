package com.valmerix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.LayoutIds;

/**
 * The documents and videos you viewed, and the tests you attempted.
 */
public class RecommendedDocActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_recommended_doc);
    }
}
