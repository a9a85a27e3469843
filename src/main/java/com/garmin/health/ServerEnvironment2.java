/*
 * Picks the analytics server events go to; each constant carries its server root as baseUrl. DEMO
 * and TEST carry the same base URL.
 */
package com.garmin.health;

/** Enumerator indicating the analytics (OMT) environment to which events are uploaded. */
public enum ServerEnvironment2 {

    /** Production environment. */
    PROD("https://omt.vendor.example/"),

    /** China environment. */
    CHINA("https://omt.vendor-cn.example/"),

    /** China test environment. */
    CHINA_TEST("https://omttest.vendor-cn.example/"),

    /** Stage environment. */
    STAGE("https://omtstg.vendor.example/"),

    /** Test environment. */
    TEST("https://omttest.vendor.example/"),

    /** Demo environment. */
    DEMO("https://omttest.vendor.example/");

    /** Base URL of the analytics server, ending with '/'. */
    public String baseUrl;

    /**
     * Enum constructors are implicitly private, so only the constants above set baseUrl; the field
     * itself stays public and non-final, so an assignment changes it for every user of that
     * constant.
     */
    ServerEnvironment2(final String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
