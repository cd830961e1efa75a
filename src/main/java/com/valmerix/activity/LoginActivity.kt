/*
 * Runs the login screen. It sets up the email and password form, the Google and Facebook entry
 * points and a layout that shifts up when the keyboard opens, and it sends every button tap
 * through one click handler. Email login goes through signInWithCredentials. Google login comes
 * back through onActivityResult with request code 810, where the account fields are built into a
 * social-login request. Both requests run on an IO thread and handle the reply on the main thread.
 * A successful email reply is stored in userData, which showLoginSuccess later reads with !!, so
 * it must be set before the success path runs.
 */
package com.valmerix.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.net.toUri
import androidx.preference.PreferenceManager

import com.valmerix.R
import com.valmerix.callback.AlertCallback
import com.valmerix.commondialog.CommonDialog
import com.valmerix.constant.AppConstants
import com.valmerix.customViews.LoadingDialog
import com.valmerix.databinding.ActivityLoginBinding
import com.valmerix.databinding.DialogLoginErrorBinding
import com.valmerix.datamodels.ErrorResponse
import com.valmerix.datamodels.UserData
import com.valmerix.retrofit2.CommonParams
import com.valmerix.retrofit2.RestClient
import com.valmerix.util.AppContextHolder
import com.valmerix.util.CommonUtil
import com.valmerix.util.InputValidator
import com.valmerix.util.JavaBridge
import com.valmerix.util.UserCacheManager
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginBehavior
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Arrays

import retrofit2.HttpException

/**
 * Acts as the one View.OnClickListener for the seven controls registered in onCreate. onClick
 * compares the tapped view's id against each control in turn.
 */
