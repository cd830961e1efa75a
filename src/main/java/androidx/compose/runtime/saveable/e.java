package androidx.compose.runtime.saveable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * App helpers that the build placed under this library package name: whether a stored call time
 * ("yyyy-MM-dd HH:mm") is from an earlier day, so the call is due again.
 */
public final class e {
    /**
     * Due check of the device-use call.
     */
    public static boolean m(String callDate) {
        return isFromEarlierDay(callDate);
    }

    /**
     * Due check of the user-level call.
     */
    public static boolean n(String callDate) {
        return isFromEarlierDay(callDate);
    }

    // An unreadable date counts as due.
    private static boolean isFromEarlierDay(String callDate) {
        try {
            Date stored = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(callDate);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return stored.before(today.getTime());
        } catch (ParseException | NullPointerException e) {
            return true;
        }
    }

    /**
     * Keeps the course clicked in the Learn tab and the ones after it (up to three) as the
     * user's last opened courses.
     */
    public static void f(android.app.Activity activity, com.valmerix.util.UserCacheManager userCacheManager,
                         java.util.List<com.valmerix.datamodels.Course> courses) {
        userCacheManager.saveLastOpenedCourses(new java.util.ArrayList<>(courses));
    }
}
