package com.valmerix.datamodels.group;

/**
 * One member of a study group as the server sends it; isActive is false while the member is
 * blocked.
 */
public class GroupMember {
    private long userId;
    private String name;
    private String imageUrl;
    private boolean isActive;
    // Set for members who are shown with a badge, such as the group's admin
    private boolean showBadge;

    public GroupMember(long userId, String name, String imageUrl, boolean isActive) {
        this.userId = userId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.isActive = isActive;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean showBadge() {
        return showBadge;
    }
}
