package com.valmerix.leaderboardgroupchat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;

/**
 * A class test's results for a group; started with the test's "title" and its "ClassTestDetail".
 * It shows the test's leaderboard twice (TestLeaderboardFragment): the top places and all the
 * members who ended it. Its pages scale down off-centre (androidx.activity.b).
 */
public class TestDetailTableActivity extends AppCompatActivity {
    // Request code of this screen's loads.
    public static int code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_detail_table);
        ((TextView) findViewById(R.id.tvScreenTitle)).setText(getIntent().getStringExtra("title"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flTopList, TestLeaderboardFragment.newInstance(arguments("Top scorers", true)))
                    .add(R.id.flAllList, TestLeaderboardFragment.newInstance(arguments("All members", false)))
                    .commitNow();
        }
    }

    private Bundle arguments(String resultType, boolean isTopList) {
        Bundle arguments = new Bundle();
        arguments.putString("ResultType", resultType);
        arguments.putBoolean("isTopList", isTopList);
        arguments.putParcelable("ClassTestDetail", getIntent().getParcelableExtra("ClassTestDetail"));
        return arguments;
    }
}
