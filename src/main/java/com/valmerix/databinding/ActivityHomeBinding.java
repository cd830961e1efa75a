package com.valmerix.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Home screen: the drawer root with the home content and the navigation drawer (activity_home).
 * Built by hand in HomeActivity.onCreate; the root is passed twice, as root and as the drawer.
 */
public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout rootView;
    @NonNull
    public final HomeContentBinding layHomeContent;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final NavDrawerBinding navDrawer;

    public ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull HomeContentBinding layHomeContent, @NonNull DrawerLayout drawerLayout, @NonNull NavDrawerBinding navDrawer) {
        this.rootView = rootView;
        this.layHomeContent = layHomeContent;
        this.drawerLayout = drawerLayout;
        this.navDrawer = navDrawer;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }
}
