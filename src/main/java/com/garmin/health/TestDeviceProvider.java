/*
 * Singleton WifiDataDelegate that always reports the TEST server environment and returns null for
 * both the OAuth2 bearer token and the OAuth1 credential.
 */
package com.garmin.health;

public final class TestDeviceProvider implements WifiConnectionHandler.WifiDataDelegate {
    public static final TestDeviceProvider INSTANCE = new TestDeviceProvider();

    private TestDeviceProvider() {

    }

    @Override
    public ServerEnvironment getLocation() {
        return ServerEnvironment.TEST;
    }

    @Override
    public String getOAuth2BearerToken() {
        return null;
    }

    @Override
    public OAuth1Credential getOAuth1Credential() {
        return null;
    }
}
