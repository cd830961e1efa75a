package com.valmerix.datamodels;

/**
 * Gson model read from the server's replies; its fields are added as the screens that read them
 * enter the build.
 */
public class ContentItem3 {
}
