// Stand-in for the Facebook SDK's RestrictiveDataManager (internal names as called): b records
// that it was enabled; with no Facebook settings here there are no rules to load.
package com.facebook.appevents.restrictivedatafilter;

public final class a {
    public static boolean b;
    public static final a a_4 = new a();

    // Would load the restriction rules from the app's Facebook settings; there are none here.
    public void b() {
    }
}
