/*
 * Names each service environment and binds it to a fixed base URL, which getBaseUrl returns.
 * Several constants share one URL: CHINA shares with CHINA_TEST, and TEST shares with DEMO and the
 * colour-named entries. The base URL alone therefore cannot tell those environments apart.
 */
package com.garmin.health;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ServiceEnvironment {
    PROD("https://services.vendor.example"),
    CHINA("https://services-cn.vendor.example"),
    CHINA_TEST("https://services-cn.vendor.example"),
    TEST("https://servicestest.vendor.example"),
    STAGE("https://servicesstg.vendor.example"),
    DEMO("https://servicestest.vendor.example"),
    PINK("https://servicestest.vendor.example"),
    BLUE("https://servicestest.vendor.example"),
    RED("https://servicestest.vendor.example"),
    AQUA("https://servicestest.vendor.example"),
    MANGO("https://servicestest.vendor.example"),
    JADE("https://servicestest.vendor.example");

    /**
     * Built once from values(), so getEntries hands out the same Kotlin EnumEntries object on
     * every call instead of a fresh array.
     */
    private static final EnumEntries<ServiceEnvironment> ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Base URL for the services.
     *
     * @return Base URL for the services.
     */
    public final String getBaseUrl() {
        return baseUrl;
    }

    private final String baseUrl;

    ServiceEnvironment(String baseUrl) {

        this.baseUrl = baseUrl;
    }

    public static EnumEntries<ServiceEnvironment> getEntries() {
        return ENTRIES;
    }
}
