package com.valmerix.activity;

/**
 * Runnable posted for an activity; kind picks the action. 1: the document viewer loads its
 * document again (what its retry button does).
 */
public class ActivityRunnable implements Runnable {
    private final Object target;
    private final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            DocViewerActivity activity = (DocViewerActivity) target;
            new DocViewerClickListener(activity, 2).onClick(activity.binding.layoutRetry.btnRetry);
        }
    }
}
