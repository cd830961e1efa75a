/*
 * Every request method builds a Retrofit call from the shared ApiService and hands it to post,
 * which enqueues it and delivers the Response to one live data field; the screen observes those
 * fields through the getters. Because the view model outlives configuration changes and live data
 * keeps its last value, an observer that attaches later receives the most recent response. page is
 * plain state that no request here reads; the screen reads and writes it itself.
 */
package com.valmerix.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valmerix.datamodels.Banner;
import com.valmerix.retrofit2.ApiService;
import com.valmerix.retrofit2.RestClient;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The analysis screen's server calls. Each call posts its whole response (code and body) to its
 * live data; a failed call posts nothing. page is the weak-topic page the screen last asked for.
 */
public class AnalysisViewModel extends ViewModel {
    /**
     * Starts at 0 and is kept here so it survives the screen being recreated.
     */
    private int page = 0;

    /**
     * These fields are typed Response<?> so one post helper can fill every field whatever the body
     * type; the body therefore comes out untyped and the observer must cast it.
     */
    private final MutableLiveData<Response<?>> getAnalyticCountLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getAttemptesTestLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getCourseStatsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getCourseStatsByCategoryLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getWeakTopicsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getCourseListOfAttemptedTestLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getAnalysisNewLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getEnrolledCourseLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<ArrayList<Banner>>> getBannersListLiveData = new MutableLiveData<>();
    // Live data the screen stops observing when it detaches; no call of this screen fills them.
    private final MutableLiveData<Response<?>> getAnalysisLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getRecentStudyActLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getRecentlyViewedContentLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getOtherProfileBasicCountsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getViewContetLiveData = new MutableLiveData<>();
    private final MutableLiveData<Response<?>> getStudyContentLiveData = new MutableLiveData<>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Fetched from RestClient on every call, not held in a field.
     */
    private static ApiService api() {
        return RestClient.getApiService();
    }

    // Posts the response, whatever its code, to target.
    private static <T> void post(Call<T> call, final MutableLiveData<? super Response<T>> target) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // postValue works from any thread; if several posts arrive before the main thread
                // runs, only the last value is kept.
                target.postValue(response);
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Each request method fires a new call every time it is invoked; two calls in flight post in
     * whichever order they finish, so the response that arrives later wins.
     */
    public void getAnalticCountViewModel(HashMap<String, String> params) {
        post(api().getUserAnalyticCount(params), getAnalyticCountLiveData);
    }

    public void getAttemptTestVm(HashMap<String, String> params) {
        post(api().getAttemptedTests(params), getAttemptesTestLiveData);
    }

    public void getCourseStatsViewModel(HashMap<String, String> params) {
        post(api().getCourseStats(params), getCourseStatsLiveData);
    }

    public void getCourseStatsByCategoryViewModel(HashMap<String, String> params) {
        post(api().getCourseStatsByCategory(params), getCourseStatsByCategoryLiveData);
    }

    /**
     * params must already carry whatever page the screen wants; this method does not read page.
     */
    public void getWeakTopicsPViewModel(HashMap<String, String> params) {
        post(api().getWeakTopicsP(params), getWeakTopicsLiveData);
    }

    public void getCourseListOfAttemptedTestViewModel(HashMap<String, String> params) {
        post(api().getCourseListOfAttemptedTest(params), getCourseListOfAttemptedTestLiveData);
    }

    public void getAnalysisViewModelNew(HashMap<String, String> params) {
        post(api().getAnalysisNew(params), getAnalysisNewLiveData);
    }

    public void getEnrolledCourse(HashMap<String, String> params) {
        post(api().getEnrolledCourse(params), getEnrolledCourseLiveData);
    }

    public void getBannerListVm(HashMap<String, String> params) {
        post(api().getBannerList(params), getBannersListLiveData);
    }

    public MutableLiveData<Response<?>> getGetAnalyticCountLiveData() {
        return getAnalyticCountLiveData;
    }

    public MutableLiveData<Response<?>> getGetAttemptesTestLiveData() {
        return getAttemptesTestLiveData;
    }

    public MutableLiveData<Response<?>> getGetCourseStatsLiveData() {
        return getCourseStatsLiveData;
    }

    public MutableLiveData<Response<?>> getGetCourseStatsByCategoryLiveData() {
        return getCourseStatsByCategoryLiveData;
    }

    public MutableLiveData<Response<?>> getGetWeakTopicsLiveData() {
        return getWeakTopicsLiveData;
    }

    public MutableLiveData<Response<?>> getGetCourseListOfAttemptedTestLiveData() {
        return getCourseListOfAttemptedTestLiveData;
    }

    public MutableLiveData<Response<?>> getGetAnalysisNewLiveData() {
        return getAnalysisNewLiveData;
    }

    public MutableLiveData<Response<?>> getGetEnrolledCourseLiveData() {
        return getEnrolledCourseLiveData;
    }

    public MutableLiveData<Response<?>> getGetAnalysisLiveData() {
        return getAnalysisLiveData;
    }

    public MutableLiveData<Response<?>> getGetRecentStudyActLiveData() {
        return getRecentStudyActLiveData;
    }

    public MutableLiveData<Response<?>> getGetRecentlyViewedContentLiveData() {
        return getRecentlyViewedContentLiveData;
    }

    public MutableLiveData<Response<?>> getGetOtherProfileBasicCountsLiveData() {
        return getOtherProfileBasicCountsLiveData;
    }

    public MutableLiveData<Response<?>> getGetViewContetLiveData() {
        return getViewContetLiveData;
    }

    /**
     * Unlike the other getters, this one keeps the body type, so observers read an
     * ArrayList<Banner> without a cast.
     */
    public MutableLiveData<Response<ArrayList<Banner>>> getGetBannersListLiveData() {
        return getBannersListLiveData;
    }

    public MutableLiveData<Response<?>> getGetStudyContentLiveData() {
        return getStudyContentLiveData;
    }
}
