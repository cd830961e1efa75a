package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The update check reply: the newest version code and whether updating is required.
 */
public class AppUpdateInfo {

    @SerializedName("versionCode")
    @Expose
    private int versionCode;

    @SerializedName("forceUpdate")
    @Expose
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
