/*
 * Builds item_course_content rows that pair each title with the same action text. The action goes
 * into the view with id tvContentStatus. A tap calls the ItemClickCallback with the position first
 * and the view second.
 */
package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.ItemClickCallback;

import java.util.List;

/**
 * Rows of a title with a short action text beside it (item_course_content). A tap on a row goes
 * to the listener with the row's position.
 */
public class TitleActionAdapter extends RecyclerView.Adapter<TitleActionAdapter.RowHolder> {
    private final List<String> titles;
    private final String action;
    private final ItemClickCallback listener;

    public TitleActionAdapter(List<String> titles, String action, ItemClickCallback listener) {
        this.titles = titles;
        this.action = action;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        holder.tvTitle.setText(titles.get(position));
        // The action is fixed for the whole adapter, so every row shows the same text beside its
        // own title.
        holder.tvAction.setText(action);
        // getBindingAdapterPosition gives the position within this adapter even when it is joined
        // to others in one list. It is read at tap time and is NO_POSITION (-1) for a row being
        // removed.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(holder.getBindingAdapterPosition(), view));
    }

    @Override
    public int getItemCount() {
        // The count follows the titles list, which must not be null.
        return titles.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvAction;

        RowHolder(View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvContentTitle);
            tvAction = (TextView) view.findViewById(R.id.tvContentStatus);
        }
    }
}
