// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
// Members named by single letters are the library's shrunk names, kept as the app calls them.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class BarData extends ChartData<BarDataSet> {
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }

    public void k(ValueFormatter formatter) {
        for (BarDataSet set : getDataSets()) {
            set.setValueFormatter(formatter);
        }
    }

    public void l(Typeface tf) {
        for (BarDataSet set : getDataSets()) {
            set.setValueTypeface(tf);
        }
    }

    public void n() {
    }

    // The width of one bar in x units.
    public float m() {
        return barWidth;
    }
}
