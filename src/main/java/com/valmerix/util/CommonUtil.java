package com.valmerix.util;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import android.content.SharedPreferences;
import androidx.cardview.widget.CardView;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.preference.PreferenceManager;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.valmerix.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.valmerix.model.FilterCat;
import com.valmerix.model.ResponseNewAnalysis;
import com.valmerix.activity.LoginActivity;
import com.valmerix.customViews.LoadingDialog;
import com.valmerix.retrofit2.CommonParams;
import com.valmerix.retrofit2.RestClient;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.valmerix.datamodels.UserData;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shared helpers. Callers reach them as CommonUtil.Companion.x(...) or CommonUtil.x(...): each
 * static method of CommonUtil hands over to the one of the nested Companion, which does the work.
 * The Companion's members are static, so Kotlin reaches CommonUtil.Companion.x(...) too.
 */
public class CommonUtil {

    // What the analysis screen last showed; the screen clears them when it is destroyed.
    public static ResponseNewAnalysis cachedAnalysisResponse;
    public static FilterCat cachedAnalysisFilter;
    public static Integer cachedAnalysisSelection;

    // The exam category the home screen opened with (preferences "catId" and "catName"), for
    // handlers that have no screen's copy at hand.
    public static String catId = "0";
    public static String catName = "0";

    public static void startShimmer(ShimmerFrameLayout shimmer) {
        Companion.startShimmer(shimmer);
    }

    public static void stopShimmer(ShimmerFrameLayout shimmer) {
        Companion.stopShimmer(shimmer);
    }

    public static String getShimmerMessage(Context context) {
        return Companion.getShimmerMessage(context);
    }

    public static String formatLevel(int level) {
        return Companion.formatLevel(level);
    }

    public static void handleInAppNotification(Activity activity, String title, String message, String type, String typeName) {
        Companion.handleInAppNotification(activity, title, message, type, typeName);
    }

    public static void updateStatusBar(Activity activity) {
        Companion.updateStatusBar(activity);
    }

    public static void handleApiError(Activity activity, com.valmerix.retrofit2.APIError apiError, String apiName, String apiParams) {
        Companion.handleApiError(activity, apiError, apiName, apiParams);
    }

    public static void logAdClick(Context context, String source) {
        Companion.logAdClick(context, source);
    }

    public static boolean isNetworkConnected(Context context) {
        return Companion.isNetworkAvailable(context);
    }

    public static void saveClickSource(Context context, String source) {
        Companion.setPurchaseSource(context, source);
    }

    public static void openLink(Context context, String url) {
        Companion.openLink(context, url);
    }

    public static void openLink(Uri uri, Activity activity, String source) {
        Companion.openLink(uri, activity, source);
    }

    public static void setProfileImage(Context context, ImageView imageView, String imageUrl, String fallbackUrl, String userType,
            boolean circle) {
        Companion.setProfileImage(context, imageView, imageUrl, fallbackUrl, userType, circle);
    }

    // "WIDTHxHEIGHT" in pixels, filled by getScreenResolution.
    public static String screenResolution = "";
    // Package of the main ValmeRix app, which some features send the user to.
    static final String MAIN_APP_PACKAGE = "com.valmerix";

