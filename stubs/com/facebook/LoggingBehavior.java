// Stand-in for the Facebook SDK's LoggingBehavior: the logging kinds the app turns on.
package com.facebook;

public enum LoggingBehavior {
    INCLUDE_ACCESS_TOKENS
}
