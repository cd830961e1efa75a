package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.j;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.MyVideoView;
import com.valmerix.util.ProgressWheel;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.b;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends b implements View.OnClickListener, YouTubePlayer.b, j {

    private static final String TAG = ContentPageActivity.class.getSimpleName();

    private MyVideoView videoView;

    int pageIndex;

    private ContentPageResponse contentResponse;

    private ProgressBar downloadProgress;
    private WebView contentWebView;
    private SwipeRefreshLayout swipeRefresh;
    private RelativeLayout progressOverlay, headerLayout, bottomBar;
    private ImageView iconView;
    private CardView learnMoreCard, actionCard;
    private ProgressWheel progressWheel;
    private SharedPreferences backupPreferences, contentPrefs;
    private File cacheFile;
    private int contentLength;
    private TextView titleView, fallbackText, authorText, attemptCount, contentViewCount;
    private ContentPageResponse cachedResponse;
    private String highlightColor, highlightMenuItem, selectedText;
    private int backupProgress, lastPosition, scrollOffset;
    private final ContentObserver contentObserver;
    private ArrayList<String> selectedTexts;

    /**
     * Downloads the content file into a hidden file in the StudyHub folder and reports progress in
     * the bottom bar.
     */
    class DownloadFileTask extends AsyncTask<String, Integer, File> {

        @Override
        protected void onPreExecute() {
            bottomBar.setVisibility(View.VISIBLE);
            downloadProgress.setVisibility(View.VISIBLE);
            titleView.setText("Downloading file, please wait....");
            // If the bottom bar is still visible after 3 seconds, the download is still running,
            // so the longer wait message is shown.
            new Handler().postDelayed(() -> {
                if (bottomBar.getVisibility() == View.VISIBLE) {
                    fallbackText.setVisibility(View.VISIBLE);
                    fallbackText.setText(AppUtils.getDownloadWaitMessage(ContentPageActivity.this));
                }
            }, 3000);
        }

        @Override
        protected File doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(sUrl[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Kept in a field so that onPostExecute can compare the finished file size against
                // it.
                contentLength = connection.getContentLength();

                input = new BufferedInputStream(url.openStream());
                // Downloaded into a hidden file; it is made visible once the download is complete
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    cacheFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/StudyHub/" + "." + AppUtils.getFileName(contentResponse.getContent()).replace(".pdf", ""));
                else
                    cacheFile = new File(Environment.getExternalStorageDirectory(), "/StudyHub/" + "." + AppUtils.getFileName(sUrl[0]).replace(".pdf", ""));
                AppLogger.logDebug("downloadFile", cacheFile.toString());
                // Parent folders are created only when the target file does not exist yet.
                if (!cacheFile.exists())
                    cacheFile.getParentFile().mkdirs();

                output = new FileOutputStream(cacheFile);

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // Percent of the reported length received so far. For example, 2048 of 8192
                    // bytes gives 25.
                    publishProgress((int) (total * 100 / contentLength));
                    // writing data to file
                    output.write(data, 0, count);
                }
                output.flush();
                return cacheFile;
            } catch (IOException e) {
                // Any IOException makes this method return null, and onPostExecute treats null as
                // a failed download.
                AppLogger.logDebug("Error: ", e.getMessage());
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                } catch (IOException ignored) {
                }
                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Progress is shown only while the bar is visible, so updates that arrive after it is
            // hidden change nothing.
            if (downloadProgress.getVisibility() == View.VISIBLE) {
                downloadProgress.setProgress(values[0]);
                // A fixed locale keeps the number format the same whatever the device language is.
                titleView.setText(String.format(Locale.CANADA, "Downloading... %d%%", values[0]));
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // Hiding the bar first also stops the delayed wait message from appearing later,
            // because that message checks the bar's visibility.
            bottomBar.setVisibility(View.GONE);

            // A download counts as failed when nothing came back, the file is empty, or it is
            // shorter than the length the server reported. The partial file is then deleted and
            // the page falls back to the web view. When the server sends no length, contentLength
            // is -1, so only the null and empty checks apply.
            if (file == null || file.length() == 0 || file.length() < contentLength) {
                ContentPageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ContentPageActivity.this, "An error occurred while downloading, Please wait...", Toast.LENGTH_LONG).show();
                        loadWebPage(contentResponse);
                    }
                });
                if (file != null) {
                    AppLogger.logInfo(TAG, "File Deleted: " + file.delete());
                }
            } else {
                ContentPageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeFile(file);
                    }
                });
            }
        }
    }

    /**
     * Sets up the VideoView to play the content URL. All view work happens in onProgressUpdate,
     * which runs on the main thread.
     */
    private class VideoSetupTask extends AsyncTask<String, Uri, Void> {

        /**
         * These are resolved when the task is constructed, and AsyncTask has to be constructed on
         * the main thread.
         */
        final ProgressBar progressBar = findViewById(com.valmerix.class10.R.id.progressBar1);
        MediaController mediaController = new MediaController(ContentPageActivity.this);

        @Override
        protected Void doInBackground(String... params) {
            try {
                publishProgress(Uri.parse(params[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            swipeRefresh.setRefreshing(false);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Uri... videoUri) {
            try {
                // The published Uri only triggers this step. The video source is read again from
                // contentResponse.
                videoView.setVideoURI(Uri.parse(contentResponse.getContent()));
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                videoView.requestFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    videoView.start();

                    mediaController.show();
                    scheduleFeedbackPrompt(contentResponse);
                }
            });

            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    progressBar.setVisibility(View.GONE);
                    swipeRefresh.setRefreshing(false);
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener.
                    return true;
                }
            });
        }
    }

    public static class JavascriptBridge {
        @JavascriptInterface
        public void callback(String selectedText) {
            AppLogger.logDebug(TAG, "SELECTION 1111:" + selectedText);
        }
    }

    /**
     * Applies the highlight to the current WebView selection and adds the selected range to the
     * saved highlights.
     */
    private class SelectionMenuListener implements MenuItem.OnMenuItemClickListener {

        private final Context context;
        private final ActionMode actionMode;

        private SelectionMenuListener(Context context, ActionMode actionMode) {
            this.context = context;
            this.actionMode = actionMode;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // rangeToObj must already exist in the loaded page. designMode is switched on only for
            // the duration of execCommand. The returned object reaches onReceiveValue as a JSON
            // string.
            contentWebView.evaluateJavascript("(function(){var range = document.getSelection().getRangeAt(0);\n" +
                            "   let obj = rangeToObj(range);" +
                            "document.designMode = \"on\";document.execCommand('hiliteColor', false, '" + highlightColor + "');" +
                            "document.designMode = \"off\";return obj;})()",

                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            try {
                                AppLogger.logDebug("tester 111111", s + "");
                                JSONObject object = new JSONObject(s);
                                // Equal start and end key and offset mean the selection was empty.
                                // The toast is shown, but the range is still stored below.
                                if (object.get("endKey").equals(object.get("startKey")) && object.get("endOffset").equals(object.get("startOffset"))) {
                                    Toast.makeText(context, "Please try again.", Toast.LENGTH_SHORT).show();
                                }
                                JSONArray selectedTextArray = null;
                                if (cachedResponse != null) {
                                    String selectedTexts = cachedResponse.getSelectedWebText();
                                    if (selectedTexts != null && !selectedTexts.isEmpty()) {
                                        selectedTextArray = new JSONArray(selectedTexts);
                                    }
                                }
                                // A null or empty saved value starts a new array, and each new
                                // range is appended to it.
                                if (selectedTextArray == null) {
                                    selectedTextArray = new JSONArray();
                                }
                                // Without a cached response, nothing is stored.
                                if (cachedResponse != null) {
                                    selectedTextArray.put(object);
                                    selectedText = selectedTextArray.toString();
                                    cachedResponse.setSelectedWebText(selectedTextArray.toString());
                                    cacheContentPage(cachedResponse);
                                }
                            } catch (JSONException e) {
                                AppLogger.logDebug("contentPageResponse selected text abcd errrrorr in save", e.toString() + "");
                                e.printStackTrace();
                            }
                        }
                    });

            // The action mode closes right away and does not wait for the script result, which
            // arrives later in onReceiveValue.
            actionMode.finish();
            return true;
        }
    }
}
