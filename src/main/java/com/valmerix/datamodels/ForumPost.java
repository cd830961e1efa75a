package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * A discussion forum post as the similar-questions search returns it; the post screen also reads
 * who asked it and its answers.
 */
public class ForumPost {
    private String postId;
    private String post;
    private String userName;
    private ArrayList<Answer> answers;

    public String getPostId() {
        return postId;
    }

    public String getPost() {
        return post;
    }

    public String getUserName() {
        return userName;
    }

    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    /**
     * One answer to a post and who gave it.
     */
    public static class Answer {
        private String answer;
        private String userName;

        public String getAnswer() {
            return answer;
        }

        public String getUserName() {
            return userName;
        }
    }
}
