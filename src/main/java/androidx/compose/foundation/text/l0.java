package androidx.compose.foundation.text;

import androidx.fragment.app.Fragment;

import com.valmerix.retrofit2.CommonParams;
import com.valmerix.util.CommonUtil;

/**
 * App helpers that the build placed under this library package name.
 */
public final class l0 {

    /**
     * Whether the fragment's screen is online. call names the call that gave the screen, for
     * the error when the fragment has none.
     */
    public static boolean k(Fragment fragment, String call) {
        if (fragment.getActivity() == null)
            throw new IllegalStateException(call + " returned no activity");
        return CommonUtil.isNetworkAvailable(fragment.requireActivity());
    }

    /**
     * Adds one last number parameter to builder, then builds result.
     */
    public static CommonParams c(int value, CommonParams.Builder builder, String key, CommonParams.Builder result) {
        builder.addParam(value, key);
        return result.build();
    }
}
