// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    public ValueFormatter g;
    public boolean z;
    public float F;
    public float J;
    public float K;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void e() {
    }
}
