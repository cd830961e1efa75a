/*
 * Base Retrofit callback that ends each call in success with the parsed body or in failure with an
 * APIError. Subclasses supply those two methods. On a network failure, a clone of the call is
 * enqueued with this same callback, and only the third failure builds an APIError. HTTP errors go
 * straight to handleError. handleError can send a feedback report, open an error screen and log
 * the user out before it calls failure. The activity is held weakly. A loading dialog can be shown
 * at construction and is dismissed when a response or failure arrives.
 */
package com.valmerix.retrofit2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.activity.r;
import androidx.preference.PreferenceManager;
import androidx.compose.foundation.gestures.r0;
import androidx.compose.runtime.s1;

import com.valmerix.Course.LogoutTask;
import com.valmerix.StringResources;
import com.valmerix.activity.ErrorActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//checks the type of response status code
//handling of onFailure cases
public abstract class ResponseResolver<T> implements Callback<T> {

  /**
   * The API name and params are copied into the feedback report, the analytics bundle and the
   * error screen extras.
   */
  private final String apiName;
  private String apiParams;
  /**
   * Weak, so a pending call does not keep a closed activity in memory; handleError does its work
   * only while get() returns an activity.
   */
  private final WeakReference<Activity> weakActivity;
  /**
   * Counts failures across retries; the clone is enqueued with this same object, so all attempts
   * share the count.
   */
  private int retryCount = 0;
  private String apiException = "";
  private boolean showLoading = false;
  private boolean showError = false;

  public ResponseResolver(Activity activity) {
    this.weakActivity = new WeakReference<>(activity);
    // This constructor fixes the API name reported in errors and leaves apiParams null.
    this.apiName = "GetUserSpecificCouponCode";
  }

  public ResponseResolver(Activity activity, String apiName, String apiParams) {
    this.weakActivity = new WeakReference<>(activity);
    this.apiName = apiName;
    this.apiParams = apiParams;
  }

  /**
   * With showLoading set, the dialog is shown as soon as the callback is built, with the localized
   * loading text. onResponse dismisses it only for callbacks built with showLoading.
   */
  public ResponseResolver(Activity activity, boolean showLoading, String apiName, String apiParams) {
    this.weakActivity = new WeakReference<>(activity);
    this.showLoading = showLoading;
    this.apiName = apiName;
    this.apiParams = apiParams;
    if (showLoading) {

      if (activity == null) {
        LoadingDialog.show(activity, "Loading...");
      } else {

        LoadingDialog.show(activity, activity.getString(StringResources.loading));
      }
    }
  }

  /**
   * Only this constructor sets showError, so only callbacks built with it open ErrorActivity.
   */
  public ResponseResolver(Activity activity, boolean showLoading, boolean showError, String apiName, String apiParams) {
    this.weakActivity = new WeakReference<>(activity);
    this.showLoading = showLoading;
    this.showError = showError;
    this.apiName = apiName;
    this.apiParams = apiParams;
    if (showLoading) {

      if (activity == null) {
        LoadingDialog.show(activity, "Loading...");
      } else {

        LoadingDialog.show(activity, activity.getString(StringResources.loading));
      }
    }
  }


