package com.valmerix.constant;

/**
 * Keys of values the app keeps in its preferences.
 */
public final class PrefKeys {
    // Ids of the recommended courses the user opened, as a JSON array.
    public static final String VIEWED_COURSE_IDS = "viewed_course_ids";

    private PrefKeys() {
    }
}
