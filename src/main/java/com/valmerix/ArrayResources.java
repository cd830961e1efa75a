package com.valmerix;

/**
 * Array ids the code reads by name; each is the R.array entry of the same name.
 */
public final class ArrayResources {
    public static final int hours_type = R.array.hours_type;
    public static final int minute_array = R.array.minute_array;
}
