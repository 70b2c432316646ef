/*
 * Holds eleven dimension identifiers, 2131165708 to 2131165718, all under the
 * mbridge_video_common_alertview prefix. They are consecutive, sorted by name in ASCII order, and
 * each is a compile-time constant.
 */
package com.test.opensetdemo;

public final class R$dimen {
    public static final int mbridge_video_common_alertview_bg_padding = 2131165708;
    public static final int mbridge_video_common_alertview_button_height = 2131165709;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165710;
    public static final int mbridge_video_common_alertview_button_radius = 2131165711;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165712;
    public static final int mbridge_video_common_alertview_button_width = 2131165713;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165714;
    /**
     * content_size at 2131165715 comes before contentview_maxwidth at 2131165716 because the
     * underscore sorts below the letter v.
     */
    public static final int mbridge_video_common_alertview_content_size = 2131165715;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165716;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165717;
    public static final int mbridge_video_common_alertview_title_size = 2131165718;
}
