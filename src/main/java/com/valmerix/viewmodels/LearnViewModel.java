package com.valmerix.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.valmerix.base.BaseViewModel;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Learn tab's view model, the variable of its data binding.
 */
public class LearnViewModel extends BaseViewModel {
    // The server's reply to the tab's last call (the feedback sent from the how-to-improve dialog).
    public final MutableLiveData<StatusMessage> userSpecificCouponResponse = new MutableLiveData<>();

    /**
     * Sends the feedback; the reply is posted to userSpecificCouponResponse, a failure only logged.
     */
    public void sendFeedback(HashMap<String, String> params) {
        RestClient.getNewApiInterface().sendFeedback(params).enqueue(new Callback<StatusMessage>() {
            @Override
            public void onResponse(Call<StatusMessage> call, Response<StatusMessage> response) {
                if (response.isSuccessful() && response.body() != null) {
                    userSpecificCouponResponse.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<StatusMessage> call, Throwable t) {
                Log.e("LearnViewModel", "sendFeedback failed", t);
            }
        });
    }
}
