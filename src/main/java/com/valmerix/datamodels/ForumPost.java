package com.valmerix.datamodels;

/**
 * A discussion forum post as the similar-questions search returns it.
 */
public class ForumPost {
    private String postId;
    private String post;

    public String getPostId() {
        return postId;
    }

    public String getPost() {
        return post;
    }
}
