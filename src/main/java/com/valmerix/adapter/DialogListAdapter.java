/*
 * Shows each string in the platform's one-line list item layout. Every row gets a
 * DismissClickListener built from this adapter, whose dialog and items are public fields readable
 * from there.
 */
package com.valmerix.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A plain list of texts shown inside a dialog; tapping a row closes the dialog
 * (DismissClickListener).
 */
public final class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.ItemHolder> {
    public final Dialog dialog;
    public final ArrayList<String> items;

    public DialogListAdapter(Dialog dialog, ArrayList<String> items) {
        this.dialog = dialog;
        this.items = items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.textView.setText(items.get(position));
        // A new listener is set on each bind; it is given the adapter, not the row's position.
        holder.itemView.setOnClickListener(new DismissClickListener(this));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ItemHolder(View view) {
            super(view);
            // android.R.id.text1 is the TextView inside simple_list_item_1.
            textView = (TextView) view.findViewById(android.R.id.text1);
        }
    }
}
