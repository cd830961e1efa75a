// Stand-in for the Facebook SDK's CallbackManagerImpl. No Facebook login runs here, so it holds
// no pending result and hands every activity result back as not handled.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
