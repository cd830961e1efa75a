// Stand-in for com.sothree.slidinguppanel:library (SlidingUpPanelLayout). The published library is
// built on the old support-v4 library, which is not served, so this plain layout takes its place:
// the second child is the panel, shown while the panel is expanded or anchored and hidden
// otherwise.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    private PanelState panelState = PanelState.COLLAPSED;
    private float anchorPoint = 1.0f;
    private View.OnClickListener fadeOnClickListener;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyState();
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) return;
        panelState = state;
        applyState();
    }

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint > 0 && anchorPoint <= 1) this.anchorPoint = anchorPoint;
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * Called when the main content is tapped while the panel is open.
     */
    public void setFadeOnClickListener(View.OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    private void applyState() {
        if (getChildCount() < 2) return;
        boolean open = panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED;
        getChildAt(1).setVisibility(open ? View.VISIBLE : View.GONE);
        View main = getChildAt(0);
        if (open && fadeOnClickListener != null) {
            main.setOnClickListener(fadeOnClickListener);
        } else {
            main.setOnClickListener(null);
            main.setClickable(false);
        }
    }
}
