/*
 * Declares the Retrofit endpoints the app's screens call, grouped loosely by screen. Every method
 * is a form-encoded POST to a path resolved against the Retrofit base URL, with the map's entries
 * sent as form fields; Retrofit rejects a null key or value in such a map. Methods returning Call
 * are run with enqueue or execute, once per Call, while those returning an RxJava Observable start
 * the request on subscription. Each reply body is converted into the declared model type.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.RelatedExam;
import io.reactivex.rxjava3.core.Observable;
import com.valmerix.datamodels.AnalyticCount;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.AppUpdateInfo;
import com.valmerix.datamodels.Banner;
import com.valmerix.datamodels.CouponData;
import com.valmerix.datamodels.CourseDictionary;
import com.valmerix.datamodels.CourseStats;
import com.valmerix.datamodels.CoursesResponse;
import com.valmerix.datamodels.FlashCardSlide;
import com.valmerix.datamodels.LastStreakData;
import com.valmerix.datamodels.ProfileBasicCounts;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.StreakData;
import com.valmerix.datamodels.StreakDay;
import com.valmerix.datamodels.StreakLeaderboardUser;
import com.valmerix.datamodels.StreakRecommendations;
import com.valmerix.datamodels.Test;
import com.valmerix.datamodels.UserAnalyticsCounts;
import com.valmerix.datamodels.UserData;
import com.valmerix.datamodels.UserLevelDetail;
import com.valmerix.datamodels.WeakTopicAndTest;
import com.valmerix.model.ResponseCoursesListForStatsFilter;
import com.valmerix.model.ResponseNewAnalysis;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints reached through RestClient.getApiService(). Each takes the CommonParams map as form
 * fields.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("tokenLogin")
    Call<UserData> tokenLogin(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("checkAppUpdates")
    Call<AppUpdateInfo> checkAppUpdates(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("checkDeviceUseAllowed")
    Call<ApiResponse> checkDeviceUseAllowed(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sendFeedback")
    Call<ApiResponse> sendFeedback(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("joinClassGroup")
    Call<com.valmerix.datamodels.StatusMessage> joinClassGroup(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("saveNotificationClick")
    Call<ApiResponse> saveNotificationClick(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getUserAnalyticsCounts")
    Call<UserAnalyticsCounts> getUserAnalyticsCounts(@FieldMap HashMap<String, String> params);

    /**
     * The paginated course list, the partner recommendations, getUserLevelDetails and
     * getTopAnswersWithPaginationCatId are the Observable-based calls of this interface; all the
     * others return Call.
     */
    @FormUrlEncoded
    @POST("getCategoriesCoursesList_Pagination")
    Observable<CoursesResponse> getCategoriesCoursesList_Pagination(@FieldMap HashMap<String, String> params);

    /**
     * getRecommendedContent posts to this same path, and both parse the reply as CoursesResponse,
     * so a change in the server's reply shape affects both.
     */
    @FormUrlEncoded
    @POST("getRecommendedPartnerCoursesList")
    Observable<CoursesResponse> getRecommendedPartnerCoursesList(@FieldMap HashMap<String, String> params);

    // The same list as a Call, for the Learn tab's delayed load.
    @FormUrlEncoded
    @POST("getRecommendedPartnerCoursesList")
    Call<CoursesResponse> getRecommendedContent(@FieldMap HashMap<String, String> params);

    /**
     * Its ApiResponse answer is the type UpdateClassNameCallback handles and posts to
     * classNameStatus.
     */
    @FormUrlEncoded
    @POST("updateClassName")
    Call<ApiResponse> updateClassName(@FieldMap HashMap<String, String> params);

    // Analysis screen and the course list tab

    @FormUrlEncoded
    @POST("getUserLevelDetails")
    Observable<UserLevelDetail> getUserLevelDetails(@FieldMap HashMap<String, String> params);

    /**
     * CommonResponse comes from this package, unlike the other reply models, which live in
     * datamodels or model.
     */
    @FormUrlEncoded
    @POST("getTopAnswersWithPaginationCatId")
    Observable<CommonResponse> getTopAnswersWithPaginationCatId(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getUserAnalyticCount")
    Call<AnalyticCount> getUserAnalyticCount(@FieldMap HashMap<String, String> params);

    /**
     * The attempted, recommended and unattempted test calls all return a bare JSON array of Test
     * with no status wrapper.
     */
    @FormUrlEncoded
    @POST("getAttemptedTests")
    Call<ArrayList<Test>> getAttemptedTests(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getCourseStats")
    Call<CourseStats> getCourseStats(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getCourseStatsByCategory")
    Call<CourseStats> getCourseStatsByCategory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getWeakTopicsP")
    Call<WeakTopicAndTest> getWeakTopicsP(@FieldMap HashMap<String, String> params);

    /**
     * Gives the courses the analysis screen's course header is built from;
     * CoursesListForStatsFilterData treats course id 0 as all exams.
     */
    @FormUrlEncoded
    @POST("getCourseListOfAttemptedTest")
    Call<ResponseCoursesListForStatsFilter> getCourseListOfAttemptedTest(@FieldMap HashMap<String, String> params);

    /**
     * Fills ResponseNewAnalysis, whose figures all arrive as text.
     */
    @FormUrlEncoded
    @POST("getAnalysisNew")
    Call<ResponseNewAnalysis> getAnalysisNew(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getEnrolledCourse")
    Call<CourseDictionary> getEnrolledCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getBannerList")
    Call<ArrayList<Banner>> getBannerList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getAvailableCoupons")
    Call<ArrayList<CouponData>> getAvailableCoupons(@FieldMap HashMap<String, String> params);

    /**
     * The dynamic-test count comes back inside a StatusMessage, the same wrapper used for plain
     * status replies.
     */
    @FormUrlEncoded
    @POST("getUserDynamicTestCount")
    Call<StatusMessage> getUserDynamicTestCount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getDynamicTestCourses")
    Call<ArrayList<com.valmerix.datamodels.CourseItem.CourseOption>> getDynamicTestCourses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getRecommendedTests")
    Call<ArrayList<Test>> getRecommendedTests(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getUnAttemptedTests")
    Call<ArrayList<Test>> getUnAttemptedTests(@FieldMap HashMap<String, String> params);

    /**
     * GroupDetailActivity.loadClassDetails calls this with token, apiKey and classId, and refills
     * its member, blocked and test lists from the reply.
     */
    @FormUrlEncoded
    @POST("getClassDetails")
    Call<com.valmerix.datamodels.group.ClassDetails> getClassDetails(@FieldMap HashMap<String, String> params);

    /**
     * These three member calls share memberParams (token, apiKey, classId, memberId) and are sent
     * through GroupDetailActivity.send, each answer going to its own LiveData in
     * GroupDetailViewModel.
     */
    @FormUrlEncoded
    @POST("blockClassMember")
    Call<ApiResponse> blockClassMember(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("unblockClassMember")
    Call<ApiResponse> unblockClassMember(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("restoreClassMember")
    Call<ApiResponse> restoreClassMember(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("checkForOneTimeAttempt")
    Call<StatusMessage> checkForOneTimeAttempt(@FieldMap HashMap<String, String> params);

    /**
     * Class messages and follow changes answer with StatusMessage rather than ApiResponse.
     */
    @FormUrlEncoded
    @POST("saveClassMessage")
    Call<StatusMessage> saveClassMessage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("followUnFollow")
    Call<StatusMessage> followUnFollow(@FieldMap HashMap<String, String> params);

    // Streak screen

    @FormUrlEncoded
    @POST("getLastStreakData")
    Call<LastStreakData> getLastStreakData(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getStreakDataForDates")
    Call<ArrayList<StreakDay>> getStreakDataForDates(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getOtherProfileBasicCounts")
    Call<ProfileBasicCounts> getOtherProfileBasicCounts(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getRecommendations")
    Call<StreakRecommendations> getRecommendations(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getStreakLeaderBoard")
    Call<ArrayList<StreakLeaderboardUser>> getStreakLeaderBoard(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("saveStreakData")
    Call<ApiResponse> saveStreakData(@FieldMap HashMap<String, String> params);

    // Learn tab: one day's study time and the running streak.
    @FormUrlEncoded
    @POST("getStreakData")
    Call<StreakData> getStreakData(@FieldMap HashMap<String, String> params);

    /**
     * Exam search and the flash cards call below both return bare lists, so callers have no status
     * field to check beyond the HTTP result.
     */
    @FormUrlEncoded
    @POST("getExamSearch")
    Call<ArrayList<RelatedExam>> getExamSearch(@FieldMap HashMap<String, String> params);

    // Flash cards
    @FormUrlEncoded
    @POST("getFlashCards")
    Call<ArrayList<FlashCardSlide>> getFlashCards(@FieldMap HashMap<String, String> params);
}
