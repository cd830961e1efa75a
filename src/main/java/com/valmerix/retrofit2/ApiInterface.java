/*
 * Declares form-encoded POST endpoints for signing in by password, social account or one-time code
 * and for password recovery; each call returns an RxJava Observable, so the request runs when it
 * is subscribed.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.UserData;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints reached through RestClient.getApi(). Each takes the CommonParams map as form fields.
 */
public interface ApiInterface {

    @FormUrlEncoded
    @POST("signIn")
    Observable<UserData> signIn(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("socialLogin")
    Observable<UserData> socialLogin(@FieldMap HashMap<String, String> params);

    /**
     * The code sender answers with a StatusMessage, not UserData; loginWithOtp is what returns the
     * user.
     */
    @FormUrlEncoded
    @POST("sendLoginOtp")
    Observable<StatusMessage> sendLoginOtp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("loginWithOtp")
    Observable<UserData> loginWithOtp(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("forgotPassword")
    Observable<StatusMessage> forgotPassword(@FieldMap HashMap<String, String> params);
}
