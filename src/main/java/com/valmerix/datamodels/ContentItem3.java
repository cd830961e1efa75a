package com.valmerix.datamodels;

/**
 * Gson model read from the server's replies; its fields are added as the screens that read them
 * enter the build.
 */
public class ContentItem3 {
    // One feed entry: its kind (0 a content with or without a picture), title and picture. viewType
    // is set on the phone to pick the row layout.
    private int type;
    private String title;
    private String image;
    private int viewType;
    // A featured item: its picture, one-letter content type, the link that opens it and, for a
    // test, the test's title.
    private String imageUrl;
    private String contentType;
    private String link;
    private String testTitle;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getLink() {
        return link;
    }

    public String getTestTitle() {
        return testTitle;
    }
}
