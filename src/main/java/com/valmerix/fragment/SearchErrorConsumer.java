package com.valmerix.fragment;

import android.view.WindowManager;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * A failed second search: logged, and the screen, whose touches searchAll blocked, is usable
 * again.
 */
public final class SearchErrorConsumer implements Consumer<Throwable> {
    public final SearchAllFragment fragment;

    public SearchErrorConsumer(SearchAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Throwable throwable) {
        if (fragment.analytics != null) fragment.analytics.logEvent("Er_atmptTest", null);
        if (fragment.getActivity() != null) {
            fragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
