/*
 * Detects a two-finger double tap on a view and then opens a confirmation dialog in the owning
 * fragment. The touch callback keeps one gesture in public fields. A down event starts the timing
 * window, each lift of the second finger counts a tap, and the first full lift only marks one tap
 * as done. A later full lift fires the dialog once two taps are counted inside the window.
 */
package branotia;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.drabedor.android.twofa.StringResourceIds;

public abstract class MultiTapTouchListener implements View.OnTouchListener {

    /**
     * With a 300 ms double-tap timeout, both taps must fit in 400 ms from the first down.
     */
    public static final int TAP_WINDOW_MS = ViewConfiguration.getDoubleTapTimeout() + 100;

    public long lastTapTime = 0L;
    public View touchedView;
    public boolean upSeen = false;
    public int tapCount = 0;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down inside the window continues the current sequence and keeps its counters.
                if (lastTapTime == 0 || event.getEventTime() - lastTapTime > TAP_WINDOW_MS) {
                    touchedView = v;
                    lastTapTime = event.getDownTime();
                    upSeen = false;
                    tapCount = 0;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!upSeen) {
                    upSeen = true;
                } else if (tapCount == 2 &&
                        event.getEventTime() - lastTapTime < TAP_WINDOW_MS) {
                    // Clearing the time makes the next down start a fresh sequence.
                    lastTapTime = 0L;
                    // Two-finger double tap: ask the user to confirm resetting the image preference
                    AuthenticationFragment fragment = ((AuthenticationFragment.ResetImageTouchListener) this).this$0;
                    // The cast requires this listener to be that inner listener type; its outer
                    // fragment holds the dialog state.
                    Dialog dialog = fragment.resetImageDialog;
                    // A showing dialog is not stacked again, and a detached fragment has no
                    // activity to build one.
                    if ((dialog == null || !dialog.isShowing()) && fragment.getActivity() != null) {
                        fragment.resetImageDialog = DialogHelper.createDialog(fragment.getActivity(),
                                fragment.getString(StringResourceIds.branotia_confirm_image_reset),
                                fragment.getString(StringResourceIds.branotia_reset_image_preference), null, null,
                                fragment.resetImageListener, false, false, false, 3);
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // A lift with three or more fingers down cancels the sequence.
                if (event.getPointerCount() == 2) {
                    tapCount++;
                } else {
                    lastTapTime = 0L;
                }
                break;
        }
        return false;
    }
}
