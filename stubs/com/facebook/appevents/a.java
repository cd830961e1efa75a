// Stand-in for the Facebook SDK's AccessTokenAppIdPair (internal name a): the key events are kept
// under; no events are kept here.
package com.facebook.appevents;

public final class a {
}
