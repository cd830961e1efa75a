/*
 * Builds the period sheet in code as a vertical list with one text row per PERIODS entry, in array
 * order. The row whose index equals the stored "selctedtime" is marked selected, and the default 0
 * ("All Time") applies when nothing is stored. A tap saves that index and sets it on the host's
 * timeFilterLiveData when the host is BaseFragActivity or RecommendedTestActivity. The sheet is
 * then dismissed.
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

/**
 * The analysis screen's period sheet. Picking a period stores its position under "selctedtime"
 * and posts it to the host's time filter, then closes the sheet.
 */
public class AnalysisBottomSheetFrag extends BottomSheetDialogFragment {
    // Same order as the analysis screen's period labels
    private static final String[] PERIODS = {"All Time", "Yesterday", "7 days", "30 days"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels. At density 2.0 this gives 32 px around the list, and each row
        // gets 16 px above and below.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        list.setPadding(padding, padding, padding, padding);
        int selected = PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("selctedtime", 0);
        for (int i = 0; i < PERIODS.length; i++) {
            // The lambda needs an effectively final copy, because i keeps changing.
            final int position = i;
            TextView row = new TextView(requireContext());
            row.setText(PERIODS[i]);
            row.setTextSize(16);
            row.setPadding(0, padding / 2, 0, padding / 2);
            // Only the row at the stored index is marked; a stored value outside 0 to 3 marks
            // none.
            row.setSelected(i == selected);
            row.setOnClickListener(v -> onPeriodPicked(position));
            list.addView(row);
        }
        return list;
    }

    private void onPeriodPicked(int position) {
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // sheet opened again reads the new index.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("selctedtime", position).apply();
        MutableLiveData<Integer> filter = timeFilterOf(requireActivity());
        // With any other host nothing is posted, but the choice is still saved.
        if (filter != null) {
            // Observers receive the index, which lines up with PERIODS, for example 2 for "7
            // days".
            filter.setValue(position);
        }
        dismiss();
    }

    // The analysis screen is hosted by BaseFragActivity or RecommendedTestActivity.
    @Nullable
    private static MutableLiveData<Integer> timeFilterOf(FragmentActivity host) {
        if (host instanceof BaseFragActivity) {
            return ((BaseFragActivity) host).timeFilterLiveData;
        }
        if (host instanceof RecommendedTestActivity) {
            return ((RecommendedTestActivity) host).timeFilterLiveData;
        }
        return null;
    }
}
