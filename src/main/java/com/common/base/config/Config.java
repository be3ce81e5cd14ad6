package com.common.base.config;

/** Build-wide switches. */
public class Config {
    /** Teenager mode counts its 40 ticks in seconds instead of minutes (for trying it out quickly). */
    public static boolean useSeconds = false;
}
