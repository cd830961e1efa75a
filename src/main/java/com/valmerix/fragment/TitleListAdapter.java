package com.valmerix.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles of a chapter's items, one row each (DocumentFragment's documents, TestFragment's tests).
 * StateFilter narrows the rows to the items not done yet ("0") or done ("1"); the empty state
 * shows when none are left.
 */
public abstract class TitleListAdapter<T> extends RecyclerView.Adapter<TitleListAdapter.Holder> {
    // Every item of the fragment; the filter picks from it.
    final List<T> items;
    List<T> shown;

    TitleListAdapter(List<T> items) {
        this.items = items;
        shown = new ArrayList<>(items);
    }

    /** The row's text. */
    abstract String titleOf(T item);

    /** Whether the user has done the item (viewed the document, attempted the test). */
    abstract boolean isDone(T item);

    /** Shows the empty state in place of the list, or the list again. */
    abstract void showEmpty(boolean empty);

    /** Shows the given items. */
    void show(List<T> list) {
        shown = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ((TextView) holder.itemView).setText(titleOf(shown.get(position)));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public class StateFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            boolean done = "1".contentEquals(constraint);
            ArrayList<T> matches = new ArrayList<>();
            for (T item : items) {
                if (isDone(item) == done)
                    matches.add(item);
            }
            FilterResults results = new FilterResults();
            results.values = matches;
            results.count = matches.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            show((List<T>) results.values);
            showEmpty(results.count == 0);
        }
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
