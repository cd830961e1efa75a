/*
 * Saves the currency type and symbol from the server's JSON answer into the activity's
 * preferences, under "user_currency_converter" and "total_emoney_currency". A missing, JSON-null
 * or empty field leaves its stored value unchanged.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the user's currency type and symbol from getUserCurrencyTypeAndSymbol; a failed call
 * leaves the stored ones.
 */
public final class CurrencyTypeObserver implements Observer<JsonObject> {
    public final HomeActivity activity;

    public CurrencyTypeObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(JsonObject response) {
        String type = text(response, "currencyType");
        String symbol = text(response, "currencySymbol");
        // Each key has its own check and edit, so an answer with only a symbol still updates the
        // symbol.
        if (!TextUtils.isEmpty(type)) {
            activity.prefs.edit().putString("user_currency_converter", type).apply();
        }
        if (!TextUtils.isEmpty(symbol)) {
            activity.prefs.edit().putString("total_emoney_currency", symbol).apply();
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

    private static String text(JsonObject object, String key) {
        // A null answer or a missing key gives null here, and a JSON null is caught next; both end
        // as the empty string that onNext skips.
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
