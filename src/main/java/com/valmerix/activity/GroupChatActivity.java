/*
 * Shows a category's study group. onCreate titles the screen "<name> Study Group" and links to
 * GroupDetailActivity. share() invites others with a plain-text message that includes the group
 * name.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.R;
import com.valmerix.leaderboardgroupchat.GroupDetailActivity;

/**
 * The study group of a category; started with chat_group_id and chat_group_name.
 */
public class GroupChatActivity extends AppCompatActivity {
    public FirebaseAnalytics firebaseAnalytics;
    private String groupName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The name is kept in a field because share() builds its message from it later.
        groupName = getIntent().getStringExtra("chat_group_name");
        ((TextView) findViewById(R.id.tvScreenTitle)).setText(groupName + " Study Group");
        // The group's details: members, class tests and the class's name
        findViewById(R.id.tvGroupDetails).setOnClickListener(view -> {
            Intent intent = new Intent(this, GroupDetailActivity.class);
            // The group id is read from the intent when the user taps, not stored. The same
            // "<name> Study Group" title is passed on as className.
            intent.putExtra("classId", getIntent().getStringExtra("chat_group_id"));
            intent.putExtra("className", groupName + " Study Group");
            startActivity(intent);
        });
    }

    /**
     * Invites a friend to the group. Type 0 opens the chooser, 1 WhatsApp.
     */
    public void share(int shareType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Join the " + groupName + " Study Group with me on StudyHub");
        // Only type 1 pins the intent to one app package. Every other value leaves it open to all
        // text-sharing apps, and in both cases the intent is wrapped in a chooser.
        if (shareType == 1) {
            intent.setPackage("com.whatsapp");
        }
        startActivity(Intent.createChooser(intent, "Share using"));
    }
}
