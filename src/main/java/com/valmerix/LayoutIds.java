/*
 * Collects layout resource ids under their resource names, so screens, dialogs, sheets and list
 * items can be inflated through one class. Each field holds the same int as the R.layout entry of
 * that name and can be passed straight to setContentView or LayoutInflater.inflate. The short
 * comments mark where a screen's ids begin. Fields after such a comment run on until the next one,
 * so a field's position alone does not prove which screen reads it.
 */
package com.valmerix;

/**
 * Layout ids the code reads by name; each is the R.layout entry of the same name.
 */
public final class LayoutIds {
    /**
     * The numbers are assigned by the build and may change between builds. Anything that must
     * survive an update should store the layout's name, not this int.
     */
    public static final int activity_join_new_course = R.layout.activity_join_new_course;
    public static final int dismiss_dialog = R.layout.dismiss_dialog;
    public static final int activity_group_detail = R.layout.activity_group_detail;
    public static final int fragment_test_inner_leaderboard = R.layout.fragment_test_inner_leaderboard;
    public static final int class_name_dialog = R.layout.class_name_dialog;
    public static final int course_filter_sheet = R.layout.course_filter_sheet;
    // Home screen
    public static final int activity_home = R.layout.activity_home;
    public static final int bottom_sheet_coupon_unlocked = R.layout.bottom_sheet_coupon_unlocked;
    public static final int bottom_sheet_specialoffers = R.layout.bottom_sheet_specialoffers;
    public static final int btm_sheet = R.layout.btm_sheet;
    /**
     * A layout id is only valid where a layout is expected, as in an inflate call. Passing one
     * where a view id is expected compiles, since both are plain ints, but matches no view.
     */
    public static final int custom_tab2 = R.layout.custom_tab2;
    public static final int dialog_change_exam = R.layout.dialog_change_exam;
    public static final int dialog_level_upgraded = R.layout.dialog_level_upgraded;
    public static final int dialog_need_help_drawer = R.layout.dialog_need_help_drawer;
    public static final int dialog_notification_permission = R.layout.dialog_notification_permission;
    public static final int dialog_progress = R.layout.dialog_progress;
    public static final int dialog_study_reminder = R.layout.dialog_study_reminder;
    public static final int dialog_valmerix_already_installed = R.layout.dialog_valmerix_already_installed;
    public static final int infinity_faq = R.layout.infinity_faq;
    public static final int learn_earn_popup = R.layout.learn_earn_popup;
    public static final int partner_intro_dialog = R.layout.partner_intro_dialog;
    public static final int seven_day_challenge = R.layout.seven_day_challenge;
    public static final int activity_offline_content = R.layout.activity_offline_content;
    public static final int activity_recommended_doc = R.layout.activity_recommended_doc;
    // Analysis screen
    public static final int activity_analysis_layout_new = R.layout.activity_analysis_layout_new;
    public static final int item_view_graph_marker = R.layout.item_view_graph_marker;
    public static final int level_popup = R.layout.level_popup;
    public static final int activity_recommended_course = R.layout.activity_recommended_course;
    public static final int offline_placeholder = R.layout.offline_placeholder;
    public static final int item_view_radio_dialog = R.layout.item_view_radio_dialog;
    // Analysis screen lists
    public static final int item_view_weak_topic_new = R.layout.item_view_weak_topic_new;
    public static final int item_analysis_header = R.layout.item_analysis_header;
    public static final int fragment_learn = R.layout.fragment_learn;
    public static final int fragment_store = R.layout.fragment_store;
    public static final int fragment_more = R.layout.fragment_more;
    public static final int fragment_profile = R.layout.fragment_profile;
    public static final int recommended_course = R.layout.recommended_course;
    public static final int category_banner = R.layout.category_banner;
    /**
     * category_banner and category_banner_old are separate layouts with separate ids. Switching
     * between them changes the inflated view tree, so any view lookups on the result must match
     * the layout actually used.
     */
    public static final int category_banner_old = R.layout.category_banner_old;
    public static final int course_header = R.layout.course_header;
    public static final int item_subchapter3 = R.layout.item_subchapter3;
    // Streak screen
    public static final int activity_streak_details = R.layout.activity_streak_details;
    public static final int bottomsheet_reminder_confirmation = R.layout.bottomsheet_reminder_confirmation;
    public static final int dialog_locked_course = R.layout.dialog_locked_course;
    public static final int dialog_streak_congrats = R.layout.dialog_streak_congrats;
    public static final int dialog_report_question = R.layout.dialog_report_question;
    public static final int activity_test_result = R.layout.activity_test_result;
    public static final int layout_unlock_tts = R.layout.layout_unlock_tts;
    public static final int bottom_beta_dialog = R.layout.bottom_beta_dialog;
    // Streak calendar
    public static final int item_streak_day = R.layout.item_streak_day;
    // Tab screen
    public static final int tab_layout_diff = R.layout.tab_layout_diff;
    public static final int item_view_reply = R.layout.item_view_reply;
    public static final int activity_search = R.layout.activity_search;
    // Course list tab
    public static final int item_feed = R.layout.item_feed;
    public static final int bottom_sheet_category_filter = R.layout.bottom_sheet_category_filter;
    // Banner screen
    public static final int test_layout = R.layout.test_layout;
    // Flash-card screen
    public static final int activity_flash_card = R.layout.activity_flash_card;
    public static final int item_flash_card = R.layout.item_flash_card;
    public static final int activity_phone_input = R.layout.activity_phone_input;
    public static final int dialog_apply_coupon = R.layout.dialog_apply_coupon;
    public static final int gift_user_details = R.layout.gift_user_details;
    public static final int edit_profile_activity = R.layout.edit_profile_activity;
    public static final int fragment_course_sub = R.layout.fragment_course_sub;
    public static final int related_question_dialog = R.layout.related_question_dialog;
    /**
     * Each field reads R.layout directly. Removing a layout file without removing its field here,
     * or adding a field without the file, leaves R.layout without that entry, and this class then
     * fails to compile.
     */
    public static final int fragment_document = R.layout.fragment_document;
}
