package com.valmerix.fragment;

import android.widget.Toast;

import com.valmerix.R;
import com.valmerix.datamodels.StatusMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Learn tab's handler of the reply its view model posts (the feedback sent from the
 * how-to-improve dialog): a reply thanks the user, while the tab is still attached.
 */
public final class UserCouponResponseHandler implements Function1<Object, Unit> {
    private final LearnFragmentNew fragment;

    public UserCouponResponseHandler(LearnFragmentNew fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object response) {
        if (response instanceof StatusMessage && fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.feedback_success_message, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
