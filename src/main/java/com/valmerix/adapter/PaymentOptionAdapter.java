/*
 * Renders payment-method names as radio rows in a list, each with an icon chosen from its label.
 * getView reuses a recycled row view when one is passed and otherwise inflates one, then sets the
 * text, icon, checked state, font and size. When the hosting activity is a PaymentBaseActivity,
 * the row also gets extra sizing and its text style is replaced with regular 16sp.
 */
package com.valmerix.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valmerix.DrawableIds;
import com.valmerix.LayoutIds;
import com.valmerix.ViewIds;
import com.valmerix.activity.PaymentBaseActivity;

import java.util.ArrayList;

public final class PaymentOptionAdapter extends BaseAdapter {
    public final Activity activity;
    public final Typeface boldFont;
    public final boolean compactText;
    public final ArrayList<String> options;
    public final Typeface regularFont;
    /**
     * Final and set to -1, so with positions starting at 0 no row is ever bound as checked.
     */
    public final int selectedIndex;

    public PaymentOptionAdapter(Activity activity, ArrayList<String> options) {
        selectedIndex = -1;
        this.activity = activity;
        this.options = options;
        // Always true, so the regular 14sp branch is taken before any PaymentBaseActivity
        // override.
        compactText = true;
        regularFont = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_regular.ttf");
        boldFont = Typeface.createFromAsset(activity.getAssets(), "fonts/lato_bold.ttf");
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(activity)
                    .inflate(LayoutIds.item_view_radio_dialog, parent, false);
        }
        RadioButton button = view.findViewById(ViewIds.rbOption);
        TextView optionText = view.findViewById(ViewIds.tvOption);
        LinearLayout radioLayout = view.findViewById(ViewIds.llRadio);

        String option = options.get(position);
        optionText.setText(option);
        int drawableRes = 0;
        // The first five labels match whole and case-insensitively; "Tez" and "UPI" are
        // case-sensitive substring tests checked last, so "Google Pay (Tez)" gets the Tez icon and
        // "Pay via UPI" the UPI icon.
        if (option.equalsIgnoreCase("Debit/Credit Card")) {
            drawableRes = DrawableIds.ic_debit_card;
        } else if (option.equalsIgnoreCase("NetBanking")) {
            drawableRes = DrawableIds.ic_netbanking;
        } else if (option.equalsIgnoreCase("PayPal/International Cards")) {
            drawableRes = DrawableIds.ic_paypal;
        } else if (option.equalsIgnoreCase("Paytm")) {
            drawableRes = DrawableIds.ic_paytm;
        } else if (option.equalsIgnoreCase("PhonePe")) {
            drawableRes = DrawableIds.ic_phonepe;
        } else if (option.contains("Tez")) {
            drawableRes = DrawableIds.ic_google_pay_or_tez;
        } else if (option.contains("UPI")) {
            drawableRes = DrawableIds.ic_upi;
        }
        // drawableRes stays 0 for an unknown label, and 0 means no start drawable, which clears
        // any icon a recycled row showed before.
        optionText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableRes, 0, 0, 0);

        button.setChecked(position == selectedIndex);
        if (compactText) {
            optionText.setTypeface(regularFont, Typeface.NORMAL);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        } else {
            optionText.setTypeface(boldFont, Typeface.BOLD);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        }

        // This runs after the font choice above, so in a PaymentBaseActivity its regular 16sp
        // always wins; the radio button gets full height (-1, MATCH_PARENT), a fixed width and an
        // end margin.
        if (activity instanceof PaymentBaseActivity) {
            radioLayout.setMinimumHeight(androidx.compose.ui.input.key.c.n(40));
            optionText.setTypeface(regularFont, Typeface.NORMAL);
            optionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(androidx.compose.ui.input.key.c.n(35), -1);
            params.setMargins(0, 0, androidx.compose.ui.input.key.c.n(4), 0);
            button.setLayoutParams(params);
        }
        return view;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return options == null ? 0 : options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions themselves.
        return (long)position;
    }
}
