/*
 * Lists the plan's benefit strings as plain text rows built in code. The context and the default
 * SharedPreferences are kept in public fields so the row listener, a MultiClickListener of kind 3
 * built on this adapter, can reach them; the preferences are loaded once, in the constructor.
 */
package com.valmerix.adapterk;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of the plan's benefits; a tapped row opens the payment screen for the category in the
 * default preferences (MultiClickListener kind 3).
 */
public class SubscribeAdapter extends RecyclerView.Adapter<SubscribeAdapter.Holder> {
    public final Context context;
    public final SharedPreferences preferences;
    private final List<String> benefits;

    public SubscribeAdapter(Context context, List<String> benefits) {
        this.context = context;
        this.benefits = benefits;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // Padding is in raw pixels, not dp.
        row.setPadding(32, 24, 32, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(benefits.get(position));
        // A new listener is made on each bind; it gets the adapter but not the position, so every
        // row acts the same.
        holder.itemView.setOnClickListener(new com.valmerix.activity.MultiClickListener(this, 3));
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
