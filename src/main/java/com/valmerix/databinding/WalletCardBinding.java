package com.valmerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * The wallet card of the Learn tab: the money in the wallet and its apply action. Built by LearnFragmentBinding2 from its views.
 */
public final class WalletCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final CardView valmerixMoney;
    // The same card under the name the scroll tracking uses.
    @NonNull
    public final CardView emoneyCard;
    @NonNull
    public final ImageView ivMoney;
    @NonNull
    public final TextView tvApplyWallet;
    @NonNull
    public final TextView tvValmerixMoney;
    @NonNull
    public final TextView tvWalletAmount;
    public final int layoutId;

    public WalletCardBinding(@NonNull CardView rootView, @NonNull CardView valmerixMoney, @NonNull ImageView ivMoney, @NonNull TextView tvApplyWallet, @NonNull TextView tvValmerixMoney, @NonNull TextView tvWalletAmount, int layoutId) {
        this.rootView = rootView;
        this.valmerixMoney = valmerixMoney;
        this.emoneyCard = valmerixMoney;
        this.ivMoney = ivMoney;
        this.tvApplyWallet = tvApplyWallet;
        this.tvValmerixMoney = tvValmerixMoney;
        this.tvWalletAmount = tvWalletAmount;
        this.layoutId = layoutId;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
