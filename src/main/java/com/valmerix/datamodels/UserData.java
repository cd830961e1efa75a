package com.valmerix.datamodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server sends it on sign-in, sign-up and token login. It is cached as
 * JSON under "prefs_user_data" by UserCacheManager.
 */
public class UserData {

    @SerializedName("userId")
    @Expose
    private long userId;

    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * False until the user has joined at least one course; such a user is sent to the join screen.
     */
    @SerializedName("isCourseJoined")
    @Expose
    private boolean isCourseJoined;

    @SerializedName("isSubscribed")
    @Expose
    private boolean isSubscribed;

    @SerializedName("isMobileVerified")
    @Expose
    private boolean isMobileVerified;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * The user's own invite code, sent with the user's data; the subscription screen fetches it
     * when missing.
     */
    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    @SerializedName("showCourses")
    @Expose
    private boolean showCourses;

    /**
     * What the user and a friend each earn when the friend signs up with the user's code, e.g. "\u20B920".
     */
    @SerializedName("convertedEarnEmoney")
    @Expose
    private String convertedEarnEmoney;

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public boolean isCourseJoined() {
        return isCourseJoined;
    }

    public void setCourseJoined(boolean courseJoined) {
        isCourseJoined = courseJoined;
    }

    /**
     * True when the server has already given a new account its courses, so sign-up can go
     * straight to Home instead of the course picker.
     */
    public boolean isShowCourses() {
        return showCourses;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    /**
     * Same check as isMobileVerified, under the name the payment sheets use.
     */
    public boolean isPhoneVerified() {
        return isMobileVerified;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean hasPhoneNumber() {
        return mobile != null && !mobile.trim().isEmpty();
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getConvertedEarnEmoney() {
        return convertedEarnEmoney;
    }

    // Home screen: profile details, level and plan flags.
    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("about")
    @Expose
    private String about;

    @SerializedName("userImage")
    @Expose
    private String userImage;

    @SerializedName("level")
    @Expose
    private int level;

    /**
     * Set by the server for a paid user whose devices are checked.
     */
    @SerializedName("isDeviceCheckEnabled")
    @Expose
    private boolean isDeviceCheckEnabled;

    @SerializedName("hasPartnerCourses")
    @Expose
    private boolean hasPartnerCourses;

    @SerializedName("isPasswordSet")
    @Expose
    private boolean isPasswordSet;

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getAbout() {
        return about;
    }

    /**
     * "" when the user has no picture.
     */
    public String getUserImage() {
        return userImage == null ? "" : userImage;
    }

    public int getLevel() {
        return level;
    }

    public boolean isDeviceCheckEnabled() {
        return isDeviceCheckEnabled;
    }

    public boolean hasPartnerCourses() {
        return hasPartnerCourses;
    }

    public void markPasswordSet() {
        isPasswordSet = true;
    }

    /**
     * The categories (exams, classes) the user picked.
     */
    @SerializedName("userCategories")
    @Expose
    private java.util.ArrayList<UserCategory> userCategories;

    public java.util.ArrayList<UserCategory> getUserCategories() {
        return userCategories;
    }

    public static class UserCategory {
        @SerializedName("catId")
        @Expose
        private int catId;

        public int getCatId() {
            return catId;
        }

        @SerializedName("catName")
        @Expose
        private String catName;

        public String getCatName() {
            return catName;
        }
    }
}
