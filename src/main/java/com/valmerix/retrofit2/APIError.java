package com.valmerix.retrofit2;

/**
 * An error handed to ResponseResolver.failure: the HTTP status of a failed response, or one of
 * the client codes 501–505 that onFailure sets from the exception type.
 */
public class APIError {
    private final int code;
    private final String message;

    public APIError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public int getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * True for the failures where the server could not be reached at all: an unknown host (501)
     * or a refused connection (503).
     */
    public boolean isNoInternet() {
        return code == 501 || code == 503;
    }
}