    public static boolean isLoggedIn(Context context) {
        return Companion.isLoggedIn(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return Companion.isNetworkAvailable(context);
    }

    public static void handleBannerClick(Activity activity, android.content.SharedPreferences prefs) {
        Companion.handleBannerClick(activity, prefs);
    }

    public static void checkSpecialOffer(int screen, Activity activity) {
        Companion.checkSpecialOffer(screen, activity);
    }

    public static boolean isInternetAvailable(Context context) {
        return Companion.isNetworkAvailable(context);
    }

    public static void setPaymentSource(Context context, String source) {
        Companion.setPurchaseSource(context, source);
    }

    public static String getConnectionMode(Context context) {
        return Companion.getConnectionMode(context);
    }

    public static String getScreenResolution(Context context) {
        return Companion.getScreenResolution(context);
    }

    public static String getDarkModeSetting(Context context) {
        return Companion.getDarkModeSetting(context);
    }

    public static Spanned fromHtml(String html) {
        return Companion.fromHtml(html);
    }

    public static void showKeyboard(Activity activity, View view) {
        Companion.showKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity) {
        Companion.hideKeyboard(activity);
    }

    public static boolean isGooglePlayServicesAvailable(Context context) {
        return Companion.isGooglePlayServicesAvailable(context);
    }

    public static void trackClickedLink(Context context, String link, long userId) {
        Companion.trackClickedLink(context, link, userId);
    }

    public static void openDeepLink(Uri uri, Context context, String source) {
        Companion.openDeepLink(uri, context, source);
    }

    public static boolean isNumeric(String text) {
        return Companion.isNumeric(text);
    }

    public static CharSequence getSpannablePrice(String price) {
        return Companion.getSpannablePrice(price);
    }

    public static String formatCardNumber(String input) {
        return Companion.formatCardNumber(input);
    }

    public static CharSequence trimSpanned(Spanned spanned, int start, int end) {
        return Companion.trimSpanned(spanned, start, end);
    }

    public static void setPurchaseSource(Context context, String source) {
        Companion.setPurchaseSource(context, source);
    }

    public static void trackScreen(Activity activity, String screenName) {
        Companion.trackScreen(activity, screenName);
    }

    public static String getLoadingMessage(Context context) {
        return Companion.getLoadingMessage(context);
    }

    public static void saveString(Context context, String key, String value) {
        Companion.saveString(context, key, value);
    }

    public static String getCourseContentCountText(String docCount, String quizCount, String vidCount) {
        return Companion.getCourseContentCountText(docCount, quizCount, vidCount);
    }

    public static void setupActivity(Activity activity) {
        Companion.setupActivity(activity);
    }

    public static String getUserName(Context context) {
        return Companion.getUserName(context);
    }

    public static void onSignedUp(Activity activity) {
        Companion.onSignedUp(activity);
    }

    public static void applyTheme(Activity activity) {
        Companion.applyTheme(activity);
    }

    public static void trackShare(Context context, String source) {
        Companion.trackShare(context, source);
    }

    // Plan the special offer popup opens the payment screen on (0 the first plan).
    public static int selectedPlan;

    /**
     * Shares the learn-and-earn invite: the app link with the user's invite code, when one is
     * saved under "user_coupon_code".
     */
    public static void shareLearnAndEarn(Activity activity) {
        String code = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("user_coupon_code", "");
        String text = "Prepare for your exams with ValmeRix: https://play.google.com/store/apps/details?id="
                + activity.getPackageName();
        if (!TextUtils.isEmpty(code)) {
            text = text + "\nUse my invite code " + code + " when you sign up.";
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(share, "Share using"));
    }

    public static void logSubscriptionClick(Context context, String source) {
        Companion.logSubscriptionClick(context, source);
    }

    public static void logContentClick(Context context, String source, String contentType) {
        Companion.logContentClick(context, source, contentType);
    }

    public static void showLoginDialog(Activity activity, String source) {
        Companion.showLoginDialog(activity, source);
    }

    public static void showSignUpPrompt(Activity activity, String source) {
        Companion.showSignUpPrompt(activity, source);
    }

    public static void showDemoCard(Context context, View card, String demoKey) {
        Companion.showDemoCard(context, card, demoKey);
    }

    public static void openPlayStore(Activity activity) {
        Companion.openPlayStore(activity);
    }

    public static void loginWithCredentials(Activity activity, String userName, String password) {
        Companion.loginWithCredentials(activity, userName, password);
    }

    public static void loginWithGoogle(Activity activity, String email, String firstName, String lastName,
            String socialId, String profileImage, boolean showLoader) {
        Companion.loginWithGoogle(activity, email, firstName, lastName, socialId, profileImage, showLoader);
    }

    public static void setupInfinityBanner(Activity activity, LinearLayout llInfinityBanner, TextView tvAdMainText,
            TextView tvAdSubText, TextView tvAdSubText2, ImageView ivLogo, ImageView ivBannerAd, TextView tvStart,
            String catName) {
        Companion.setupInfinityBanner(activity, llInfinityBanner, tvAdMainText, tvAdSubText, tvAdSubText2, ivLogo,
                ivBannerAd, tvStart, catName);
    }

    public static String formatSectionName(String section) {
        return Companion.formatSectionName(section);
    }

    public static void setNextContent(Context context, com.valmerix.datamodels.contentPage.ContentPageList next) {
        Companion.setNextContent(context, next);
    }

    public static void clearNextContent(Context context) {
        Companion.clearNextContent(context);
    }

    public static void trackTestStart(Context context, String testName) {
        Companion.trackTestStart(context, testName);
    }

    public static void saveStreakDuration(Context context, String date, long seconds) {
        Companion.saveStreakDuration(context, date, seconds);
    }

    public static void showStreakMinutesLeft(Context context, int minutes) {
        Companion.showStreakMinutesLeft(context, minutes);
    }

    public static void updateStreakQuotient(Context context, long quotient) {
        Companion.updateStreakQuotient(context, quotient);
    }

    public static void onStreakTargetReached(Context context) {
        Companion.onStreakTargetReached(context);
    }

    public static void syncStreakDay(Context context, java.util.Date day) {
        Companion.syncStreakDay(context, day);
    }

    public static void refreshStreak(Context context) {
        Companion.refreshStreak(context);
    }

    public static void showInfinityBanner(Activity activity, CardView cvBanner, LinearLayout llBanner, TextView tvDetail1,
            TextView tvDetail2, TextView tvDetail3, ImageView ivCategory, TextView tvUpdateFilter, TextView btnBuy,
            String catName) {
        Companion.showInfinityBanner(activity, cvBanner, llBanner, tvDetail1, tvDetail2, tvDetail3, ivCategory,
                tvUpdateFilter, btnBuy, catName);
    }

    public static String formatCount(String text) {
        return Companion.formatCount(text);
    }

    public static String getDifficultyLevelText(int level) {
        return Companion.getDifficultyLevelText(level);
    }

    public static String getDownloadWaitMessage(Context context) {
        return Companion.getDownloadWaitMessage(context);
    }

    public static String getFileName(String url) {
        return Companion.getFileName(url);
    }

    public static String getYoutubeVideoId(String url) {
        return Companion.getYoutubeVideoId(url);
    }

    public static void handleHtmlLink(String html, Activity activity) {
        Companion.handleHtmlLink(html, activity);
    }

    public static Boolean checkCourseSubscription(UserCacheManager userCacheManager, String courseId) {
        return Companion.checkCourseSubscription(userCacheManager, courseId);
    }

    public static void trackEvent(Context context, String eventName) {
        Companion.trackEvent(context, eventName);
    }

    public static void loadImage(Activity activity, ImageView imageView, String imageUrl, String link, String type,
            boolean withPlaceholder) {
        Companion.loadImage(activity, imageView, imageUrl, link, type, withPlaceholder);
    }

    public static boolean isStreakEnabled(Context context) {
        return Companion.isStreakEnabled(context);
    }

    public static String formatUserName(Context context, String name) {
        return Companion.formatUserName(context, name);
    }

    public static final class Companion {

        /**
         * The startup popup: the update that AppUpdateCheckTask found, saved in the default
         * preferences. A forced update can't be dismissed.
         */
        public static void showStartupPopup(Activity activity) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            if (!preferences.getBoolean("update_found", false) || activity.isFinishing())
                return;
            boolean forced = preferences.getBoolean("force_update", false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_available)
                    .setCancelable(!forced)
                    .setPositiveButton(R.string.update_now, (dialog, which) -> openPlayStore(activity));
            if (!forced)
                builder.setNegativeButton(R.string.update_later, null);
            builder.show();
        }

        /**
         * On the first launch with a connection, opens the side menu once so that the user sees
         * what it offers.
         */
        public static void showLaunchPrompt(Activity activity, SharedPreferences prefs, DrawerLayout drawer) {
            if (prefs.getBoolean("launch_prompt_shown", false))
                return;
            prefs.edit().putBoolean("launch_prompt_shown", true).apply();
            drawer.openDrawer(GravityCompat.START);
        }

        /**
         * Handles a failed call made without a ResponseResolver the way ResponseResolver does:
         * server failures are reported and a 401 logs the user out.
         */
        public static void handleApiError(Activity activity, com.valmerix.retrofit2.APIError apiError, String apiName, String apiParams) {
            new com.valmerix.retrofit2.ResponseResolver<Object>(activity, apiName, apiParams) {
                @Override
                public void success(Object response) {
                }

                @Override
                public void failure(com.valmerix.retrofit2.APIError error) {
                }
            }.handleError(apiError, "");
        }
        private Companion() {
        }

        /**
         * Shows the loading placeholder and starts its shine.
         */
        public static void startShimmer(ShimmerFrameLayout shimmer) {
            shimmer.setVisibility(View.VISIBLE);
            shimmer.startShimmer();
        }

        /**
         * Stops the shine and hides the loading placeholder.
         */
        public static void stopShimmer(ShimmerFrameLayout shimmer) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }

