package com.valmerix;

/**
 * Menu ids the code reads by name; each is the R.menu entry of the same name.
 */
public final class MenuResources {
    public static final int menu_profile = R.menu.menu_profile;
}
