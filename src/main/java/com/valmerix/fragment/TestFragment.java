package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.activity.ClickDispatcher;
import com.valmerix.databinding.FragmentTestBinding;
import com.valmerix.datamodels.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Tests of a sub-course. The not-attempted filter (ClickDispatcher kind 8) narrows the list to
 * the tests not taken yet; a second tap shows all again.
 */
public class TestFragment extends Fragment {
    public FragmentTestBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public final ArrayList<Test> testList = new ArrayList<>();
    public TestAdapter testAdapter;
    // The same adapter under the name the filter handlers use.
    public TestAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        binding = FragmentTestBinding.inflate(inflater, container, false);
        testAdapter = new TestAdapter(this);
        adapter = testAdapter;
        binding.rvTests.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvTests.setAdapter(testAdapter);
        binding.tvNotAttempted.setOnClickListener(new ClickDispatcher(this, 8));
        binding.layoutEmpty.getRoot().setVisibility(testList.isEmpty() ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }

    /**
     * Test titles. ItemFilter narrows the rows to the tests not attempted ("0") or attempted
     * ("1"); the empty state shows when none are left.
     */
    public static class TestAdapter extends RecyclerView.Adapter<TestAdapter.Holder> {
        private final TestFragment fragment;
        private List<Test> shown = new ArrayList<>();

        TestAdapter(TestFragment fragment) {
            this.fragment = fragment;
            shown = new ArrayList<>(fragment.testList);
        }

        /** Shows the given tests. */
        public void updateList(List<Test> tests) {
            shown = new ArrayList<>(tests);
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
            ((TextView) holder.itemView).setText(shown.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        public class ItemFilter extends Filter {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                boolean attempted = "1".contentEquals(constraint);
                ArrayList<Test> matches = new ArrayList<>();
                for (Test test : fragment.testList) {
                    if (test.isAttempted() == attempted)
                        matches.add(test);
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                updateList((List<Test>) results.values);
                boolean empty = results.count == 0;
                fragment.binding.rvTests.setVisibility(empty ? View.GONE : View.VISIBLE);
                fragment.binding.layoutEmpty.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        }

        static final class Holder extends RecyclerView.ViewHolder {
            Holder(View itemView) {
                super(itemView);
            }
        }
    }
}
