package com.valmerix.retrofit2;

import java.util.ArrayList;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.LearningStats;
import com.valmerix.datamodels.SearchAllResponse;
import com.valmerix.datamodels.ViewMorePlansModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints reached through RestClient.getRxApiService(), each returning an Observable and taking
 * the CommonParams map as form fields. Its methods come with the screens that call them.
 */
public interface RxApiService {

    @FormUrlEncoded
    @POST("searchAllV1")
    Observable<SearchAllResponse> searchAllV1(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("searchAllV2")
    Observable<SearchAllResponse> searchAllV2(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getViewMorePlans")
    Observable<ViewMorePlansModel> getViewMorePlans(@FieldMap HashMap<String, String> params);

    // Streak screen

    @FormUrlEncoded
    @POST("getLearningStatsNew")
    Observable<LearningStats> getLearningStatsNew(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getStudyPackages")
    Observable<ArrayList<Course>> getStudyPackages(@FieldMap HashMap<String, String> params);
}
