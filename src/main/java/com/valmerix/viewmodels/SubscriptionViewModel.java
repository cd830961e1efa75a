package com.valmerix.viewmodels;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import com.valmerix.datamodels.SubscriptionPaymentData;
import com.google.gson.Gson;

/**
 * Subscription data for the plan screens. The last reply is cached as JSON in the default
 * preferences (the subscription screen keeps it under "infinity_data"), so a screen can show it
 * while the fresh one loads.
 */
public class SubscriptionViewModel extends ViewModel {
    public final MutableLiveData<SubscriptionPaymentData> paymentLiveData = new MutableLiveData<>();
    // Order id of the payment being made, set when the order is created.
    public String orderId;
    // Course whose plans the plans screen shows.
    public String courseId;
    // Whether prices are shown in rupees.
    public boolean isInr = true;
    public SharedPreferences defaultPreferences;

    public SubscriptionViewModel(Context context) {
        this.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Posts the cached data kept under this preference key, or null when there is none or it
     * can't be read.
     */
    public void setSource(String key) {
        String json = defaultPreferences.getString(key, "");
        SubscriptionPaymentData data = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                data = new Gson().fromJson(json, SubscriptionPaymentData.class);
            } catch (Exception e) {
                data = null;
            }
        }
        paymentLiveData.setValue(data);
    }

    public LiveData<SubscriptionPaymentData> getPaymentData() {
        return paymentLiveData;
    }

    /**
     * The data shown now; null before any has loaded.
     */
    public SubscriptionPaymentData paymentData() {
        return paymentLiveData.getValue();
    }

    // Same as paymentData(), for callers that read it as a property.
    public SubscriptionPaymentData getSubscriptionPaymentData() {
        return paymentLiveData.getValue();
    }
}
