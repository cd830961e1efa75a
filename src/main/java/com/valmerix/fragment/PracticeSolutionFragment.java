/*
 * Lists a finished practice test's questions in a RecyclerView built in code. onCreateView copies
 * the three ids from the arguments into fields. It then hands the adapter the questions list and a
 * click listener that holds this fragment. The listener reads the ids from the fragment when the
 * click happens and starts TestActivity with them for a second attempt.
 */
package com.valmerix.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.activity.TestActivity;
import com.valmerix.adapter.PracticeSolutionAdapter;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.CourseData;

import java.util.ArrayList;

/**
 * Questions of a finished practice test with their results (arguments quizId, courseId,
 * subCourseId). The first row's attempt button starts the test again with the incorrect
 * questions; the rows themselves show the result in place.
 */
public class PracticeSolutionFragment extends Fragment {
    public final ArrayList<CourseData> questions = new ArrayList<>();
    /**
     * Empty strings by default, so absent arguments give "" rather than null in the extras sent to
     * TestActivity.
     */
    public String quizId = "";
    public String courseId = "";
    public String subCourseId = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the three ids keep their empty defaults.
        if (args != null) {
            quizId = args.getString("quizId", "");
            courseId = args.getString("courseId", "");
            subCourseId = args.getString("subCourseId", "");
        }
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The listener holds the fragment rather than copies of the ids, so it always sends the
        // values these fields hold at click time.
        list.setAdapter(new PracticeSolutionAdapter(requireContext(), new QuestionListClickListener(this), quizId, questions, false));
        return list;
    }

    /** Clicks of the solution rows; outer is the fragment. */
    public static class QuestionListClickListener implements ItemClickCallback {
        public final PracticeSolutionFragment outer;

        public QuestionListClickListener(PracticeSolutionFragment fragment) {
            this.outer = fragment;
        }

        @Override
        public void onItemClick(int position, View view) {
            // Clicks on any other view of a row are ignored here.
            if (view.getId() != R.id.tvAttempt)
                return;
            Bundle extras = new Bundle();
            // The position is not read, so a tvAttempt click always restarts the same test with
            // the fragment's ids; quizId travels under the key quizGuid.
            extras.putString("quizGuid", outer.quizId);
            extras.putString("courseId", outer.courseId);
            extras.putString("subCourseId", outer.subCourseId);
            extras.putBoolean("secondAttempt", true);
            outer.startActivity(new Intent(outer.requireContext(), TestActivity.class).putExtras(extras));
        }
    }
}
