/*
 * Shows one class with its active members, blocked members and class tests, and sends the member
 * and rename requests for it. onCreate wires the three lists and their row actions, then
 * loadClassDetails fetches the class and refills the lists the adapters were built on. Each member
 * request goes through send, which posts the server's answer to one of the view model's LiveData
 * fields and then attaches an observer from this package. Those observers and the rename listener
 * read and update this activity's public fields, such as classInfo, binding, the adapters and the
 * stored row positions. An error from any request only shows a toast.
 */
package com.valmerix.leaderboardgroupchat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.BlockedMemberAdapter;
import com.valmerix.adapter.GroupMemberAdapter;
import com.valmerix.databinding.ActivityGroupDetailBinding;
import com.valmerix.databinding.ClassNameDialogBinding;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ClassMembers;
import com.valmerix.datamodels.ClassTestDetails;
import com.valmerix.datamodels.group.ClassDetails;
import com.valmerix.datamodels.group.ClassInfo;
import com.valmerix.datamodels.group.GroupMember;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * A class (study group) with its members and blocked members, started with its "classId". The
 * member observers and the rename listener in this package work on its fields. A long press on a
 * member blocks or unblocks them, a tap on a blocked (removed) member restores them, a tap on the
 * name renames the class, and a class test opens its leaderboard (TestDetailTableActivity).
 */
