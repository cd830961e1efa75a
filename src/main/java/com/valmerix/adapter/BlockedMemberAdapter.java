/*
 * Binds each member of the given list to the platform's one-line list row and shows only the
 * member's name.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.datamodels.group.GroupMember;

import java.util.ArrayList;

/**
 * Lists the blocked members of a group by name.
 */
public final class BlockedMemberAdapter extends RecyclerView.Adapter<BlockedMemberAdapter.ViewHolder> {
    /**
     * Held by reference, so after the owner changes it the adapter must be notified before the
     * rows update.
     */
    public final ArrayList<GroupMember> list;

    public BlockedMemberAdapter(ArrayList<GroupMember> list) {
        this.list = list;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            // text1 is the single TextView of android.R.layout.simple_list_item_1.
            tvName = itemView.findViewById(android.R.id.text1);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the same list that getItemCount sizes.
        holder.tvName.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
