/*
 * Reads the className field of the class-info reply and, when it is present, shows a one-button
 * dialog on the home screen naming that class.
 */
package com.valmerix.activity;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmerix.commondialog.CommonDialog;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;

/**
 * Result of getClassInfoByToken for an invite link: the user is told which class invited them.
 */
public final class ClassInfoByTokenCallback extends ResponseResolver<JsonObject> {
    public final HomeActivity activity;

    public ClassInfoByTokenCallback(HomeActivity context, HomeActivity activity, String apiParams) {
        super(context, "GetClassInfoByToken", apiParams);
        this.activity = activity;
    }

    @Override
    public void success(JsonObject response) {
        // A missing reply, a missing or JSON-null className, an empty name or a closing screen
        // shows nothing. isJsonNull is tested before getAsString, which throws on a JSON null.
        JsonElement name = response == null ? null : response.get("className");
        if (name == null || name.isJsonNull() || TextUtils.isEmpty(name.getAsString()) || activity.isFinishing())
            return;
        new CommonDialog(activity).showDialog("Class invite",
                "You have been invited to join " + name.getAsString() + ".", "OK", true, null);
    }

    @Override
    public void failure(APIError apiError) {
    }
}
