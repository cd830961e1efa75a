/*
 * Shows one forum question and its answers for the postId extra. onCreate finds the views first,
 * because both callbacks of loadPost write into them. A successful reply is rendered by showPost.
 * A failure reuses tvEmpty to show the error message.
 */
package com.valmerix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

/**
 * One question of the discussion forum with its answers; started with postId. The content page
 * opens it after a question is posted, and Home's discussion list for a post.
 */
public class ForumPostActivity extends AppCompatActivity {
    private TextView tvPost;
    private TextView tvPostUser;
    private LinearLayout llAnswers;
    /**
     * tvEmpty serves two purposes: it shows the error message on failure and the no-answers text
     * when the post has no answers.
     */
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_post);
        tvPost = findViewById(R.id.tvPost);
        tvPostUser = findViewById(R.id.tvPostUser);
        llAnswers = findViewById(R.id.llAnswers);
        tvEmpty = findViewById(R.id.tvEmpty);
        loadPost(getIntent().getStringExtra("postId"));
    }

    private void loadPost(String postId) {
        CommonParams commonParams = new CommonParams.Builder()
                .add(new UserCacheManager(this).getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(postId, "postId")
                .build();
        RestClient.getNewApiInterface().getForumPost(commonParams.getMap())
                .enqueue(new ResponseResolver<ForumPost>(this, "ForumPost", commonParams.toString()) {
                    @Override
                    public void success(ForumPost forumPost) {
                        showPost(forumPost);
                    }

                    @Override
                    public void failure(APIError error) {
                        tvEmpty.setText(error.getMessage());
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    // The question, who asked it, then one line per answer; "No answers yet" when there are none.
    private void showPost(ForumPost forumPost) {
        tvPost.setText(forumPost.getPost());
        // A null user name gives an empty line instead of "Asked by null".
        tvPostUser.setText(forumPost.getUserName() == null ? "" : "Asked by " + forumPost.getUserName());
        // Old answer rows are removed before new ones are added, so showing the post again does
        // not stack duplicate rows.
        llAnswers.removeAllViews();
        // A null or empty answer list shows the no-answers text and returns before the loop,
        // leaving the list empty.
        if (forumPost.getAnswers() == null || forumPost.getAnswers().isEmpty()) {
            tvEmpty.setText(R.string.forum_no_answers);
            tvEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // tvEmpty is hidden here in case an earlier call made it visible.
        tvEmpty.setVisibility(View.GONE);
        for (ForumPost.Answer answer : forumPost.getAnswers()) {
            TextView tvAnswer = new TextView(this);
            // setPadding takes pixels, so 8 is raw pixels and looks smaller on denser screens.
            tvAnswer.setPadding(0, 8, 0, 8);
            // For example, a user name "Sam" with the answer "Yes" becomes the row "Sam: Yes".
            tvAnswer.setText(answer.getUserName() + ": " + answer.getAnswer());
            llAnswers.addView(tvAnswer);
        }
    }
}
