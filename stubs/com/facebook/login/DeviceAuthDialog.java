// Stand-in for the Facebook SDK's DeviceAuthDialog (the "log in on another device" code dialog).
// Facebook login never starts here, so this dialog is never shown; cancelling does nothing.
package com.facebook.login;

public class DeviceAuthDialog {
    public void onCancel() {
    }
}
