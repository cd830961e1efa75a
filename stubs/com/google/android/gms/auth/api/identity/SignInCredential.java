// Stand-in for Play services' SignInCredential: the account a One Tap sign-in returned.
package com.google.android.gms.auth.api.identity;

public final class SignInCredential {
    private final String id;
    private final String password;
    private final String googleIdToken;

    public SignInCredential(String id, String password, String googleIdToken) {
        this.id = id;
        this.password = password;
        this.googleIdToken = googleIdToken;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getGoogleIdToken() {
        return googleIdToken;
    }
}
