// Stand-in for the Facebook SDK's codeless ViewIndexer (R8 name c): no views are indexed or sent
// here.
package com.facebook.appevents.codeless;

public final class c {
    // The companion object (R8 name f_3).
    public static final Object f_3 = new Object();

    // One indexing pass over the current activity (R8 name b): nothing to do.
    public void b() {
    }
}
