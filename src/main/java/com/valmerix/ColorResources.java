package com.valmerix;

/**
 * Colour ids the code reads by name; each is the R.color entry of the same name.
 */
public final class ColorResources {
    public static final int black_white = R.color.black_white;
    public static final int gray = R.color.gray;
    public static final int green = R.color.green;
    public static final int learn_blue = R.color.learn_blue;
    public static final int text_Blue = R.color.text_Blue;
}
