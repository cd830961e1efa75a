package com.facebook.internal.security;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valmerix.retrofit2.APIError;

import android.view.View;
import android.view.ViewGroup;

import retrofit2.Response;

/**
 * App helpers that the build placed under this library package name.
 */
public final class b {

    /**
     * Turns an unsuccessful response into an APIError: its HTTP code, with the "message" of its
     * JSON error body, or the HTTP reason when the body has none or was already read.
     */
    public static APIError F(Response<?> response) {
        String message = response.message();
        try {
            JsonObject body = JsonParser.parseString(response.errorBody().string()).getAsJsonObject();
            if (body.has("message") && !body.get("message").isJsonNull()) {
                message = body.get("message").getAsString();
            }
        } catch (Exception e) {
            // No readable JSON body: the HTTP reason stands.
        }
        return new APIError(response.code(), message);
    }

    /**
     * Finds the view with this id among the children of rootView, depth first, without looking
     * at rootView itself; null when there is none (ViewBindings.findChildViewById).
     */
    public static View r(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
