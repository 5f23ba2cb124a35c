package com.dradarex.t4.egame;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
