// Stand-in for Play services' GoogleSignInApi. No Google account can sign in here: every result
// read back is "cancelled" (status 12501, SIGN_IN_CANCELLED) with no account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    public static final int SIGN_IN_CANCELLED = 12501;

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        return new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
    }
}
