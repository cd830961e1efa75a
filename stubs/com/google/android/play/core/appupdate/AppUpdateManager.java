// Stand-in for Play Core's AppUpdateManager: there is no Play Store here, so no update is ever
// offered and registered listeners are never called.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    // Nothing was downloaded, so there is nothing to install.
    public void completeUpdate() {
    }
}
