/*
 * Holds two consecutive anim resource identifiers, 2130771999 and 2130772000.
 */
package com.test.opensetdemo;

public final class R$anim {
    public static final int mbridge_reward_activity_open = 2130771999;
    public static final int mbridge_reward_activity_stay = 2130772000;
}
