// Stand-in for androidx.security:security-crypto's MasterKey. The real one keeps its key in the
// Android Keystore, which Robolectric lacks; this one only carries the alias it was built with.
package androidx.security.crypto;

import android.content.Context;

public final class MasterKey {
    public enum KeyScheme { AES256_GCM }

    private final String alias;

    MasterKey(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "MasterKey{alias=" + alias + "}";
    }

    public static final class Builder {
        private final String alias;

        public Builder(Context context, String alias) {
            this.alias = alias;
        }

        public Builder setKeyScheme(KeyScheme scheme) {
            return this;
        }

        public MasterKey build() {
            return new MasterKey(alias);
        }
    }
}
