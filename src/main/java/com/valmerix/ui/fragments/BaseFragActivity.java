package com.valmerix.ui.fragments;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.model.FilterCat;
import com.valmerix.ui.AnalysisFragNewKot;

/**
 * Hosts the analysis screen. Its filter sheets post the chosen period (the position in the
 * period list) and category here, and the analysis fragment posts the user's enrolled categories.
 */
public class BaseFragActivity extends AppCompatActivity {
    public final MutableLiveData<Integer> timeFilterLiveData = new MutableLiveData<>();
    public final MutableLiveData<FilterCat> categoryFilterLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseDictionary> enrolledCategoryLiveData = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.valmerix.R.id.analysisContainer);
        setContentView(container);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.valmerix.R.id.analysisContainer, new AnalysisFragNewKot())
                    .commit();
        }
    }
}
