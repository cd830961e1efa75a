package com.valmerix.model;

/**
 * One entry of the analysis screen's course header. Course id 0 stands for all exams.
 */
public class CoursesListForStatsFilterData {
    private int courseId;
    private String courseName;

    public CoursesListForStatsFilterData(int courseId) {
        this.courseId = courseId;
        this.courseName = courseId == 0 ? "All Exams" : null;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }
}
