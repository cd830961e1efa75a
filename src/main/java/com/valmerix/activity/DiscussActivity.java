package com.valmerix.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.fragment.MoreFragment;

/**
 * The discussion screen, opened from the home toolbar and the side menu: the class's discussion
 * posts as the More tab lists them, each opening its post.
 */
public class DiscussActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_discuss);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.discussContainer, new MoreFragment())
                    .commit();
        }
    }
}
