package androidx.compose.foundation.lazy;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * App helpers that the build placed under this library package name.
 */
public final class j0 {

    /**
     * The app-wide analytics logger, for code that has no screen at hand. Made on first use, which
     * comes after the application has started.
     */
    public static final FirebaseAnalytics c_3 = FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext());

    /**
     * The app-rater dialog while it is built; null otherwise.
     */
    public static android.app.Dialog b_4;

    /**
     * Counts one more launch of the home screen in the "apprater" preferences.
     */
    public static void g(android.app.Activity activity) {
        android.content.SharedPreferences prefs = activity.getSharedPreferences("apprater", 0);
        prefs.edit().putLong("launch_count", prefs.getLong("launch_count", 0L) + 1).apply();
    }

    /**
     * A star of the feedback dialog was tapped: the stars up to rating show selected, the rest
     * not.
     */
    public static void k(int rating, android.app.Activity activity, com.valmerix.databinding.DialogFeedbackNewBinding binding) {
        android.widget.ImageView[] stars = {binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
        for (int i = 0; i < stars.length; i++) {
            stars[i].setSelected(i < rating);
        }
    }
}
