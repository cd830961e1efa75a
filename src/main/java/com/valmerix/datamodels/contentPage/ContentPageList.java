package com.valmerix.datamodels.contentPage;

/**
 * One entry of a course's ordered list of documents, videos and quizzes, passed between screens
 * as JSON ("docsVideosList") so the next and previous items can be opened. Quizzes have type "q"
 * and carry their quiz id; duration is a video's length or a quiz's time.
 */
public class ContentPageList {
    private long conId;
    private String contentType;
    private String quizId;
    private String title;
    private String duration;
    private String questionCount;
    private String courseId;
    // Set for content that needs a subscription the user doesn't have.
    private boolean isLocked;

    public ContentPageList(long conId, String contentType, String quizId, String title, String duration,
                           String questionCount, String courseId) {
        this.conId = conId;
        this.contentType = contentType;
        this.quizId = quizId;
        this.title = title;
        this.duration = duration;
        this.questionCount = questionCount;
        this.courseId = courseId;
    }

    public long getConId() {
        return conId;
    }

    public String getType() {
        return contentType;
    }

    public String getQuizId() {
        return quizId;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    /** The id a quiz entry is opened with as a test: its quiz id. */
    public String getTestId() {
        return quizId;
    }

    public boolean isLocked() {
        return isLocked;
    }
}
