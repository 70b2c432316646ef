package com.test.opensetdemo;

/**
 * Empty class, so referring to any member of it fails to compile.
 */
public final class R$plurals {}
