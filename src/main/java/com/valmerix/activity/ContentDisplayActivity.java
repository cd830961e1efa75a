package com.valmerix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.valmerix.R;
import com.valmerix.databinding.ActivityContentDisplayBinding;
import com.valmerix.datamodels.ContentDetail;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;
import com.valmerix.util.UserCacheManager;

/**
 * Video screen for "v" (YouTube) and "c" (hosted) content: shows the video's title and thumbnail;
 * a tap on the thumbnail plays the video in the app that handles its link. Extras: conId,
 * contentType, click_src.
 */
public class ContentDisplayActivity extends AppCompatActivity {
    public ActivityContentDisplayBinding binding;
    private long conId;
    private String clickSource = "";
    private ContentDetail contentDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContentDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            conId = extras.getLong("conId", 0L);
            clickSource = extras.getString("click_src", "");
        }
        binding.ivThumbnail.setOnClickListener(new ContentClickListener(this, 0));
        binding.ivBack.setOnClickListener(new ContentClickListener(this, 1));
        binding.noInternetLayout.btnRetry.setOnClickListener(new ContentClickListener(this, 2));
        binding.noInternetLayout.getRoot().setVisibility(View.GONE);
        getContentDetails();
    }

    /**
     * Plays the video: its link is opened in the app that handles it. A paid video comes without
     * its link to a user who has not subscribed, and opens the plans screen, as a locked content
     * page does.
     */
    public static void onContentViewClick(ContentDisplayActivity activity, View view) {
        ContentDetail detail = activity.contentDetail;
        if (detail == null)
            return;
        if (TextUtils.isEmpty(detail.getVideoUrl())) {
            if (detail.isInfinity()) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                CommonUtil.logSubscriptionClick(activity, "Paid Content");
                activity.startActivity(new Intent(activity, SubscriptionPaymentActivity.class)
                        .putExtra("courseId", detail.getCourseId())
                        .putExtra("catId", prefs.getString("catId", "0"))
                        .putExtra("catName", prefs.getString("catName", "0"))
                        .putExtra("source", "Paid Content")
                        .putExtra("id", "did=" + detail.getContentId()));
            }
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(detail.getVideoUrl())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
        }
    }

    /** The toolbar's back button. */
    public static void onToolbarViewClick(ContentDisplayActivity activity, View view) {
        activity.finish();
    }

    /** A click on one of the screen's views, routed by its id. */
    public void handleViewClick(View view) {
        if (view.getId() == R.id.ivBack)
            onToolbarViewClick(this, view);
        else if (view.getId() == R.id.ivThumbnail)
            onContentViewClick(this, view);
    }

    /**
     * A choice of the options sheet (held by sheetRef): the sheet closes, then "share" offers the
     * video's link to other apps and "report" opens the report-a-problem sheet.
     */
    public static void onOptionsSheetClick(com.valmerix.databinding.DialogContentOptionsBinding binding,
                                           ContentDisplayActivity activity, kotlin.jvm.internal.Ref.ObjectRef<?> sheetRef, View view) {
        ((android.app.Dialog) sheetRef.element).dismiss();
        if (view == binding.tvShare) {
            ContentDetail detail = activity.contentDetail;
            if (detail == null || TextUtils.isEmpty(detail.getVideoUrl()))
                return;
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, detail.getVideoUrl());
            activity.startActivity(Intent.createChooser(intent, "Share using"));
        } else if (view == binding.tvReport) {
            com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
            com.valmerix.databinding.DialogReportProblemBinding reportBinding =
                    com.valmerix.databinding.DialogReportProblemBinding.inflate(activity.getLayoutInflater());
            dialog.setContentView(reportBinding.getRoot());
            reportBinding.tvSubmit.setOnClickListener(new ActionClickListener(0, dialog, activity, reportBinding));
            dialog.show();
        }
    }

    /** An option of the share sheet: the sheet closes and the video's link is offered to other apps. */
    public static void onShareOptionClick(ContentDisplayActivity activity,
                                          com.google.android.material.bottomsheet.BottomSheetDialog sheet, View view) {
        sheet.dismiss();
        ContentDetail detail = activity.contentDetail;
        if (detail == null || TextUtils.isEmpty(detail.getVideoUrl()))
            return;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, detail.getVideoUrl());
        activity.startActivity(Intent.createChooser(intent, "Share using"));
    }

    /** A view of a bottom sheet that only closes it. */
    public static void onBottomSheetViewClick(com.google.android.material.bottomsheet.BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * "Submit" of the report-a-problem sheet: the sheet closes and the text typed, if any, is
     * sent as feedback.
     */
    public static void onReportProblemClick(com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                                            ContentDisplayActivity activity,
                                            com.valmerix.databinding.DialogReportProblemBinding binding, View view) {
        String comment = binding.etReportProblem.getText().toString().trim();
        dialog.dismiss();
        if (comment.isEmpty())
            return;
        CommonParams params = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(new UserCacheManager(activity).getToken(), "token")
                .add("Problem Reported: " + comment + " (content " + activity.conId + ")", "message")
                .add(0, "rating")
                .build();
        RestClient.getNewApiInterface().sendFeedback(params.getMap())
                .enqueue(new ResponseResolver<com.valmerix.datamodels.StatusMessage>(activity, "AddFeedback", params.toString()) {
                    @Override
                    public void success(com.valmerix.datamodels.StatusMessage message) {
                        Toast.makeText(activity, R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(APIError apiError) {
                    }
                });
    }

    /**
     * Writes the bitmap to the file as PNG (the thumbnail kept for sharing); a failed write leaves
     * no file behind.
     */
    public static void saveBitmapToFile(java.io.File file, android.graphics.Bitmap bitmap) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            if (!bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out))
                throw new java.io.IOException("Bitmap could not be written");
        } catch (java.io.IOException e) {
            file.delete();
        }
    }

    /**
     * Loads the video's details; a failure shows the retry button again.
     */
    public void getContentDetails() {
        CommonParams commonParams = new CommonParams.Builder()
                .add("YOUR_API_KEY", "apiKey")
                .add(conId, "conId")
                .add(new UserCacheManager(this).getToken(), "token")
                .add(clickSource, "click_src")
                .build();
        RestClient.getNewApiInterface().getContentDetail(commonParams.getMap())
                .enqueue(new ResponseResolver<ContentDetail>(this, "GetContentDetail", commonParams.toString()) {
                    @Override
                    public void success(ContentDetail detail) {
                        binding.noInternetLayout.getRoot().setVisibility(View.GONE);
                        contentDetail = detail;
                        if (detail == null)
                            return;
                        binding.tvTitle.setText(!TextUtils.isEmpty(detail.getTitle()) ? detail.getTitle() : detail.getName());
                        new ThumbnailLoadCoroutine(ContentDisplayActivity.this, detail).load();
                    }

                    @Override
                    public void failure(APIError apiError) {
                        binding.noInternetLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.noInternetLayout.btnRetry.setVisibility(View.VISIBLE);
                        binding.noInternetLayout.progressWheel.setVisibility(View.GONE);
                    }
                });
    }
}
