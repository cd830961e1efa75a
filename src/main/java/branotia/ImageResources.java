/*
 * Holds a fixed, ordered list of image file names, filled once by an anonymous subclass's instance
 * initializer when the class loads.
 */
package branotia;

import java.util.ArrayList;

public final class ImageResources {
    public static final ArrayList<String> imageNames = new ArrayList<String>() {
        {
            add("mk_lock.png");
            add("mk_wrong.png");
            add("mk_ic_fingerprint_error.png");
            add("mk_ic_fingerprint_success.png");
            add("mk_check.png");
            add("mk_img_fingerprint.png");
            add("mk_poweredbyminkasu_short.png");
        }
    };
}
