/*
 * next advances the pager and re-posts itself, so one tick chain runs from ON_START until ON_STOP
 * removes it; ON_DESTROY unregisters the observer. Registering in the constructor replays events
 * up to the lifecycle's current state, so a scroller built on an already started lifecycle starts
 * ticking too.
 */
package com.valmerix.viewPagerLooping.scroller;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

/**
 * Moves pager to its next page every intervalMillis while lifecycle is started; after the last
 * page it goes back to the first.
 */
public class AutoScroller implements LifecycleEventObserver {
    private final ViewPager pager;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The count is read on each tick, so new adapter contents take effect; with 0 or 1
            // pages the runnable only re-posts. With 3 pages, page 2 goes to (2+1)%3 = 0.
            int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, intervalMillis);
        }
    };

    public AutoScroller(ViewPager pager, Lifecycle lifecycle, long intervalMillis) {
        this.pager = pager;
        this.intervalMillis = intervalMillis;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            handler.postDelayed(next, intervalMillis);
        } else if (event == Lifecycle.Event.ON_STOP) {
            handler.removeCallbacks(next);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
