/*
 * Tests the sign-in screen's other ways in: OTP, a failed password leading to OTP, forgot
 * password, the Google token path, and links handled around sign-in. loginScreen starts
 * SplashActivity and follows it to LoginActivity, so every test begins from a signed-out start.
 * The OTP test reads the issued code from the backend's otps list, and both link tests expect the
 * link intent to be started alongside Home after sign-in. Each request is awaited with pumpUntil
 * before asserting.
 */
package com.valmerix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.valmerix.R;
import com.valmerix.UserJourney;
import com.valmerix.asynctask.GoogleLoginTask;
import com.valmerix.util.UserCacheManager;
import com.valmerix.backend.BackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen's other ways in (OTP, forgot password, Google) and the subscription link. */
@RunWith(RobolectricTestRunner.class)
public class SignInWaysTest {
    /**
     * Used three ways: saved as a preference before sign-in, passed as a launch intent's data, and
     * resolved through the package manager to the subscription screen.
     */
    private static final String SUBSCRIPTION_LINK = "https://www.studyhub.example/Subscription";
    @Rule
    public final BackendRule backend = new BackendRule();

    private LoginActivity loginScreen() {
        // The splash screen, built with no intent, is expected to start LoginActivity;
        // UserJourney.open fails otherwise.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return UserJourney.open(splash, LoginActivity.class);
    }

    @Test
    public void otpSignInOpensHome() throws Exception {
        LoginActivity login = loginScreen();
        login.getBinding().tvLoginWithOTP.performClick();
        LoginOtpActivity otp = UserJourney.open(login, LoginOtpActivity.class);
        EditText etMobile = otp.findViewById(R.id.etMobile);
        EditText etOtp = otp.findViewById(R.id.etOtp);
        TextView tvOtpMessage = otp.findViewById(R.id.tvOtpMessage);

        otp.findViewById(R.id.btnSendOtp).performClick();
        // String.valueOf turns a missing error into "null", so an absent error fails the
        // comparison instead of throwing.
        assertEquals("Please enter your mobile number", String.valueOf(etMobile.getError()));

        etMobile.setText("9000000001");
        otp.findViewById(R.id.btnSendOtp).performClick();
        UserJourney.pumpUntil(() -> etOtp.getVisibility() == View.VISIBLE);
        assertEquals("A code was sent to 9000000001", tvOtpMessage.getText().toString());
        String code = null;
        // Takes the code the backend issued for this number; if several were issued, the last
        // match wins.
        for (JsonElement issued : backend.list("otps")) {
            if (issued.getAsJsonObject().get("mobile").getAsString().equals("9000000001")) {
                code = issued.getAsJsonObject().get("code").getAsString();
            }
        }
        assertNotNull(code);

        otp.findViewById(R.id.btnVerifyOtp).performClick();
        assertEquals("Please enter the code you received", String.valueOf(etOtp.getError()));
        // Picks a code that cannot equal the issued one: "1111" when the code is "0000", otherwise
        // "0000".
        etOtp.setText(code.equals("0000") ? "1111" : "0000");
        otp.findViewById(R.id.btnVerifyOtp).performClick();
        UserJourney.pumpUntil(() -> tvOtpMessage.getText().toString().equals("The code is incorrect"));
        assertEquals("The code is incorrect", tvOtpMessage.getText().toString());

        // A link saved before sign-in opens over Home.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(otp).edit().putString("clicked_link", SUBSCRIPTION_LINK).commit();
        etOtp.setText(code);
        otp.findViewById(R.id.btnVerifyOtp).performClick();
        Intent[] started = new Intent[1];
        UserJourney.pumpUntil(() -> (started[0] = shadowOf(otp).getNextStartedActivity()) != null);
        assertEquals(SUBSCRIPTION_LINK, started[0].getDataString());
        assertEquals(HomeActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        // After a correct code, the cached user id must be 1, the account the backend ties to this
        // number.
        assertEquals(1, new UserCacheManager(otp).getUserId());
    }

    @Test
    public void failedSignInOffersOtp() {
        LoginActivity login = loginScreen();
        login.getBinding().etEmail.setText("ravi@example.com");
        login.getBinding().etPassword.setText("wrong");
        login.getBinding().btnLogin.performClick();
        // The dialog exists only after the rejected sign-in reply arrives; its "try phone" action
        // must start the OTP screen.
        UserJourney.pumpUntil(() -> login.getDialog() != null);
        login.getDialog().findViewById(R.id.tvTryPhone).performClick();
        UserJourney.open(login, LoginOtpActivity.class);
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() throws Exception {
        LoginActivity login = loginScreen();
        login.getBinding().tvForgotPassword.performClick();
        ForgotPasswordActivity forgot = UserJourney.open(login, ForgotPasswordActivity.class);
        EditText etEmail = forgot.findViewById(R.id.etForgotEmail);
        TextView tvResetMessage = forgot.findViewById(R.id.tvResetMessage);

        forgot.findViewById(R.id.btnSendResetLink).performClick();
        assertEquals("Please enter your email address", String.valueOf(etEmail.getError()));

        etEmail.setText("asha@example.com");
        forgot.findViewById(R.id.btnSendResetLink).performClick();
        UserJourney.pumpUntil(() -> tvResetMessage.getText().length() > 0);
        assertEquals("A link to reset your password was sent to asha@example.com", tvResetMessage.getText().toString());
        // Exactly one reset is recorded, which also shows that the empty first attempt sent no
        // request.
        assertEquals(1, backend.list("passwordResets").size());
    }

    @Test
    public void googleSignInWithoutEmailTakesTheErrorPath() throws Exception {
        LoginActivity login = loginScreen();
        // The user count is taken first, so the test can show the failed Google path created no
        // account; it also expects no cached user id (0).
        int users = backend.list("users").size();
        new GoogleLoginTask(login, "id-token-from-one-tap").execute();
        UserJourney.pumpUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Google sign-in failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new UserCacheManager(login).getUserId());
        assertEquals(users, backend.list("users").size());
    }

    @Test
    public void subscriptionLinkOpensThePlansInTheApp() throws Exception {
        // A tapped link resolves to the subscription screen.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(SUBSCRIPTION_LINK + "?invite=ASHA10"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        // With CATEGORY_BROWSABLE, resolution goes through the manifest's intent filter, and the
        // query string must not stop the match.
        ResolveInfo target = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(SubscriptionPaymentActivity.class.getName(), target.activityInfo.name);

        // A link the app was started with is replayed in the app after sign-in.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(SUBSCRIPTION_LINK))).setup().get();
        LoginActivity login = UserJourney.open(splash, LoginActivity.class);
        login.getBinding().etEmail.setText("asha@example.com");
        login.getBinding().etPassword.setText("learn123");
        login.getBinding().btnLogin.performClick();
        // Home is started first, then the link.
        Intent[] started = new Intent[1];
        UserJourney.pumpUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        Intent replay = started[0];
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SUBSCRIPTION_LINK, replay.getDataString());
        assertEquals(SubscriptionPaymentActivity.class.getName(),
                login.getPackageManager().resolveActivity(replay, 0).activityInfo.name);
        // The replayed intent itself builds the subscription screen, which must show the 1999
        // price somewhere in its texts.
        SubscriptionPaymentActivity plans = Robolectric.buildActivity(SubscriptionPaymentActivity.class, replay).setup().get();
        UserJourney.settle();
        assertTrue(UserJourney.texts(plans.getWindow().getDecorView()).toString().contains("1999"));
    }

}