public class GroupDetailActivity extends AppCompatActivity implements GroupMemberAdapter.GroupMemberListener {
    public ActivityGroupDetailBinding binding;
    public GroupDetailViewModel viewModel;
    /**
     * Empty until loadClassDetails succeeds; memberParams takes the class id from here rather than
     * from the classId extra, so member requests carry the server's id only once the details have
     * loaded.
     */
    public ClassInfo classInfo = new ClassInfo();
    public ClassMembers classMembers = new ClassMembers();
    // Row of the member being blocked or unblocked, and of the blocked member being restored
    public int selectedPosition;
    public int blockedPosition;
    public GroupMemberAdapter memberAdapter;
    public BlockedMemberAdapter blockedAdapter;
    /**
     * Read directly by ClassTestAdapter for its count and rows; it is refilled in place on each
     * load and never replaced.
     */
    public final ArrayList<ClassTestDetails> classTests = new ArrayList<>();
    /**
     * The classId extra, sent with the details request; getStringExtra gives null when the starter
     * left it out.
     */
    private String classId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGroupDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ViewModelProvider hands back the same view model after a configuration change, so the
        // LiveData fields survive recreation; the cache manager is set again on every create
        // because it is built from this activity.
        viewModel = new ViewModelProvider(this).get(GroupDetailViewModel.class);
        viewModel.userCacheManager = new UserCacheManager(this);
        classId = getIntent().getStringExtra("classId");
        // The name passed in the intent is shown until the server's classInfo replaces it.
        binding.tvClassName.setText(getIntent().getStringExtra("className"));
        // The member and blocked adapters get the list objects held by classMembers, and
        // loadClassDetails refills those same lists, which is why it clears and adds instead of
        // assigning new ones.
        memberAdapter = new GroupMemberAdapter(this, classMembers.getMembers(), this);
        binding.rvMembers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvMembers.setAdapter(memberAdapter);
        blockedAdapter = new BlockedMemberAdapter(classMembers.getBlockedMembers());
        binding.rvBlockedMembers.setLayoutManager(new LinearLayoutManager(this));
        binding.rvBlockedMembers.setAdapter(blockedAdapter);
        // Members react to a long press: the position is stored, then the block or unblock dialog
        // asks for confirmation.
        onRowViews(binding.rvMembers, position -> {
            selectedPosition = position;
            confirmMemberAction(position);
        });
        // Blocked members react to a plain tap and are restored without a confirmation dialog;
        // blockedPosition is set before the request is sent.
        onRowViews(binding.rvBlockedMembers, position -> {
            blockedPosition = position;
            send(RestClient.getApiService().restoreClassMember(memberParams(classMembers.getBlockedMembers().get(position))),
                    viewModel.restoreStatus, new RestoreMemberObserver(this), "Group_RestoreMember");
        });
        binding.tvClassName.setOnClickListener(view -> showRenameDialog());
        RecyclerView rvClassTests = findViewById(com.valmerix.R.id.rvClassTests);
        rvClassTests.setLayoutManager(new LinearLayoutManager(this));
        rvClassTests.setAdapter(new ClassTestAdapter());
        // Runs after every adapter is attached, since its success callback notifies them.
        loadClassDetails();
    }

    private void loadClassDetails() {
        CommonParams params = new CommonParams.Builder()
                .add(viewModel.userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(classId, "classId")
                .build();
        RestClient.getApiService().getClassDetails(params.getMap())
                .enqueue(new ResponseResolver<ClassDetails>(this, "Group_Details", params.toString()) {
                    @Override
                    public void success(ClassDetails details) {
                        // A reply without classInfo keeps the current one and the name from the
                        // intent.
                        if (details.getClassInfo() != null) {
                            classInfo = details.getClassInfo();
                            binding.tvClassName.setText(classInfo.getClassName());
                        }
                        // Both member lists are emptied before adding, so a second load replaces
                        // rather than appends; notifyDataSetChanged then redraws every row.
                        classMembers.getMembers().clear();
                        classMembers.getMembers().addAll(details.getMembers());
                        memberAdapter.notifyDataSetChanged();
                        classMembers.getBlockedMembers().clear();
                        classMembers.getBlockedMembers().addAll(details.getBlockedMembers());
                        blockedAdapter.notifyDataSetChanged();
                        // The blocked section shows only when at least one blocked member came
                        // back.
                        binding.blockedMembersLayout.setVisibility(classMembers.getBlockedMembers().isEmpty() ? View.GONE : View.VISIBLE);
                        classTests.clear();
                        classTests.addAll(details.getTests());
                        RecyclerView rvClassTests = findViewById(com.valmerix.R.id.rvClassTests);
                        rvClassTests.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void failure(APIError error) {
                        showError(GroupDetailActivity.this, error.getMessage());
                    }
                });
    }

    /** Blocks an active member, or unblocks a blocked one, once the user confirms. */
    private void confirmMemberAction(int position) {
        // The member's state decides the action: an active member is offered BLOCK, an inactive
        // one UNBLOCK, and the choice is fixed when the dialog opens.
        GroupMember member = classMembers.getMembers().get(position);
        boolean block = member.isActive();
        new AlertDialog.Builder(this)
                .setMessage(block ? "Block " + member.getName() + " from posting in this group?"
                        : "Let " + member.getName() + " post in this group again?")
                .setPositiveButton(block ? "BLOCK" : "UNBLOCK", (dialog, which) -> {
                    if (block) {
                        // The captured member, not whatever row sits at that position later, is
                        // sent, so a list refresh while the dialog is open does not change whom
                        // the request names.
                        send(RestClient.getApiService().blockClassMember(memberParams(member)), viewModel.blockStatus,
                                new BlockStatusObserver(this), "Group_BlockMember");
                    } else {
                        send(RestClient.getApiService().unblockClassMember(memberParams(member)), viewModel.unblockStatus,
                                new UnblockStatusObserver(this), "Group_UnblockMember");
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }

    private void showRenameDialog() {
        // The edit field starts with the current class name from classInfo.
        ClassNameDialogBinding dialogBinding = ClassNameDialogBinding.inflate(getLayoutInflater());
        dialogBinding.etClassName.setText(classInfo.getClassName());
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Rename class")
                .setView(dialogBinding.getRoot())
                .setPositiveButton("SAVE", null)
                .create();
        dialog.show();
        // Set after show, so an empty name can keep the dialog open
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new RenameClassClickListener(this, dialogBinding, dialog));
    }

    private java.util.HashMap<String, String> memberParams(GroupMember member) {
        // Builds the form fields every member request sends: token, API key, the loaded class id
        // and the member's user id as memberId.
        return new CommonParams.Builder()
                .add(viewModel.userCacheManager.getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(classInfo.getClassId(), "classId")
                .add(member.getUserId(), "memberId")
                .build().getMap();
    }

    /**
     * Posts the server's answer to the request to the given status, then lets the observer handle
     * it (it removes itself after one answer); a failure only shows its message.
     */
    @SuppressWarnings("unchecked")
    private void send(Call<ApiResponse> call, MutableLiveData<ApiResponse> status, Observer observer, String apiName) {
        call.enqueue(new ResponseResolver<ApiResponse>(this, apiName, "") {
            @Override
            public void success(ApiResponse response) {
                // LiveData gives a newly added observer the value it already holds, so setting the
                // value first and observing afterwards delivers this answer to the observer at
                // once, as soon as the activity is at least started.
                status.setValue(response);
                status.observe(GroupDetailActivity.this, observer);
            }

            @Override
            public void failure(APIError error) {
                showError(GroupDetailActivity.this, error.getMessage());
            }
        });
    }

    /** Calls back with the adapter position of a list's row when it is long-pressed (members) or tapped. */
    private void onRowViews(RecyclerView list, java.util.function.IntConsumer action) {
        // Listeners are set each time a row view is attached to the window, so new and recycled
        // rows alike get one; the detach callback has nothing to undo because the next attach sets
        // them again.
        list.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                View.OnClickListener listener = v -> {
                    // The position is read at click time, not at attach time, because a recycled
                    // view can show a different row by then; NO_POSITION, as for a row being
                    // removed, is ignored.
                    int position = list.getChildAdapterPosition(view);
                    if (position != RecyclerView.NO_POSITION) action.accept(position);
                };
                // Only the members list uses a long press, and returning true consumes it so no
                // tap follows.
                if (list == binding.rvMembers) {
                    view.setOnLongClickListener(v -> {
                        listener.onClick(v);
                        return true;
                    });
                } else {
                    view.setOnClickListener(listener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    /** The group's class tests by name; a test opens its leaderboards. */
    private final class ClassTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ClassTestDetails test = classTests.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(test.getTestName());
            holder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(GroupDetailActivity.this, TestDetailTableActivity.class);
                intent.putExtra("title", test.getTestName());
                // The whole test goes along as ClassTestDetail; TestDetailTableActivity reads it
                // back with getParcelableExtra and passes it on to both leaderboard pages.
                intent.putExtra("ClassTestDetail", test);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return classTests.size();
        }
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
