/*
 * Holds one slider page built in code rather than read from a reply: an image resource id and two
 * texts. They are set only by the constructor, since there are no setters.
 */
package com.valmerix.datamodels;

/**
 * A page of the subscription screen's slider.
 */
public class Slider {
    // drawable or mipmap resource
    private int imageResource;
    private String mainText;
    private String subText;

    public Slider(int imageResource, String mainText, String subText) {
        this.imageResource = imageResource;
        this.mainText = mainText;
        this.subText = subText;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getMainText() {
        return mainText;
    }

    public String getSubText() {
        return subText;
    }
}
