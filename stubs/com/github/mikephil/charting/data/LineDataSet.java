// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends BaseDataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private IFillFormatter fillFormatter;
    public boolean B;
    public boolean J;
    public boolean k;
    public boolean v;
    public boolean w;
    public int E;
    public int y;
    public int z;

    public LineDataSet(List<Entry> entries) {
        super(entries, "");
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public IFillFormatter getFillFormatter() {
        return fillFormatter;
    }

    public void setFillFormatter(IFillFormatter formatter) {
        // Null is kept here, whereas the library replaces null with its default fill formatter.
        fillFormatter = formatter;
    }

    public void V0(int color) {
    }

    public void W0() {
    }

    public void X0() {
    }
}
