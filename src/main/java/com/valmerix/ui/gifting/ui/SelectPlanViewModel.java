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
    // Index of the picked plan in plans; -1 before a pick.
    public int selectedPlanIndex = -1;
    // Invite code entered with the gift, passed on to the payment screen.
    public final MutableLiveData<String> inviteCode = new MutableLiveData<>("");
    // 1 when a referral notice is shown before the coupon list.
    public final MutableLiveData<Integer> couponMode = new MutableLiveData<>(0);
    // The server's plans answer; its currency picks the coupons offered.
    public final MutableLiveData<Response<PlansModel>> plansResponse = new MutableLiveData<>();
    // Payment settings of the plans answer; null until it is loaded.
    public SubscriptionData subscription;
    // The gift's receiver, entered on the details page (also read as email, name and phone).
    public String giftEmail = "";
    public String giftName = "";
    public String giftPhone = "";

    public String getEmail() {
        return giftEmail;
    }

    public void setEmail(String email) {
        giftEmail = email;
    }

    public String getName() {
        return giftName;
    }

    public void setName(String name) {
        giftName = name;
    }

    public String getPhone() {
        return giftPhone;
    }

    public void setPhone(String phone) {
        giftPhone = phone;
    }

    public SubscriptionData subscriptionData() {
        return subscription;
    }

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

    /** The plans answer: its currency. */
    public static class PlansModel {
        private String currencyType;

        public String getCurrencyType() {
            return currencyType;
        }
    }

    /** How the gift can be paid: currency, gateways and the bundle bought. */
    public static class SubscriptionData {
        public String currencyType;
        public String defaultPaymentGateway;
        public int bundleId;
        public boolean isIndianIp;
        public boolean isRazorPaySupport;
        public boolean isPaypalSupport;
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
