package com.valmerix.ui.gifting.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.BundlePlan;
import com.valmerix.retrofit2.RestClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of the gift plan picker: the plans, the one selected, and the coupon applied to it.
 */
public class SelectPlanViewModel extends ViewModel {
    public final ArrayList<BundlePlan> plans = new ArrayList<>();
    public BundlePlan selectedPlan;
    // Currency the prices are shown in, e.g. "INR".
    public String currencyType = "INR";
    public final MutableLiveData<String> couponCode = new MutableLiveData<>("");
    public double couponDiscount;

    /** What the payment is for: the selected plan's bundle in the shown currency; null before a pick. */
    public SelectedPaymentData selectedPaymentData() {
        return selectedPlan == null ? null : new SelectedPaymentData(selectedPlan.getBundleId(), currencyType);
    }

    /**
     * Takes the coupon off the selected plan on the server (the coupon call with an empty code);
     * the loading dialog closes when the server answers.
     */
    public void removeCoupon(HashMap<String, String> params) {
        RestClient.getNewApiInterface().applyUserSpecificCouponCode(params).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                LoadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LoadingDialog.dismiss();
            }
        });
    }

    public static final class SelectedPaymentData {
        public final int bundleId;
        public final String currencyType;

        SelectedPaymentData(int bundleId, String currencyType) {
            this.bundleId = bundleId;
            this.currencyType = currencyType;
        }
    }
}