class LoginActivity : BaseActivity2(), View.OnClickListener {

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            GsonFactory.getDefaultInstance()
            NetHttpTransport()
        }
    }

    /**
     * Read from the "clicked_link" preference in onCreate, giving an empty string when absent. It
     * is added to the email-login registration URL. After a successful login by a user who has
     * already joined a course, it is opened as a deep link and then removed.
     */
    var clickedLink: String? = null
    lateinit var binding: ActivityLoginBinding
    lateinit var inputValidator: InputValidator
    /**
     * Set only by a successful email-login reply. showLoginSuccess dereferences it with !! inside
     * its delayed block.
     */
    var userData: UserData? = null
    lateinit var userCacheManager: UserCacheManager
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Passed to the Facebook login button's registerCallback in onCreate together with
     * FacebookLoginCallback.
     */
    lateinit var callbackManager: CallbackManagerImpl

    /**
     * Stays null when Google Play services are unavailable; in that case onCreate hides the Google
     * button. onStop signs this client out each time the screen stops.
     */
    var googleSignInClient: GoogleSignInClient? = null
    /**
     * Toggled by the eye icon. False means the password field uses the masked password input type.
     */
    var passwordVisible = false
    lateinit var googleButtonText: TextView
    /**
     * Becomes true the first time the email field holds a valid address, so
     * "LoginScr_email_filled" is logged at most once per activity instance.
     */
    var hasEmailFilled = false
    lateinit var vibrator: Vibrator
    /**
     * Holds the latest login-error dialog so onDestroy can dismiss it. Each showLoginError call
     * replaces the reference.
     */
    var dialog: AlertDialog? = null

    /**
     * Always empty; it is sent as the "sex" field of the social-login request.
     */
    val sex = ""
    /**
     * Filled in showLoginSuccess from the user's name and passed to JoinNewCourseActivity as
     * "first_name".
     */
    var firstName = ""

    /**
     * Builds a custom dialog that shows errorMessage with two follow-up actions. It shows the
     * dialog only while the activity is neither finishing nor destroyed, because a dialog cannot
     * be attached to a window that is going away.
     */
    fun showLoginError(errorMessage: String) {
        val dialogBinding = DialogLoginErrorBinding.inflate(layoutInflater)
        val root: LinearLayout = dialogBinding.root

        dialogBinding.tvMessage.text = errorMessage

        dialogBinding.tvTryEmail.setOnClickListener(ViewClickDispatcher(this, 2))

        dialogBinding.tvTryPhone.setOnClickListener(SwitchClickListener(this, 3))

        dialog = AlertDialog.Builder(this)
            .setView(root)
            .setCancelable(true)
            .create()

        // Any exception from showing the dialog or styling its window is only printed, so a
        // failure leaves no dialog but keeps the screen running.
        try {
            if (!isFinishing && !isDestroyed) {
                dialog?.show()
                // The background is replaced after show() with a transparent drawable inset by 20
                // pixels on each side. This lets the layout's own background show with a margin
                // around it.
                dialog?.window?.let { window ->
                    val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
                    val inset = InsetDrawable(backgroundDrawable, 20)
                    window.setBackgroundDrawable(inset)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 810) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            try {
                if (result == null) return
                if (!result.isSuccess) {
                    // Status code 12501 gets the cancelled message and every other failure gets
                    // the generic one. Both paths dismiss the loading dialog that onClick showed
                    // before launching sign-in.
                    if (result.status.statusCode == 12501) {
                        Toast.makeText(this, getString(R.string.google_login_cancelled), Toast.LENGTH_SHORT).show()
                        LoadingDialog.dismiss()
                        return
                    }
                    Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                    LoadingDialog.dismiss()
                    return
                }
                val account = result.signInAccount
                // The !! throws if a successful result has no account; the surrounding catch
                // prints it and no request is sent.
                val emailId = account!!.email
                val firstName = account.givenName
                val lastName = account.familyName
                val socialId = account.id
                // A missing photo URL is sent as an empty string, not null.
                val profileImage = if (account.photoUrl != null) {
                    account.photoUrl.toString()
                } else {
                    ""
                }
                // Shows the placeholder overlay and fades the Google button label between
                // transparent and opaque every 500 ms, reversing with no end. The running animator
                // is handed to SocialLoginObserver along with this activity.
                binding.rlPlaceholder.visibility = View.VISIBLE
                setGoogleButtonText(getString(R.string.signin_in))
                val objectAnimator = ObjectAnimator.ofFloat(googleButtonText, View.ALPHA, 0.0f, 1.0f)
                objectAnimator.duration = 500
                objectAnimator.repeatCount = ObjectAnimator.INFINITE
                objectAnimator.repeatMode = ObjectAnimator.REVERSE
                objectAnimator.start()
                // The stored install referrer is sent unchanged as registrationUrl here.
                // signInWithCredentials instead adds a prefix and appends the clicked link.
                val storedReferrer = sharedPreferences.getString("install_referrer", "")

                // Each add call takes the value first and the parameter name second. CommonParams
                // turns the builder into the map passed to socialLogin.
                val requiredParams = CommonParams.Builder()
                requiredParams.add("YOUR_API_KEY", "apiKey")
                requiredParams.add(emailId, "email")
                requiredParams.add(firstName, "first_name")
                requiredParams.add(lastName, "last_name")
                requiredParams.add("", "birthday_date")
                requiredParams.add(sex, "sex")
                requiredParams.add("", "access_token")
                requiredParams.add(profileImage, "pic_big")
                requiredParams.add(socialId, "socialUserID")
                // "g+" is the user type sent on the Google path. Birthday and access token go out
                // empty, and AppVersion is the same fixed 445 used by email login.
                requiredParams.add("g+", "userType")
                requiredParams.add(445, "AppVersion")
                requiredParams.add(storedReferrer, "registrationUrl")
                requiredParams.add(sharedPreferences.getString("AndroidAdvertiserId", ""), "AndroidAdvertiserId")
                requiredParams.add(AppConstants.carrierName.toString(), "ER_CarrierName")
                requiredParams.add(AppConstants.countryCode.toString(), "ER_CountryCode")
                val map = CommonParams(requiredParams).map
                // The request runs on the IO scheduler and the result is delivered on the main
                // thread, where the observer can update views.
                RestClient.getApi().socialLogin(map).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SocialLoginObserver(this, objectAnimator))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 501) {
            // RESULT_OK only adds a toast; showLoginSuccess runs for any result code.
            if (resultCode == RESULT_OK) {
                Toast.makeText(this, "Credentials saved", Toast.LENGTH_SHORT).show()
            }
            showLoginSuccess()
        } else if (requestCode == 502) {
            if (resultCode == RESULT_OK) {
                // Reads the Credential parcelable from the intent, asserting that both data and
                // the extra are non-null. Only a credential with no account type starts an email
                // and password sign-in, but the "retrieved" toast shows in either case.
                val extra = data!!.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
                if (extra!!.accountType == null) {
                    signInWithCredentials(extra.id, extra.password)
                }
                Toast.makeText(this, "Credentials retrieved", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (AppConstants.exitPopupCount > 3) {
            finish()
        } else {
            firebaseAnalytics.logEvent("LoginScr_exit_popup_google_" + AppConstants.exitPopupCount, null)
            AppContextHolder.showExitDialog(object : AlertCallback {
                override fun onPositiveClick() {
                    binding.cvGoogleButton.callOnClick()
                }

                override fun onNegativeClick() {
                    finish()
                }
            })
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.cvGoogleButton) {
            // The chosen method is saved under "home_method" before any sign-in starts.
            sharedPreferences.edit { putString("home_method", "google") }
            firebaseAnalytics.logEvent("LoginScr_google_button_click", null)
            // JavaBridge is given this activity before canSignIn is checked. When canSignIn is
            // false, the tap only records the method and the analytics event.
            JavaBridge.signInActivity = this
            if (JavaBridge.canSignIn()) {
                try {
                    LoadingDialog.show(this)
                    // Request code 810 is the one onActivityResult matches for the Google result.
                    // Any exception here is only printed.
                    startActivityForResult(googleSignInClient!!.signInIntent, 810)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        if (view.id == R.id.cvFacebookButton) {
            sharedPreferences.edit { putString("home_method", "facebook") }
            firebaseAnalytics.logEvent("LoginScr_facebook_button_click", null)

            // This branch does not call the Facebook SDK. It opens ForgotPasswordActivity with
            // isFacebookLogin set to true.
            val i = Intent(this, ForgotPasswordActivity::class.java)
            i.putExtra("isFacebookLogin", true)
            startActivity(i)
        }
        if (view.id == R.id.tvLoginWithOTP) {
            firebaseAnalytics.logEvent("LoginScr_login_otp_click", null)
            startActivity(Intent(this, LoginOtpActivity::class.java))
        }
        if (view.id == R.id.tvForgotPassword) {
            firebaseAnalytics.logEvent("LoginScr_forgot_pass_click", null)
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        if (view.id == R.id.btnLogin) {
            firebaseAnalytics.logEvent("LoginScr_login_click", null)
            // The password check runs only when the email check passes, because && short-circuits.
            // Both values are trimmed, so spaces at the start or end of a password are dropped
            // before sending.
            if (inputValidator.validateEmail(binding.etEmail) && inputValidator.validateNotEmpty(binding.etPassword, getString(R.string.error_password_field_empty))) {
                binding.btnLogin.setText(R.string.signin_in)
                val email = binding.etEmail.text.toString().trim()
                val password = binding.etPassword.text.toString().trim()
                signInWithCredentials(email, password)
            }
        }

        // ===== SIGNUP FLOW =====
        if (view.id == R.id.tvSignUp) {
            firebaseAnalytics.logEvent("LoginScr_createAcc_click", null)
            // Reads the "accounts_created" counter, which is 0 when absent. At 0 or 1 the sign-up
            // screen opens and this screen finishes; at 2 or more a non-cancelable dialog is shown
            // instead.
            val numberOfAccountsCreated = sharedPreferences.getInt("accounts_created", 0)
            if (numberOfAccountsCreated < 2) {
                startActivity(Intent(this, NewSignUpActivity::class.java))
                finish()
            } else {
                CommonDialog(this).showDialog(
                    "Device Blocked to Create New Account",
                    getString(R.string.account_limit_message),
                    getString(R.string.okay), false,
                    AccountLimitListener()
                )
            }
        }
        if (view.id == R.id.ivShow) {
            // Setting inputType can change the field's typeface, so the Lato font is reapplied
            // after each toggle.
            val tf = Typeface.createFromAsset(assets, "fonts/lato_regular.ttf")
            if (!passwordVisible) {
                passwordVisible = true
                binding.ivShow.setImageResource(R.drawable.ic_eye_show)
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT
            } else {
                passwordVisible = false
                binding.ivShow.setImageResource(R.drawable.ic_eye_hide)
                binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            binding.etPassword.typeface = tf
            // Moves the cursor back to the end after the input type changes. Any exception from
            // setSelection is ignored.
            try {
                binding.etPassword.setSelection(binding.etPassword.text.length)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title and fullscreen window features are set before super.onCreate and
        // setContentView, because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        userCacheManager = UserCacheManager(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        clickedLink = sharedPreferences.getString("clicked_link", "")
        inputValidator = InputValidator(this)
        val email = intent.getStringExtra("email")
        googleButtonText = findViewById(R.id.tvGoogleButton)
        callbackManager = CallbackManagerImpl()
        val logoImageView: ImageView = findViewById(R.id.ivLogo)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        val loginButton = binding.loginButton
        // Configures the Facebook login widget for web-only login, asks again for declined
        // permissions, and requests public_profile and email. Its results reach
        // FacebookLoginCallback through callbackManager.
        loginButton.setLoginBehavior(LoginBehavior.WEB_ONLY)
        loginButton.setAuthType("rerequest")
        loginButton.setPermissions(Arrays.asList("public_profile", "email"))
        loginButton.registerCallback(callbackManager, FacebookLoginCallback())

        val darkModeSetting = CommonUtil.getDarkModeSetting(this)
        val uiMode = resources.configuration.uiMode
        darkModeSetting.equals("dark_mode_yes", ignoreCase = true)

        // The email field gets both filters and the password field gets only the second one.
        binding.etEmail.filters = arrayOf<InputFilter>(
            androidx.compose.ui.input.key.c.e,
            androidx.compose.ui.input.key.c.f_3
        )

        binding.etPassword.filters = arrayOf<InputFilter>(
            androidx.compose.ui.input.key.c.f_3
        )

        // The colour is masked to its low 24 bits and formatted as six hex digits, which drops
        // alpha. For example, 0xFF1A73E8 becomes #1a73e8, which the font tag accepts.
        binding.tvSignUp.text = CommonUtil.fromHtml(
            getString(R.string.have_acc) + " <font color='" +
                    String.format("#%06x", ContextCompat.getColor(this, R.color.colorPrimary) and 0xffffff) + "'><b>Sign up</b></font>"
        )

        // An email passed in the intent fills the field and moves focus and the keyboard to the
        // password field.
        if (!TextUtils.isEmpty(email)) {
            binding.etEmail.setText(email)
            binding.etPassword.requestFocus()
            CommonUtil.showKeyboard(this, binding.etPassword)
        }
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable) {
                val email1 = editable.toString().trim { it <= ' ' }
                // The trimmed text must fully match the platform email pattern, converted to a
                // Kotlin Regex, so a partial match does not count.
                if (!inputValidator.isEmpty(binding.etEmail) && email1.matches(Patterns.EMAIL_ADDRESS.toString().toRegex())) {
                    if (!hasEmailFilled) {
                        firebaseAnalytics.logEvent("LoginScr_email_filled", null)
                        hasEmailFilled = true
                    }
                }
            }
        })
        // The keyboard's Done action takes the same path as tapping the login button. Other
        // actions return false, so default handling still applies.
        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnLogin.performClick()
                true
            } else {
                false
            }
        }
        // Because && binds tighter than ||, the condition means 40 to 43, or above 46 and not one
        // of the listed exclusions. With the fixed value 7, neither holds, so the else branch
        // builds the client with the _1 id-token client id.
        if (CommonUtil.isGooglePlayServicesAvailable(this)) {
            // The web client id depends on the launch version
            val edulaunchversion = "7".toInt()
            // For example, 50 would take this first branch, while 62 or 71 would fall through to
            // the else branch.
            googleSignInClient = if (edulaunchversion == 40 || edulaunchversion == 41 || edulaunchversion == 42 || edulaunchversion == 43 || edulaunchversion > 46 && edulaunchversion != 62 && edulaunchversion != 63 && edulaunchversion != 64 && edulaunchversion != 65 && edulaunchversion != 66 && edulaunchversion != 67 && edulaunchversion != 68 && edulaunchversion != 71 && edulaunchversion != 72 && edulaunchversion != 73 && edulaunchversion != 74 && edulaunchversion != 75) {
                GoogleSignIn.getClient(
                    this,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail()
                        .requestIdToken("YOUR_GOOGLE_CLIENT_ID_2.apps.googleusercontent.com").build()
                )
            } else {
                GoogleSignIn.getClient(
                    this,
                    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestProfile().requestEmail()
                        .requestIdToken("YOUR_GOOGLE_CLIENT_ID_1.apps.googleusercontent.com").build()
                )
            }
        } else {
            // Without Play services the Google button is hidden, but it is still registered as a
            // click target below.
            binding.cvGoogleButton.visibility = View.GONE
        }
        // All seven controls share onClick. The Facebook login widget is not among them and
        // reports through its own callback.
        binding.cvGoogleButton.setOnClickListener(this)
        binding.cvFacebookButton.setOnClickListener(this)
        binding.ivShow.setOnClickListener(this)
        binding.tvLoginWithOTP.setOnClickListener(this)
        binding.tvForgotPassword.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvSignUp.setOnClickListener(this)

        firebaseAnalytics.logEvent("LoginScr_view", null)
        // On every layout pass, the visible frame's bottom is compared with the root height. If
        // more than 15 percent is covered, the root slides up 400 px; otherwise it slides back to
        // 0. For example, a height of 2000 with a visible bottom at 1200 gives 800, which is above
        // 300, so the root moves up.
        binding.rlRoot.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.rlRoot.getWindowVisibleDisplayFrame(r)
            val screenHeight = binding.rlRoot.height
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) {
                binding.rlRoot.animate().translationY(-400f)
                    .setInterpolator(AccelerateInterpolator()).start()
            } else {
                binding.rlRoot.animate().translationY(0f)
                    .setInterpolator(DecelerateInterpolator()).start()
            }
        }
    }

    /**
     * Dismisses any error dialog still held. It clears the shared current-activity reference only
     * if it still points here, so a newer screen that replaced it is left alone.
     */
    public override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        if (AppContextHolder.currentActivity === this) AppContextHolder.currentActivity = null
    }

    override fun onResume() {
        super.onResume()
        // Registers this screen as the shared current activity each time it returns to the
        // foreground.
        AppContextHolder.currentActivity = this
    }

    override fun onStop() {
        super.onStop()
        // Signs the Google client out whenever the screen stops, so a later Google tap starts from
        // a signed-out client. The safe call skips this when no client was built.
        googleSignInClient?.signOut()
    }

    /**
     * Sends the email and password to the signIn endpoint and handles the reply in an inline
     * observer. A user with a positive id and a non-empty token counts as success, and any other
     * reply shows a credentials warning. Errors lead to a network helper, the login error dialog
     * or a generic dialog.
     */
    fun signInWithCredentials(email: String, password: String) {
        val storedReferrer = sharedPreferences.getString("install_referrer", "")
        // Builds registrationUrl from both sources. Referrer "abc" and link "x" give "Referrer:
        // abc URL: x". With only the link, the result starts with a space; with neither, it is
        // empty.
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(storedReferrer)) {
            builder.append("Referrer: ").append(storedReferrer)
        }
        if (!TextUtils.isEmpty(clickedLink)) {
            builder.append(" URL: ").append(clickedLink)
        }
        val registrationUrl = builder.toString()
        val requiredParams = CommonParams.Builder()
        requiredParams.add("YOUR_API_KEY", "apiKey")
        requiredParams.add(email, "userName")
        requiredParams.add(password, "Password")
        requiredParams.add(445, "AppVersion")
        requiredParams.add(registrationUrl, "registrationUrl")
        requiredParams.add(AppConstants.carrierName.toString(), "ER_CarrierName")
        requiredParams.add(AppConstants.countryCode.toString(), "ER_CountryCode")
        val map = CommonParams(requiredParams).map
        RestClient.getApi().signIn(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(b1: Disposable) {
                }

                override fun onNext(o2: Any) {
                    val u = o2 as UserData
                    // Success needs a user id above 0 and a non-empty token. A reply with id 0 or
                    // an empty token goes to the credentials warning and resets the button label.
                    if (u != null && u.getUserId() > 0 && !TextUtils.isEmpty(u.getToken())) {
                        firebaseAnalytics.logEvent("LoginScr_login_successful", null)
                        // userData is assigned before the runnable is posted, and showLoginSuccess
                        // later reads it with !!.
                        userData = u
                        userCacheManager.saveUserData(u)
                        runOnUiThread(LoginSuccessRunnable(this@LoginActivity, u))
                        // A successful login resets the "infinity_device_limit" preference to an
                        // empty string.
                        sharedPreferences.edit { putString("infinity_device_limit", "") }
                    } else {
                        // Login failed -> ask user to check email/password
                        binding.btnLogin.text = getString(R.string.sign_in)
                        CommonDialog(this@LoginActivity).showDialog(
                            getString(R.string.warning),
                            getString(R.string.error_credentials),
                            getString(R.string.ok),
                            false,
                            CredentialsErrorListener()
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    firebaseAnalytics.logEvent("LoginScr_login_failed", null)
                    // Restores the login button's label, opacity and text colour before deciding
                    // which error to show.
                    binding.btnLogin.text = getString(R.string.sign_in)
                    binding.btnLogin.alpha = 1.0f
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.white_black))

                    // Without a network, the error goes to a call that receives only this
                    // activity, and the server's message is not read.
                    if (!CommonUtil.isNetworkAvailable(this@LoginActivity)) {
                        androidx.appcompat.app.j0.e0(this@LoginActivity)
                    } else {
                        // A message that mentions email or password, in any letter case, is shown
                        // unchanged. For example, "Invalid Password" goes straight to
                        // showLoginError.
                        if (!TextUtils.isEmpty(e.message) && (e.message!!.lowercase().contains("email") || e.message!!.lowercase().contains("password"))) {
                            showLoginError(e.message!!)
                        } else {
                            try {
                                // Otherwise the error is treated as an HTTP error and its body is
                                // parsed as ErrorResponse. A non-HTTP error, a missing body or
                                // unparsable JSON throws into the catch, which shows the generic
                                // dialog.
                                val responseBody = (e as HttpException).response()!!.errorBody()!!.string()
                                val errorResponse = Gson().fromJson(responseBody, ErrorResponse::class.java)
                                showLoginError(errorResponse.getMessage())
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                CommonDialog(this@LoginActivity).showDialog(
                                    null, getString(R.string.something_went_wrong),
                                    getString(R.string.okay), true, androidx.activity.o(0)
                                )
                            }
                        }
                    }
                }

                override fun onComplete() {
                }
            })
    }

    fun setGoogleButtonText(text: String) {
        googleButtonText.text = text
    }

    /**
     * Plays the success feedback and, after half a second, sends the user on based on userData. It
     * must only run once userData is set.
     */
    fun showLoginSuccess() {
        CommonUtil.hideKeyboard(this)
        // The permission is checked first, so a missing VIBRATE grant skips the buzz instead of
        // raising a SecurityException.
        if (checkCallingOrSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            vibrator.vibrate(50)
        }
        val animator = AnimatorSet()
        // The text and background colours swap in opposite directions over 200 ms each, blended by
        // ArgbEvaluator. The label is cleared at the start and set to the success text when both
        // finish.
        animator.playTogether(
            ObjectAnimator.ofObject(binding.btnLogin, "textColor", ArgbEvaluator(), Color.WHITE, -0xfde2c6)
                .setDuration(200),
            ObjectAnimator.ofObject(binding.btnLogin, "backgroundColor", ArgbEvaluator(), -0xfde2c6, Color.WHITE)
                .setDuration(200)
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                binding.btnLogin.text = ""
            }

            override fun onAnimationEnd(animator: Animator) {
                binding.btnLogin.setTextColor(ContextCompat.getColor(this@LoginActivity, R.color.black_white))
                binding.btnLogin.text = getString(R.string.success_)
                binding.btnLogin.setBackgroundColor(resources.getColor(R.color.white_blue))
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
        animator.start()
        // The 500 ms delay lets the 200 ms colour swap finish before navigation. Handler() uses
        // the looper of the thread that calls this method.
        Handler().postDelayed({
            // userData is saved again here, and both branches below dereference it with !!.
            userCacheManager.saveUserData(userData)

            // Navigate to JoinNewCourseActivity or HomeActivity
            if (!userData!!.isCourseJoined()) {
                // The first name is the first space-separated word when the name has more than one
                // part after trailing empties are dropped. "first second third" gives "first",
                // while "first " keeps the whole string.
                val intent = Intent(this, JoinNewCourseActivity::class.java)
                // Pass first name
                firstName = if (userData!!.getName().split(" ").dropLastWhile { it.isEmpty() }.size > 1) {
                    userData!!.getName().split(" ")[0]
                } else {
                    userData!!.getName()
                }
                intent.putExtra("first_name", firstName)
                // The clear-task flags remove this login screen and everything under it from the
                // back stack, so pressing back on the next screen does not return here.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                // User already has a course - go to HomeActivity
                val intent = Intent(this, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                // A pending clicked link is tracked with the user id, opened as a deep link, and
                // then removed from preferences so it is handled only once.
                if (!TextUtils.isEmpty(clickedLink)) {
                    val uri = clickedLink!!.toUri()
                    CommonUtil.trackClickedLink(this, clickedLink, userCacheManager.getUserId())
                    CommonUtil.openDeepLink(uri, this, "")
                    sharedPreferences.edit { remove("clicked_link") }
                }
            }

            // finish runs on both branches after the next screen has been started.
            finish()
        }, 500)
    }
}
