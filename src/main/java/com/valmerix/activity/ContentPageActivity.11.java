package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmerix.adapter.TopicsAdapter;
import com.valmerix.class10.R;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.util.AppLogger;
import com.valmerix.util.FilePathUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity
        implements View.OnClickListener, YouTubePlayer.OnInitializedListener, LifecycleOwner {
    private static final String TAG = ContentPageActivity.class.getSimpleName();
    int pageIndex;
    private String guidWithType;
    private ImageView iconView;
    private ImageView thumbnailView;
    private FloatingActionButton fabSecondary;

    private LinearLayout actionLayout;
    private ActionMode actionMode;
    private ArrayList<String> selectedTexts;
    private boolean isBarLocked;
    private String selectedText;
    private TopicsAdapter topicAdapter;
    private NestedScrollView scrollView;
    private LifecycleRegistry lifecycleRegistry;
    private int scrollPosition;
    private LinearLayout containerLayout;
    private LinearLayout layoutN;
    private ContentPageResponse contentResponse;
    private String contentType;
    private int answerCount;
    private String videoId;
    private YouTubePlayer youTubePlayer;
    private Handler handler2;
    private int durationMillis;
    private int currentPositionMillis;
    private final Runnable bannerRefreshTask;
    private boolean flagG;
    private boolean flagA;
    private boolean flagB;
    private int lastPosition2;
    private int currentIndex2;
    private RecyclerView recyclerView;
    private int contentViewCount;
    private FloatingActionButton downloadFab;
    private final ContentObserver mContentObserver;
    private final Runnable playbackProgressRunnable;

    @Override
    public void onInitializationSuccess(
            YouTubePlayer.Provider paramProvider, YouTubePlayer paramYouTubePlayer, boolean wasRestored) {
        // This is set before any other setup, so onBackPressed allows a video page to finish once
        // initialization has succeeded, even if a later step throws.
        this.flagG = true;
        youTubePlayer = paramYouTubePlayer;
        addDefaultLayouts();
        // Player setup and listener wiring run only on a fresh initialization, not a restored one.
        if (!wasRestored) {
            if (paramYouTubePlayer == null) {
                return;
            }
            try {
                paramYouTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
                if (scrollPosition != 0) {
                    // When no duration is known yet, answerCount stands in for it. The playback
                    // listener below fills answerCount from the player.
                    if (durationMillis == 0) {
                        durationMillis = answerCount;
                    }
                    AppLogger.log("getDurationMillis", "" + durationMillis);
                    // Resume is skipped near the end of the video: a saved position past 95% of
                    // the duration falls back to lastPosition2. For example, durationMillis 600000
                    // gives a limit of 570000, so a scrollPosition of 580000 resumes from
                    // lastPosition2 instead.
                    double d = durationMillis * 0.95;
                    if (this.scrollPosition > d) {
                        try {
                            paramYouTubePlayer.i(videoId, lastPosition2);
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    } else {
                        AppLogger.log("scrollPosition", "" + this.scrollPosition);
                        try {
                            paramYouTubePlayer.i(videoId, scrollPosition);
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }
                } else if (lastPosition2 != 0) {
                    try {
                        paramYouTubePlayer.i(videoId, lastPosition2);
                    } catch (IllegalStateException e) {
                        initPlayer();
                    }
                } else {
                    try {
                        paramYouTubePlayer.b(videoId);
                    } catch (IllegalStateException e) {
                        initPlayer();
                    }

                }
                try {
                    currentPositionMillis = paramYouTubePlayer.a();
                } catch (IllegalStateException e) {
                    initPlayer();
                }
                // Progress polling starts one second later, and only when a duration is known.
                if (durationMillis != 0) {
                    AppLogger.log("endTimeInMilliSec", "" + durationMillis);
                    handler2 = new Handler();
                    handler2.postDelayed(playbackProgressRunnable, 1000);
                }
                youTubePlayer.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                    @Override
                    public void a() {
                        answerCount = paramYouTubePlayer.j();
                        // The total video time is written into the response and cached with it.
                        contentResponse.setTotalVideoTime(answerCount);

                        cacheContentPage(contentResponse);

                        AppLogger.log("totalVideoTime", "" + paramYouTubePlayer.j());
                        if (0 == durationMillis) {
                            durationMillis = paramYouTubePlayer.j();
                        }
                        handler2.postDelayed(playbackProgressRunnable, 1000);
                        try {
                            currentPositionMillis = paramYouTubePlayer.a();
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }

                    @Override
                    public void onBuffering(boolean b2) {
                        // Not Used
                    }

                    @Override
                    public void c() {
                        // Polling stops here, and flagB is cleared so f() may run its guarded call
                        // again.
                        handler2.removeCallbacks(playbackProgressRunnable);
                        flagB = false;
                        try {
                            currentPositionMillis = paramYouTubePlayer.a();
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }

                    }

                    @Override
                    public void d() {
                        // This is the same reset as the callback above: stop polling and clear
                        // flagB.
                        handler2.removeCallbacks(playbackProgressRunnable);
                        flagB = false;
                        try {
                            currentPositionMillis = paramYouTubePlayer.a();
                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }

                    @Override
                    public void onSeekTo(int i) {
                        try {
                            currentPositionMillis = paramYouTubePlayer.a();

                            // Bold the last topic whose start time has been reached
                            if (contentResponse != null && contentResponse.getVideopartsTopicsList() != null && contentResponse.getVideopartsTopicsList().size() != 0) {
                                // Every topic is unbolded, then the last one in list order whose
                                // start time is at or before the player position is kept. Start
                                // times are compared in seconds against the position divided by
                                // 1000. For example, starts of 0, 60 and 120 with a position of
                                // 75000 bold the topic at 60.
                                ContentPageResponse.VideopartsTopicsList topic = null;
                                for (ContentPageResponse.VideopartsTopicsList videopartsTopicsList : contentResponse.getVideopartsTopicsList()) {
                                    videopartsTopicsList.setBold(false);
                                    if (videopartsTopicsList.getStartTime() <= youTubePlayer.a()/1000) {
                                        topic = videopartsTopicsList;
                                    }
                                }
                                // The adapter refreshes only when some topic has started.
                                if (topic != null) {
                                    topic.setBold(true);
                                    topicAdapter.refresh();
                                }
                            }

                        } catch (IllegalStateException e) {
                            initPlayer();
                        }
                    }
                });

                paramYouTubePlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                    @Override
                    public void a() {
                        startCountdown();
                    }

                    @Override
                    public void b() {

                    }

                    @Override
                    public void c() {// Not Used
                    }

                    @Override
                    public void onError(YouTubePlayer.ErrorReason error) {

                    }

                    @Override
                    public void onLoaded(String s2) {// Not Used
                    }

                    @Override
                    public void f() {
                        // flagB keeps this call to one run until c() or d() resets it.
                        if (!flagB) {
                            try {
                                paramYouTubePlayer.c();
                                flagB = true;
                            } catch (IllegalStateException e) {
                                initPlayer();
                            }

                        }
                        scheduleFeedbackPrompt(contentResponse);
                    }
                });
                paramYouTubePlayer.h(8);
                paramYouTubePlayer.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean isFullscreen) {
                        setFullScreen(isFullscreen);
                    }
                });
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public void shareScreenshot(final int videoId, final String selectedTexts) {
        // The page is scrolled to the top before capture so the screenshot shows its start. The
        // scroll position is restored at the end.
        scrollView.scrollTo(0, 0);
        Bitmap bitmap;

        try {

            View view = getWindow().getDecorView().getRootView();
            //now take screenshot
            view.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap before it is disabled, because
            // disabling the cache discards it.
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);

            final File screenshotFile = new File(getExternalCacheDir(), "screenshot.jpeg");
            // The JPEG write at quality 80 runs on its own thread, and sharing continues without
            // joining it.
            Thread t = new Thread(new Runnable() {
                public void run() {
                    try {
                        FileOutputStream fos = new FileOutputStream(screenshotFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                        fos.flush();
                        fos.close();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
            t.start();
            String filePath = FilePathUtils.getPath(this, Uri.fromFile(screenshotFile));
            if (filePath != null) {
                File file = new File(filePath);
                // The authority is the package name plus ".provider". It has to match the
                // FileProvider declared for this app.
                Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", file);
                AppLogger.log("photouri", photoUri.toString());
                shareToApp(videoId, selectedTexts, photoUri);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            shareContent(videoId, selectedTexts);
        }
        // The restore offset is the top of layoutN's grandparent plus layoutN's own top within its
        // parent.
        int top = ((View) layoutN.getParent().getParent()).getTop() + layoutN.getTop();
        scrollView.scrollTo(0, top);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        // The menu is rebuilt only once per action mode. onActionModeFinished resets actionMode to
        // null.
        if (actionMode == null) {
            actionMode = mode;
            Menu menu = mode.getMenu();
            // Unless the bar is locked, all system items are dropped. With a lock, they stay,
            // except Cut, Paste and Paste as plain text.
            if (!isBarLocked) {
                menu.clear();
            }
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).getTitle().equals("Cut") ||
                        menu.getItem(i).getTitle().equals("Paste") ||
                        menu.getItem(i).getTitle().equals("Paste as plain text")) {
                    menu.removeItem(menu.getItem(i).getItemId());
                }
            }
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_web_view, menu);

            // Every item is copied out and the menu cleared, so each item can be re-added through
            // addMenuItem with its position.
            List<MenuItem> menuItems = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                menuItems.add(menu.getItem(i));
            }

            menu.clear();

            for (int i = 0; i < menuItems.size(); i++) {
                MenuItem menuItem = menuItems.get(i);
                addMenuItem(menu, menuItem, i);
            }
            // menu_web_view has to define action_highlight, or findItem returns null here.
            MenuItem menuItem = menu.findItem(R.id.action_highlight);
            menuItem.setOnMenuItemClickListener(new SelectionMenuListener(this, mode));
        }
        super.onActionModeStarted(mode);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // Handle the purchase
            try {
                Intent intent = new Intent("content_purchased");
                LocalBroadcastManager.getInstance(this).d(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (requestCode == 1) {
            getYouTubePlayerProvider().initialize("YOUR_YOUTUBE_API_KEY", this);
        }
    }

    @Override
    public void onBackPressed() {
        AppLogger.log("selectedTextBack", "" + selectedText);
        // Non-video pages always finish. A video page ("v") finishes only after the player has
        // initialized; before that, back presses are ignored.
        if (TextUtils.isEmpty(contentType) || !contentType.equalsIgnoreCase("v")) {
            finish();
        } else if (flagG) {
            finish();
        }
    }
}
