package com.valmerix;

/**
 * Style ids the code reads by name; each is the R.style entry of the same name.
 */
public final class StyleResources {
    public static final int AppBottomSheetDialogTheme2 = R.style.AppBottomSheetDialogTheme2;
}
