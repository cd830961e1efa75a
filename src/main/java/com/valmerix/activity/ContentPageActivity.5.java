package com.valmerix.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.j;
import com.valmerix.databinding.ContentTypeDialogBinding;
import com.valmerix.datamodels.ContentPageResponse;
import com.valmerix.datamodels.StatusMessage;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.AppLogger;
import com.valmerix.util.AppUtils;
import com.valmerix.util.ProgressWheel;
import com.valmerix.util.UserSession;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * ApplySharedPref silences lint about SharedPreferences commit() calls in this class.
 */
@SuppressLint("ApplySharedPref")
public class ContentPageActivity extends YouTubeBaseActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, j {

    private CardView bottomAdCard;
    private SharedPreferences backupPreferences;
    private boolean isBarLocked;
    private SharedPreferences contentPrefs;
    private CardView cardView;
    private LinearLayout footerLayout;
    private RelativeLayout overlayL;
    private RelativeLayout bottomLayout;
    private UserSession userSession;
    private LinearLayout infoLayout;
    FirebaseAnalytics analytics;
    private RelativeLayout headerLayout;
    private LinearLayout contentLayout;
    private Button actionButton;
    private RadioGroup feedbackGroup;
    private EditText answerInput2;
    private int lastPosition;
    private Handler handler;
    private YouTubePlayerView youTubeView;
    private int attemptCount;
    private YouTubePlayer youTubePlayer;
    private int currentPosition;
    private int correctColor;
    private String videoId;
    private int pageNumber;
    private FloatingActionButton downloadFab;
    private FloatingActionButton fabSecondary;
    private String contentType;
    private ImageView iconView;
    private TextView authorText;
    private String categoryName;
    private String contentUrl;
    AlertDialog alertDialog;
    private Dialog dialog;
    private ProgressWheel progressWheel;
    private ContentPageResponse contentResponse;
    private int durationMillis;
    int pageIndex;
    private boolean isDarkMode;
    private boolean adShown;
    private String highlightColor;
    private final Runnable ratingReminderTask;
    private final Runnable bannerRefreshTask;

