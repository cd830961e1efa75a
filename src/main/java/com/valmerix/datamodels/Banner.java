package com.valmerix.datamodels;

/**
 * One banner of a banner pager (getBannerList): its picture and the link it stands for.
 */
public class Banner {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
