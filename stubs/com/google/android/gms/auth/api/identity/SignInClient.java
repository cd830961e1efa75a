// Stand-in for Play services' One Tap SignInClient. No One Tap sign-in happens here, so every
// result reads as the user closing the dialog (status 16, CANCELED).
package com.google.android.gms.auth.api.identity;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class SignInClient {
    SignInClient() {
    }

    public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
        throw new ApiException(new Status(16));
    }
}
