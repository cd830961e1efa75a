/*
 * Runs once after layout to decide whether a long text in an ExpandableTextHolder is collapsed
 * behind a "read more" control.
 */
package com.valmerix.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ExpandTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ExpandableTextAdapter.ExpandableTextHolder holder;

    public ExpandTextLayoutListener(ExpandableTextAdapter.ExpandableTextHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onGlobalLayout() {
        // The flag is cleared before acting, so another layout pass does not repeat the check.
        if (holder.needsLineCheck) {
            holder.needsLineCheck = false;
            // Text over 10 lines is clipped to 8 and the read-more view is shown, while 10 lines
            // or fewer hides it. So 11 lines shows 8, and exactly 10 stays whole.
            if (holder.textView.getLineCount() > 10) {
                holder.readMoreView.setVisibility(View.VISIBLE);
                // A zero-duration animator sets maxLines at once through the view's property
                // setter.
                ObjectAnimator.ofInt(holder.textView, "maxLines", 8).setDuration(0L).start();
            } else {
                holder.readMoreView.setVisibility(View.GONE);
            }
        }
        // stop listening so the check runs only once
        holder.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
