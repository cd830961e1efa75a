/*
 * Seeds a saved user whose token the server refuses, then calls tokenLogin through a
 * ResponseResolver tied to a real activity and waits for its failure callback. The test then
 * checks the 401 code reached failure, that the saved user entry was removed, and that the host
 * activity started the splash screen. The resolver therefore does its sign-out and restart before
 * or alongside calling failure.
 */
package com.valmerix.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.valmerix.activity.ForgotPasswordActivity;
import com.valmerix.activity.SplashActivity;
import com.valmerix.backend.BackendRule;
import com.valmerix.datamodels.UserData;

import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A call the server refuses with 401 signs the user out and restarts from the splash screen. */
@RunWith(RobolectricTestRunner.class)
public class ResponseResolverTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void unauthorisedReplyLogsOutAndRestartsSplash() throws Exception {
        SharedPreferences userPrefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.valmerix.class10user_data", Context.MODE_PRIVATE);
        // commit stores the user synchronously, so it exists before the call.
        userPrefs.edit().putString("prefs_user_data", "{\"userId\":9,\"token\":\"expired\"}").commit();
        // The resolver gets this activity, and the splash start is read from its shadow.
        ForgotPasswordActivity host = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        HashMap<String, String> params = new HashMap<>();
        params.put("token", "expired");
        // A one-element array lets the anonymous callback store the error into a local captured as
        // final.
        final APIError[] got = new APIError[1];
        RestClient.getApiService().tokenLogin(params).enqueue(new ResponseResolver<UserData>(host) {
            @Override
            public void success(UserData userData) {
            }

            @Override
            public void failure(APIError apiError) {
                got[0] = apiError;
            }
        });
        // Polls up to 100 times 50 ms apart, idling the main looper so the callback posted there
        // can run.
        for (int i = 0; i < 100 && got[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(401, got[0].getCode());
        assertFalse(userPrefs.contains("prefs_user_data"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
