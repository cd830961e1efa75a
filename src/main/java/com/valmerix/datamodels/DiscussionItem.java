package com.valmerix.datamodels;

/**
 * One reply in a forum discussion: its author, the HTML content and when it was posted.
 */
public class DiscussionItem {
    private String userId;
    private String userName;
    private String userImage;
    private String content;
    private String date;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }
}
