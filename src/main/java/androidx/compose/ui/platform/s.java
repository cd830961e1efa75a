package androidx.compose.ui.platform;

import android.view.View;

import com.valmerix.fragment.LearnFragmentNew;

/**
 * App runnables that the build placed under this library package name, chosen by kind.
 */
public final class s implements Runnable {
    private final Object target;
    private final int kind;

    public s(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                // Learn tab offline retry that found no network: the retry spinner stops.
                LearnFragmentNew fragment = (LearnFragmentNew) target;
                if (fragment.getBinding() != null) {
                    fragment.getBinding().layoutOffline.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }
}
