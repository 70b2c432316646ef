/*
 * Declares an empty class with no font resource identifiers in it.
 */
package com.test.opensetdemo;

public final class R$font {}
