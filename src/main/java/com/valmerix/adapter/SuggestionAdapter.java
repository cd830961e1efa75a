/*
 * Shows a list of title strings in item_course_suggestion rows and reports taps to a
 * CourseClickListener with only the row's position. The adapter keeps the caller's list, so that
 * position indexes the same order the caller uses for the items behind the titles. Changing the
 * list requires a notify call before the next layout.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.callback.CourseClickListener;

import java.util.ArrayList;

/**
 * One row per suggested title. The caller keeps the list and the items it stands for, so a click
 * hands back only the position.
 */
public class SuggestionAdapter extends RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder> {
    private final Context context;
    private final ArrayList<String> titles;
    private final CourseClickListener listener;

    public SuggestionAdapter(Context context, ArrayList<String> titles, CourseClickListener listener) {
        this.context = context;
        this.titles = titles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SuggestionViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_course_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
        // Rows are rebound on recycling, so the text is set on every bind, not only when the
        // holder is created.
        holder.tvSuggestion.setText(titles.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped so it stays right after rows shift; it is
                // NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return titles.size();
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        final TextView tvSuggestion;

        SuggestionViewHolder(View view) {
            super(view);
            tvSuggestion = (TextView) view.findViewById(R.id.tvSuggestion);
        }
    }
}
