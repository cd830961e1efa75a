// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
// The app passes the label first and the value second.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(String label, float value) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public float getValue() {
        return getY();
    }
}