    private void loadPdf(ContentPageResponse response){
        File file;
        // From API 30 the file goes in the app's own external Downloads directory; before that,
        // under the shared storage root. The name is hidden by a leading dot and has ".pdf"
        // stripped.
        if(Build.VERSION.SDK_INT>=30){
            file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)+"/StudyApp/."+AppUtils.getFileName(contentResponse.getContent()).replace(".pdf",""));
        }else {
            file = new File(Environment.getExternalStorageDirectory(), "/StudyApp/." + AppUtils.getFileName(contentResponse.getContent()).replace(".pdf", ""));
        }
        // An existing file goes to removeFile and no download starts on this call.
        if(file.exists()){
            AppLogger.debug("Hello","Hello Pdf"+file.toString());
            removeFile(file);
        } else {
            AppLogger.debug("Hello1","Hello Pdf1");
            new PdfDownloadTask().execute(response.getContent());
        }
    }

    private void showShareDialog(){
        alertDialog = new AlertDialog.Builder(this)
                .setTitle(com.valmerix.class10.R.string.valmerix)
                .setIcon(com.valmerix.class10.R.drawable.ic_valmerix_50dp)
                .setMessage("Want to share it with a friend?")
                .setCancelable(false)
                .setPositiveButton(com.valmerix.class10.R.string.share, (dialog, which) -> onShareConfirmed(dialog, which))
                .setNegativeButton(com.payu.phonepe.R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create();
        try {
            // Showing a dialog on a finishing or destroyed activity throws, so this is checked
            // first, and the catch covers a window lost in between.
            if(!isFinishing() && !isDestroyed())
                alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onShareConfirmed(DialogInterface dialog, int which) {
        AppUtils.trackEvent(this,"Content Screen Upload share");
        // Same deep-link-or-fallback choice as the referral dialog, with code 13.
        if(contentResponse!=null&&!TextUtils.isEmpty(contentResponse.getDeepLink())){
            shareScreenshot(0,contentResponse.getDeepLink());
        }else {
            shareContent(0,13);
        }
        dialog.dismiss();
    }

    private void shareToApp(int appId, String link, Uri fileUri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // Only ids 1 and 2 pin a target package. Any other id leaves it unset, so the chooser
        // lists every matching app.
        switch (appId){
            case 1: //whatsapp
                intent.setPackage("com.whatsapp");
                break;
            case 2: //facebook
                intent.setPackage("com.facebook.katana");
                break;
        }

        String shareMessage;
        // contentType must be non-null. "c" and "v" count as video and everything else as a
        // document. For example: "Check out this Video for Physics: " followed by the link.
        if(contentType.equalsIgnoreCase("c") || contentType.equalsIgnoreCase("v")) {
            shareMessage = "Check out this Video";
        } else {
            shareMessage = "Check out this Document";
        }

        if(!TextUtils.isEmpty(categoryName)) shareMessage += " for "+categoryName;

        shareMessage += ": "+link;

        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.setType("image/jpeg");
        // Lets the receiving app read fileUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(intent, "Share using...."));
    }

    private String getHighlightScript() {
        // addKey numbers every element under body in depth-first order through data-key, starting
        // at 0 after load; body itself gets no key. rangeToObj and objToRange store a selection
        // relative to those keys, so a saved range only restores onto the same DOM structure.
        return "<script></script>\n"+
                "<script>\n" +
                "window.onload = function() {\n" +
                "addKey(document.body);\n" +
                "};\n" +
                "</script>\n"+
                "<script>\n" +
                "var key = 0;\n" +
                "function objToRange(rangeStr) {\n" +
                "  range = document.createRange();\n" +
                "  range.setStart(document.querySelector('[data-key=\"' + rangeStr.startKey + '\"]').childNodes[rangeStr.startTextIndex], rangeStr.startOffset);\n" +
                "  range.setEnd(document.querySelector('[data-key=\"' + rangeStr.endKey + '\"]').childNodes[rangeStr.endTextIndex], rangeStr.endOffset);\n" +
                "  return range;\n" +
                "}\n" +
                "function hightLightR(ranges){\n" +
                "var range1 =  ranges;var sel = getSelection();document.designMode = \"on\";range1.forEach(function(each) {\n" +
                "    sel.removeAllRanges();\n" +
                "try{    sel.addRange(objToRange(each));\n" +
                "    document.execCommand('hiliteColor', false, '"+highlightColor+"');}catch(e){  javascriptinterface.callback(e.message);}  });    sel.removeAllRanges();\n" +
                "document.designMode = \"off\";}"+
                "function rangeToObj(range) {\n" +
                "  return {\n" +
                "    startKey: range.startContainer.parentNode.dataset.key,\n" +
                "    startTextIndex: Array.prototype.indexOf.call(range.startContainer.parentNode.childNodes, range.startContainer),\n" +
                "    endKey: range.endContainer.parentNode.dataset.key,\n" +
                "    endTextIndex: Array.prototype.indexOf.call(range.endContainer.parentNode.childNodes, range.endContainer),\n" +
                "    startOffset: range.startOffset,\n" +
                "    endOffset: range.endOffset\n" +
                "  }\n" +
                "}\n" +
                "\n" +
                "function addKey(element) {\n" +
                "  if (element.children.length > 0) {\n" +
                "    Array.prototype.forEach.call(element.children, function(each, i) {\n" +
                "      each.dataset.key = key++;\n" +
                "      addKey(each)\n" +
                "    });\n" +
                "  }\n" +
                "};\n" +
                "\n" +
                "</script>";
    }

    private void requestStoragePermission(){
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        // The rationale branch runs when the user has denied before without blocking further
        // prompts. Cancel still loads the page through retryLoad.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            // Any dialog held in alertDialog is dismissed before the field is reassigned, so it is
            // not left showing after its reference is dropped.
            if (alertDialog != null) alertDialog.dismiss();
            alertDialog = new AlertDialog.Builder(this)
                    .setMessage("We need permission to the external storage to make your document viewing experience fast and efficient")
                    .setPositiveButton(com.valmerix.class10.R.string.okay, (dialog, which) -> requestStoragePermissions(PERMISSIONS_STORAGE, dialog, which))
                    .setNegativeButton(com.payu.phonepe.R.string.cancel, (dialog, which) -> retryLoad(dialog, which))
                    .setCancelable(false)
                    .create();

            try {
                if(!isFinishing() && !isDestroyed())
                    alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            View view = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_storage_permission, null);
            TextView tvOkay = view.findViewById(com.valmerix.class10.R.id.tvOkay);

            tvOkay.setOnClickListener(v -> onStoragePermissionConfirmed(PERMISSIONS_STORAGE, v));

            if (alertDialog != null) alertDialog.dismiss();

            alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();

            try {
                if(!isFinishing() && !isDestroyed()) {
                    alertDialog.show();
                    analytics.logEvent("Storage_permission_popup_view", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String wrapInHtml(String content) {

        // Dark mode gives white text on black, otherwise black on white. content is inserted as-is
        // into body.
        String color = isDarkMode ? "body{color: #fff; background-color: #000;}" :
                "body{color: #000; background-color: #fff;}";

        return "<html><head><style type=\"text/css\">"+color+"</style></head><body>"+content+"</body></html>";

    }

    private void scheduleRatingPrompt(ContentPageResponse response) {
        if (response == null) {
            return;
        }
        // The prompt is scheduled only when the rating is empty, "NL" or "0". Each call posts
        // another run of ratingReminderTask.
        if (TextUtils.isEmpty(response.getRated()) || response.getRated().equalsIgnoreCase("NL")
                || response.getRated().equalsIgnoreCase("0")) {
            // PDF content waits longer than other content before the task runs
            long delay = !TextUtils.isEmpty(response.getType()) && response.getType().equalsIgnoreCase("p")
                    ? 180000L : 90000L;
            new Handler().postDelayed(ratingReminderTask, delay);
        }
    }

    private String buildVideoHtml(Context context, String path){
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float aspectRatio = (float)metrics.heightPixels/metrics.widthPixels;
        // 56.25 is 9/16, so padding-bottom gives a 16:9 box. Screens at least twice as tall as
        // wide use 46.7 instead, for example 2160/1080 = 2.0. The ratio is height over width, so
        // in landscape it is below 1 and 56.25 is used.
        String percentage = "56.25";
        if(aspectRatio>=2){
            percentage = "46.7";
        }
        StringBuilder sb=new StringBuilder();

        sb.append("<body style=\"margin: 0; padding: 0\">\n");
        sb.append("<style>\n");
        sb.append(".video-container { \n");
        sb.append("margin:0px; \n");
        sb.append("position: relative; \n");
        sb.append("padding-bottom:"+percentage+"%; \n");
        sb.append("padding-top: 10px; \n");
        sb.append("height: 110%; \n");
        sb.append("overflow: hidden; \n");
        sb.append("}\n");
        sb.append(".video-container iframe { \n");
        sb.append("position: absolute; \n");
        sb.append("margin:0px; \n");
        sb.append("top:0; \n");
        sb.append("left: 0; \n");
        sb.append("width: 100%; \n");
        sb.append("height: 100%; \n");
        sb.append("}\n");
        sb.append("</style>\n");
        sb.append("<div class=\"video-container\">\n");
        // path goes verbatim into the double-quoted src attribute.
        sb.append("    <iframe style=\"margin: 0; padding: 0\" src=\"" + path + "\" allowfullscreen=\"1\" frameborder=\"0\">\n");
        sb.append("    </iframe>\n");
        sb.append("</div>");
        sb.append("</body>");
        return sb.toString();
    }

    private void requestStoragePermissions(String[] PERMISSIONS_STORAGE, DialogInterface dialog, int which) {
        // Uses the same request code as onStoragePermissionConfirmed, so the permission result
        // looks the same for both dialogs.
        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 5475);
    }

    private void toggleControls() {
        if (overlayL.getVisibility() == View.GONE) {
            overlayL.setVisibility(View.VISIBLE);
            downloadFab.show();
            fabSecondary.show();

            // The ad card comes back only if the bar is not locked and an ad has been shown.
            // bottomLayout is hidden on collapse but not restored here.
            if(!isBarLocked && adShown)
                bottomAdCard.setVisibility(View.VISIBLE);
            // Each expand posts another bannerRefreshTask; collapsing does not remove it.
            handler.postDelayed(bannerRefreshTask,5000);
        } else if(overlayL.getVisibility()==View.VISIBLE) {
            downloadFab.hide();
            fabSecondary.hide();
            overlayL.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            bottomAdCard.setVisibility(View.GONE);
        }
    }

    private void showHintBriefly() {
        cardView.setVisibility(View.VISIBLE);
        // Every call schedules its own hide after 5 s.
        new Handler().postDelayed(() -> {
            hideCardView();
        }, 5000);
    }

    private int parseEndTime(String youtubeUrl) {
        int endMillis = 0;
        Uri uri = Uri.parse(youtubeUrl);

        if(uri.getQueryParameter("end")!=null) {
            // end is given in seconds. For example, end=90 gives 90000 ms. A missing parameter
            // gives 0, and a non-numeric value throws NumberFormatException. The int cast wraps
            // for values above 2147483 seconds.
            int end = Integer.parseInt(uri.getQueryParameter("end"));
            endMillis = (int) TimeUnit.SECONDS.toMillis(end);
        }

        return endMillis;
    }

    private void retryLoad(DialogInterface dialog, int which) {
        loadWebPage(contentResponse);
    }

    private void showReferralDialog(){
        View view = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_referral_info, null);
        RelativeLayout rlRefereal=(RelativeLayout)view.findViewById(com.valmerix.class10.R.id.rlMainLayout);
        TextView tvAlertTitle=(TextView)view.findViewById(com.valmerix.class10.R.id.tvAlertTitle);
        TextView tvText1=(TextView)view.findViewById(com.valmerix.class10.R.id.tvText1);
        TextView tvText2=(TextView)view.findViewById(com.valmerix.class10.R.id.tvText2);
        TextView tvText3=(TextView)view.findViewById(com.valmerix.class10.R.id.tvText3);
        TextView tvValmeRixShare=(TextView)view.findViewById(com.valmerix.class10.R.id.tvValmeRixShare);
        TextView tvWhatsAppShare=(TextView)view.findViewById(com.valmerix.class10.R.id.tvWhatsAppShare);

        int colorText1 = ContextCompat.getColor(this, com.valmerix.class10.R.color.pure_black_only);
        int colorText2  = ContextCompat.getColor(this, com.valmerix.class10.R.color.almost_black_only);
        int colorText3 = ContextCompat.getColor(this, com.valmerix.class10.R.color.text_color_white);

        // Deep link present: screenshot share. Otherwise shareContent with the fallback code (49
        // here, 50 for the WhatsApp button).
        tvValmeRixShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Share_popup1_share", null);
                if(alertDialog!=null)
                    alertDialog.dismiss();
                if(contentResponse!=null&&!TextUtils.isEmpty(contentResponse.getDeepLink())){
                    shareScreenshot(0,contentResponse.getDeepLink());
                }else {
                    shareContent(0,49);
                }
            }
        });

        tvWhatsAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Share_popup1_whatsapp", null);
                if(alertDialog!=null)
                    alertDialog.dismiss();
                if(contentResponse!=null&&!TextUtils.isEmpty(contentResponse.getDeepLink())){
                    shareScreenshot(1,contentResponse.getDeepLink());
                }else {
                    shareContent(1,50);
                }
            }
        });

        ImageView ivHideReferral=(ImageView)view.findViewById(com.valmerix.class10.R.id.ivHideReferral);
        ivHideReferral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("Share_popup1_cancel", null);
                if(alertDialog!=null)
                    alertDialog.dismiss();
            }
        });
        // The click listeners read alertDialog when clicked, so they dismiss this dialog even
        // though it is assigned after they are set.
        alertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();

        try {
            if(!isFinishing() && !isDestroyed()) {
                // The view event is logged only when the dialog is actually shown.
                analytics.logEvent("Share_popup1_view", null);
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int parseStartTime(String youtubeUrl) {
        int startMillis = 0;
        AppLogger.debug("youtubeUrl>", youtubeUrl);
        Uri uri = Uri.parse(youtubeUrl);

        if(uri.getQueryParameter("start")!=null) {
            // Same rule as the end time: start=75 gives 75000 ms, and a missing parameter gives 0.
            int start = Integer.parseInt(uri.getQueryParameter("start"));
            startMillis = (int) TimeUnit.SECONDS.toMillis(start);
        }

        return startMillis;
    }

    private void showFeedbackDialog(boolean isContentReport) {
        View view = LayoutInflater.from(this).inflate(com.valmerix.class10.R.layout.dialog_answer, null);
        final EditText input = view.findViewById(com.valmerix.class10.R.id.etUserInput);
        final LinearLayout llTitle = view.findViewById(com.valmerix.class10.R.id.llTitle);
        input.setHint("What is your question?");
        llTitle.setVisibility(View.VISIBLE);
        // Overrides the hint set two lines above.
        input.setHint("Give your feedback");
        alertDialog = new AlertDialog.Builder(this)
                .setTitle("")
                .setView(view)
                .setPositiveButton(com.payu.phonepe.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String comment = input.getText().toString().trim();
                        // Empty or whitespace-only input sends nothing, and the dialog still
                        // closes.
                        if(!comment.trim().isEmpty()){

                            // false comes from the content-problem option and goes through
                            // submitRating; true comes from the app-feedback option and goes to
                            // sendFeedback.
                            if(!isContentReport) {
                                submitRating(0, "Problem Reported: "+comment, true);
                            } else {

                                CommonParams params = new CommonParams.Builder()
                                        .add("apiKey", "YOUR_API_KEY")
                                        .add("token", userSession.getToken())
                                        .add("message", "Problem Reported: "+comment)
                                        .add("rating", 0)
                                        .build();
                                RestClient.getNewApiInterface().sendFeedback(params.getMap())
                                        .enqueue(new ResponseResolver<StatusMessage>(ContentPageActivity.this, true, true ,"AddFeedback", params.toString()) {
                                            @Override
                                            public void success(StatusMessage message) {
                                                Toast.makeText(ContentPageActivity.this, com.valmerix.class10.R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void failure(APIError error) {

                                            }
                                        });
                            }
                        }
                    }
                })
                .setNegativeButton(com.payu.phonepe.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false).create();
        try {
            if(!isFinishing() && !isDestroyed()) {
                alertDialog.show();
                // Kept after show(): AlertDialog buttons exist only once the dialog is shown.
                styleDialogButtons();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideSystemUi() {
        // Immersive sticky full screen: hides the status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    private void onStoragePermissionConfirmed(String[] PERMISSIONS_STORAGE, View v) {
        analytics.logEvent("Storage_permission_popup_click", null);
        // The custom dialog is closed before the system permission prompt appears.
        alertDialog.dismiss();

        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 5475);
    }

    private void showContentTypeDialog() {
        dialog = new Dialog(this);
        dialog.setCancelable(true);
        ContentTypeDialogBinding binding = ContentTypeDialogBinding.inflate(getLayoutInflater());
        RelativeLayout rl = binding.getRoot();
        dialog.setContentView(rl);
        // Needs contentResponse and its type to be non-null. Types other than "v" and "c" are
        // labelled "Document".
        if(!contentResponse.getType().equalsIgnoreCase("v") && !contentResponse.getType().equalsIgnoreCase("c")) {
            binding.tvContentProblem.setText("Document");
        } else {
            binding.tvContentProblem.setText("Video");
        }
        binding.tvContentProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showFeedbackDialog(false);
            }
        });
        binding.tvAppFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showFeedbackDialog(true);
            }
        });
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The transparent window background lets the layout's own shape show without the
            // default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        try {
            if(!isFinishing() && !isDestroyed())
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Walks down the player's view tree by child indices and removes the view at the last index.
    private void removeViewByPath(int[] path) {
        ViewGroup parent = youTubeView;

        for(int i=0;i<path.length;i++){
            try{
                if(i==path.length - 1) {
                    if(parent instanceof ViewGroup && parent.getChildAt(path[i])!=null) {
                        parent.getChildAt(path[i]).setEnabled(false);
                        parent.removeView(parent.getChildAt(path[i]));
                    }
                } else if(parent instanceof ViewGroup){
                    parent = (ViewGroup) parent.getChildAt(path[i]);
                }
            }catch (Exception e){
            }
        }
    }
}
