/*
 * Maps string resource names to their ids, so text can be fetched through one class. Each field
 * holds the same int as the R.string entry of that name. The id is passed to getString or setText,
 * which pick the text for the current locale at the time of the call, so the same id can yield
 * different text per language.
 */
package com.valmerix;

/**
 * String resource ids the code reads by name.
 */
public final class StringResources {
    /**
     * loading and loading_ further down are distinct entries with distinct ids. The trailing
     * underscore is part of the resource name, so each one must be edited and translated on its
     * own.
     */
    public static final int loading = R.string.loading;
    public static final int courses = R.string.courses;
    public static final int explore_courses = R.string.explore_courses;
    public static final int enter_class_name_error_text = R.string.enter_class_name_error_text;
    // Home screen
    public static final int all_you_need = R.string.all_you_need;
    public static final int back_online = R.string.back_online;
    public static final int change_add_exam = R.string.change_add_exam;
    public static final int change_reminder = R.string.change_reminder;
    public static final int change_your_class = R.string.change_your_class;
    public static final int change_your_exam = R.string.change_your_exam;
    public static final int confirm_if_preparing = R.string.confirm_if_preparing;
    public static final int correct_ans = R.string.correct_ans;
    public static final int docs4000_videos = R.string.docs4000_videos;
    public static final int download = R.string.download;
    public static final int download_the_main_app = R.string.download_the_main_app;
    public static final int edit_practice_mode = R.string.edit_practice_mode;
    public static final int exam_prep_one_place = R.string.exam_prep_one_place;
    public static final int home = R.string.home;
    public static final int infinity_member = R.string.infinity_member;
    public static final int learn = R.string.learn;
    public static final int learn_earn = R.string.learn_earn;
    public static final int learn_practice_test = R.string.learn_practice_test;
    public static final int level_c = R.string.level_c;
    public static final int level_s = R.string.level_s;
    public static final int levels = R.string.levels;
    public static final int loading_ = R.string.loading_;
    public static final int membership = R.string.membership;
    public static final int more = R.string.more;
    public static final int my_analysis = R.string.my_analysis;
    public static final int myreport_card = R.string.myreport_card;
    public static final int no_change_exam = R.string.no_change_exam;
    public static final int no_connection = R.string.no_connection;
    public static final int plans_starting = R.string.plans_starting;
    public static final int practice_reminder = R.string.practice_reminder;
    public static final int practice_reminder_outperform = R.string.practice_reminder_outperform;
    public static final int profile = R.string.profile;
    public static final int refer_app_and_earn = R.string.refer_app_and_earn;
    public static final int retry = R.string.retry;
    public static final int save_changes = R.string.save_changes;
    public static final int share_app = R.string.share_app;
    public static final int something_went_wrong = R.string.something_went_wrong;
    // Study reminder
    public static final int remind_daily_this_topic = R.string.remind_daily_this_topic;
    public static final int store = R.string.store;
    /**
     * turn_on_notification and turn_on_notifications differ only by a final "s" but are two
     * separate strings. Picking the wrong field shows the other text, and the compiler cannot tell
     * the two apart.
     */
    public static final int turn_on_notification = R.string.turn_on_notification;
    public static final int turn_on_notifications = R.string.turn_on_notifications;
    public static final int unlock_all_docs_vids_tests = R.string.unlock_all_docs_vids_tests;
    public static final int unlock_download_app = R.string.unlock_download_app;
    public static final int upgrade = R.string.upgrade;
    public static final int valmerix = R.string.valmerix;
    public static final int why_wait_long = R.string.why_wait_long;
    public static final int yes = R.string.yes;
    public static final int you_jumped_by = R.string.you_jumped_by;
    // Analysis screen
    public static final int learning_analysis = R.string.learning_analysis;
    /**
     * report_card here and myreport_card above are separate entries. Changing the text of one
     * leaves the other as it was.
     */
    public static final int report_card = R.string.report_card;
    public static final int earn_a = R.string.earn_a;
    public static final int you_have_not_attempted_any_test = R.string.you_have_not_attempted_any_test;
    public static final int attempt_a_test = R.string.attempt_a_test;
    // Course reminders
    public static final int course_reminder_set = R.string.course_reminder_set;
    public static final int successfully_set_reminder = R.string.successfully_set_reminder;
    public static final int course_daily_study_at = R.string.course_daily_study_at;
    public static final int view_more_small = R.string.view_more_small;
    public static final int save_to_my_list = R.string.save_to_my_list;
    public static final int saved_to_my_list = R.string.saved_to_my_list;
    // Course list tab
    public static final int cancel = R.string.cancel;
    public static final int exit_test = R.string.exit_test;
    public static final int submit_test = R.string.submit_test;
    public static final int submitting = R.string.submitting;
    public static final int view_less2 = R.string.view_less2;
    public static final int view_more_options = R.string.view_more_options;
    public static final int your_valmerix_money = R.string.your_valmerix_money;
    public static final int unblock = R.string.unblock;
    /**
     * Every field reads R.string directly. A string removed from the resources but kept here, or
     * added here but missing from the resources, stops this class from compiling.
     */
    public static final int block = R.string.block;
}
