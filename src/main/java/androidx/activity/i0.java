package androidx.activity;

/**
 * App helpers that the build placed under this library package name.
 */
public final class i0 {

    /**
     * Throws IllegalStateException with message when state is false.
     */
    public static void t(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
