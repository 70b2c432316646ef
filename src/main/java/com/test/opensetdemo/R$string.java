/*
 * Maps forty-three string resource names to int identifiers from 2131886302 to 2131886344,
 * consecutive and in ASCII order. A value follows from its offset: mbridge_download_notify_cancel
 * is thirteenth, so it is 2131886302 + 12 = 2131886314. The values are compile-time constants
 * copied into callers.
 */
package com.test.opensetdemo;

/**
 * The class has only static fields, so it is used by name; Java still adds a public no-argument
 * constructor.
 */
public final class R$string {
    public static final int mbridge_cm_feedback_btn_text = 2131886302;
    /**
     * The cm_feedback_dialog strings take 2131886303 to 2131886313. The six content_ entries, from
     * fraud to sound_problems, sit at 2131886305 to 2131886310.
     */
    public static final int mbridge_cm_feedback_dialog_close_close = 2131886303;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131886304;
    public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886305;
    public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886306;
    public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886307;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131886308;
    public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886309;
    public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886310;
    public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886311;
    public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886312;
    public static final int mbridge_cm_feedback_dialog_title = 2131886313;
    /**
     * The download_notify group spans 2131886314 to 2131886330, seventeen strings. ins comes
     * before ins_progress_des, and open comes before open_progress_des.
     */
    public static final int mbridge_download_notify_cancel = 2131886314;
    public static final int mbridge_download_notify_continue = 2131886315;
    public static final int mbridge_download_notify_download_failed = 2131886316;
    public static final int mbridge_download_notify_download_finish_to_install = 2131886317;
    public static final int mbridge_download_notify_download_interrupt = 2131886318;
    public static final int mbridge_download_notify_downloading = 2131886319;
    public static final int mbridge_download_notify_ins = 2131886320;
    public static final int mbridge_download_notify_ins_progress_des = 2131886321;
    public static final int mbridge_download_notify_network_error = 2131886322;
    public static final int mbridge_download_notify_open = 2131886323;
    public static final int mbridge_download_notify_open_progress_des = 2131886324;
    public static final int mbridge_download_notify_pause = 2131886325;
    /**
     * The two prefix_ strings, download and pause, are 2131886326 and 2131886327.
     */
    public static final int mbridge_download_notify_prefix_download = 2131886326;
    public static final int mbridge_download_notify_prefix_pause = 2131886327;
    public static final int mbridge_download_notify_start_download = 2131886328;
    public static final int mbridge_download_notify_update_finish_to_install = 2131886329;
    public static final int mbridge_download_notify_update_package = 2131886330;
    /**
     * mbridge_reward_appdesc at 2131886331 comes before apptitle because 'd' sorts before 't'.
     */
    public static final int mbridge_reward_appdesc = 2131886331;
    public static final int mbridge_reward_apptitle = 2131886332;
    public static final int mbridge_reward_clickable_cta_btntext = 2131886333;
    public static final int mbridge_reward_endcard_ad = 2131886334;
    public static final int mbridge_reward_endcard_vast_notice = 2131886335;
    public static final int mbridge_reward_heat_count_unit = 2131886336;
    public static final int mbridge_reward_install = 2131886337;
    /**
     * The three reward_time strings run complete, left, left_skip_time at 2131886338 to
     * 2131886340.
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131886338;
    public static final int mbridge_reward_video_view_reward_time_left = 2131886339;
    public static final int mbridge_reward_video_view_reward_time_left_skip_time = 2131886340;
    public static final int mbridge_reward_viewed_text_str = 2131886341;
    /**
     * The splash count-time strings end the class: can_skip is 2131886342, can_skip_not is
     * 2131886343 and can_skip_s is 2131886344, since 'n' sorts before 's'.
     */
    public static final int mbridge_splash_count_time_can_skip = 2131886342;
    public static final int mbridge_splash_count_time_can_skip_not = 2131886343;
    public static final int mbridge_splash_count_time_can_skip_s = 2131886344;
}
