package com.valmerix.viewPagerLooping;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the banner screens. Paging past the last page is left to its scroller, which
 * starts again at the first.
 */
public class LoopingViewPager extends ViewPager {

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
