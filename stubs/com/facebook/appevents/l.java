// Stand-in for the Facebook SDK's app events logger under its shortened name: events are not sent
// anywhere here.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class l {
    // The logger's shared settings (internal name a).
    public static final Companion a = new Companion();

    public static final class Companion {
        // How events are flushed (internal name c): automatically.
        public j.b c() {
            return j.b.AUTO;
        }
    }

    public l(Context context, String applicationId) {
    }

    public void e(String eventName, Bundle parameters) {
    }
}
