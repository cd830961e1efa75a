// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here.
// A value formatter of the library under its shrunk name.
package com.github.mikephil.charting.formatter;

public class d extends ValueFormatter {
}
