/*
 * Carries a write call's outcome: a numeric status and a message, plus url, isBlocked, forumId and
 * headerText. Any field the reply leaves unset reads as null, 0 or false.
 */
package com.valmerix.datamodels;

/**
 * The plain status reply of most write calls.
 */
public class StatusMessage {
    private int status;
    private String message;
    private String url;
    private boolean isBlocked;
    private String forumId;
    private String headerText;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public String getForumId() {
        return forumId;
    }

    public String getHeaderText() {
        return headerText;
    }
}
