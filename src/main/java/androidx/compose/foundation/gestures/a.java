package androidx.compose.foundation.gestures;

import com.valmerix.retrofit2.CommonParams;

/**
 * App helpers that the build placed under this library package name.
 */
public final class a {

    /**
     * A new request builder holding one parameter.
     */
    public static CommonParams.Builder e(Object value, String key) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addParam(value, key);
        return builder;
    }
}
