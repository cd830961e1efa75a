package com.valmerix.constant;

/**
 * App-wide values. carrierName and countryCode are read from the SIM at start by MyApplication.
 */
public class AppConstants {
    public static String carrierName = "";
    public static String countryCode = "";
    // Times the exit popup has been shown in this run.
    public static int exitPopupCount = 0;
    // Preference key: how many times the analysis screen was opened.
    public static final String ANALYSIS_VISITS = "analysis_visits";
    // Dates as the server takes them, e.g. "2024-03-09".
    // Form of "streak_date" in the streak preferences (DateConstants.DATE_FORMAT).
    public static final java.text.DateFormat DATE_FORMAT = DateConstants.DATE_FORMAT;
    public static final java.text.DateFormat SERVER_DATE_FORMAT = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
}
