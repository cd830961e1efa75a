/*
 * Gives drawable and animator resource ids a name in one class, so code can refer to them from
 * here. Each field holds the same int as its R counterpart, so the two can be used interchangeably
 * wherever a resource id is expected.
 */
package com.valmerix;

/**
 * Drawable ids the code reads by name; each is the R entry of the same name (the svg_* ones are animators).
 */
public final class DrawableIds {
    /**
     * Like every id here, the value comes from the build's resource table and can differ between
     * builds. It should not be saved anywhere that must outlive the installed version.
     */
    public static final int blue_border_whitecard = R.drawable.blue_border_whitecard;
    public static final int cart_icon_selector = R.drawable.cart_icon_selector;
    public static final int course_noti = R.drawable.course_noti;
    public static final int home_selector = R.drawable.home_selector;
    public static final int more_icon_selector = R.drawable.more_icon_selector;
    public static final int profile_icon_selector = R.drawable.profile_icon_selector;
    public static final int svg_animation = R.animator.svg_animation;
    public static final int svg_cart = R.animator.svg_cart;
    public static final int svg_more = R.animator.svg_more;
    // Read with AnimatorInflater, so it names the animator resource of this name.
    public static final int svg_downto_up = R.animator.svg_downto_up;
    /**
     * From here on every field is again an R.drawable id, unlike the animator ids just above.
     */
    public static final int ic_debit_card = R.drawable.ic_debit_card;
    public static final int ic_netbanking = R.drawable.ic_netbanking;
    public static final int ic_paypal = R.drawable.ic_paypal;
    public static final int ic_paytm = R.drawable.ic_paytm;
    public static final int ic_phonepe = R.drawable.ic_phonepe;
    public static final int ic_google_pay_or_tez = R.drawable.ic_google_pay_or_tez;
    public static final int ic_upi = R.drawable.ic_upi;
    public static final int ic_play_tts_light = R.drawable.ic_play_tts_light;
    public static final int ic_stop_light = R.drawable.ic_stop_light;
    public static final int ic_save_to_m_list_light_mode = R.drawable.ic_save_to_m_list_light_mode;
    public static final int ic_bookmark_saved = R.drawable.ic_bookmark_saved;
    public static final int ic_arrow_up_blue = R.drawable.ic_arrow_up_blue;
    public static final int ic_arrow_down = R.drawable.ic_arrow_down;
}
