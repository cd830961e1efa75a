package com.valmerix.datamodels;

/**
 * One item of a course's content list. Type 1 is content and type 2 a test; a readStatus of "1"
 * marks it viewed.
 */
public class CourseContentList {
    private long conId;
    private String title;
    private String contentType;
    private int type;
    private String readStatus;
    private boolean isAttempted;
    private int sortOrder;
    private String quizId;
    private String duration;
    private boolean isPractise;
    private String time;
    private String ques;

    public long getConId() {
        return conId;
    }

    public String getTitle() {
        return title;
    }

    public String getContentType() {
        return contentType;
    }

    public int getType() {
        return type;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public boolean getIsAttempted() {
        return isAttempted;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getDuration() {
        return duration;
    }

    /** Practice quizzes have no time limit of their own. */
    public boolean isPractise() {
        return isPractise;
    }

    public String getTime() {
        return time;
    }

    /** The quiz's question count. */
    public String getQues() {
        return ques;
    }
}
