/*
 * Maps sixty color resource names to int identifiers that run from 2131100174 to 2131100233 with
 * no gaps. Each value is one more than the value above it, and the names are in ASCII order, so a
 * name's position gives its value: mbridge_white, the sixtieth, is 2131100174 + 59. Every field is
 * a static final int set from a literal, which makes it a compile-time constant that Java copies
 * into any class that refers to it. A changed value therefore reaches callers only when they are
 * recompiled.
 */
package com.test.opensetdemo;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but all members are
 * static and none of them needs an instance.
 */
public final class R$color {
    public static final int mbridge_black = 2131100174;
    /**
     * ASCII order puts the digit suffix before the letter suffix: _66 at 2131100175 sorts ahead of
     * _alpha_50 at 2131100176, since '6' comes before 'a'.
     */
    public static final int mbridge_black_66 = 2131100175;
    public static final int mbridge_black_alpha_50 = 2131100176;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100177;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100178;
    public static final int mbridge_color_999999 = 2131100179;
    public static final int mbridge_color_cc000000 = 2131100180;
    /**
     * A name that extends another by one character follows it directly: cc0000001 is 2131100181,
     * one past cc000000 at 2131100180.
     */
    public static final int mbridge_color_cc0000001 = 2131100181;
    public static final int mbridge_common_white = 2131100182;
    public static final int mbridge_cpb_blue = 2131100183;
    public static final int mbridge_cpb_blue_dark = 2131100184;
    public static final int mbridge_cpb_green = 2131100185;
    public static final int mbridge_cpb_green_dark = 2131100186;
    public static final int mbridge_cpb_grey = 2131100187;
    public static final int mbridge_cpb_red = 2131100188;
    public static final int mbridge_cpb_red_dark = 2131100189;
    public static final int mbridge_cpb_white = 2131100190;
    public static final int mbridge_dd_grey = 2131100191;
    public static final int mbridge_ee_grey = 2131100192;
    public static final int mbridge_interstitial_black = 2131100193;
    public static final int mbridge_interstitial_white = 2131100194;
    public static final int mbridge_more_offer_list_bg = 2131100195;
    public static final int mbridge_nativex_cta_txt_nor = 2131100196;
    public static final int mbridge_nativex_cta_txt_pre = 2131100197;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100198;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100199;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100200;
    public static final int mbridge_nativex_sound_bg = 2131100201;
    public static final int mbridge_purple_200 = 2131100202;
    public static final int mbridge_purple_500 = 2131100203;
    public static final int mbridge_purple_700 = 2131100204;
    public static final int mbridge_reward_black = 2131100205;
    public static final int mbridge_reward_cta_bg = 2131100206;
    public static final int mbridge_reward_desc_textcolor = 2131100207;
    public static final int mbridge_reward_endcard_hor_bg = 2131100208;
    public static final int mbridge_reward_endcard_land_bg = 2131100209;
    public static final int mbridge_reward_endcard_line_bg = 2131100210;
    public static final int mbridge_reward_endcard_vast_bg = 2131100211;
    public static final int mbridge_reward_kiloo_background = 2131100212;
    public static final int mbridge_reward_layer_text_bg = 2131100213;
    public static final int mbridge_reward_minicard_bg = 2131100214;
    public static final int mbridge_reward_six_black_transparent = 2131100215;
    /**
     * The three six_black_transparent entries are adjacent, 2131100215 to 2131100217, with the
     * unsuffixed name first.
     */
    public static final int mbridge_reward_six_black_transparent1 = 2131100216;
    public static final int mbridge_reward_six_black_transparent2 = 2131100217;
    public static final int mbridge_reward_title_textcolor = 2131100218;
    public static final int mbridge_reward_white = 2131100219;
    public static final int mbridge_splash_count_time_skip_text_color = 2131100220;
    public static final int mbridge_teal_200 = 2131100221;
    public static final int mbridge_teal_700 = 2131100222;
    public static final int mbridge_video_common_alertview_bg = 2131100223;
    /**
     * The video_common_alertview colors fill 2131100223 through 2131100232. The cancel and confirm
     * button groups each take three adjacent values, in the order bg_default, bg_pressed,
     * textcolor.
     */
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100224;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100225;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100226;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100227;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100228;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100229;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100230;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100231;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100232;
    public static final int mbridge_white = 2131100233;
}
