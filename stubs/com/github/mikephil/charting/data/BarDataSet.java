// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends BaseDataSet<BarEntry> {
    public boolean k_3;
    public boolean e_3;
    public int y;
    public int u;

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
