// Stand-in for the Facebook SDK's CallbackManager: what a login button registers its callback with.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
