package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * What the streak screen recommends next (getRecommendations): contents to read or watch and tests
 * to attempt.
 */
public class StreakRecommendations {
    private ArrayList<Item> contents;
    private ArrayList<Item> tests;

    public ArrayList<Item> getContents() {
        return contents;
    }

    public ArrayList<Item> getTests() {
        return tests;
    }

    /**
     * One recommendation: its id and title.
     */
    public static class Item {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
