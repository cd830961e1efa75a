package com.valmerix.viewmodels;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.sqlite.ContentPageContract;

/**
 * Loads the cached copy of one content page from the offline store, with the reading position and
 * highlighted text saved beside it. The value is null when the page was never cached.
 */
public class ContentPageViewModel {
    private final Context context;
    private final String contentId;
    private MutableLiveData<ContentPageResponse> contentPage;

    public ContentPageViewModel(Context context, String contentId) {
        this.context = context.getApplicationContext();
        this.contentId = contentId;
    }

    public LiveData<ContentPageResponse> getContentPage() {
        if (contentPage == null) {
            contentPage = new MutableLiveData<>();
            // The store is read off the main thread; the observer gets the result on it.
            new Thread(() -> contentPage.postValue(loadContentPage())).start();
        }
        return contentPage;
    }

    private ContentPageResponse loadContentPage() {
        Uri uri = Uri.withAppendedPath(ContentPageContract.ContentPageOffline.CONTENT_URI, contentId);
        String[] projection = {"content_page_data", "content_scroll_position", "doc_selected_web_text"};
        ContentPageResponse response = null;
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                response = new Gson().fromJson(cursor.getString(0), ContentPageResponse.class);
                if (response != null) {
                    response.setScrollPosition(cursor.getInt(1));
                    if (!cursor.isNull(2)) {
                        response.setSelectedWebText(cursor.getString(2));
                    }
                }
            }
        }
        return response;
    }
}
