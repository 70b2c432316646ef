/*
 * Holds attributeIds, a two-element int array; final fixes the reference, not its elements.
 */
package com.test.opensetdemo;

public final class R$styleable {
    public static final int[] attributeIds = new int[]{2130969333, 2130969334};
}
