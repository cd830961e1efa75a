// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
// Members named by single letters are the library's shrunk names, kept as the app calls them.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataSet<T extends Entry> implements IDataSet {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private Typeface valueTypeface;
    private ValueFormatter valueFormatter;

    public BaseDataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<T> getEntries() {
        return entries;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public String getLabel() {
        return label;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public Typeface getValueTypeface() {
        return valueTypeface;
    }

    public void setValueTypeface(Typeface tf) {
        valueTypeface = tf;
    }

    public ValueFormatter getValueFormatter() {
        // Null until set in this stub, where the library falls back to its default value
        // formatter.
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter f) {
        // A null formatter is stored here, whereas the library ignores null and keeps the one it
        // had.
        valueFormatter = f;
    }

    // One colour for the whole set.
    public void N0(int color) {
        colors = new ArrayList<>();
        colors.add(color);
    }

    public void O0(int color) {
    }

    public void P0(float size) {
    }

    public void U0() {
    }
}
