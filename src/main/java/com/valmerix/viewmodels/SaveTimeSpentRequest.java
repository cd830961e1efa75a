package com.valmerix.viewmodels;

import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.RestClient;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the time spent on a content (saveTimeSpentContent) as soon as it is made. The reply is not
 * needed by the screen.
 */
public class SaveTimeSpentRequest {
    public final FlashCardViewModel viewModel;

    public SaveTimeSpentRequest(FlashCardViewModel viewModel, HashMap<String, String> params) {
        this.viewModel = viewModel;
        RestClient.getNewApiInterface().saveTimeSpentContent(params).enqueue(new Callback<StatusMessage>() {
            @Override
            public void onResponse(Call<StatusMessage> call, Response<StatusMessage> response) {
            }

            @Override
            public void onFailure(Call<StatusMessage> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
