/*
 * Holds one content page (its ids, text or media, ratings, viewing state, permission flags,
 * questions and video timeline) as a plain data object with no logic of its own. Every field is
 * read through a getter. Only deepLink, lastUpdateTime, selectedWebText, scrollPosition and
 * totalVideoTime have setters, so these are the values code can change after the object exists.
 * Timeline entries are kept as the nested VideopartsTopicsList, whose bold flag is local display
 * state.
 */
package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * The content page as getContentPage sends it, also cached as JSON in the offline store. Type is
 * one letter: "t" text, "p" PDF, "v" YouTube video, "c" hosted video.
 */
public class ContentPageResponse {
    private String conId;
    private String guidWithType;
    private String type;
    private String title;
    private String name;
    private String content;
    private String image;
    private String deepLink;
    private String courseId;
    private String subCourseId;
    // The course the content's course belongs to, "0" or empty when it is a course of its own.
    private String baseCourseId;
    private String userId;
    /**
     * Views, ratings and duration are kept as text, so callers parse them before any arithmetic.
     */
    private String views;
    private String avgRating;
    private String ratingsCount;
    private String rated;
    private String duration;
    private String errorMessage;
    private String lastUpdateTime;
    private String selectedWebText;
    /**
     * Unlike the text fields, these ints start at 0 rather than null, so an unset position or
     * video length reads as 0.
     */
    private int scrollPosition;
    private int totalVideoTime;
    /**
     * Both flags start false when never set.
     */
    private boolean permission;
    private boolean purchaseable;
    /**
     * Neither list has an initializer, so each is null until filled; iterate only after a null
     * check.
     */
    private ArrayList<Question> contentQuestions;
    private ArrayList<VideopartsTopicsList> videopartsTopicsList;

    public String getConId() {
        return conId;
    }

    public String getGuidWithType() {
        return guidWithType;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getSubCourseId() {
        return subCourseId;
    }

    public String getBaseCourseId() {
        return baseCourseId;
    }

    public String getUserId() {
        return userId;
    }

    public String getViews() {
        return views;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public String getRatingsCount() {
        return ratingsCount;
    }

    public String getRated() {
        return rated;
    }

    public String getDuration() {
        return duration;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getSelectedWebText() {
        return selectedWebText;
    }

    public void setSelectedWebText(String selectedWebText) {
        this.selectedWebText = selectedWebText;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public int getTotalVideoTime() {
        return totalVideoTime;
    }

    public void setTotalVideoTime(int totalVideoTime) {
        this.totalVideoTime = totalVideoTime;
    }

    public boolean isPermission() {
        return permission;
    }

    public boolean isPurchaseable() {
        return purchaseable;
    }

    public ArrayList<Question> getContentQuestions() {
        return contentQuestions;
    }

    public ArrayList<VideopartsTopicsList> getVideopartsTopicsList() {
        return videopartsTopicsList;
    }

    /** One entry of a video's timeline: a topic or a question marker, starting at startTime seconds. */
    public static class VideopartsTopicsList {
        /**
         * Boxed, so an entry built without a start time holds null, and unboxing getStartTime's
         * result into an int would then throw NullPointerException.
         */
        private Integer startTime;
        private String topic;
        /**
         * transient keeps this flag out of Java serialization and out of Gson's default mapping,
         * so JSON never carries it and a parsed entry starts false.
         */
        private transient boolean bold;

        /**
         * The int argument is boxed, so entries made here always have a non-null start time.
         */
        public VideopartsTopicsList(int startTime, String topic) {
            this.startTime = startTime;
            this.topic = topic;
        }

        public Integer getStartTime() {
            return startTime;
        }

        public String getTopic() {
            return topic;
        }

        public boolean isBold() {
            return bold;
        }

        public void setBold(boolean bold) {
            this.bold = bold;
        }
    }
}
