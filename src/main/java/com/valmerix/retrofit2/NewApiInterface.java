/*
 * Declares the form-encoded POST endpoints that Retrofit turns into HTTP calls once RestClient
 * creates a proxy for this interface. Each method sends its map as URL-encoded form fields to the
 * relative path in its @POST, resolved against the base URL, and Gson decodes the JSON reply into
 * the declared return type. Methods returning Call send nothing until enqueued or executed, and a
 * Call runs only once, so clone it to repeat. The Observable ones go through the RxJava 3 adapter
 * and send the request again for each subscription. A null key or value in a map makes Retrofit
 * throw while building the request.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.CourseSearchResult;
import com.valmerix.datamodels.AttemptQuiz;
import com.valmerix.datamodels.Category;
import com.valmerix.datamodels.CategoryCoursesListData;
import com.valmerix.datamodels.Content;
import com.valmerix.datamodels.Course;
import com.valmerix.datamodels.CourseDetailsObject;
import com.valmerix.datamodels.CourseWithCategories;
import com.valmerix.datamodels.ReferralData;
import com.valmerix.datamodels.AskSomeOnePaymentLinkModel;
import com.valmerix.datamodels.SubscriptionPaymentData;
import com.valmerix.datamodels.TransactionStatusModel;
import com.valmerix.datamodels.Coupon;
import com.valmerix.datamodels.ContentDetail;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.ForumPost;
import com.valmerix.datamodels.PaymentResponse;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.datamodels.SubCategoriesOrCoursesData;
import com.valmerix.datamodels.SubCategoryDivided;
import com.valmerix.datamodels.StudyActivityItem;
import com.valmerix.datamodels.UserData;

import com.google.gson.JsonObject;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.UserLevelDetail;
import io.reactivex.rxjava3.core.Observable;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints reached through RestClient.getNewApiInterface(). Each takes the CommonParams map as
 * form fields.
 */
public interface NewApiInterface {

    /**
     * The reply must be a top-level JSON array; Gson fills the ArrayList with one Category per
     * element.
     */
    @FormUrlEncoded
    @POST("getMainCategories")
    Call<ArrayList<Category>> getMainCategories(@FieldMap HashMap<String, String> params);

    /**
     * Like getMainCategories, the reply is a bare JSON array, decoded here into SubCategoryDivided
     * items.
     */
    @FormUrlEncoded
    @POST("getDividedSubCategoriesList")
    Call<ArrayList<SubCategoryDivided>> getDividedSubCategoriesList(@FieldMap HashMap<String, String> params);

    /**
     * This reply is one JSON object, not an array, decoded into a single
     * SubCategoriesOrCoursesData.
     */
    @FormUrlEncoded
    @POST("getSubCategoriesOrCoursesList")
    Call<SubCategoriesOrCoursesData> getSubCategoriesOrCoursesList(@FieldMap HashMap<String, String> params);

    /**
     * Fields absent from the JSON stay unset in CategoryCoursesListData rather than failing the
     * call.
     */
    @FormUrlEncoded
    @POST("getCategoriesCoursesList")
    Call<CategoryCoursesListData> getCategoriesCoursesList(@FieldMap HashMap<String, String> params);

    /**
     * The search result arrives as one CourseWithCategories object rather than as a list.
     */
    @FormUrlEncoded
    @POST("searchCourseWithCategories")
    Call<CourseWithCategories> searchCourseWithCategories(@FieldMap HashMap<String, String> params);

    /**
     * signUp and getUserInfo both decode into UserData, so changing that model affects both
     * replies.
     */
    @FormUrlEncoded
    @POST("signUp")
    Call<UserData> signUp(@FieldMap HashMap<String, String> params);

    /**
     * StatusMessage is the reply type shared by many endpoints here, so its fields must fit every
     * one of their replies.
     */
    @FormUrlEncoded
    @POST("enrollMultipleCourses")
    Call<StatusMessage> enrollMultipleCourses(@FieldMap HashMap<String, String> params);

