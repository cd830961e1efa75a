package com.valmerix.constant;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats shared by the screens. DATE_FORMAT is the form "streak_date" is stored in, e.g.
 * 16_12_2026.
 */
public final class DateConstants {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd_MM_yyyy", Locale.US);

    private DateConstants() {
    }
}
