package com.valmerix.datamodels;

/**
 * A user found in a people search, and whether the signed-in user follows them.
 */
public class PeopleUser {
    private long userId;
    private String name;
    private String image;
    private boolean isFollowing;

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public boolean isFollowing() {
        return isFollowing;
    }

    public void setFollowing(boolean following) {
        this.isFollowing = following;
    }
}
