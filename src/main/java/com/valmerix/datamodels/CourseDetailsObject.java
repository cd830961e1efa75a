package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * The full course details reply: the course, its contents and sub-courses. It is also the JSON
 * kept in the local course cache, stamped with the time it was saved.
 */
public class CourseDetailsObject {
    private Course courseDetails;
    private ArrayList<CourseContentList> courseContentList;
    private ArrayList<Course> subCourses;
    private String lastUpdateTime;
    // What a sub-course screen saves with the details.
    private boolean isDashboard;
    private boolean paymentComplete;
    private Course courseInfo;
    private ArrayList<Content> contentList;

    public Course getCourseDetails() {
        return courseDetails;
    }

    /** Never null: a reply without contents gives an empty list. */
    public ArrayList<CourseContentList> getCourseContentList() {
        if (courseContentList == null) {
            courseContentList = new ArrayList<>();
        }
        return courseContentList;
    }

    public ArrayList<Course> getSubCourses() {
        return subCourses;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setIsDashboard(boolean isDashboard) {
        this.isDashboard = isDashboard;
    }

    public void setPaymentComplete(boolean paymentComplete) {
        this.paymentComplete = paymentComplete;
    }

    public void setCourseInfo(Course courseInfo) {
        this.courseInfo = courseInfo;
    }

    public void setContentList(ArrayList<Content> contentList) {
        this.contentList = contentList;
    }
}
