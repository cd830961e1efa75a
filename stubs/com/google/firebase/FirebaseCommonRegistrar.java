// Stand-in for Firebase's FirebaseCommonRegistrar (internal names as called): the version of the
// app's installer, which is not known here.
package com.google.firebase;

import android.content.Context;

public class FirebaseCommonRegistrar {
    public static String a(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null ? installer : "";
    }
}
