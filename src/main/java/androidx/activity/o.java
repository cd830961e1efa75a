package androidx.activity;

import android.content.SharedPreferences;

import com.valmerix.commondialog.CommonDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.UserCacheManager;

/**
 * App dialog listeners that the build placed under this library package name; kind says which.
 * Kind 0: the dialog only closes (CommonDialog closes it before the listener runs).
 */
public final class o implements CommonDialog.OnOkListener {
    private final int kind;

    public o(int kind) {
        this.kind = kind;
    }

    @Override
    public void onOk() {
        switch (kind) {
            case 0:
            default:
                break;
        }
    }

    /**
     * Adds the signed-in user's token under key, then builds result.
     */
    public static CommonParams e(UserCacheManager userCacheManager, CommonParams.Builder builder, String key,
                                 CommonParams.Builder result) {
        builder.add(userCacheManager.getToken(), key);
        return new CommonParams(result);
    }

    /**
     * Adds the signed-in user's id under key.
     */
    public static void j(UserCacheManager userCacheManager, CommonParams.Builder builder, String key) {
        builder.add(userCacheManager.getUserId(), key);
    }

    /**
     * Stores a boolean preference.
     */
    public static void i(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
