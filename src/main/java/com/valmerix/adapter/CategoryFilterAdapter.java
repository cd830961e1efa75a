/*
 * Shows category names as radio buttons, one per row, with at most one row marked as selected
 * through selectedPosition. onBindViewHolder shortens known long names, then sets each row's text,
 * checked state and font, and attaches a CategoryClickListener built from this adapter and the
 * holder. selectedPosition starts at -1, so no row is checked at first, and a null list shows no
 * rows.
 */
package com.valmerix.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.Course.CategoryClickListener;
import com.valmerix.R;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.CourseDictionary;

import java.util.ArrayList;

public final class CategoryFilterAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<CourseDictionary.UserCategoriesOfInterest> categories;
    /**
     * Index of the selected row, where -1 means none. It is compared with each bound position to
     * set both the checked state and the font.
     */
    public int selectedPosition;
    public final ItemClickCallback callback;

    /**
     * Stores the given list itself rather than a copy. Starting selectedPosition at -1 means
     * nothing is selected on first display.
     */
    public CategoryFilterAdapter(Context context, ArrayList categories, ItemClickCallback callback) {
        this.categories = categories;
        selectedPosition = -1;
        this.callback = callback;
        this.context = context;
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final RadioButton radioButton;

        public CategoryViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.rbFilterData);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent, because RecyclerView attaches item
        // views itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.seggregation_filter_row, parent, false);
        return new CategoryViewHolder(inflate);
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder h = (CategoryViewHolder) viewHolder;
        String categoryName =  categories.get(position).getCategoryName();

        // Long category names are shown in a shortened form
        if(categoryName.equalsIgnoreCase("Computer science engineering (CSE)")) categoryName = "CSE" ;
        else if(categoryName.equalsIgnoreCase("Biotechnology Engineering (BT)")) categoryName = "Biotech";
        else if(categoryName.equalsIgnoreCase("Electrical Engineering (EE)")) categoryName = "EE";
        else if(categoryName.equalsIgnoreCase("Civil Engineering (CE)")) categoryName = "Civil";
        else if(categoryName.equalsIgnoreCase("Mechanical Engineering")) categoryName = "Mechanical";
        else if(categoryName.equalsIgnoreCase("Chemical Engineering")) categoryName = "Chemical";
        else if(categoryName.equalsIgnoreCase("Electronics and Communication Engineering (ECE)")) categoryName = "ECE ";

        // Every name gets four leading spaces, whether or not it was shortened, so "CSE" becomes "
        // CSE".
        categoryName = "    "+categoryName;
        h.radioButton.setText(categoryName);
        // A new listener is attached on every bind from this adapter and the current holder, so a
        // recycled row always replaces the listener of its earlier position.
        h.radioButton.setOnClickListener(new CategoryClickListener(7, this, h));

        // The checked state is set on every bind because rows are recycled. With selectedPosition
        // at -1, every row gets setChecked(false).
        if (selectedPosition < categories.size())
            h.radioButton.setChecked(position == selectedPosition);

        // The selected row uses lato_bold and all others use lato_regular. Both fonts are loaded
        // from the app assets on each bind.
        if (position == selectedPosition) {
            h.radioButton.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/lato_bold.ttf"));
        } else {
            h.radioButton.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/lato_regular.ttf"));
        }
    }

    @Override
    public final int getItemCount() {
        ArrayList<CourseDictionary.UserCategoriesOfInterest> categories = this.categories;
        // A null list gives zero rows.
        if (categories == null) return(0);
        else return(categories.size());
    }
}
