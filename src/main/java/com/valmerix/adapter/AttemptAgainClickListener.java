/*
 * Handles the "attempt again" tap on a previously attempted test. It closes the bottom sheet, then
 * either asks the server whether a one-time attempt applies or opens the payment screen directly.
 * When the host's checkOneTimeAttempt flag is set, the quiz id, title and the host's course data
 * go to OneTimeAttemptResolver, which handles the asynchronous reply. Otherwise it builds a Bundle
 * of course, category, quiz and package details and starts PaymentBaseActivity for a result.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valmerix.activity.PaymentBaseActivity;
import com.valmerix.datamodels.TestAttempt;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.CommonUtil;

public final class AttemptAgainClickListener implements View.OnClickListener {
    public final AttemptParams fragment;
    public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
    public final TestAttempt attempt;
    public final String catId;
    public final String catName;

    public AttemptAgainClickListener(AttemptParams fragment, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, TestAttempt attempt, String catId, String catName) {
        this.fragment = fragment;
        this.bottomSheet = bottomSheet;
        this.attempt = attempt;
        this.catId = catId;
        this.catName = catName;
    }

    @Override
    public final void onClick(View view) {
        // The sheet is dismissed before either branch runs, so it closes even when nothing else
        // happens.
        bottomSheet.dismiss();
        AttemptParams attemptParams = fragment;
        if (attemptParams.checkOneTimeAttempt){
            String quizId = attempt.getQuizId();
            String pListTitle=attempt.getTitle();
            String courseId=attemptParams.courseId;
            String courseName=attemptParams.courseName;
            CommonParams.Builder builder=new CommonParams.Builder();
            builder.add(attemptParams.userCacheManager.getToken(), "token");
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(quizId,"quizId");
            CommonParams commonParams = new CommonParams(builder);
            // The request is enqueued, so it runs asynchronously. The resolver gets the
            // parameters' string form plus the title, course and quiz values it needs to carry on
            // once the reply arrives.
            RestClient.getApiService().checkForOneTimeAttempt(commonParams.getMap())
                    .enqueue(new OneTimeAttemptResolver(attemptParams,attemptParams.activity,commonParams.toString(),pListTitle,courseId,courseName,quizId));

        }else {
            Activity activity = attemptParams.activity;
            // With no activity, the tap only dismisses the sheet; no event is tracked and no
            // screen is started.
            if (activity != null) {
                CommonUtil.Companion.trackEvent(activity, "Attempted Tests attempt again");
                Bundle bundle = new Bundle();
                bundle.putString("courseId", attemptParams.courseId);
                bundle.putString("catId", catId);
                bundle.putString("catName", catName);
                bundle.putString("source", "Attempted Tests");
                // The quiz id is sent with a prefix, so quiz id 42 becomes "qid=42".
                bundle.putString("id", "qid="+attempt.getQuizId());
                bundle.putInt("bundleId", attemptParams.bundleId);
                bundle.putBoolean("isInfinity", attemptParams.isInfinity);
                bundle.putString("loader", "Attempt Again \nFeature of Learnwise Infinity Package");
                bundle.putBoolean("loader_icon_Invisible", true);
                Intent intent = new Intent(activity, PaymentBaseActivity.class);
                intent.putExtras(bundle);
                // Request code 200 identifies this launch when the host activity's
                // onActivityResult receives the result.
                activity.startActivityForResult(intent, 200);
            }
        }
    }
}
