/*
 * Holds four style identifiers, 2131952401 to 2131952404, consecutive in ASCII name order;
 * 2131952404 is the highest value in these classes.
 */
package com.test.opensetdemo;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131952401;
    public static final int mbridge_reward_theme = 2131952402;
    public static final int mbridge_transparent_common_activity_style = 2131952403;
    public static final int mbridge_transparent_theme = 2131952404;
}
