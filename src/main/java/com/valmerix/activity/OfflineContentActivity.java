package com.valmerix.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valmerix.LayoutIds;
import com.valmerix.R;
import com.valmerix.sqlite.ContentPageContract;

/**
 * The documents and videos saved on this device: the rows of the offline store, which the content
 * page and the document viewer fill as contents are opened. A tap opens the content page.
 */
public class OfflineContentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_offline_content);
        LinearLayout llItems = findViewById(R.id.llItems);
        Cursor cursor = getContentResolver().query(ContentPageContract.ContentPageOffline.CONTENT_URI,
                new String[]{"content_id", "content_page_data"}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                addItem(llItems, cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }
        findViewById(R.id.tvEmpty).setVisibility(llItems.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    // The content page keeps its page (type), the document viewer its details (contentType).
    private void addItem(LinearLayout llItems, String contentId, String pageData) {
        JsonObject page = new Gson().fromJson(pageData, JsonObject.class);
        if (page == null || !page.has("title"))
            return;
        String type = page.has("type") ? page.get("type").getAsString()
                : page.has("contentType") ? page.get("contentType").getAsString() : "";
        TextView tvItem = new TextView(this);
        tvItem.setPadding(0, 16, 0, 16);
        tvItem.setText(page.get("title").getAsString());
        tvItem.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putLong("conId", Long.parseLong(contentId));
            bundle.putString("contentType", type);
            bundle.putString("click_src", "Offline Content");
            bundle.putString("click_src_name", "Downloads");
            startActivity(new Intent(this, ContentPageActivity.class).putExtras(bundle));
        });
        llItems.addView(tvItem);
    }
}
