package com.valmerix.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Tells the home screen's connectivity receiver when the network comes and goes. The receiver
 * reads "noConnectivity" true as back online, as onResume's offline broadcast sends false.
 */
public final class NetworkCallbackHandler extends ConnectivityManager.NetworkCallback {
    public final HomeActivity activity;

    public NetworkCallbackHandler(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAvailable(Network network) {
        send(true);
    }

    @Override
    public void onLost(Network network) {
        send(false);
    }

    private void send(boolean online) {
        Intent intent = new Intent("com.valmerix.CONNECTIVITY_CHANGE");
        intent.setPackage(activity.getPackageName());
        intent.putExtra("noConnectivity", online);
        activity.sendBroadcast(intent);
    }
}
