/*
 * Adds nothing to ViewPager; both constructors pass straight through, and the two-argument one
 * serves layout inflation.
 */
package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the Learn tab's banner slider.
 */
public class ViewPagerCustomDuration extends ViewPager {

    public ViewPagerCustomDuration(Context context) {
        super(context);
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
