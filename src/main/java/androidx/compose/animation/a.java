package androidx.compose.animation;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.UserCacheManager;

/**
 * App helpers that the build placed under this library package name.
 */
public final class a {
    /**
     * Adds the signed-in user's token under tokenKey and the api key under apiKeyName.
     */
    public static void e(UserCacheManager userCacheManager, CommonParams.Builder builder, String tokenKey,
                         String apiKey, String apiKeyName) {
        builder.add(userCacheManager.getToken(), tokenKey);
        builder.add(apiKey, apiKeyName);
    }
}
