package com.valmerix.datamodels;

/**
 * A bundle of courses offered with the plans; bundleId 0 means it can't be bought.
 */
public class BundlePlan {
    private int bundleId;
    private String title;
    private double price;
    // Gift plan fields: plan type and prices as the server sends them (text), end date, name.
    private String plantype;
    private String showingprice;
    private String validDate;
    private String planName;
    private String finalPriceAfterUseEmoney;

    public String getPlantype() {
        return plantype;
    }

    public String getShowingprice() {
        return showingprice;
    }

    public String getValidDate() {
        return validDate;
    }

    public String getPlanName() {
        return planName;
    }

    public String getFinalPriceAfterUseEmoney() {
        return finalPriceAfterUseEmoney;
    }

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
