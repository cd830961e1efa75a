// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private final List<LimitLine> limitLines = new ArrayList<>();
    public int j;
    public boolean s;
    public boolean t;
    public boolean u;

    public void addLimitLine(LimitLine line) {
        // Unlike the library, no warning is logged past six limit lines.
        limitLines.add(line);
    }

    public void j(float value) {
    }

    public void k(float value) {
    }

    public void l(float value) {
    }
}
