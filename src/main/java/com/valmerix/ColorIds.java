package com.valmerix;

/**
 * Colour ids the code reads by name; each is the R.color entry of the same name.
 */
public final class ColorIds {
    // Analysis screen
    public static final int almost_black = R.color.almost_black;
    public static final int bar_xaxisline_color = R.color.bar_xaxisline_color;
    public static final int barchart_blue = R.color.barchart_blue;
    public static final int barchart_blue_selected = R.color.barchart_blue_selected;
    public static final int barchrt_red = R.color.barchrt_red;
    public static final int barchrt_red_selected = R.color.barchrt_red_selected;
    public static final int black_white = R.color.black_white;
    public static final int grey_new666 = R.color.grey_new666;
    public static final int white_black = R.color.white_black;
    public static final int white_white = R.color.white_white;
    public static final int white_Card = R.color.white_Card;
}
