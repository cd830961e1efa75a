/*
 * Handles the flash-card adapter's button and option callbacks. Each logs an analytics event or a
 * debug line, then acts on the owning activity: it closes the activity, or rewinds the pager and
 * restarts the cards.
 */
package com.valmerix.ui;

import android.util.Log;
import com.valmerix.adapterk.FlashCardAdapter;
import com.valmerix.databinding.FlashCardActivityBinding;

public final class FlashCardActionListener implements FlashCardAdapter.AdapterCallbacks {
    public final FlashCardActivityNew activity;

    public FlashCardActionListener(FlashCardActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onBackToCourse() {
        activity.analytics().logEvent("FlashCard_backToCourse_btn_click", null);
        activity.finish();
    }

    @Override
    public void onViewAgain() {
        activity.analytics().logEvent("FlashCard_viewAgain_btn_click", null);
        ((FlashCardActivityBinding) activity.binding()).viewPager.setCurrentItem(0);
        // The pager is moved back to the first page before the restart is requested.
        activity.restartFlashCards();
    }

    @Override
    public void onOptionSelected(int position) {
        Log.d(activity.tag, "optionSelected: ...." + position);
    }
}
