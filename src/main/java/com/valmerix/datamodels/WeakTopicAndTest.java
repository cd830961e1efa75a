package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * One page of the user's weak topics (getWeakTopicsP) and whether more pages follow.
 */
public class WeakTopicAndTest {
    private ArrayList<WeakTopic> topics;
    private boolean hasMoreTopics;

    public ArrayList<WeakTopic> getTopics() {
        return topics;
    }

    public boolean hasMoreTopics() {
        return hasMoreTopics;
    }

    /**
     * A topic the user answers badly: its answer counts and how often it was practised or learnt.
     * id is the sub-course that teaches it, inside the course baseCourseId.
     */
    public static class WeakTopic {
        private int id;
        private int baseCourseId;
        private String topicName;
        private int correct;
        private Integer incorrect;
        private Integer unattempted;
        private int practiceCount;
        private int learnCount;

        public int getId() {
            return id;
        }

        public int getBaseCourseId() {
            return baseCourseId;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getCorrect() {
            return correct;
        }

        public Integer getIncorrect() {
            return incorrect;
        }

        public Integer getUnattempted() {
            return unattempted;
        }

        public int getPracticeCount() {
            return practiceCount;
        }

        public int getLearnCount() {
            return learnCount;
        }
    }
}
