package com.valmerix.util;

/**
 * App-wide state the home screen holds statically; it keeps nothing yet.
 */
public final class AppState {
}
