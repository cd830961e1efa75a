package com.valmerix.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.view.GravityCompat;
import com.valmerix.R;
import com.valmerix.callback.ActivityCallback;
import com.valmerix.constant.AppConstants;
import com.valmerix.databinding.ActivityHomeBinding;
import com.valmerix.datamodels.UserData;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.CommonResponse;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.PayUtilUseCases;
import com.valmerix.viewmodels.SubscriptionViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.payu.india.Interfaces.PaymentRelatedDetailsListener;
import com.razorpay.PaymentResultListener;
import com.razorpay.Razorpay;
import com.truecaller.android.sdk.TruecallerSDK;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressLint("ApplySharedPref")
public class HomeActivity extends BaseActivity implements ActivityCallback, PaymentRelatedDetailsListener, com.payu.india.Interfaces.c, PaymentResultListener {
    public String transactionId;
    public ActivityHomeBinding binding;
    public SubscriptionViewModel subscriptionViewModel;
    public UserData userData;

    public FirebaseAnalytics firebaseAnalytics;
    public long launchCount;
    public Long lastBackPressMillis = 0L;
    public Razorpay razorpay;
    public static long lastBackPressTime;
    public boolean finishOnBack;
    public boolean hasInfinity;
    public boolean hasPendingEmoney;
    public HomeListener backPressHandler;
    public boolean exitRequested;
    public BottomSheetDialog bottomSheetDialog;
    public HomeActivity homeActivity;

    public PayUtilUseCases payUtilUseCases;

    public interface HomeListener{
        boolean canHandleBackPress();
        void performBack();
    }

    public SharedPreferences prefs;
    public SharedPreferences userPrefs;
    public SharedPreferences settingsPrefs;
    public SharedPreferences streakPrefs;

