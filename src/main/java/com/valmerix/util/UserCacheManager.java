package com.valmerix.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.google.gson.Gson;

/**
 * The signed-in user, kept as Gson JSON under "prefs_user_data" in the preferences file
 * "com.valmerix.class10user_data" (UserDataProvider and the 401 logout read the same key).
 */
public class UserCacheManager {
    public static final String PREFS_NAME = "com.valmerix.class10user_data";
    public static final String KEY_USER_DATA = "prefs_user_data";
    public static final String KEY_LAST_OPENED_COURSES = "prefs_last_opened_courses";

    private final SharedPreferences prefs;
    private final SharedPreferences defaultPrefs;
    private final Gson gson = new Gson();

    public UserCacheManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Replaces the cached user. A null user is ignored.
     */
    public void saveUserData(UserData userData) {
        if (userData == null)
            return;
        prefs.edit().putString(KEY_USER_DATA, gson.toJson(userData)).apply();
        // The user's first category is the one the screens read as "catId" and "catName".
        if (userData.getUserCategories() != null && !userData.getUserCategories().isEmpty()) {
            UserData.UserCategory category = userData.getUserCategories().get(0);
            defaultPrefs.edit().putString("catId", String.valueOf(category.getCatId()))
                    .putString("catName", category.getCatName()).apply();
        }
        // The user's invite code and what a friend's sign-up earns, for the Learn & Earn sheet.
        if (!TextUtils.isEmpty(userData.getCouponCode()))
            defaultPrefs.edit().putString("user_coupon_code", userData.getCouponCode()).apply();
        if (!TextUtils.isEmpty(userData.getConvertedEarnEmoney()))
            defaultPrefs.edit().putString("converted_earn_emoney", userData.getConvertedEarnEmoney()).apply();
    }

    /**
     * The form getUserInfo takes for the saved user: token, apiKey and userid.
     */
    public CommonParams userInfoParams() {
        return new CommonParams.Builder()
                .add(getToken(), "token")
                .add("YOUR_API_KEY", "apiKey")
                .add(String.valueOf(getUserId()), "userid")
                .build();
    }

    /**
     * Returns null when no user is saved or the saved JSON can't be read.
     */
    public UserData getUserData() {
        String json = prefs.getString(KEY_USER_DATA, "");
        if (TextUtils.isEmpty(json))
            return null;
        try {
            return gson.fromJson(json, UserData.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * "" when no user is saved.
     */
    public String getToken() {
        UserData userData = getUserData();
        return userData == null || userData.getToken() == null ? "" : userData.getToken();
    }

    // getToken() under the name the Learn tab's runnable uses.
    public String token() {
        return getToken();
    }

    /**
     * 0 when no user is saved.
     */
    public long getUserId() {
        UserData userData = getUserData();
        return userData == null ? 0L : userData.getUserId();
    }

    /**
     * "" when no user is saved.
     */
    public String getName() {
        UserData userData = getUserData();
        return userData == null || userData.getName() == null ? "" : userData.getName();
    }

    /**
     * The saved user's name; "" when no user is saved.
     */
    public String getUserName() {
        return getName();
    }

    /**
     * Keeps the courses last opened from the Learn tab (at most three) as JSON, for the user's
     * session.
     */
    public void saveLastOpenedCourses(java.util.List<com.valmerix.datamodels.Course> courses) {
        prefs.edit().putString(KEY_LAST_OPENED_COURSES, gson.toJson(courses)).apply();
    }

    /**
     * Whether the saved user has a paid plan; false when no user is saved.
     */
    public boolean isSubscribed() {
        UserData userData = getUserData();
        return userData != null && userData.isSubscribed();
    }

    /**
     * Whether the saved user has bought partner courses; false when no user is saved.
     */
    public boolean hasPartnerCourses() {
        UserData userData = getUserData();
        return userData != null && userData.hasPartnerCourses();
    }

    /**
     * The saved user as stored (JSON), null when no user is saved.
     */
    public String getCachedUserData() {
        return prefs.getString(KEY_USER_DATA, null);
    }

    /**
     * Forgets the saved user.
     */
    public void clear() {
        prefs.edit().remove(KEY_USER_DATA).apply();
    }
}
