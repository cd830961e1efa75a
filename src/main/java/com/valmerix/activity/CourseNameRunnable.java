/*
 * Shows the home screen's animated top banner, with the exam's name inserted into the banner text,
 * and logs that the banner became visible. It reaches the home screen through the listener's host
 * field.
 */
package com.valmerix.activity;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.valmerix.AnimResources;
import com.valmerix.StringResources;

/**
 * Shows the top banner of the home screen for the exam, as the tab listener posts it.
 */
public final class CourseNameRunnable implements Runnable {
    public final TabChangeListener listener;
    public final String courseName;

    public CourseNameRunnable(TabChangeListener listener, String courseName) {
        this.listener = listener;
        this.courseName = courseName;
    }

    @Override
    public void run() {
        HomeActivity host = listener.host;
        // The host is checked at run time because the runnable runs some time after it is posted,
        // when the screen may already be closing.
        if (host.isFinishing())
            return;
        // Every occurrence of the word Category in the string resource is replaced by the course
        // name, since String.replace replaces all matches.
        host.binding.layHomeContent.infinity2.tvAdMainText2.setText(
                host.getString(StringResources.all_you_need).replace("Category", courseName));
        host.binding.layHomeContent.infinity2.getRoot().setVisibility(View.VISIBLE);
        host.binding.layHomeContent.infinity2.getRoot().startAnimation(
                AnimationUtils.loadAnimation(host, AnimResources.anim_slide_up));
        host.firebaseAnalytics.logEvent("LearnTab_top_banner_activity_ad_visible", null);
    }
}
