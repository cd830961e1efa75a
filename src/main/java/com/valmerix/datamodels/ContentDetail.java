package com.valmerix.datamodels;

/**
 * One document or video as getContentDetail sends it to the document viewer and the video screen.
 * The course fields are filled in by the viewer before the item is saved for offline use.
 */
public class ContentDetail {
    private String contentId;
    private String title;
    private String name;
    private String contentType;
    private String imageUrl;
    private String videoUrl;
    private String redirectUrl;
    private String content;
    private String pageCount;
    private String courseId;
    private String baseCourseId;
    private String subCourseName;
    private int bundleId;
    private boolean isInfinity;

    public String getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /** The document itself: a web address, or HTML text. */
    public String getContent() {
        return content;
    }

    public String getPageCount() {
        return pageCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public void setBaseCourseId(String baseCourseId) {
        this.baseCourseId = baseCourseId;
    }

    public String getSubCourseName() {
        return subCourseName;
    }

    public void setSubCourseName(String subCourseName) {
        this.subCourseName = subCourseName;
    }

    public int getBundleId() {
        return bundleId;
    }

    public void setBundleId(int bundleId) {
        this.bundleId = bundleId;
    }

    public boolean isInfinity() {
        return isInfinity;
    }

    public void setInfinity(boolean infinity) {
        isInfinity = infinity;
    }
}
