package com.test.opensetdemo;

/**
 * Holds no constants, so any member reference to this class fails to compile.
 */
public final class R$menu {}
