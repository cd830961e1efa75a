package androidx.activity;

import android.view.View;

import com.valmerix.activity.DocViewerActivity;

/**
 * A posted action of the document viewer, chosen by kind. Kind 4 hides the page label again
 * after it was shown while scrolling.
 */
public final class q implements Runnable {
    private final Object target;
    private final int kind;

    public q(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            DocViewerActivity activity = (DocViewerActivity) target;
            activity.contentBinding().pageIndicatorLayout.setVisibility(View.GONE);
            activity.pageHideScheduled = false;
        }
    }
}
