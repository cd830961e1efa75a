package com.valmerix.datamodels;

/**
 * A row of an icon and a text.
 */
public class Reason {
    // drawable resource
    private int icon;
    private String text;

    public Reason(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
