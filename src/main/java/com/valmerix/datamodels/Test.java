package com.valmerix.datamodels;

/**
 * Gson model read from the server's replies; its fields are added as the screens that read them
 * enter the build.
 */
public class Test {
    // A taken test's title and its scores, as numbers in text (e.g. "72.5").
    private String title;
    private String accuracy;
    private String percentile;
    private String percentage;
    // The test's own id, and the id of the content item that holds it (may be empty).
    private String testId;
    private String contentId;
    // The course the test belongs to.
    private String courseId;
    // Whether the user has taken the test.
    private boolean attempted;

    public String getTitle() {
        return title;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public String getPercentile() {
        return percentile;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getTestId() {
        return testId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public boolean isAttempted() {
        return attempted;
    }
}
