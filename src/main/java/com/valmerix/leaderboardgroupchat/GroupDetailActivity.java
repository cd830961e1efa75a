package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valmerix.adapter.BlockedMemberAdapter;
import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.databinding.ActivityGroupDetailBinding;
import com.valmerix.datamodels.ClassMembers;
import com.valmerix.datamodels.group.ClassInfo;

/**
 * A class (study group) with its members and blocked members. The member observers and the
 * rename listener in this package work on its fields.
 */
public class GroupDetailActivity extends AppCompatActivity implements GroupMemberAdapter.GroupMemberListener {
    public ActivityGroupDetailBinding binding;
    public GroupDetailViewModel viewModel;
    public ClassInfo classInfo = new ClassInfo();
    public ClassMembers classMembers = new ClassMembers();
    // Row of the member being blocked or unblocked, and of the blocked member being restored
    public int selectedPosition;
    public int blockedPosition;
    public GroupMemberAdapter memberAdapter;
    public BlockedMemberAdapter blockedAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(GroupDetailViewModel.class);
        memberAdapter = new GroupMemberAdapter(this, classMembers.getMembers(), this);
        binding.rvMembers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMembers.setAdapter(memberAdapter);
        blockedAdapter = new BlockedMemberAdapter(classMembers.getBlockedMembers());
        binding.rvBlockedMembers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBlockedMembers.setAdapter(blockedAdapter);
    }

    /**
     * The dialog shown over the group's details was confirmed (DialogActionClickListener kind 10,
     * after dismissing it): the screen closes and the user goes back to the groups.
     */
    public void onDialogConfirmed() {
        finish();
    }

    /**
     * Shows a server's error message.
     */
    public static void showError(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
