/*
 * Subclasses ViewPager without adding any behaviour, and both constructors forward to ViewPager.
 */
package com.valmerix.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The slider's pager, usable from layouts.
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    /**
     * Passes attrs on so ViewPager reads the element's own attributes.
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
