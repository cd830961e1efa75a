package com.valmerix.fragment;

/**
 * Opens the saved items section of the profile tab, posted by the home screen once the tab has
 * settled.
 */
public final class ProfileTabSwitchTask implements Runnable {
    // Position of the saved items section in the profile pager.
    private static final int SAVED_SECTION = 1;
    public final ProfileFragment fragment;

    public ProfileTabSwitchTask(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.viewPager != null)
            fragment.viewPager.setCurrentItem(SAVED_SECTION);
        fragment.refreshTabs();
    }
}