  /**
   * Order: a feedback report for server failures, then the error screen if showError, then logout
   * on 401. failure is called last in every case, even when the activity is gone.
   */
  public final void handleError(APIError apiError, String details) {
    String token;
    StringBuilder errorText;
    WeakReference<Activity> weakReference = this.weakActivity;
    // The finally block makes failure run even if a step below throws; the exception still
    // propagates to the caller after that.
    try {
    if (weakReference != null && weakReference.get() != null) {
      // Server failures are reported as feedback together with device and user details
      if (apiError.getCode() == 500 || apiError.getMessage().equalsIgnoreCase("Hey this seems unusual, our server is not responding. We are notifying our engineers to look into this right away. If the problem comes for more than a few hours, please send an email to support@mail.example")) {
        TelephonyManager telephonyManager = (TelephonyManager) this.weakActivity.get().getSystemService(Context.TELEPHONY_SERVICE);
        // The carrier name falls back to empty when no telephony service is returned.
        String networkOperatorName = telephonyManager != null ? telephonyManager.getNetworkOperatorName() : "";
        String screenResolution = CommonUtil.screenResolution;
        String screenResolution2 = CommonUtil.Companion.getScreenResolution(this.weakActivity.get());
        UserCacheManager userCacheManager = new UserCacheManager(this.weakActivity.get());
        StringBuilder deviceInfo = new StringBuilder("Model: ");
        deviceInfo.append(Build.MODEL);
        deviceInfo.append(" \nManufacturer: ");
        deviceInfo.append(Build.MANUFACTURER);
        deviceInfo.append(" \nBrand: ");
        deviceInfo.append(Build.BRAND);
        deviceInfo.append(" \nApp Version: 4.4.5_class10 \nAndroid Version: ");
        r0.g(deviceInfo, Build.VERSION.RELEASE, " \nCarrierName: ", networkOperatorName, " \nMode: ");
        deviceInfo.append(screenResolution2);
        String deviceInfoText = deviceInfo.toString();
        StringBuilder message = new StringBuilder("Screen: ");
        message.append(this.weakActivity.get() != null ? this.weakActivity.get().toString() : "");
        message.append(" \n--Name: ");
        message.append(userCacheManager.getName());
        message.append(" \n--UserId: ");
        message.append(userCacheManager.getUserId());
        message.append(" \n--Error: ");
        // The long server message is replaced by a short label; any other message is kept, with
        // "..", so code 500 with message "X" and details "D" gives "X..500..D".
        if (apiError.getMessage().equalsIgnoreCase("Hey this seems unusual, our server is not responding. We are notifying our engineers to look into this right away. If the problem comes for more than a few hours, please send an email to support@mail.example")) {
          errorText = new StringBuilder("Server not responding ");
        } else {
          StringBuilder errorBuilder = new StringBuilder();
          errorBuilder.append(apiError.getMessage());
          errorBuilder.append("..");
          errorText = errorBuilder;
        }
        errorText.append(apiError.getCode());
        errorText.append("..");
        errorText.append(details);
        message.append(errorText.toString());
        message.append(" \n--ApiName: ");
        message.append(apiName);
        message.append(" \n--ApiParams: ");
        message.append(this.apiParams);
        String messageText = message.toString();
        CommonParams.Builder builder = androidx.compose.foundation.gestures.a.e("YOUR_API_KEY", "apiKey");
        // When the user has no stored token, a fixed one is sent so the report can still be
        // posted.
        if (!TextUtils.isEmpty(userCacheManager.getToken())) {
          token = userCacheManager.getToken();
        } else {
          token = "IgVZE0UyJuo=";
        }
        builder.addParam(token, "token");
        s1.h(builder, messageText, "message", 6, "rating");
        CommonParams params = r.g(builder, deviceInfoText, "deviceInfo", builder);
        // The outcome of the report is ignored: both callbacks are empty, and the flow below
        // continues without waiting.
        RestClient.getApiService().sendFeedback(params.getMap()).enqueue(new Callback<ApiResponse>() {
          @Override // retrofit2.Callback
          public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
          }

          @Override // retrofit2.Callback
          public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
          }
        });
      }
      // Logs an analytics event named by the error message, then replaces the current screen with
      // ErrorActivity. The error, the screen, the API name and params, and the current class name
      // under destination_class are passed along.
      if (this.weakActivity != null && this.showError && this.weakActivity.get() != null) {
        Bundle bundle = new Bundle();
        bundle.putString("SCREEN", this.weakActivity.get().toString());
        bundle.putString("PARAMS", this.apiParams);
        bundle.putString("API_NAME", this.apiName);
        FirebaseAnalytics.getInstance(this.weakActivity.get()).logEvent(apiError.getMessage(), bundle);
        Activity activity = this.weakActivity.get();
        activity.startActivity(new Intent(this.weakActivity.get(), (Class<?>) ErrorActivity.class).putExtra("error_code", apiError.getCode()).putExtra("error_message", apiError.getMessage()).putExtra("screen_name", this.weakActivity.get().toString()).putExtra("FORM_RESPONSE", true).putExtra("api_name", this.apiName).putExtra("PARAMS", this.apiParams).putExtra("destination_class", this.weakActivity.get().getClass().getName()));
        this.weakActivity.get().finish();
      }
      // The 401 branch is skipped while the infinity_device_restricted preference is true.
      boolean restricted = PreferenceManager.getDefaultSharedPreferences(this.weakActivity.get()).getBoolean("infinity_device_restricted", false);
      // An unauthorised response logs the user out and restarts from the splash screen
      if (apiError.getCode() == 401 && !restricted) {
        Context context = this.weakActivity.get();
        SharedPreferences sharedPreferences = null;
        if (context != null) {
          // Mode 0 is MODE_PRIVATE; the stored user record is removed from this file below.
          sharedPreferences = context.getSharedPreferences("com.valmerix.class10user_data", 0);
        }
        if (context != null) {
          FirebaseApp.initializeApp(context);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.create();
        if (sharedPreferences != null) {
          SharedPreferences.Editor editor = sharedPreferences.edit();
          if (editor != null) {
            // commit writes the removal synchronously, so the user record is gone before the
            // logout thread starts.
            SharedPreferences.Editor editorRemove = editor.remove("prefs_user_data");
            if (editorRemove != null) {
              editorRemove.commit();
            }
          }
        }
        // Clears every entry in the phonenumber preferences, asynchronously through apply.
        this.weakActivity.get().getSharedPreferences("phonenumber", 0).edit().clear().apply();
        // The logout work runs on its own thread so the callback thread is not blocked.
        new Thread(new LogoutTask(1)).start();
        // A splash screen is not finished and restarted on top of itself.
        if (!(this.weakActivity.get() instanceof SplashActivity)) {
          this.weakActivity.get().finish();
          Intent intent = new Intent(this.weakActivity.get(), (Class<?>) SplashActivity.class);
          intent.setFlags(335577088);
          this.weakActivity.get().startActivity(intent);
        }
      }
    }
    } finally {
      failure(apiError);
    }
  }

  public abstract void failure(APIError apiError);

  @Override // retrofit2.Callback
  public final void onFailure(Call<T> call, Throwable throwable) {
    // Unlike onResponse, this dismisses a showing dialog without checking showLoading.
    if (LoadingDialog.isShowing()) {
      LoadingDialog.dismiss();
    }
    // Worked count: the first failure has i=0 and retries, the second has i=1 and retries, and the
    // third has i=2, does not retry, and leaves retryCount at 3, which triggers the report below.
    int i = this.retryCount;
    this.retryCount = i + 1;
    // Retry the call up to two times before reporting the failure
    if (i < 2) {
      call.clone().enqueue(this);
      Objects.toString(call.request());
      Objects.toString(call.timeout());
    }
    if (this.retryCount == 3) {
      this.apiException = throwable.getMessage();
      try {
        throwable.toString();
        String errorMessage = "Unexpected Error Occured";
        // 505 covers any throwable not matched below; the four matched types map to codes 501 to
        // 504.
        int code = 505;
        if (throwable instanceof UnknownHostException) {
          errorMessage = "Unknown Host Exception";
          code = 501;
        } else if (throwable instanceof SocketTimeoutException) {
          errorMessage = "Socket Timeout Exception";
          code = 502;
        } else if (throwable instanceof ConnectException) {
          errorMessage = "No Internet Connection";
          code = 503;
        } else if (throwable instanceof JsonSyntaxException) {
          errorMessage = "Parsing Error";
          code = 504;
        }
        // Codes here are 501 to 505 with short labels, so handleError's feedback branch, which
        // needs code 500 or the long server message, is not taken from this path.
        handleError(new APIError(code, errorMessage), apiException);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override // retrofit2.Callback
  public final void onResponse(Call<T> call, Response<T> response) {
    if (LoadingDialog.isShowing() && this.showLoading) {
      LoadingDialog.dismiss();
    }
    // Any 2xx status counts as success, and the body can be null, as with a 204 reply.
    if (response.isSuccessful()) {
      success(response.body());
      return;
    }
    APIError apiError = null;
    try {
      // The error body is read only for a 500 and is then encoded by Gson as a JSON string, so it
      // reaches the report quoted and escaped.
      String errorBody = response.code() == 500 ? new Gson().toJson(response.errorBody().string()) : "";
      // An exception while reading the body or handling the error is printed, and failure is
      // still called.
      apiError = com.facebook.internal.security.b.F(response);
      handleError(apiError, errorBody);
    } catch (Exception e) {
      e.printStackTrace();
      // When apiError was built, handleError's finally already called failure, so it is not called
      // twice; otherwise a fallback APIError is built from the HTTP code and reason phrase.
      if (apiError == null) {
        failure(new APIError(response.code(), response.message()));
      }
    }
  }

  public abstract void success(T t);

  /**
   * Gives the same labels that onFailure uses for each throwable type, without the numeric codes.
   */
  public static String toErrorMessage(Throwable throwable) {
    throwable.toString();
    if (throwable instanceof UnknownHostException) {
      return "Unknown Host Exception";
    }
    if (throwable instanceof SocketTimeoutException) {
      return "Socket Timeout Exception";
    }
    if (throwable instanceof ConnectException) {
      return "No Internet Connection";
    }
    return throwable instanceof JsonSyntaxException ? "Parsing Error" : "Unexpected Error Occured";
  }
}
