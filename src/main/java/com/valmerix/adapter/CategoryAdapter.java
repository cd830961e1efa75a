package com.valmerix.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.LayoutIds;
import com.valmerix.callback.CategoryCallback;
import com.valmerix.datamodels.Category;

import java.util.ArrayList;

/**
 * The course list's sub-categories in a grid. The one at selectedPosition is highlighted; -1
 * selects none. singleGroup is set when the categories come from a single group.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
    private final ArrayList<Category> categories;
    private final CategoryCallback callback;
    public int selectedPosition = -1;
    public boolean singleGroup = false;

    public CategoryAdapter(ArrayList<Category> categories, CategoryCallback callback) {
        this.categories = categories;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder((TextView) LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_analysis_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getTitle());
        holder.name.setSelected(position == selectedPosition);
        // The callback compares the tap with the stored selection before it is moved here.
        holder.name.setOnClickListener(v -> {
            int tapped = holder.getAdapterPosition();
            callback.onSubCategorySelected(tapped, category.getId(), category.getTitle());
            selectedPosition = tapped;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
