/*
 * Holds the document viewer's state as public fields that the screen reads and writes, and fetches
 * content details over REST into two LiveData streams the screen observes. getContentDetail posts
 * on both callback paths, null when the reply is not successful or the call fails, so an observer
 * can react to a failed load. getContentOtherDetail posts only a successful body, so after a
 * failure its LiveData keeps whatever value it had. saveContentForOffline serializes a
 * ContentDetail with Gson into the same content_page_data column that ContentPageViewModel reads
 * back, updating the row for that content id or inserting one.
 */
package com.valmerix.viewmodels;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.valmerix.activity.DocViewerActivity;
import com.valmerix.datamodels.ContentDetail;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.sqlite.ContentPageContract;
import com.valmerix.util.AppLogger;
import com.valmerix.util.UserCacheManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of the document viewer: the content shown, what the user did with it (saved, rated,
 * listening) and the subscription and daily-limit state it is shown under.
 */
public class ContentViewModel {
    /**
     * Log tag for the failure messages of the two detail requests.
     */
    private static final String TAG = ContentViewModel.class.getSimpleName();

    /**
     * The id and title fields start as empty strings, so a read before the screen fills them gets
     * "" rather than null.
     */
    public String conId = "";
    public String guid = "";
    public String contentType = "";
    public String contentTitle = "";
    public String courseId = "";
    public String subCouName = "";
    public int currentBundleId;
    public boolean isInfinity;
    public boolean isSaved;
    public boolean isPlayingTts;
    public boolean isShownDialog;
    public boolean unLockAdShown;
    public int docVideoViewCount;
    public int contentRating;
    public TextToSpeech tts;
    public final UserCacheManager userCacheManager;
    public final SharedPreferences defaultPreferences;
    public final FirebaseAnalytics firebaseAnalytics;
    public final MutableLiveData<Boolean> isActiveSubscriptionOfCourseID = new MutableLiveData<>();
    private final MutableLiveData<ContentDetail> getContentDetailLiveData = new MutableLiveData<>();
    private final MutableLiveData<ContentDetail> getContentOtherDetailLiveData = new MutableLiveData<>();

    /**
     * All three helpers are built once from the given context and kept for the model's lifetime;
     * the fields are final, so they are never swapped.
     */
    public ContentViewModel(Context context) {
        this.userCacheManager = new UserCacheManager(context);
        this.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return firebaseAnalytics;
    }

    public MutableLiveData<ContentDetail> getGetContentDetailLiveData() {
        return getContentDetailLiveData;
    }

    public MutableLiveData<ContentDetail> getGetContentOtherDetailLiveData() {
        return getContentOtherDetailLiveData;
    }

    /** Rating the user gave: 1 poor, 3 average, 5 excellent. */
    public void setContentRating(int rating) {
        // The value is stored as given; nothing in this class checks it.
        this.contentRating = rating;
    }

    /**
     * Asks for the content's details; the answer, or null on a failure, is posted to
     * getContentDetailLiveData.
     */
    public void getContentDetail(HashMap<String, String> params) {
        // enqueue sends the request on Retrofit's background executor; postValue is used because
        // it is safe from any thread.
        RestClient.getNewApiInterface().getContentDetail(params).enqueue(new Callback<ContentDetail>() {
            @Override
            public void onResponse(Call<ContentDetail> call, Response<ContentDetail> response) {
                // An unsuccessful HTTP status (such as 404) posts null, the same as a network
                // failure, so observers cannot tell the two apart.
                getContentDetailLiveData.postValue(response.isSuccessful() ? response.body() : null);
            }

            @Override
            public void onFailure(Call<ContentDetail> call, Throwable throwable) {
                AppLogger.debug(TAG, "getContentDetail failed: " + throwable.getMessage());
                // Posting null here lets the screen leave its loading state even when no reply
                // arrived.
                getContentDetailLiveData.postValue(null);
            }
        });
    }

    /**
     * Asks for the content's extra details; the answer is posted to getContentOtherDetailLiveData.
     */
    public void getContentOtherDetail(HashMap<String, String> params) {
        RestClient.getNewApiInterface().getContentOtherDetail(params).enqueue(new Callback<ContentDetail>() {
            @Override
            public void onResponse(Call<ContentDetail> call, Response<ContentDetail> response) {
                // Non-successful replies are dropped without a post or a log, unlike
                // getContentDetail.
                if (response.isSuccessful()) {
                    getContentOtherDetailLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<ContentDetail> call, Throwable throwable) {
                // A failure is only logged; getContentOtherDetailLiveData is not touched.
                AppLogger.debug(TAG, "getContentOtherDetail failed: " + throwable.getMessage());
            }
        });
    }

    /**
     * Keeps the content in the offline store, keyed by its content id, so it opens without a
     * network. Content opened from the offline store itself is not written again.
     */
    public void saveContentForOffline(boolean isOffline, DocViewerActivity activity, ContentDetail contentDetail) {
        // Skips content opened offline, a null detail, or one with no id, since the id is the row
        // key.
        if (isOffline || contentDetail == null || contentDetail.getContentId() == null)
            return;
        ContentValues values = new ContentValues();
        values.put("content_id", contentDetail.getContentId());
        // The whole detail is stored as JSON; readers deserialize it again with Gson.
        values.put("content_page_data", new Gson().toJson(contentDetail));
        Uri rowUri = Uri.withAppendedPath(ContentPageContract.ContentPageOffline.CONTENT_URI, contentDetail.getContentId());
        // Update first, through the id-suffixed row URI; update returns the number of rows
        // changed.
        int updated = activity.getContentResolver().update(rowUri, values, null, null);
        // Zero rows changed means no row existed yet. Example: the first save of content 5001
        // updates 0 rows and inserts; a later save updates 1 row and skips the insert, so the id
        // never gets a second row.
        if (updated == 0) {
            // The insert goes to the table URI, with content_id carried in the values.
            activity.getContentResolver().insert(ContentPageContract.ContentPageOffline.CONTENT_URI, values);
        }
    }
}
