// Stand-in for the Facebook SDK's app events logger under its shortened name: events are not sent
// anywhere here.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class l {
    public l(Context context, String applicationId) {
    }

    public void e(String eventName, Bundle parameters) {
    }
}