        /**
         * One of the loading messages, picked at random.
         */
        public static String getShimmerMessage(Context context) {
            String[] messages = context.getResources().getStringArray(R.array.shimmer_messages);
            return messages[new java.util.Random().nextInt(messages.length)];
        }

        /**
         * The learning level as shown to the user, e.g. "Level 3".
         */
        public static String formatLevel(int level) {
            return "Level " + level;
        }

        /**
         * A screen opened from an in-app notification shows the notification's title and message.
         * type and typeName name the notification kind; nothing here depends on them.
         */
        public static void handleInAppNotification(Activity activity, String title, String message, String type, String typeName) {
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message))
                return;
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        /**
         * Gives the status bar the screen's background colour, with dark icons in light mode.
         */
        public static void updateStatusBar(Activity activity) {
            android.view.Window window = activity.getWindow();
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(activity, R.color.screen_bg_white));
            if (!"dark_mode_yes".equals(getDarkModeSetting(activity))) {
                View decor = window.getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }

        /**
         * Loads a user's picture into imageView: imageUrl, else fallbackUrl, else the default
         * picture. circle crops it round. userType tells whose picture it is ("u" for a user).
         */
        public static void setProfileImage(Context context, ImageView imageView, String imageUrl, String fallbackUrl, String userType,
                boolean circle) {
            String url = !TextUtils.isEmpty(imageUrl) ? imageUrl : fallbackUrl;
            if (TextUtils.isEmpty(url)) {
                imageView.setImageResource(R.drawable.ic_streak_user);
                return;
            }
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request =
                    com.bumptech.glide.Glide.with(context).load(url).placeholder(R.drawable.ic_streak_user);
            if (circle) {
                request = request.circleCrop();
            }
            request.into(imageView);
        }

        /**
         * Signed in means a saved user with a positive id and a token.
         */
        public static boolean isLoggedIn(Context context) {
            UserData userData = new UserCacheManager(context).getUserData();
            return userData != null && userData.getUserId() > 0 && !TextUtils.isEmpty(userData.getToken());
        }

        public static boolean isNetworkAvailable(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null)
                return false;
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }

        /**
         * "wifi", "mobile", another network's type name in lower case, or "none" when offline.
         */
        public static String getConnectionMode(Context context) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected())
                return "none";
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return "wifi";
            if (info.getType() == ConnectivityManager.TYPE_MOBILE)
                return "mobile";
            return info.getTypeName().toLowerCase();
        }

        /**
         * "WIDTHxHEIGHT" of the display in pixels; also kept in CommonUtil.screenResolution.
         */
        public static String getScreenResolution(Context context) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenResolution = metrics.widthPixels + "x" + metrics.heightPixels;
            return screenResolution;
        }

        /**
         * The theme the user picked: "dark_mode_yes", "dark_mode_no" or "dark_mode_system" (the
         * default), kept in the default preferences under "dark_mode".
         */
        public static String getDarkModeSetting(Context context) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("dark_mode", "dark_mode_system");
        }

        public static Spanned fromHtml(String html) {
            return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        }

        public static void showKeyboard(Activity activity, View view) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                view.requestFocus();
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }

        public static void hideKeyboard(Activity activity) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null)
                view = activity.getWindow().getDecorView();
            if (imm != null)
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        /**
         * True when the Google Play services app is installed.
         */
        public static boolean isGooglePlayServicesAvailable(Context context) {
            try {
                context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * Logs the link the app was opened from, with the user it led to.
         */
        public static void trackClickedLink(Context context, String link, long userId) {
            if (TextUtils.isEmpty(link))
                return;
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putLong("userId", userId);
            FirebaseAnalytics.getInstance(context).logEvent("clicked_link_opened", bundle);
        }

        /**
         * Opens the link in this app when one of its screens handles it, else in any app that
         * does. source goes along as the "source" extra.
         */
        public static void openDeepLink(Uri uri, Context context, String source) {
            if (uri == null || context == null)
                return;
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.putExtra("source", source);
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent inApp = new Intent(intent).setPackage(context.getPackageName());
            try {
                if (inApp.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(inApp);
                } else {
                    context.startActivity(intent);
                }
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * A price such as "\u20B9499.5" with the currency sign at a smaller size than the amount.
         */
        public static CharSequence getSpannablePrice(String price) {
            SpannableString text = new SpannableString(price == null ? "" : price);
            int signEnd = 0;
            while (signEnd < text.length() && !Character.isDigit(text.charAt(signEnd)))
                signEnd++;
            if (signEnd > 0)
                text.setSpan(new RelativeSizeSpan(0.7f), 0, signEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return text;
        }

        /**
         * The card number in groups of four digits, e.g. "4111 1111 1111 1111"; null when the
         * text is already in that form.
         */
        public static String formatCardNumber(String input) {
            String digits = input.replaceAll("[^0-9]", "");
            StringBuilder formatted = new StringBuilder();
            for (int i = 0; i < digits.length(); i++) {
                if (i > 0 && i % 4 == 0)
                    formatted.append(' ');
                formatted.append(digits.charAt(i));
            }
            return formatted.toString().equals(input) ? null : formatted.toString();
        }

        /**
         * True for a plain decimal number such as "12", "-3" or "4.5".
         */
        public static boolean isNumeric(String text) {
            return text != null && text.trim().matches("-?\\d+(\\.\\d+)?");
        }

        /**
         * The part of spanned between start and end without leading and trailing white space,
         * e.g. the blank lines Html.fromHtml leaves after a list.
         */
        public static CharSequence trimSpanned(Spanned spanned, int start, int end) {
            while (start < end && Character.isWhitespace(spanned.charAt(start)))
                start++;
            while (end > start && Character.isWhitespace(spanned.charAt(end - 1)))
                end--;
            return spanned.subSequence(start, end);
        }

        /**
         * Remembers where the user came from when a purchase screen was opened, in the default
         * preferences under "purchase_source".
         */
        public static void setPurchaseSource(Context context, String source) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("purchase_source", source).apply();
        }

        /**
         * Where a payment screen was opened from, kept as the purchase source.
         */
        public static void savePaymentClickSource(Context context, String source) {
            setPurchaseSource(context, source);
        }

        /**
         * An upgrade prompt was followed: it becomes the purchase source.
         */
        public static void trackUpgradeSource(Context context, String source) {
            setPurchaseSource(context, source);
        }

        /**
         * An ad leading to the plans was tapped: logged, and kept as the purchase source.
         */
        public static void logAdClick(Context context, String source) {
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            FirebaseAnalytics.getInstance(context).logEvent("Ad_Click", bundle);
            setPurchaseSource(context, source);
        }

        /**
         * Where a content screen was opened from, in the default preferences under
         * "content_source".
         */
        public static void saveContentClickSource(Context context, String source) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("content_source", source).apply();
        }

        /**
         * Same, with the type of the content opened, under "content_source_type".
         */
        public static void saveContentClickSource(Context context, String source, String type) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("content_source", source)
                    .putString("content_source_type", type).apply();
        }

        /**
         * Opens a web address in the browser (androidx.compose.foundation.w.L).
         */
        public static void openLink(Context context, String url) {
            androidx.compose.foundation.w.L(context, url);
        }

        /**
         * Opens a link from the given screen; source names the screen for the log.
         */
        public static void openLink(Uri uri, Activity activity, String source) {
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            FirebaseAnalytics.getInstance(activity).logEvent("Link_Open", bundle);
            androidx.compose.foundation.w.L(activity, uri == null ? null : uri.toString());
        }

        /**
         * Logs a screen view under the given screen name.
         */
        public static void trackScreen(Activity activity, String screenName) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.getClass().getSimpleName());
            FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        }

        /**
         * Text shown while a screen loads.
         */
        public static String getLoadingMessage(Context context) {
            return "Loading\u2026";
        }

        /**
         * Keeps a string in the default preferences.
         */
        public static void saveString(Context context, String key, String value) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
        }

        /**
         * "Includes: 3 Notes, 2 Tests, 5 Videos"; a count of "0" is left out.
         */
        public static String getCourseContentCountText(String docCount, String quizCount, String vidCount) {
            StringBuilder text = new StringBuilder();
            String[][] parts = {{docCount, "Notes"}, {quizCount, "Tests"}, {vidCount, "Videos"}};
            for (String[] part : parts) {
                if (TextUtils.isEmpty(part[0]) || part[0].equals("0"))
                    continue;
                if (text.length() > 0)
                    text.append(", ");
                text.append(part[0]).append(" ").append(part[1]);
            }
            return "Includes: " + text;
        }

        /**
         * Colours the status bar with the theme's colorPrimaryDark, when the theme has one.
         */
        public static void setupActivity(Activity activity) {
            TypedValue value = new TypedValue();
            if (activity.getTheme().resolveAttribute(android.R.attr.colorPrimaryDark, value, true)
                    && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT)
                activity.getWindow().setStatusBarColor(value.data);
        }

        /**
         * The saved user's first name, "" when no user is saved.
         */
        public static String getUserName(Context context) {
            String name = new UserCacheManager(context).getName().trim();
            int space = name.indexOf(' ');
            return space > 0 ? name.substring(0, space) : name;
        }

        /**
         * Records a completed sign-up.
         */
        public static void onSignedUp(Activity activity) {
            Bundle bundle = new Bundle();
            bundle.putString("method", "email");
            FirebaseAnalytics.getInstance(activity).logEvent("sign_up", bundle);
        }

        /**
         * Applies the theme the user picked (getDarkModeSetting) before the screen is drawn.
         */
        public static void applyTheme(Activity activity) {
            String mode = getDarkModeSetting(activity);
            if ("dark_mode_yes".equals(mode)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else if ("dark_mode_no".equals(mode)) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        }

        /**
         * Logs a share button tap with the place it was tapped.
         */
        public static void trackShare(Context context, String source) {
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            FirebaseAnalytics.getInstance(context).logEvent("Share_Click", bundle);
        }

        /**
         * Logs a tap that opens the subscription screen and remembers it as the purchase source.
         */
        public static void logSubscriptionClick(Context context, String source) {
            setPurchaseSource(context, source);
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            FirebaseAnalytics.getInstance(context).logEvent("Subscription_Click", bundle);
        }

        /**
         * Logs the opening of a content item with its one-letter type.
         */
        public static void logContentClick(Context context, String source, String contentType) {
            Bundle bundle = new Bundle();
            bundle.putString("source", source);
            bundle.putString("content_type", contentType);
            FirebaseAnalytics.getInstance(context).logEvent("Content_Click", bundle);
        }

        /**
         * Tells a logged-out user that this needs an account, with a way to the login screen.
         */
        public static void showLoginDialog(Activity activity, String source) {
            showAccountPrompt(activity, source, "Login required", "Please log in to continue.", "Login");
        }

        /**
         * Offers sign-up after the user closed the account picker.
         */
        public static void showSignUpPrompt(Activity activity, String source) {
            showAccountPrompt(activity, source, "Create your free account",
                    "Sign up to save your progress and join courses.", "Sign Up");
        }

        private static void showAccountPrompt(Activity activity, String source, String title, String message, String button) {
            if (activity.isFinishing())
                return;
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(true)
                    .setPositiveButton(button, (dialog, which) -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", source);
                        FirebaseAnalytics.getInstance(activity).logEvent("Login_Prompt_Click", bundle);
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    })
                    .setNegativeButton("Not now", null).show();
        }

        /**
         * Shows a demo card until its key is marked done in the "show_demo" preferences.
         */
        public static void showDemoCard(Context context, View card, String demoKey) {
            boolean done = context.getSharedPreferences("show_demo", 0).getBoolean(demoKey, false);
            card.setVisibility(done ? View.GONE : View.VISIBLE);
        }

        /**
         * Opens this app's page in the store app, or on the web when no store app is there.
         */
        public static void openPlayStore(Activity activity) {
            String packageName = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }

        /**
         * Signs in with a saved user name and password. On success the user is saved and the
         * screen is recreated for the signed-in user.
         */
        public static void loginWithCredentials(Activity activity, String userName, String password) {
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(userName, "userName");
            builder.add(password, "Password");
            builder.add(445, "AppVersion");
            signInWith(activity, RestClient.getApi().signIn(new CommonParams(builder).getMap()));
        }

        /**
         * Signs in with a Google account's details, like the login screen does.
         */
        public static void loginWithGoogle(Activity activity, String email, String firstName, String lastName,
                String socialId, String profileImage, boolean showLoader) {
            if (showLoader)
                LoadingDialog.show(activity, "Signing in...");
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("YOUR_API_KEY", "apiKey");
            builder.add(email, "email");
            builder.add(firstName, "first_name");
            builder.add(lastName, "last_name");
            builder.add(profileImage, "pic_big");
            builder.add(socialId, "socialUserID");
            builder.add("g+", "userType");
            builder.add(445, "AppVersion");
            signInWith(activity, RestClient.getApi().socialLogin(new CommonParams(builder).getMap()));
        }

        private static void signInWith(Activity activity, Observable<UserData> request) {
            request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(user -> {
                LoadingDialog.dismiss();
                if (user != null && user.getUserId() > 0 && !TextUtils.isEmpty(user.getToken())) {
                    new UserCacheManager(activity).saveUserData(user);
                    activity.recreate();
                } else {
                    Toast.makeText(activity, "Please check your email and password.", Toast.LENGTH_LONG).show();
                }
            }, error -> {
                LoadingDialog.dismiss();
                Toast.makeText(activity, "Something went wrong. Please try again.", Toast.LENGTH_SHORT).show();
            });
        }

        /**
         * Fills the Infinity subscription banner for the category; callers may then override its
         * texts.
         */
        /**
         * A test section's key as shown on its tab: underscores become spaces and each word starts
         * with a capital, e.g. "general_awareness" as "General Awareness".
         */
        public static String formatSectionName(String section) {
            if (section == null) return "";
            StringBuilder name = new StringBuilder();
            for (String word : section.replace('_', ' ').trim().split("\\s+")) {
                if (word.isEmpty()) continue;
                if (name.length() > 0) name.append(' ');
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
            }
            return name.toString();
        }

        /**
         * Remembers the content that follows the one just opened, as JSON under "next_content".
         */
        public static void setNextContent(Context context, com.valmerix.datamodels.contentPage.ContentPageList next) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("next_content", new com.google.gson.Gson().toJson(next)).apply();
        }

        public static void clearNextContent(Context context) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().remove("next_content").apply();
        }

        /**
         * Logs the start of a test attempt with its kind and name.
         */
        public static void trackTestStart(Context context, String testName) {
            Bundle bundle = new Bundle();
            bundle.putString("test_name", testName);
            FirebaseAnalytics.getInstance(context).logEvent("Test_start", bundle);
        }

        /**
         * Stores the day's learning time in seconds in the streak table, adding the day's row
         * when there is none yet.
         */
        public static void saveStreakDuration(Context context, String date, long seconds) {
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("duration", seconds);
            android.net.Uri dayUri = android.net.Uri.withAppendedPath(
                    com.valmerix.sqlite.StreakContract.DailyStreakEntry.CONTENT_URI, date);
            int updated = context.getContentResolver().update(dayUri, values, null, null);
            if (updated == 0) {
                values.put("date", date);
                values.put("streak_count", 0);
                values.put("longest_streak", 0);
                context.getContentResolver().insert(com.valmerix.sqlite.StreakContract.DailyStreakEntry.CONTENT_URI, values);
            }
        }

        /**
         * Tells the user how many minutes are left to reach the day's 10-minute goal.
         */
        public static void showStreakMinutesLeft(Context context, int minutes) {
            if (minutes <= 0) return;
            Toast.makeText(context, minutes + (minutes == 1 ? " minute" : " minutes")
                    + " more to complete today's streak", Toast.LENGTH_SHORT).show();
        }

        /**
         * Logs a new count of completed 10-minute learning blocks for the day.
         */
        public static void updateStreakQuotient(Context context, long quotient) {
            Bundle bundle = new Bundle();
            bundle.putLong("quotient", quotient);
            FirebaseAnalytics.getInstance(context).logEvent("Streak_quotient_update", bundle);
        }

        /**
         * The day's goal is met: the user is told once a day ("streak_complete_first_open_call",
         * cleared when a new day starts).
         */
        public static void onStreakTargetReached(Context context) {
            android.content.SharedPreferences prefs = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
            if (prefs.getBoolean("streak_complete_first_open_call", false)) return;
            prefs.edit().putBoolean("streak_complete_first_open_call", true).apply();
            Toast.makeText(context, "You have completed today's streak", Toast.LENGTH_SHORT).show();
        }

        /**
         * Makes sure the streak table holds the stored learning time for this day, when it is
         * the day the time was stored for.
         */
        public static void syncStreakDay(Context context, java.util.Date day) {
            android.content.SharedPreferences prefs = context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE);
            String date = com.valmerix.constant.DateConstants.DATE_FORMAT.format(day);
            if (date.equals(prefs.getString("streak_date", ""))) {
                saveStreakDuration(context, date, prefs.getLong("streak_duration", 0L));
            }
        }

        /**
         * Tells the open screens that the streak changed ("streak_updated" local broadcast).
         */
        public static void refreshStreak(Context context) {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("streak_updated"));
        }

        /**
         * Fills the category subscription banner above a course list for catName and shows it;
         * the change-category link names the current category.
         */
        public static void showInfinityBanner(Activity activity, CardView cvBanner, LinearLayout llBanner, TextView tvDetail1,
                TextView tvDetail2, TextView tvDetail3, ImageView ivCategory, TextView tvUpdateFilter, TextView btnBuy,
                String catName) {
            cvBanner.setVisibility(View.VISIBLE);
            llBanner.setVisibility(View.VISIBLE);
            tvDetail1.setText(activity.getString(R.string.all_that_you_need_to_study) + " for " + catName);
            tvDetail2.setText(R.string.all_tests_all_videos_all_notes);
            tvDetail3.setVisibility(View.GONE);
            tvUpdateFilter.setText(catName);
            btnBuy.setText(R.string.buy_now);
        }

        public static void setupInfinityBanner(Activity activity, LinearLayout llInfinityBanner, TextView tvAdMainText,
                TextView tvAdSubText, TextView tvAdSubText2, ImageView ivLogo, ImageView ivBannerAd, TextView tvStart,
                String catName) {
            llInfinityBanner.setVisibility(View.VISIBLE);
            ivBannerAd.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            tvAdMainText.setText("StudyHub Infinity");
            tvAdSubText.setText("Unlimited learning");
            tvAdSubText2.setText("Every " + catName + " course in one pass");
            tvStart.setText("Start Now");
        }
        /**
         * The first number in text written short: 1200 as "1.2K", 2500000 as "2.5M"; smaller
         * numbers and the rest of the text stay as they are, e.g. "15300 views" gives "15.3K views".
         */
        public static String formatCount(String text) {
            if (text == null)
                return "";
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d+").matcher(text);
            if (!matcher.find())
                return text;
            long count;
            try {
                count = Long.parseLong(matcher.group());
            } catch (NumberFormatException e) {
                return text;
            }
            String shortCount;
            if (count >= 1000000L)
                shortCount = trimZero(count / 1000000.0) + "M";
            else if (count >= 1000L)
                shortCount = trimZero(count / 1000.0) + "K";
            else
                return text;
            return text.substring(0, matcher.start()) + shortCount + text.substring(matcher.end());
        }

        // One decimal, without a trailing ".0": 1.0 gives "1", 1.25 gives "1.2".
        private static String trimZero(double value) {
            String text = String.format(java.util.Locale.US, "%.1f", Math.floor(value * 10) / 10);
            return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
        }

        /**
         * A question's difficulty as text: 1 Easy, 2 Medium, 3 Hard, other levels "Level n".
         */
        public static String getDifficultyLevelText(int level) {
            switch (level) {
                case 1:
                    return "Easy";
                case 2:
                    return "Medium";
                case 3:
                    return "Hard";
                default:
                    return "Level " + level;
            }
        }

        /**
         * Text shown while a file downloads.
         */
        public static String getDownloadWaitMessage(Context context) {
            return "Downloading file, please wait\u2026";
        }

        /**
         * The last path segment of a URL, e.g. "notes.pdf" for "https://host/files/notes.pdf?x=1";
         * "" for an empty URL.
         */
        public static String getFileName(String url) {
            if (TextUtils.isEmpty(url))
                return "";
            String segment = Uri.parse(url).getLastPathSegment();
            if (!TextUtils.isEmpty(segment))
                return segment;
            return url.substring(url.lastIndexOf('/') + 1);
        }

        /**
         * The video id of a YouTube link (youtu.be/ID, watch?v=ID, embed/ID, shorts/ID); text that
         * is no link is taken to be the id itself.
         */
        public static String getYoutubeVideoId(String url) {
            if (TextUtils.isEmpty(url))
                return "";
            java.util.regex.Matcher matcher = java.util.regex.Pattern
                    .compile("(?:youtu\\.be/|[?&]v=|/embed/|/shorts/|/v/)([\\w-]{6,})")
                    .matcher(url);
            return matcher.find() ? matcher.group(1) : url.trim();
        }

        /**
         * Opens the first href="..." link found in an HTML message, as openDeepLink does.
         */
        public static void handleHtmlLink(String html, Activity activity) {
            if (TextUtils.isEmpty(html))
                return;
            java.util.regex.Matcher matcher = java.util.regex.Pattern
                    .compile("href\\s*=\\s*[\"']([^\"']+)[\"']").matcher(html);
            if (matcher.find())
                openDeepLink(Uri.parse(matcher.group(1)), activity, "");
        }

        /**
         * Whether the signed-in user's subscription covers the course: the Infinity subscription
         * covers every course. null when no user is saved, so the caller can tell "unknown" from
         * "not subscribed".
         */
        public static Boolean checkCourseSubscription(UserCacheManager userCacheManager, String courseId) {
            UserData userData = userCacheManager == null ? null : userCacheManager.getUserData();
            if (userData == null)
                return null;
            return userData.isSubscribed();
        }

        /**
         * Logs a named app event; spaces in the name become underscores, e.g. "Dynamic Test" is
         * logged as "Dynamic_Test".
         */
        public static void trackEvent(Context context, String eventName) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName.trim().replace(' ', '_'), null);
        }

        /**
         * Loads an image into imageView. Without an image URL the link stands in for it, and a
         * YouTube link of a video ("v") shows the video's thumbnail. Type "u" (a user photo) is
         * cropped to a circle. withPlaceholder shows no_image_icon until the image arrives.
         */
        public static void loadImage(Activity activity, ImageView imageView, String imageUrl, String link, String type,
                boolean withPlaceholder) {
            if (activity == null || activity.isFinishing() || activity.isDestroyed())
                return;
            String url = !TextUtils.isEmpty(imageUrl) ? imageUrl : link;
            if (TextUtils.isEmpty(imageUrl) && "v".equals(type) && !TextUtils.isEmpty(link)) {
                Uri uri = Uri.parse(link);
                String videoId = uri.getHost() != null && uri.getHost().contains("youtu.be")
                        ? uri.getLastPathSegment() : uri.getQueryParameter("v");
                if (!TextUtils.isEmpty(videoId))
                    url = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
            }
            if (TextUtils.isEmpty(url))
                return;
            RequestBuilder<Drawable> request = Glide.with(activity).load(url.replace(" ", "+"));
            if (withPlaceholder)
                request = request.placeholder(R.mipmap.no_image_icon);
            if ("u".equals(type))
                request = request.circleCrop();
            request.into(imageView);
        }
    

        // Home screen

        /**
         * Keeps the theme the user picked, read back by getDarkModeSetting.
         */
        public static void saveDarkMode(Context context, String mode) {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putString("dark_mode", mode).apply();
        }

        /**
         * Keeps the label of the home tab the user is leaving.
         */
        public static void trackTab(Context context, String tab) {
            saveString(context, "last_tab", tab);
        }

        /**
         * Offers the app's store link through the share sheet.
         */
        public static void shareApp(Context context) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Prepare for your exams with ValmeRix: "
                    + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            Intent chooser = Intent.createChooser(share, "Share using");
            if (!(context instanceof Activity))
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }

        /**
         * Whether the main ValmeRix app is installed beside this one.
         */
        public static boolean isCompanionAppInstalled(Context context) {
            if (MAIN_APP_PACKAGE.equals(context.getPackageName()))
                return false;
            try {
                context.getPackageManager().getPackageInfo(MAIN_APP_PACKAGE, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        /**
         * Whether the saved user's plan opens the category catId; a paid plan opens every one.
         */
        public static boolean hasPlanAccess(UserCacheManager userCacheManager, String catId) {
            return userCacheManager.isSubscribed();
        }

        /**
         * Tags the analytics user with the exam they prepare for.
         */
        public static void logUserProperties(android.content.SharedPreferences prefs, com.google.firebase.analytics.FirebaseAnalytics analytics) {
            analytics.setUserProperty("exam_category", prefs.getString("catName", ""));
        }

        /**
         * Cancels the daily practice reminder (alarm id 89764).
         */
        public static void clearReminders(Context context) {
            cancelAlarm(context, com.valmerix.service.MyNotificationPublisher.class, 89764);
        }

        /**
         * Cancels the reminder and report notifications the home screen schedules.
         */
        public static void clearNotificationAlarms(Context context) {
            for (int id : new int[]{473, 474, 66546, 33131, 66548, 66549, 173, 174, 175, 176, 177, 178})
                cancelAlarm(context, com.valmerix.service.MyNotificationPublisher.class, id);
            cancelAlarm(context, com.valmerix.callback.AlarmReciever.class, 4793);
        }

        /**
         * Deletes the app's cached files.
         */
        public static void clearAppCache(Context context) {
            deleteContents(context.getCacheDir());
        }

        // The broadcast alarm with this receiver and request code, if one is set.
        private static void cancelAlarm(Context context, Class<?> receiver, int requestCode) {
            android.app.AlarmManager alarmManager = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            android.app.PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(context, requestCode,
                    new Intent(context, receiver), android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_IMMUTABLE);
            if (alarmManager != null && pendingIntent != null) {
                alarmManager.cancel(pendingIntent);
                pendingIntent.cancel();
            }
        }

        private static void deleteContents(java.io.File dir) {
            java.io.File[] files = dir == null ? null : dir.listFiles();
            if (files == null)
                return;
            for (java.io.File file : files) {
                if (file.isDirectory())
                    deleteContents(file);
                file.delete();
            }
        }

        /**
         * An in-app notification from a push: its title and text in a dialog.
         */
        public static void showInAppNotification(Context context, String title, String description, String notificationType,
                                          String notificationTypeName) {
            if (!(context instanceof Activity) || ((Activity) context).isFinishing())
                return;
            new AlertDialog.Builder(context).setTitle(title).setMessage(description)
                    .setPositiveButton("OK", null).show();
        }
    

        /**
         * Deletes the content downloaded for offline reading.
         */
        public static void clearOfflineData(Context context) {
            deleteContents(context.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS));
        }

        /**
         * Tells a free user how much ValmeRix Money they hold, with a way to spend it on a plan.
         */
        public static void showEmoneyPopup(com.valmerix.activity.HomeActivity activity, android.content.SharedPreferences prefs, String amount) {
            if (activity.isFinishing())
                return;
            new AlertDialog.Builder(activity)
                    .setTitle("ValmeRix Money")
                    .setMessage("You have " + amount + " ValmeRix Money. Use it on your plan.")
                    .setPositiveButton("Use now", (dialog, which) ->
                            com.valmerix.activity.HomeActivity.openPaymentScreen(activity, "Emoney Popup", amount))
                    .setNegativeButton("Later", null)
                    .show();
        }
    

        /**
         * A streak saved on an earlier day than today is over: its stored minutes are reset.
         */
        public static void checkStreak(Context context, java.util.Date streakDate) {
            java.util.Calendar today = java.util.Calendar.getInstance();
            java.util.Calendar saved = java.util.Calendar.getInstance();
            saved.setTime(streakDate);
            boolean sameDay = today.get(java.util.Calendar.YEAR) == saved.get(java.util.Calendar.YEAR)
                    && today.get(java.util.Calendar.DAY_OF_YEAR) == saved.get(java.util.Calendar.DAY_OF_YEAR);
            if (!sameDay)
                context.getSharedPreferences("pref_streak_cache", Context.MODE_PRIVATE).edit()
                        .putLong("streak_duration", 0L).apply();
        }

        /**
         * Keeps which state the home screen's More tab was left in; 0 is its start.
         */
        public static void updateTabState(int state, Activity activity) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("more_tab_state", state).apply();
        }

        /**
         * Learning time counts toward the daily streak only for a signed-in user, whose streak
         * the app keeps.
         */
        public static boolean isStreakEnabled(Context context) {
            return isLoggedIn(context);
        }

        /**
         * A user's name as rows show it: trimmed, each word starting with a capital letter, e.g.
         * "asha  rao" becomes "Asha Rao".
         */
        public static String formatUserName(Context context, String name) {
            StringBuilder formatted = new StringBuilder();
            for (String word : name.trim().split("\\s+")) {
                if (word.isEmpty())
                    continue;
                if (formatted.length() > 0)
                    formatted.append(' ');
                formatted.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            return formatted.toString();
        }

        /**
         * The offer banner above a document was tapped: the plans open for the user's category
         * (catName in prefs), with the banner kept as the purchase source. Offline, only the
         * no-network notice shows.
         */
        public static void handleBannerClick(Activity activity, android.content.SharedPreferences prefs) {
            if (!isNetworkAvailable(activity)) {
                androidx.appcompat.app.j0.e0(activity);
                return;
            }
            FirebaseAnalytics.getInstance(activity).logEvent("DocScr_banner_click", null);
            openPlans(activity, prefs.getString("catName", "0"), "Doc Banner", "Banner");
        }

        /**
         * Counts the visits of a screen toward the special offer and offers it on every fifth
         * (screen 1, documents: "special_offer_iteration_content"; the callers keep the count in
         * the default preferences). The offer's "Claim offer" opens the plans.
         */
        public static void checkSpecialOffer(int screen, Activity activity) {
            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            String key = screen == 1 ? "special_offer_iteration_content" : "special_offer_iteration_" + screen;
            int count = prefs.getInt(key, 0);
            if (count == 0 || count % 5 != 0 || activity.isFinishing())
                return;
            String finalPrice = prefs.getString("priceAfterEmoneyApply", "");
            String message = TextUtils.isEmpty(finalPrice) ? "Unlock every course of your exam at a special price."
                    : "Unlock every course of your exam at " + finalPrice + ".";
            FirebaseAnalytics.getInstance(activity).logEvent("Popup_special_offer_view", null);
            new AlertDialog.Builder(activity)
                    .setTitle("Special Offer")
                    .setMessage(message)
                    .setPositiveButton("Claim offer", (dialog, which) -> {
                        FirebaseAnalytics.getInstance(activity).logEvent("Popup_special_offer_claim_click", null);
                        openPlans(activity, prefs.getString("catName", "0"), "Special Offer Popup", "Special Offer");
                    })
                    .setNegativeButton("Later", null)
                    .show();
        }

        // Opens the plans (PaymentBaseActivity) from source, as HomeActivity.openPaymentScreen does.
        private static void openPlans(Activity activity, String catName, String source, String adText) {
            setPurchaseSource(activity, source);
            Bundle b = new Bundle();
            b.putString("courseId", "0");
            b.putString("catName", catName);
            b.putString("source", source);
            b.putString("ad_text", adText);
            activity.startActivity(new Intent(activity, com.valmerix.activity.PaymentBaseActivity.class).putExtras(b));
        }
    }
}
