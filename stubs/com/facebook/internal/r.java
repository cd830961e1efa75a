// Stand-in for the Facebook SDK's FeatureManager (R8 name r): no Facebook features run here.
package com.facebook.internal;

public final class r {
    // Told whether a feature is enabled (R8 name a).
    public interface a {
        void c(boolean enabled);
    }
}
