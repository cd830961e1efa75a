package com.valmerix.datamodels;

/**
 * A bundle of courses offered with the plans; bundleId 0 means it can't be bought.
 */
public class BundlePlan {
    private int bundleId;
    private String title;
    private double price;

    public int getBundleId() {
        return bundleId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
