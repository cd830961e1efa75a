// Stand-in for the Facebook SDK's FetchedAppSettings (internal names as called): whether the
// login tooltip shows (c) and its text (b). No settings are fetched here, so it never shows.
package com.facebook.internal;

public final class v {
    public boolean c;
    public String b;
}
