package com.valmerix.datamodels;

/**
 * Gson model read from the server's replies; its fields are added as the screens that read them
 * enter the build.
 */
public class ApiResponse {

    // HTTP-like status of the request: 200 done, 400 refused with a message
    private int statusCode;

    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }
}
