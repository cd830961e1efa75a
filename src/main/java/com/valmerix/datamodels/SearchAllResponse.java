package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * Everything one search found: documents and videos, tests and courses; the second search also
 * finds people and questions.
 */
public class SearchAllResponse {
    private ArrayList<SearchContent> contentList = new ArrayList<>();
    private ArrayList<Test> testList = new ArrayList<>();
    private ArrayList<Course> courseList = new ArrayList<>();
    // Filled by the second search only
    private ArrayList<SearchPerson> peopleList = new ArrayList<>();
    private ArrayList<SearchQuestion> questionList = new ArrayList<>();

    public ArrayList<SearchContent> getContentList() {
        return contentList;
    }

    public ArrayList<Test> getTestList() {
        return testList;
    }

    public ArrayList<Course> getCourseList() {
        return courseList;
    }

    public ArrayList<SearchPerson> getPeopleList() {
        return peopleList;
    }

    public ArrayList<SearchQuestion> getQuestionList() {
        return questionList;
    }
}
