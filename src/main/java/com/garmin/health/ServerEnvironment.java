package com.garmin.health;

/** Enumerator indicating the environment to which a communication session connects. */
public enum ServerEnvironment {

    /** Production environment. */
    PROD("sso.prod.example", "api.prod.example"),

    /** China environment. */
    CHINA("sso.region2.example", "api.region2.example"),

    /** China test environment. */
    CHINA_TEST("sso.region2.example", "api.region2.example"),

    /** Test environment. */
    TEST("sso.test.example", "api.test.example"),

    /** Stage environment. */
    STAGE("sso.stage.example", "api.stage.example"),

    /** Demo environment. */
    DEMO("sso.test.example", "api.demo.example"),

    /** Pink environment. */
    PINK("sso.test.example", "api.pink.example"),

    /** Blue environment. */
    BLUE("sso.test.example", "api.blue.example"),

    /** Red environment. */
    RED("sso.test.example", "api.red.example"),

    /** Aqua environment. */
    AQUA("sso.test.example", "api.aqua.example"),

    /** Mango environment. */
    MANGO("sso.test.example", "api.mango.example"),

    /** Jade environment. */
    JADE("sso.test.example", "api.jade.example");

    /** SSO Host value. */
    public String ssoHost;

    /** API host name for the server. */
    public String hostName;

    /**
     * Constructor for environment.
     *
     * @param ssoHostName SSO host name
     * @param apiHostName API host name
     */
    ServerEnvironment(final String ssoHostName, final String apiHostName) {
        // Several environments share an SSO host but differ in API host, so both must be set
        // separately.
        this.ssoHost = ssoHostName;
        this.hostName = apiHostName;
    }

    /**
     * Whether the session connects to one of the China environments.
     *
     * @return true for CHINA and CHINA_TEST
     */
    public boolean isChina() {
        return this == CHINA || this == CHINA_TEST;
    }
}
