package com.valmerix.datamodels;

import java.util.ArrayList;

/**
 * The plans on offer for a course.
 */
public class ViewMorePlansModel {
    private ArrayList<PlanDetails> plans;

    public ArrayList<PlanDetails> getPlans() {
        return plans;
    }
}