    public final void syncNotificationPermission(boolean disabled) {
        CommonParams.Builder builder = new CommonParams.Builder();
        builder.addParam(userData.getToken(), "token");
        builder.addParam("YOUR_API_KEY", "apiKey");
        builder.addParam(disabled, "disabled");
        CommonParams commonParams = new CommonParams(builder);
        Call<CommonResponse> call = RestClient.getApiService().updateNotifications(commonParams.getMap());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.code() == 200) {
                    prefs.edit().putBoolean("NOTIF_PERM_UPDATED_BACKEND", disabled).apply();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 777 || resultCode == 777) {
            if (data != null && data.getExtras() != null) {
                onPaymentResultOk(transactionId);
                trackPurchaseEvent();
            }
        }else if (requestCode == 101 || requestCode == 100) {
            if (requestCode == 101) {
                if (data != null && data.getExtras() != null && TextUtils.isEmpty(transactionId)) {
                    if (data.getExtras().getString("txnId", "") != null && !data.getExtras().getString("txnId", "").isEmpty()) {
                        transactionId = data.getExtras().getString("txnId", "");
                    } else {
                        try {
                            if (data.getExtras().getString("payu_response") != null) {
                                JSONObject payuResponse = new JSONObject(data.getExtras().getString("payu_response"));
                                JSONObject result = payuResponse.getJSONObject("result");
                                if (!TextUtils.isEmpty(payuResponse.getString("txnId"))) {
                                    transactionId = payuResponse.getString("txnId");
                                } else if (!TextUtils.isEmpty(result.getString("txnId"))) {
                                    transactionId = result.getString("txnId");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                trackPurchaseEvent();
                if (resultCode == RESULT_OK) {
                    onPaymentResultOk(transactionId);
                } else if (resultCode == RESULT_CANCELED) {
                    handlePhoneVerification("Transaction Cancelled");
                } else if (resultCode == 3) {
                    handlePhoneVerification("Transaction Failed");
                }
                subscriptionViewModel.paymentLiveData.postValue(null);
            } else if (requestCode == 3554) {
                switch (resultCode) {
                    case RESULT_OK:
                        Toast.makeText(this, "Downloading update...", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_CANCELED:
                        Toast.makeText(this, "App Update Cancelled", Toast.LENGTH_SHORT).show();
                        break;
                    case RESULT_FIRST_USER:
                        Toast.makeText(this, "App Update Failed", Toast.LENGTH_SHORT).show();
                        break;
                }
            } else if(requestCode == 100) {
                TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
            }
        } else {
            if(payUtilUseCases!=null)payUtilUseCases.handleActivityResult(requestCode, resultCode, data);
        }
    }


    public AlertDialog alertDialog;

    @Override
    public final void onBackPressed() {
        if(finishOnBack) finish();
        long now = System.currentTimeMillis();
        if((now - lastBackPressMillis) > 1000) {
            lastBackPressMillis = now;
            long seconds = streakPrefs.getLong("streak_duration", 0) / 60;
            String streakSavedDate = streakPrefs.getString("streak_date", "");
            // Streak time only counts when it was saved today
            boolean hasToSaveStreak = true;
            if (!TextUtils.isEmpty(streakSavedDate)) {
                try {
                    Date streakDate = AppConstants.DATE_FORMAT.parse(streakSavedDate);
                    Date todayDate = new Date(System.currentTimeMillis());
                    Calendar streakSavedDateCalendar = Calendar.getInstance();
                    streakSavedDateCalendar.setTimeInMillis(streakDate.getTime());
                    Calendar todayDateCal = Calendar.getInstance();
                    todayDateCal.setTimeInMillis(todayDate.getTime());
                    hasToSaveStreak = todayDateCal.get(Calendar.DATE) == streakSavedDateCalendar.get(Calendar.DATE) && todayDateCal.get(Calendar.MONTH) == streakSavedDateCalendar.get(Calendar.MONTH) && todayDateCal.get(Calendar.YEAR) == streakSavedDateCalendar.get(Calendar.YEAR);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!hasToSaveStreak) {
                seconds = 0;
            }
            if (binding.homeContent.overlayLayout.root.getVisibility() == View.VISIBLE) {
                binding.homeContent.overlayLayout.root.setVisibility(View.GONE);
            }else if (binding.homeContent.popupLayout.root.getVisibility() == View.VISIBLE) {
                binding.homeContent.popupLayout.root.setVisibility(View.GONE);
            } else if (binding.homeContent.fragmentContainer.getVisibility() == View.VISIBLE) {
                super.onBackPressed();
            } else if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawers();
                exitRequested = true;
            } else if (binding.homeContent.viewPager.getCurrentItem() != 0) {
                binding.homeContent.viewPager.setCurrentItem(0);
            } else if (exitRequested) {
                finish();
            } else if (seconds < 10 && (launchCount % 3) != 0) {
                int lessSeconds = (int) (10 - seconds);
                //show dialog streaks ending
                bottomSheetDialog = new BottomSheetDialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.dialog_exit_streaks_new, null);
                TextView tvContinueLearn = dialogView.findViewById(R.id.tvContinueLearn);
                TextView tvQuit = dialogView.findViewById(R.id.tvQuit);
                ImageView ivStreakFullFire = dialogView.findViewById(R.id.ivStreakFullFire);
                ImageView imageView13 = dialogView.findViewById(R.id.imageView13);
                TextView tvTimeRemaining = dialogView.findViewById(R.id.tvTimeRemaining);
                MaterialTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
                CircularProgressIndicator cirStreakTimePg = dialogView.findViewById(R.id.cirStreakTimePg);
                if (seconds == 0) {
                    imageView13.setVisibility(View.GONE);
                    ivStreakFullFire.setVisibility(View.VISIBLE);
                    cirStreakTimePg.setVisibility(View.INVISIBLE);
                    tvTimeRemaining.setVisibility(View.INVISIBLE);
                } else {
                    imageView13.setVisibility(View.VISIBLE);
                    float progress = (((float) (seconds * 100) / 10));
                    cirStreakTimePg.setProgress((int) progress);
                    tvTimeRemaining.setText((seconds) + " MINS");
                    ivStreakFullFire.setVisibility(View.GONE);
                    cirStreakTimePg.setVisibility(View.VISIBLE);
                    tvTimeRemaining.setVisibility(View.VISIBLE);
                }

                tvMessage.setText(getString(R.string.only) + " " + lessSeconds + " " + getString(R.string.more_minutes_left));

                tvContinueLearn.setOnClickListener(v -> {
                    firebaseAnalytics.logEvent("Act_streaks_Exitpop_continue", null);
                    bottomSheetDialog.dismiss();
                });
                tvQuit.setOnClickListener(v -> {
                    firebaseAnalytics.logEvent("Act_streaks_Exitpop_quit", null);
                    bottomSheetDialog.dismiss();
                    finish();
                });

                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_streaks_Exitpop_view", null);
                        bottomSheetDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(launchCount % 3 == 0 && seconds >= 10) {
                bottomSheetDialog = new BottomSheetDialog(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.dialog_exit_correct_questions, null);
                TextView tvContinue = dialogView.findViewById(R.id.tvContinue);
                TextView tvQuit = dialogView.findViewById(R.id.tvQuit);
                TextView tvQuestionsLeft = dialogView.findViewById(R.id.tvQuestionsLeft);
                int correctAnswers = userPrefs.getInt("correct_answers", 0) % 10;
                int questionsLeft = 10 - correctAnswers;
                tvQuestionsLeft.setText(getString(R.string.give) + " " + questionsLeft + " " + getString(R.string.more_correct_answers));

                tvContinue.setOnClickListener(v -> {
                    startActivity(new Intent(this, RecommendedTestActivity.class));
                    firebaseAnalytics.logEvent("Act_levelup_Exitpop_continue", null);
                    bottomSheetDialog.dismiss();
                });
                tvQuit.setOnClickListener(v -> {
                    firebaseAnalytics.logEvent("Act_levelup_Exitpop_quit", null);
                    bottomSheetDialog.dismiss();
                    finish();
                });

                bottomSheetDialog.setContentView(dialogView);
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(true);
                try {
                    if (!isFinishing() && !isDestroyed()) {
                        firebaseAnalytics.logEvent("Act_levelup_Exitpop_view", null);
                        bottomSheetDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (backPressHandler != null && backPressHandler.canHandleBackPress()) {
                backPressHandler.performBack();
            } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(this, "Press once again to exit!", Toast.LENGTH_SHORT).show();
            }
            exitRequested = false;
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int currentNightMode = newConfig.uiMode;
    }
}
