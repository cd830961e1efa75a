package com.valmerix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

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
    public static class TestAdapter extends TitleListAdapter<Test> {
        private final TestFragment fragment;

        TestAdapter(TestFragment fragment) {
            super(fragment.testList);
            this.fragment = fragment;
        }

        /** Shows the given tests. */
        public void updateList(List<Test> tests) {
            show(tests);
        }

        @Override
        String titleOf(Test test) {
            return test.getTitle();
        }

        @Override
        boolean isDone(Test test) {
            return test.isAttempted();
        }

        @Override
        void showEmpty(boolean empty) {
            fragment.binding.rvTests.setVisibility(empty ? View.GONE : View.VISIBLE);
            fragment.binding.layoutEmpty.getRoot().setVisibility(empty ? View.VISIBLE : View.GONE);
        }

        // The state filter under the name the filter handlers use.
        public class ItemFilter extends StateFilter {
        }
    }
}
