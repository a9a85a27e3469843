/*
 * Bundles the four OAuth strings (consumer key and secret, user token and secret), set only
 * through the package-private constructor and compared by value.
 */
package com.garmin.health;

final class OAuthCredentials {

    private String consumerKey;
    private String consumerSecret;
    private String userToken;
    private String userSecret;

    /**
     * Stores the arguments as given; with no setters, the fields keep these values for the
     * object's lifetime.
     */
    OAuthCredentials(final String consumerKey, final String consumerSecret, final String userToken, final String userSecret) {
        this.consumerKey = consumerKey;
        this.consumerSecret = consumerSecret;
        this.userToken = userToken;
        this.userSecret = userSecret;
    }

    public String getConsumerKey() {
        return consumerKey;
    }

    public String getConsumerSecret() {
        return consumerSecret;
    }

    public String getUserSecret() {
        return userSecret;
    }

    public String getUserToken() {
        return userToken;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof OAuthCredentials)) {
            return false;
        }

        OAuthCredentials credentials = (OAuthCredentials)other;

        // Equal only when all four strings match; instanceof is enough because the final class can
        // have no subclasses.
        return consumerKey.equals(credentials.consumerKey) &&
                consumerSecret.equals(credentials.consumerSecret) &&
                userToken.equals(credentials.userToken) &&
                userSecret.equals(credentials.userSecret);
    }

    @Override
    public int hashCode() {
        // Folds the same four fields as equals using h = 31 * h + next, so equal credentials
        // produce equal hashes.
        int hash = consumerKey.hashCode();
        hash = 31 * hash + consumerSecret.hashCode();
        hash = 31 * hash + userToken.hashCode();
        hash = 31 * hash + userSecret.hashCode();
        return hash;
    }
}
