/*
 * Holds named int values that serve as string resource ids: each public static int field pairs one
 * name with one number, and callers read the field to get that number. There are no methods and no
 * per-instance state, so no call order matters. Within each block the values rise by one per field
 * in name order: the abc_ run, the much larger branotia_ run, and a few entries outside both runs.
 * Because no field is final, none is a compile-time constant: every read fetches the current value
 * at run time, a write anywhere changes what every later reader sees, and no field can serve as a
 * switch case label.
 */
package com.drabedor.android.twofa;

/**
 * Declared final, so no subclass can add or hide ids; with no constructor declared the compiler
 * supplies a public no-argument one, but an instance would carry no data of its own because every
 * field is static.
 */
public final class StringResourceIds {
    /**
     * The abc_ run is dense and sorted by name: 27 consecutive values from 2132017158 to
     * 2132017184, so each value is 2132017158 plus its position from zero. For example,
     * abc_search_hint sits at position 18 and holds 2132017158 + 18 = 2132017176.
     */
    public static int abc_action_bar_home_description = 2132017158;
    public static int abc_action_bar_up_description = 2132017159;
    public static int abc_action_menu_overflow_description = 2132017160;
    public static int abc_action_mode_done = 2132017161;
    public static int abc_activity_chooser_view_see_all = 2132017162;
    public static int abc_activitychooserview_choose_application = 2132017163;
    /**
     * After the shared capital_o, the 'f' of off sorts before the 'n' of on, so off holds
     * 2132017164 and on the next number, 2132017165.
     */
    public static int abc_capital_off = 2132017164;
    public static int abc_capital_on = 2132017165;
    /**
     * The nine modifier-key labels from alt to sym take the consecutive values 2132017166 to
     * 2132017174 in alphabetical order of the key name; abc_prepend_shortcut_label then follows at
     * 2132017175 because the 'p' of prepend sorts after the 'm' of menu.
     */
    public static int abc_menu_alt_shortcut_label = 2132017166;
    public static int abc_menu_ctrl_shortcut_label = 2132017167;
    public static int abc_menu_delete_shortcut_label = 2132017168;
    public static int abc_menu_enter_shortcut_label = 2132017169;
    public static int abc_menu_function_shortcut_label = 2132017170;
    public static int abc_menu_meta_shortcut_label = 2132017171;
    public static int abc_menu_shift_shortcut_label = 2132017172;
    public static int abc_menu_space_shortcut_label = 2132017173;
    public static int abc_menu_sym_shortcut_label = 2132017174;
    public static int abc_prepend_shortcut_label = 2132017175;
    public static int abc_search_hint = 2132017176;
    /**
     * The five searchview description ids, clear through voice, run from 2132017177 to 2132017181;
     * they follow abc_search_hint because after the shared text 'search' the '_' of search_hint
     * sorts before the 'v' of searchview.
     */
    public static int abc_searchview_description_clear = 2132017177;
    public static int abc_searchview_description_query = 2132017178;
    public static int abc_searchview_description_search = 2132017179;
    public static int abc_searchview_description_submit = 2132017180;
    public static int abc_searchview_description_voice = 2132017181;
    public static int abc_shareactionprovider_share_with = 2132017182;
    public static int abc_shareactionprovider_share_with_application = 2132017183;
    /**
     * Last entry of the abc_ run at 2132017184; no field in this class holds 2132017185, and the
     * next number used above it is 2132017324.
     */
    public static int abc_toolbar_collapse_description = 2132017184;
    /**
     * The branotia_ block is dense and sorted by name as well: 173 consecutive values from
     * 2132018305 to 2132018477. Any entry's value is therefore 2132018305 plus its position
     * counted from zero; for example, branotia_err_1100 is at position 32 and holds 2132018337.
     */
    public static int branotia_Pin_Err1 = 2132018305;
    /**
     * Names are ordered by character code, where every uppercase letter comes before every
     * lowercase one, so branotia_Pin_Err1 to Err3 (2132018305 to 2132018307) come before
     * branotia_account_change at 2132018308 even though 'P' follows 'a' in the alphabet.
     */
    public static int branotia_Pin_Err2 = 2132018306;
    public static int branotia_Pin_Err3 = 2132018307;
    public static int branotia_account_change = 2132018308;
    public static int branotia_account_flagged = 2132018309;
    public static int branotia_alert_title = 2132018310;
    public static int branotia_balance = 2132018311;
    public static int branotia_bank_account_id_not_found = 2132018312;
    public static int branotia_blocked = 2132018313;
    public static int branotia_ca_not_enough_balance = 2132018314;
    public static int branotia_cancel = 2132018315;
    public static int branotia_cancelled = 2132018316;
    public static int branotia_change = 2132018317;
    public static int branotia_change_pin = 2132018318;
    public static int branotia_change_pin_title = 2132018319;
    public static int branotia_close = 2132018320;
    public static int branotia_close_card = 2132018321;
    public static int branotia_close_net_bank = 2132018322;
    public static int branotia_close_net_bank_ftu = 2132018323;
    public static int branotia_close_net_bank_land_screen = 2132018324;
    public static int branotia_confirm = 2132018325;
    public static int branotia_confirm_change = 2132018326;
    public static int branotia_confirm_disable = 2132018327;
    public static int branotia_confirm_enable = 2132018328;
    public static int branotia_confirm_image_reset = 2132018329;
    public static int branotia_confirm_pay = 2132018330;
    public static int branotia_continue = 2132018331;
    public static int branotia_enable_operation_deferred = 2132018332;
    public static int branotia_enroll_new_fingerprints = 2132018333;
    public static int branotia_enter_current_pin = 2132018334;
    public static int branotia_enter_new_pin = 2132018335;
    public static int branotia_enter_pin = 2132018336;
    /**
     * The digits in these err_ names have no arithmetic link to the values; branotia_err_1100
     * holds 2132018337 and branotia_err_2003 holds the next number, 2132018338.
     */
    public static int branotia_err_1100 = 2132018337;
    public static int branotia_err_2003 = 2132018338;
    /**
     * A name that is a prefix of another sorts first, so err_2500 holds 2132018339, then
     * err_2500_changePayPIN holds 2132018340 and err_2500_net_bank 2132018341, the last two
     * ordered by 'c' before 'n'.
     */
    public static int branotia_err_2500 = 2132018339;
    public static int branotia_err_2500_changePayPIN = 2132018340;
    public static int branotia_err_2500_net_bank = 2132018341;
    public static int branotia_err_2501 = 2132018342;
    public static int branotia_err_2502_01 = 2132018343;
    public static int branotia_err_2506 = 2132018344;
    public static int branotia_err_2506_cards = 2132018345;
    public static int branotia_err_2507 = 2132018346;
    public static int branotia_err_2510 = 2132018347;
    public static int branotia_err_2510_01 = 2132018348;
    public static int branotia_err_2510_02 = 2132018349;
    public static int branotia_err_2511 = 2132018350;
    public static int branotia_err_2511_01 = 2132018351;
    public static int branotia_err_2511_net_bank = 2132018352;
    public static int branotia_err_2513 = 2132018353;
    public static int branotia_err_2514 = 2132018354;
    public static int branotia_err_2514_card = 2132018355;
    public static int branotia_err_2514_net_bank = 2132018356;
    public static int branotia_err_2515 = 2132018357;
    public static int branotia_err_2516 = 2132018358;
    public static int branotia_err_2518 = 2132018359;
    public static int branotia_err_2519_change = 2132018360;
    public static int branotia_err_2519_ftu = 2132018361;
    public static int branotia_err_2520 = 2132018362;
    public static int branotia_err_2520_01 = 2132018363;
    public static int branotia_err_2521 = 2132018364;
    public static int branotia_err_2521_2500 = 2132018365;
    public static int branotia_err_2521_2501 = 2132018366;
    public static int branotia_err_2524 = 2132018367;
    /**
     * Digits sort before letters, so err_bank_1001 lands after every numbered err_ entry, at
     * 2132018368, one past err_2524 at 2132018367.
     */
    public static int branotia_err_bank_1001 = 2132018368;
    /**
     * error_title follows err_bank_1001 because after the shared 'err' the '_' of err_bank sorts
     * before the 'o' of error; it holds 2132018369.
     */
    public static int branotia_error_title = 2132018369;
    public static int branotia_failed_retry = 2132018370;
    public static int branotia_fingerprint_description = 2132018371;
    public static int branotia_fingerprint_not_recognized = 2132018372;
    public static int branotia_fingerprint_success = 2132018373;
    public static int branotia_forgot_message = 2132018374;
    public static int branotia_forgot_message_1 = 2132018375;
    public static int branotia_forgot_message_confirm = 2132018376;
    public static int branotia_forgot_message_credit_debit = 2132018377;
    public static int branotia_forgot_pin = 2132018378;
    public static int branotia_forgot_pin_reason = 2132018379;
    public static int branotia_forgot_pin_title = 2132018380;
    public static int branotia_fp_api_missing = 2132018381;
    public static int branotia_fp_hardware_un_avail = 2132018382;
    public static int branotia_fp_permission_missing = 2132018383;
    public static int branotia_fp_toast_message = 2132018384;
    public static int branotia_fp_un_avail = 2132018385;
    /**
     * This entry and branotia_zero_int_value are plain string handles like the rest; the numbers
     * they hold are ids, not the integers their names mention.
     */
    public static int branotia_greater_int_value = 2132018386;
    public static int branotia_hint_enter_pin = 2132018387;
    public static int branotia_hint_for_lock = 2132018388;
    public static int branotia_icici_imobile = 2132018389;
    public static int branotia_incorrect_pay_pin_title = 2132018390;
    public static int branotia_init_blocked = 2132018391;
    public static int branotia_internal_error = 2132018392;
    public static int branotia_internal_server_error = 2132018393;
    public static int branotia_invalid_currency_exponent = 2132018394;
    public static int branotia_keyguard_fp_not_enrolled = 2132018395;
    /**
     * Each name here is a prefix of the next, so lblCreatePin (2132018396) comes before
     * lblCreatePinHeading (2132018397), which comes before lblCreatePinHeading_no_fp (2132018398).
     */
    public static int branotia_lblCreatePin = 2132018396;
    public static int branotia_lblCreatePinHeading = 2132018397;
    public static int branotia_lblCreatePinHeading_no_fp = 2132018398;
    public static int branotia_lblEnterOTP = 2132018399;
    public static int branotia_lblEnterPin = 2132018400;
    public static int branotia_lblForgotPin = 2132018401;
    public static int branotia_lblIsPinAlreadySetupMsg = 2132018402;
    public static int branotia_lblIsPinAlreadySetupMsg_fp = 2132018403;
    /**
     * lblOTP precedes lblOr because uppercase 'T' sorts before lowercase 'r', giving 2132018404
     * and 2132018405.
     */
    public static int branotia_lblOTP = 2132018404;
    public static int branotia_lblOr = 2132018405;
    public static int branotia_lblReEnterPin = 2132018406;
    public static int branotia_lblResend = 2132018407;
    public static int branotia_lblUseFingerPrint = 2132018408;
    /**
     * Every camel-case lbl name, up to lblUseFingerPrint at 2132018408, comes before the lbl_
     * names that start here at 2132018409, because the uppercase letters after 'lbl' all sort
     * before '_'.
     */
    public static int branotia_lbl_change_account = 2132018409;
    public static int branotia_lbl_change_account_desc = 2132018410;
    public static int branotia_lbl_continue_net_bank = 2132018411;
    public static int branotia_lbl_enable_fp = 2132018412;
    public static int branotia_lbl_enable_fp_pay = 2132018413;
    public static int branotia_lbl_fp_disabled = 2132018414;
    public static int branotia_lbl_pay_bank_app = 2132018415;
    public static int branotia_lbl_pay_use_fp = 2132018416;
    public static int branotia_lbl_pay_use_pay_pin = 2132018417;
    public static int branotia_lbl_payment_opt = 2132018418;
    public static int branotia_lbl_ptr_bank = 2132018419;
    public static int branotia_lbl_see_why = 2132018420;
    /**
     * less_bal follows every lbl entry since the 'e' of less sorts after the 'b' of lbl, taking
     * 2132018421; less_bal_change_account, which extends it, takes the next value, 2132018422.
     */
    public static int branotia_less_bal = 2132018421;
    public static int branotia_less_bal_change_account = 2132018422;
    public static int branotia_merchant_disabled = 2132018423;
    public static int branotia_merchant_id_mismatch = 2132018424;
    public static int branotia_msg_lbl = 2132018425;
    public static int branotia_msg_toast = 2132018426;
    /**
     * new_fp_lbl and its numbered forms lbl1 to lbl4 take five consecutive ids, 2132018427 to
     * 2132018431, with the bare name first because it is a prefix of the rest.
     */
    public static int branotia_new_fp_lbl = 2132018427;
    public static int branotia_new_fp_lbl1 = 2132018428;
    public static int branotia_new_fp_lbl2 = 2132018429;
    public static int branotia_new_fp_lbl3 = 2132018430;
    public static int branotia_new_fp_lbl4 = 2132018431;
    public static int branotia_no_balance = 2132018432;
    public static int branotia_not_enough_balance = 2132018433;
    public static int branotia_ok = 2132018434;
    public static int branotia_op_screen_close = 2132018435;
    public static int branotia_operation_failed = 2132018436;
    public static int branotia_otp_empty = 2132018437;
    public static int branotia_otp_exceeded = 2132018438;
    public static int branotia_otp_screen_close = 2132018439;
    public static int branotia_pay_pin_disabled = 2132018440;
    public static int branotia_pay_pin_setup_failed = 2132018441;
    public static int branotia_pay_pin_verification_exceeded = 2132018442;
    public static int branotia_pay_screen_close = 2132018443;
    public static int branotia_payment_failed = 2132018444;
    public static int branotia_payment_timeout = 2132018445;
    public static int branotia_phone_change = 2132018446;
    public static int branotia_phone_hash_mismatch = 2132018447;
    public static int branotia_pin_screen_close = 2132018448;
    public static int branotia_proceed = 2132018449;
    public static int branotia_progress_message_1 = 2132018450;
    public static int branotia_progress_message_2 = 2132018451;
    public static int branotia_public_key_expired = 2132018452;
    public static int branotia_reenter_new_pin = 2132018453;
    public static int branotia_resend_exceeded = 2132018454;
    public static int branotia_resend_msg = 2132018455;
    public static int branotia_reset_image_preference = 2132018456;
    public static int branotia_screen_close = 2132018457;
    public static int branotia_sdk_name = 2132018458;
    public static int branotia_set_up_code_timeout = 2132018459;
    public static int branotia_success = 2132018460;
    /**
     * timed_out sorts before timeout because after 'time' the 'd' precedes 'o', so it holds
     * 2132018461 and timeout holds 2132018462.
     */
    public static int branotia_timed_out = 2132018461;
    public static int branotia_timeout = 2132018462;
    public static int branotia_timestamp_old = 2132018463;
    public static int branotia_title_disable = 2132018464;
    public static int branotia_title_enable = 2132018465;
    public static int branotia_to_change_pin = 2132018466;
    public static int branotia_to_disable = 2132018467;
    public static int branotia_to_enable = 2132018468;
    public static int branotia_toolbar_title = 2132018469;
    public static int branotia_toolbar_title1 = 2132018470;
    public static int branotia_try_again = 2132018471;
    public static int branotia_txn_amount = 2132018472;
    public static int branotia_ultra_checkout_error = 2132018473;
    public static int branotia_unverified_customer = 2132018474;
    public static int branotia_use_sensor = 2132018475;
    public static int branotia_verification_exceeded = 2132018476;
    public static int branotia_zero_int_value = 2132018477;
    /**
     * The dense run ends at branotia_zero_int_value with 2132018477. This value is two past it,
     * so 2132018478 belongs to no field in this class.
     */
    public static int mk_progress_desc = 2132018479;
    /**
     * These two values, 2132018969 and 2132019109, lie far past the branotia_ block and 140
     * apart. Only the number matters for lookup, so the gap has no effect on how they resolve.
     */
    public static int search_menu_title = 2132018969;
    public static int status_bar_notification_info_overflow = 2132019109;
    /**
     * These two break both name order and number order. Their values, 2132017324 and 2132017327,
     * are three apart and lie between the abc_ block and the branotia_ block. Where a field sits
     * in this file has no effect on which resource it names, so reordering the lines is harmless
     * as long as each value stays attached to its name.
     */
    public static int bank_card_img_desc =2132017324;
    public static int bank_img_desc = 2132017327;

}
