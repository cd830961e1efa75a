/*
 * Builds the category sheet in code as a vertical list. A fixed "All Exams" row sits at position
 * 0, with a FilterCat whose position and id are both 0. It is followed by one row per category
 * from the "CAT_LIST" argument, at positions 1 to n. The row helper marks a row selected when its
 * position equals the stored "selectedCategory" (default 0), and wires its tap to
 * onCategoryPicked. onCategoryPicked saves the position, posts the FilterCat to the host's
 * category filter, then dismisses the sheet.
 */
package com.valmerix.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.valmerix.activity.RecommendedTestActivity;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.model.FilterCat;

import java.util.ArrayList;

/**
 * The analysis screen's category sheet: "All Exams" first, then the categories passed as
 * "CAT_LIST". Picking one stores its position under "selectedCategory" and posts it to the host's
 * category filter, then closes the sheet.
 */
public class CategoryListBottomSheet extends BottomSheetDialogFragment {

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stays null when there are no arguments or no "CAT_LIST", and then only "All Exams" is
        // listed.
        ArrayList<CourseDictionary.UserCategoriesOfInterest> categories = null;
        if (getArguments() != null) {
            categories = (ArrayList<CourseDictionary.UserCategoriesOfInterest>) getArguments().getSerializable("CAT_LIST");
        }
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        // This is a list position, not a category id. If the category list changes order or length
        // between openings, it can mark a different category or none.
        int selected = PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("selectedCategory", 0);
        list.addView(row("All Exams", new FilterCat(0, 0, "All Exams"), selected == 0, padding));
        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                CourseDictionary.UserCategoriesOfInterest category = categories.get(i);
                // Positions are offset by one for "All Exams": the category at index 2 gets
                // position 3, along with its own id and name.
                FilterCat cat = new FilterCat(i + 1, category.getCategoryId(), category.getCategoryName());
                list.addView(row(category.getCategoryName(), cat, selected == i + 1, padding));
            }
        }
        return list;
    }

    private TextView row(String name, FilterCat cat, boolean selected, int padding) {
        TextView row = new TextView(requireContext());
        row.setText(name);
        row.setTextSize(16);
        row.setPadding(0, padding / 2, 0, padding / 2);
        row.setSelected(selected);
        // Each row's lambda captures its own FilterCat, so the tap hands over that row's position,
        // id and name.
        row.setOnClickListener(v -> onCategoryPicked(cat));
        return row;
    }

    private void onCategoryPicked(FilterCat cat) {
        // Saves only the position, which the next opening compares against each row.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("selectedCategory", cat.getPosition()).apply();
        MutableLiveData<FilterCat> filter = categoryFilterOf(requireActivity());
        // Hosts other than the two activities get no update, though the position is still saved.
        if (filter != null) {
            filter.setValue(cat);
        }
        dismiss();
    }

    // The analysis screen is hosted by BaseFragActivity or RecommendedTestActivity.
    @Nullable
    private static MutableLiveData<FilterCat> categoryFilterOf(FragmentActivity host) {
        if (host instanceof BaseFragActivity) {
            return ((BaseFragActivity) host).categoryFilterLiveData;
        }
        if (host instanceof RecommendedTestActivity) {
            return ((RecommendedTestActivity) host).categoryFilterLiveData;
        }
        return null;
    }
}
