package androidx.compose.runtime;

import com.valmerix.activity.DocViewerActivity;
import com.valmerix.datamodels.ContentDetail;

import com.valmerix.retrofit2.CommonParams;

/**
 * App helpers that the build placed under this library package name.
 */
public final class s1 {

    /**
     * Adds two params: value under key, then number under numberKey.
     */
    public static void h(CommonParams.Builder builder, String value, String key, int number, String numberKey) {
        builder.addParam(value, key);
        builder.addParam(number, numberKey);
    }

    /**
     * The content the document viewer shows now, as its view model last received it; null before
     * the first answer.
     */
    public static ContentDetail c(DocViewerActivity activity) {
        return activity.mContVModel.getGetContentDetailLiveData().getValue();
    }

    /**
     * A bundle of two strings (bundleOf).
     */
    public static android.os.Bundle b(String key1, String value1, String key2, String value2) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
