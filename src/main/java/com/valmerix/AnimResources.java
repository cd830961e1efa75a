package com.valmerix;

/**
 * Animation ids the code reads by name; each is the R.anim entry of the same name.
 */
public final class AnimResources {
    public static final int anim_slide_up = R.anim.anim_slide_up;
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
}
