// Stand-in for the YouTube Android Player API's YouTubeBaseActivity: the host activity a
// YouTubePlayerView needs. It adds nothing to Activity here.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
