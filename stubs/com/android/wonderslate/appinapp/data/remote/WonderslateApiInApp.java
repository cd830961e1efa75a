// Stand-in for the Wonderslate app-in-app SDK's API settings: only the web address of its ebook
// store; the SDK itself isn't available here.
package com.android.wonderslate.appinapp.data.remote;

public final class WonderslateApiInApp {
    public static String baseUrl = "https://www.wonderslate.com/";
}
