// Stand-in for PayU's custom browser utility (R8 name a): reads one value out of
// "key=value&key=value" post data.
package com.payu.custombrowser.util;

public class a {
    public static String g(String postData, String key) {
        if (postData == null || key == null)
            return "";
        for (String pair : postData.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key))
                return pair.substring(eq + 1);
        }
        return "";
    }
}
