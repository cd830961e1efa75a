/*
 * Sends the typed query to the site-wide content autocomplete and keeps only the results whose
 * base course matches this screen's courseId. The matches are held in two parallel lists: results
 * for the tap handler and titles for the adapter. A search starts from the search button or from
 * any editor action on the field. A tapped row opens the content page with this course set as both
 * course and base course.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.TitleActionAdapter;
import com.valmerix.callback.ItemClickCallback;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * Search within one course; started with courseId. The text goes to the content autocomplete,
 * and the results of this course are listed; a tap opens the content.
 */
public class SearchCourseActivity extends AppCompatActivity {
    /**
     * results and titles stay index-aligned: position n in the adapter is results.get(n), and the
     * row tap relies on this.
     */
    private final ArrayList<Content> results = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();
    private String courseId;
    private TextView tvMessage;
    private TitleActionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_course);
        // With no courseId extra, every result is filtered out, so each search finds nothing.
        courseId = getIntent().getStringExtra("courseId");
        EditText etSearch = (EditText) findViewById(R.id.etSearch);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        adapter = new TitleActionAdapter(titles, "", new ItemClickCallback() {
            @Override
            public void onItemClick(int position, View view) {
                openContent(results.get(position));
            }
        });
        ((RecyclerView) findViewById(R.id.rvResults)).setAdapter(adapter);
        findViewById(R.id.tvSearch).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            search(etSearch.getText().toString().trim());
            // Returning true marks every editor action as handled, whether it is the keyboard's
            // search key or another action.
            return true;
        });
    }

    /**
     * Lists the contents of this course whose title holds the query; none shows "No results found".
     */
    private void search(String query) {
        CommonParams params = new CommonParams.Builder().add("YOUR_API_KEY", "apiKey")
                .add(new UserCacheManager(this).getToken(), "token").add(query, "query").build();
        RestClient.getNewApiInterface().searchContentAutoComplete(params.getMap())
                .enqueue(new ResponseResolver<ArrayList<Content>>(this, "Search_Content_AutoComplete", params.toString()) {
            @Override
            public void success(ArrayList<Content> list) {
                // Both lists are cleared together before refilling, which keeps their indexes
                // matched.
                results.clear();
                titles.clear();
                for (Content content : list) {
                    if (courseId != null && courseId.equals(content.getBaseCourseId())) {
                        results.add(content);
                        titles.add(content.getTitle());
                    }
                }
                adapter.notifyDataSetChanged();
                // The text is set each time but shown only when nothing matched; for example, ten
                // hits all from other courses leave the list empty and the message visible.
                tvMessage.setText(R.string.no_results_found);
                tvMessage.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
            }

            // A failed search leaves the earlier results and message as they were.
            @Override
            public void failure(APIError error) {
            }
        });
    }

    /**
     * Opens the content page on this content, as the course page's rows do.
     */
    private void openContent(Content content) {
        Bundle bundle = new Bundle();
        bundle.putLong("conId", content.getConId());
        bundle.putString("contentType", content.getType());
        bundle.putString("courseId", courseId);
        // courseId fills both course fields because only results from this base course reach the
        // list.
        bundle.putString("baseCourseId", courseId);
        bundle.putBoolean("isCalledFromCourse", true);
        bundle.putString("click_src", "Course Search");
        bundle.putString("click_src_name", "Course");
        startActivity(new Intent(this, ContentPageActivity.class).putExtras(bundle));
    }
}