    /**
     * getAllCourseDetails and getCourseDetailsLogout share CourseDetailsObject and differ only in
     * path, so the server decides what each reply fills.
     */
    @FormUrlEncoded
    @POST("getAllCourseDetails")
    Call<CourseDetailsObject> getAllCourseDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getCourseDetailsLogout")
    Call<CourseDetailsObject> getCourseDetailsLogout(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("createWebUrl")
    Call<StatusMessage> createWebUrl(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("saveDemand")
    Call<StatusMessage> saveDemand(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("updateCourseRating")
    Call<StatusMessage> updateCourseRating(@FieldMap HashMap<String, String> params);

    /**
     * A bare JSON array of Course; getTopClasses decodes the same element type.
     */
    @FormUrlEncoded
    @POST("getRelatedCourses")
    Call<ArrayList<Course>> getRelatedCourses(@FieldMap HashMap<String, String> params);

    /**
     * A list of Content, the same element type that getRecommendedContents returns.
     */
    @FormUrlEncoded
    @POST("searchContentAutoComplete")
    Call<ArrayList<Content>> searchContentAutoComplete(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("removeEnrolledCourse")
    Call<StatusMessage> removeEnrolledCourse(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("enrollCourse")
    Call<StatusMessage> enrollCourse(@FieldMap HashMap<String, String> params);

    // Leaves an exam or class (CategoryId): the user's courses in it are left.
    @FormUrlEncoded
    @POST("leaveCategory")
    Call<StatusMessage> leaveCategory(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("sendFeedback")
    Call<StatusMessage> sendFeedback(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("paymentCancelledByUser")
    Call<StatusMessage> paymentCancelledByUser(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("applyReferral")
    Call<ReferralData> applyReferral(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("createDirectPaymentLink")
    Call<AskSomeOnePaymentLinkModel> createDirectPaymentLink(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getSubscriptionDetails")
    Call<SubscriptionPaymentData> getSubscriptionDetails(@FieldMap HashMap<String, String> params);

    /**
     * fetchGiftCouponAfterPaymentSuccess and getTransactionDetailsAfterPayment both decode into
     * TransactionStatusModel.
     */
    @FormUrlEncoded
    @POST("fetchGiftCouponAfterPaymentSuccess")
    Call<TransactionStatusModel> fetchGiftCouponAfterPaymentSuccess(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getUserInfo")
    Call<UserData> getUserInfo(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getUserSpecificCouponCode")
    Call<StatusMessage> getUserSpecificCouponCode(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("saveSubscriptionPageEvents")
    Call<StatusMessage> saveSubscriptionPageEvents(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("submitProblemDuringPayment")
    Call<StatusMessage> submitProblemDuringPayment(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getAvailableCoupons")
    Call<ArrayList<Coupon>> getAvailableCoupons(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("claimForReferral")
    Call<StatusMessage> claimForReferral(@FieldMap HashMap<String, String> params);

    /**
     * attemptTest, attemptTopicTest and getDynamicTestQuestions all decode into AttemptQuiz, so
     * that one model serves three replies.
     */
    @FormUrlEncoded
    @POST("attemptTest")
    Call<AttemptQuiz> attemptTest(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("attemptTopicTest")
    Call<AttemptQuiz> attemptTopicTest(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getDynamicTestQuestions")
    Call<AttemptQuiz> getDynamicTestQuestions(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("reportQuestion")
    Call<StatusMessage> reportQuestion(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("endOneTimeQuiz")
    Call<StatusMessage> endOneTimeQuiz(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("saveQuestionsAnswerOneTime")
    Call<StatusMessage> saveQuestionsAnswerOneTime(@FieldMap HashMap<String, String> params);

    /**
     * Elements decode into CourseSearchResult, not Course as in the other course lists here.
     */
    @FormUrlEncoded
    @POST("searchCourseAutoComplete")
    Call<ArrayList<CourseSearchResult>> searchCourseAutoComplete(@FieldMap HashMap<String, String> params);

    /**
     * The reply must be a JSON array of strings; an object element makes Gson fail the conversion,
     * which Retrofit reports through onFailure.
     */
    @FormUrlEncoded
    @POST("getTopSearchQueries")
    Call<ArrayList<String>> getTopSearchQueries(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getContentPage")
    Call<ContentPageResponse> getContentPage(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("addToSavedList")
    Call<StatusMessage> addToSavedList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("removeFromSavedList")
    Call<StatusMessage> removeFromSavedList(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("discussContent")
    Call<StatusMessage> discussContent(@FieldMap HashMap<String, String> params);

    /**
     * The body must be a single JSON number read as an Integer; any other shape fails conversion
     * and reaches onFailure.
     */
    @FormUrlEncoded
    @POST("updateContentRating")
    Call<Integer> updateContentRating(@FieldMap HashMap<String, String> params);

    /**
     * A list of ForumPost, the type getDiscussionPosts also lists and getForumPost returns singly.
     */
    @FormUrlEncoded
    @POST("getSimilarQuestionsAutoComplete")
    Call<ArrayList<ForumPost>> getSimilarQuestionsAutoComplete(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getForumPost")
    Call<ForumPost> getForumPost(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getRecommendedContents")
    Call<ArrayList<Content>> getRecommendedContents(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("saveTimeSpentContent")
    Call<StatusMessage> saveTimeSpentContent(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("updateMobileNumber")
    Call<StatusMessage> updateMobileNumber(@FieldMap HashMap<String, String> params);

    // Home screen
    @FormUrlEncoded
    @POST("getUserLevelDetails")
    Observable<UserLevelDetail> getUserLevelDetails(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getTopClasses")
    Call<ArrayList<Course>> getTopClasses(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getTransactionDetailsAfterPayment")
    Call<TransactionStatusModel> getTransactionDetailsAfterPayment(@FieldMap HashMap<String, String> params);

    /**
     * As an Observable, nothing is sent until something subscribes; ApiResponse is the same reply
     * type that razorPayCompletePaymentApi and checkDeviceUseAllowed read through Call.
     */
    @FormUrlEncoded
    @POST("updateAdvertiserId")
    Observable<ApiResponse> updateAdvertiserId(@FieldMap HashMap<String, String> params);

    /**
     * CommonResponse is used without an import, so it is a type of this package.
     */
    @FormUrlEncoded
    @POST("updateNotifications")
    Call<CommonResponse> updateNotifications(@FieldMap HashMap<String, String> params);

    /**
     * Each notification stays a raw JsonObject, so its fields are read by name and no model class
     * fixes their shape.
     */
    @FormUrlEncoded
    @POST("getNotifications")
    Call<ArrayList<JsonObject>> getNotifications(@FieldMap HashMap<String, String> params);

    /**
     * getNotificationCount, applyUserSpecificCouponCode and getClassInfoByToken also leave their
     * reply as an untyped JsonObject.
     */
    @FormUrlEncoded
    @POST("getNotificationCount")
    Call<JsonObject> getNotificationCount(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("applyUserSpecificCouponCode")
    Call<JsonObject> applyUserSpecificCouponCode(@FieldMap HashMap<String, String> params);

    /**
     * Both an Observable and an untyped JsonObject: it is sent on subscription, and its fields are
     * read by name.
     */
    @FormUrlEncoded
    @POST("getUserCurrencyTypeAndSymbol")
    Observable<JsonObject> getUserCurrencyTypeAndSymbol(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getClassInfoByToken")
    Call<JsonObject> getClassInfoByToken(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("razorPayCompletePaymentApi")
    Call<ApiResponse> razorPayCompletePaymentApi(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("checkDeviceUseAllowed")
    Call<ApiResponse> checkDeviceUseAllowed(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("createPaymentOrder")
    Call<PaymentResponse> createPaymentOrder(@FieldMap HashMap<String, String> params);

    // The currencies the plans screen can show its prices in.
    @FormUrlEncoded
    @POST("getCurrencyList")
    Call<com.valmerix.datamodels.CurrencyResponse> getCurrencyList(@FieldMap HashMap<String, String> params);

    // The signed-in user's paid purchases.
    @FormUrlEncoded
    @POST("getMyPurchases")
    Call<ArrayList<com.valmerix.model.MyPurchaseNew>> getMyPurchases(@FieldMap HashMap<String, String> params);

    /**
     * getContentDetail and getContentOtherDetail share ContentDetail; each reply fills only the
     * fields its JSON carries.
     */
    @FormUrlEncoded
    @POST("getContentDetail")
    Call<ContentDetail> getContentDetail(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("getContentOtherDetail")
    Call<ContentDetail> getContentOtherDetail(@FieldMap HashMap<String, String> params);

    // Home's More tab: the discussion posts of the user's class.
    @FormUrlEncoded
    @POST("getDiscussionPosts")
    Call<ArrayList<ForumPost>> getDiscussionPosts(@FieldMap HashMap<String, String> params);

    // The drawer's Study Activity, newest first.
    @FormUrlEncoded
    @POST("getStudyActivity")
    Call<ArrayList<StudyActivityItem>> getStudyActivity(@FieldMap HashMap<String, String> params);

    // Need Help's call-back request: mobile and preferredTime.
    @FormUrlEncoded
    @POST("scheduleCallBack")
    Call<StatusMessage> scheduleCallBack(@FieldMap HashMap<String, String> params);
}
