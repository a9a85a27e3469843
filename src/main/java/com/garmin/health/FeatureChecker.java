package com.garmin.health;

/**
 * Answers three separate yes/no questions about a feature, each keyed by its string id.
 */
public interface FeatureChecker {

    /**
     * @param featureId the feature to check
     */
    boolean isAvailable(String featureId);

    /**
     * @param featureId the feature to check
     */
    boolean isRegistered(String featureId);

    /**
     * @param featureId the feature to check
     */
    boolean hasFeature(String featureId);
}
