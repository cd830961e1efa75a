package androidx.activity;

import com.valmerix.retrofit2.CommonParams;

/**
 * App helpers that the build placed under this library package name.
 */
public final class r {

    /**
     * Adds one last parameter to builder, then builds result.
     */
    public static CommonParams g(CommonParams.Builder builder, Object value, String key, CommonParams.Builder result) {
        builder.addParam(value, key);
        return result.build();
    }

    /**
     * The three texts joined in order, e.g. an opening tag, a body and its closing tag.
     */
    public static String i(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }

    /**
     * Lets list scroll with the page around it rather than on its own.
     */
    public static void l(androidx.recyclerview.widget.RecyclerView list) {
        list.setNestedScrollingEnabled(false);
    }
}
