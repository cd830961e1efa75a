package com.valmerix.activity;

import android.app.Activity;

import com.valmerix.datamodels.StreakDay;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Puts the seconds learnt on each day of the shown week into the streak calendar. The calendar is
 * drawn also when the request fails, then without learnt days.
 */
public final class StreakDatesResolver extends ResponseResolver<ArrayList<StreakDay>> {
    public final StreakDetailActivityNew target;

    public StreakDatesResolver(Activity activity, StreakDetailActivityNew target, String params) {
        super(activity, false, "StreakDataForDates", params);
        this.target = target;
    }

    @Override
    public void success(ArrayList<StreakDay> days) {
        if (days != null) {
            for (StreakDay day : days) {
                StreakDay shown = target.dayMap.get(day.getDate());
                if (shown != null) {
                    shown.setDuration(day.getDuration());
                }
            }
        }
        showWeek();
    }

    @Override
    public void failure(APIError apiError) {
        showWeek();
    }

    // dayMap holds Sunday first, then Saturday down to Monday; the calendar runs Monday to Sunday.
    private void showWeek() {
        ArrayList<StreakDay> week = new ArrayList<>(target.dayMap.values());
        Collections.reverse(week);
        target.items.clear();
        target.items.addAll(week);
        target.calendarAdapter.notifyDataSetChanged();
    }
}
