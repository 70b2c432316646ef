/*
 * Holds six attribute identifiers, 2130969206 through 2130969211, rising by one in the ASCII order
 * of their names, so mbridge_effect comes just before mbridge_effect_strategy.
 */
package com.test.opensetdemo;

public final class R$attr {
    public static final int mbridge_click = 2130969206;
    public static final int mbridge_data = 2130969207;
    public static final int mbridge_effect = 2130969208;
    public static final int mbridge_effect_strategy = 2130969209;
    public static final int mbridge_report = 2130969210;
    public static final int mbridge_strategy = 2130969211;
}
