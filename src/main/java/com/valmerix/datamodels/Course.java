package com.valmerix.datamodels;

/**
 * A course as the server sends it in course details, sub-course and related-course lists.
 */
public class Course {
    private String courseId;
    private String title;
    private String image;
    private String name;
    private String userId;
    private String catId;
    private String catName;
    private boolean isOwner;
    private boolean isCourseInInfinity;
    private boolean isEnrolled;
    private float rated;
    private float avgRating;
    private int usersRated;
    private long enrolled;
    private int docCount;
    private int quizCount;
    private int vidCount;
    private int sortOrder;
    private int subTopicCount;
    private int testCount;
    private int bundleId;
    // Kind of course, e.g. "partner" or "", as the server sends it.
    private String courseType;
    // Whether this is a plan bundle of courses rather than one course.
    private boolean isBundle;
    // Partner's page for a partner course, "" for the app's own courses.
    private String partnerLink;
    // Set while the course is picked in a join-course selection; not sent by the server.
    private transient boolean flag;

    public Course() {
    }

    /**
     * A course tile built in the app, e.g. the closing "more courses" tile of a course grid.
     */
    public Course(String title, String image, int docCount, int quizCount, int vidCount) {
        this.title = title;
        this.image = image;
        this.docCount = docCount;
        this.quizCount = quizCount;
        this.vidCount = vidCount;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCourseType() {
        return courseType;
    }

    /** The name of the course's creator. */
    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean isCourseInInfinity() {
        return isCourseInInfinity;
    }

    public boolean getIsEnrolled() {
        return isEnrolled;
    }

    public void setIsEnrolled(boolean isEnrolled) {
        this.isEnrolled = isEnrolled;
    }

    /** The rating this user gave, 0 when not rated. */
    public float getRated() {
        return rated;
    }

    public void setRated(float rated) {
        this.rated = rated;
    }

    public float getAvgRating() {
        return avgRating;
    }

    public int getUsersRated() {
        return usersRated;
    }

    /** The number of users enrolled. */
    public long getEnrolled() {
        return enrolled;
    }

    public int getDocCount() {
        return docCount;
    }

    public int getQuizCount() {
        return quizCount;
    }

    public int getVidCount() {
        return vidCount;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getSubTopicCount() {
        return subTopicCount;
    }

    public int getTestCount() {
        return testCount;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /** The id of the plan bundle that unlocks this course, 0 when there is none. */
    public int getBundleId() {
        return bundleId;
    }

    public boolean isBundle() {
        return isBundle;
    }

    /** Same as isBundle; the Learn tab's course cards call it this. */
    public boolean isFlagged() {
        return isBundle;
    }

    public String getPartnerLink() {
        return partnerLink;
    }
}
