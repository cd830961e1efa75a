// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    /**
     * The setting is dropped here, whereas MPAndroidChart stores it.
     */
    public void setDrawBarShadow(boolean enabled) {
    }
}
