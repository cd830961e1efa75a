package com.valmerix.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.databinding.ToolbarLayoutBinding;

/**
 * All of the user's badges, from the bundle "dd" the streak screen passes: how often the 3, 5 and
 * 7 day streaks were reached ("3x", "5x", "7x") and the documents and tests totals.
 */
public class BadgesActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badges);
        ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(findViewById(R.id.toolbar));
        toolbar.tvTitle.setText(R.string.badges_title);
        toolbar.ivBackButton.setOnClickListener(v -> finish());

        Bundle counts = getIntent().getBundleExtra("dd");
        if (counts == null) {
            counts = new Bundle();
        }
        ((TextView) findViewById(R.id.tvBadge3x)).setText(getString(R.string.badges_streak, 3, counts.getInt("3x")));
        ((TextView) findViewById(R.id.tvBadge5x)).setText(getString(R.string.badges_streak, 5, counts.getInt("5x")));
        ((TextView) findViewById(R.id.tvBadge7x)).setText(getString(R.string.badges_streak, 7, counts.getInt("7x")));
        ((TextView) findViewById(R.id.tvBadgeDocs)).setText(getString(R.string.badges_docs, counts.getInt("totalDocs")));
        ((TextView) findViewById(R.id.tvBadgeTests)).setText(getString(R.string.badges_tests, counts.getInt("totalTests")));
    }
}
