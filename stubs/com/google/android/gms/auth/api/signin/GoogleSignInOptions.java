// Stand-in for Play services' GoogleSignInOptions: what a sign-in asks for, kept as given.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInOptions {
    /**
     * Asks for no profile here, while the Play services default sign-in requests the user's id and
     * basic profile.
     */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(false, false, null);

    final boolean profile;
    final boolean email;
    final String idTokenClientId;

    GoogleSignInOptions(boolean profile, boolean email, String idTokenClientId) {
        this.profile = profile;
        this.email = email;
        this.idTokenClientId = idTokenClientId;
    }

    public static final class Builder {
        private boolean profile;
        private boolean email;
        private String idTokenClientId;

        public Builder(GoogleSignInOptions options) {
            this.profile = options.profile;
            this.email = options.email;
            this.idTokenClientId = options.idTokenClientId;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            idTokenClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(profile, email, idTokenClientId);
        }
    }
}
