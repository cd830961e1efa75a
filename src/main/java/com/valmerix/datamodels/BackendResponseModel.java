package com.valmerix.datamodels;

/**
 * The server's reply after it is told of a finished payment.
 */
public class BackendResponseModel {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
