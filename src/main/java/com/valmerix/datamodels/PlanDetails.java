package com.valmerix.datamodels;

/**
 * A plan that can be bought on the plans screen.
 */
public class PlanDetails {
    private int planId;
    private String title;
    // in rupees
    private double price;
    private String duration;
    // Set on a payment status reply for the plan.
    private boolean isSuccess;
    private boolean isPending;

    public int getPlanId() {
        return planId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public boolean isPending() {
        return isPending;
    }
}
