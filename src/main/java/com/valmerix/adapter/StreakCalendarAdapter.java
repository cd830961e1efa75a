/*
 * Binds a week of StreakDay objects into one cell each from item_streak_day, drawing the day of
 * the month from the date. A day with enough learning time gets a filled background and white
 * text, and today's cell is bold. Rows and their count come from items alone. The context supplies
 * inflation and the colors.
 */
package com.valmerix.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valmerix.LayoutIds;
import com.valmerix.R;
import com.valmerix.ViewIds;
import com.valmerix.datamodels.StreakDay;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The streak screen's week: one cell per day with its day of the month. A day with at least ten
 * minutes (600 s) of learning is filled, and today is bold.
 */
public final class StreakCalendarAdapter extends RecyclerView.Adapter<StreakCalendarAdapter.DayHolder> {
    public final Context context;
    public final LinkedHashMap<String, StreakDay> dayMap;
    public final ArrayList<StreakDay> items;
    public final FirebaseAnalytics analytics;

    public StreakCalendarAdapter(Context context, LinkedHashMap<String, StreakDay> dayMap, ArrayList<StreakDay> items,
            FirebaseAnalytics analytics) {
        this.context = context;
        this.dayMap = dayMap;
        this.items = items;
        this.analytics = analytics;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(context).inflate(LayoutIds.item_streak_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        StreakDay day = items.get(position);
        String date = day.getDate();
        // Dates are "yyyy-MM-dd"; the cell shows the day of the month without a leading zero.
        holder.dayNumber.setText(date == null || date.length() < 10 ? "" : String.valueOf(Integer.parseInt(date.substring(8, 10))));
        // Duration is in seconds: 599 leaves the cell plain and 600 fills it.
        if (day.getDuration() >= 600L) {
            holder.dayNumber.setBackgroundResource(R.drawable.background_filled_number);
            holder.dayNumber.setTextColor(ContextCompat.getColor(context, R.color.white_only));
        } else {
            // The background and color are reset here because cells are recycled; otherwise a
            // short day could keep the fill of a day bound earlier.
            holder.dayNumber.setBackground(null);
            holder.dayNumber.setTextColor(ContextCompat.getColor(context, R.color.almost_black));
        }
        // Bold is set for both cases for the same recycling reason.
        holder.dayNumber.setTypeface(null, day.isToday() ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class DayHolder extends RecyclerView.ViewHolder {
        public final TextView dayNumber;

        public DayHolder(View view) {
            super(view);
            dayNumber = view.findViewById(ViewIds.tvDayNumber);
        }
    }
}
