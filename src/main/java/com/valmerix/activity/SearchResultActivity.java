package com.valmerix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.R;
import com.valmerix.adapter.SuggestionAdapter;
import com.valmerix.datamodels.Content;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.UserCacheManager;

import java.util.ArrayList;

/**
 * Documents and videos matching the "query" extra; a row opens the content page.
 */
public class SearchResultActivity extends AppCompatActivity {
    private final ArrayList<Content> results = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        String query = getIntent().getStringExtra("query");
        if (query == null) {
            query = "";
        }
        ((TextView) findViewById(R.id.tvSearchQuery)).setText(query);
        TextView tvSearchEmpty = findViewById(R.id.tvSearchEmpty);
        RecyclerView rvSearchResults = findViewById(R.id.rvSearchResults);
        SuggestionAdapter adapter = new SuggestionAdapter(this, titles, (view, position) -> {
            Content content = results.get(position);
            Intent intent = new Intent(this, ContentPageActivity.class);
            intent.putExtra("conId", content.getConId());
            intent.putExtra("contentType", content.getType());
            intent.putExtra("click_src", "Search Answer");
            startActivity(intent);
        });
        rvSearchResults.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResults.setAdapter(adapter);

        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(new UserCacheManager(this).getToken(), "token")
                .add(query, "query")
                .build();
        RestClient.getNewApiInterface().searchContentAutoComplete(commonParams.getMap())
                .enqueue(new ResponseResolver<ArrayList<Content>>(this, "SearchContentAutoComplete", commonParams.toString()) {
                    @Override
                    public void success(ArrayList<Content> contents) {
                        results.clear();
                        titles.clear();
                        if (contents != null) {
                            for (Content content : contents) {
                                results.add(content);
                                titles.add(content.getTitle());
                            }
                        }
                        adapter.notifyDataSetChanged();
                        tvSearchEmpty.setText(results.isEmpty() ? "Nothing found for this query." : "");
                    }

                    @Override
                    public void failure(APIError apiError) {
                        tvSearchEmpty.setText(apiError.getMessage());
                    }
                });
    }
}
