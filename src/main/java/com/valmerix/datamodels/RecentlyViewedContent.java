package com.valmerix.datamodels;

import java.util.Objects;

/**
 * An item of the "recently viewed" list kept in the offline store. Two entries are the same item
 * when their content ids match, so the list holds each item once.
 */
public class RecentlyViewedContent {
    private final String imageUrl;
    private final String title;
    private final String contentType;
    private final String subCourseName;
    private final Long contentId;

    public RecentlyViewedContent(String imageUrl, String title, String contentType, String subCourseName, Long contentId) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.contentType = contentType;
        this.subCourseName = subCourseName;
        this.contentId = contentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof RecentlyViewedContent))
            return false;
        return Objects.equals(contentId, ((RecentlyViewedContent) o).contentId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(contentId);
    }
}
