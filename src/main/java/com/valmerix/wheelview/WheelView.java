package com.valmerix.wheelview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A scrolling wheel of values, such as the hour, minute and AM/PM of a reminder time.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The values come from the layout's android:entries.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null && entries.length > 0) {
            String[] values = new String[entries.length];
            for (int i = 0; i < entries.length; i++)
                values[i] = entries[i].toString();
            setMinValue(0);
            setMaxValue(values.length - 1);
            setDisplayedValues(values);
        }
    }

    /** The value shown at the centre: its display text when the wheel has one, else the number. */
    public Object getCurrentItem() {
        String[] displayedValues = getDisplayedValues();
        int index = getValue() - getMinValue();
        if (displayedValues != null && index >= 0 && index < displayedValues.length) {
            return displayedValues[index];
        }
        return getValue();
    }

    /**
     * Scrolls to the value at index from the first; an index outside the values is ignored.
     */
    public void setCurrentIndex(int index) {
        if (index >= 0 && getMinValue() + index <= getMaxValue())
            setValue(getMinValue() + index);
    }
}
