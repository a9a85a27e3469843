/*
 * Holds the settings a client passes to the SDK service at start-up, assembled through a nested
 * Builder and sent across processes as a Parcel. The Builder starts from defaults and collects
 * values through chained setters; build copies every field into final fields of a new InitArgs,
 * and toBuilder goes the other way so a changed copy can be made. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so a field added to one must be added to
 * the other at the same position. Static helpers read build-time constants by reflection from
 * BuildConfig classes in a fixed list of packages.
 */
package com.garmin.health.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.LicenseFeatures;
import com.garmin.health.LoggingLevel;
import com.garmin.health.ParcelUtils;
import com.garmin.health.CompanionMode;
import com.garmin.health.licensing.LicenseProto;

import java.io.File;
import java.lang.reflect.Field;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Arguments passed along from the client to the service to initialize the SDK.
 */
@SuppressWarnings("WeakerAccess")
public final class InitArgs implements Parcelable {
    /**
     * Compared with the FLAVOR_partner build property in isInternalFlavor.
     */
    private final static String INTERNAL_FLAVOR_NAME = "INTERNAL";
    /**
     * Searched in this order by getBuildConfigProperty; the first package whose BuildConfig holds
     * the requested field wins.
     */
    private final static String[] BUILD_CONFIG_PACKAGES = new String[]{
            "com.garmin.health", "com.garmin.health.api"
    };

    /**
     * Builder used to create new instances of {@link InitArgs}.
     */
    public static class Builder {
        /**
         * Defaults to the NORMAL level's glogger value, unlike healthSdkLoggingLevel, which stays
         * 0 unless set.
         */
        private int loggingLevel = LoggingLevel.NORMAL.getGloggerLevelInt();
        private String base64License = null;

        private boolean isService = false;
        /**
         * Several fields are public, so they can be assigned directly as well as through their
         * setters; build and the copy constructor carry them the same way.
         */
        public boolean usingSdkService = false;
        public boolean usingForegroundService = false;
        private boolean forceFileLogging = false;
        private boolean usingNotificationService = false;
        private boolean suppressSyncOnReconnect = false;
        private boolean keepDataOnUnpair = false;

        /**
         * Channel name, description and notification title start with fixed texts and are sent
         * unchanged unless a setter replaces them.
         */
        private String notificationChannelName = "Wearable Sync Service";
        private String notificationChannelDescription =
                "Channel for notification related to the Wearable Sync SDK on Behalf of Partner " +
                        "Applications";
        private String foregroundNotificationTitle = "Wearable Sync Service";
        /**
         * -1 means no icon was chosen; getForegroundNotificationIconOrDefault treats any negative
         * value as unset and returns the caller's fallback.
         */
        private int foregroundNotificationIcon = -1;
        private OAuthClient oAuthClient = null;
        /**
         * Must be set before a built instance is parcelled or getSdkTypeName is called, since both
         * call name() on it.
         */
        private CompanionMode sdkType = null;

        /**
         * Start as empty EnumSets so hasStandardFeature and its siblings can be called without a
         * prior setFeatureSets.
         */
        private Set<LicenseProto.EnabledFeature> standardFeatures = EnumSet.noneOf(LicenseProto.EnabledFeature.class);
        private Set<LicenseProto.RealTimeFeature> realTimeFeatures = EnumSet.noneOf(LicenseProto.RealTimeFeature.class);
        private Set<LicenseProto.LoggingFeature> loggingFeatures = EnumSet.noneOf(LicenseProto.LoggingFeature.class);
        /**
         * appId, filesDirPath and the remaining primitive and string fields take Java defaults of
         * 0, null or false until set.
         */
        private long appId;
        private String filesDirPath;
        public boolean isGcmInstalled;
        public boolean shouldProbe;
        private int healthSdkLoggingLevel;
        private boolean cancelOnOutOfMemory;
        public String foregroundNotificationMessage;
        public boolean shouldOverrideSleepChecks;
        public boolean syncFileLogger;

        /**
         * Private, so new builders come only from InitArgs.builder() or toBuilder.
         */
        private Builder() { }

        /**
         * Copies all 27 fields of an existing instance, so changes made through this builder leave
         * the source untouched; the three feature sets are the same objects, not copies.
         */
        private Builder(InitArgs other) {
            this.loggingLevel = other.loggingLevel;
            this.base64License = other.base64License;
            this.isService = other.isService;
            this.usingSdkService = other.usingSdkService;
            this.usingForegroundService = other.usingForegroundService;
            this.usingNotificationService = other.usingNotificationService;
            this.suppressSyncOnReconnect = other.suppressSyncOnReconnect;
            this.keepDataOnUnpair = other.keepDataOnUnpair;
            this.notificationChannelName = other.notificationChannelName;
            this.notificationChannelDescription = other.notificationChannelDescription;
            this.foregroundNotificationTitle = other.foregroundNotificationTitle;
            this.foregroundNotificationIcon = other.foregroundNotificationIcon;
            this.forceFileLogging = other.forceFileLogging;
            this.oAuthClient = other.oAuthClient;
            this.sdkType = other.sdkType;
            this.standardFeatures = other.standardFeatures;
            this.realTimeFeatures = other.realTimeFeatures;
            this.loggingFeatures = other.loggingFeatures;
            this.appId = other.appId;
            this.filesDirPath = other.filesDirPath;
            this.isGcmInstalled = other.isGcmInstalled;
            this.shouldProbe = other.shouldProbe;
            this.healthSdkLoggingLevel = other.healthSdkLoggingLevel;
            this.cancelOnOutOfMemory = other.cancelOnOutOfMemory;
            this.foregroundNotificationMessage = other.foregroundNotificationMessage;
            this.shouldOverrideSleepChecks = other.shouldOverrideSleepChecks;
            this.syncFileLogger = other.syncFileLogger;
        }

        public Builder setCancelOnOutOfMemory(boolean tf) {
            this.cancelOnOutOfMemory = tf;
            return this;
        }

        /**
         * Set the gLogger logging level.
         *
         * @param gloggerLoggingLevelInt (int) value to set.
         * @return the constant InitArgs builder.
         */
        public Builder setLoggingLevel(int gloggerLoggingLevelInt) {
            loggingLevel = gloggerLoggingLevelInt;
            return this;
        }

        /**
         * Set the SDK logging level.
         *
         * @param healthSdkLoggingLevel (int) value of logging level to set.
         * @return the constant InitArgs builder.
         */
        public Builder setHealthSdkLoggingLevel(int healthSdkLoggingLevel) {
            this.healthSdkLoggingLevel = healthSdkLoggingLevel;
            return this;
        }

        /**
         * Set whether or not this SDK instance is running within a Service
         * context (versus, say, Activity context).
         *
         * @param yn (boolean) value.
         * @return the constant InitArgs builder.
         */
        public Builder setService(boolean yn) {
            isService = yn;
            return this;
        }

        public Builder setKeepDataOnUnpair(boolean tf) {
            this.keepDataOnUnpair = tf;
            return this;
        }

        public Builder setShouldOverrideSleepChecks(boolean tf) {
            this.shouldOverrideSleepChecks = tf;
            return this;
        }

        public Builder setShouldProbe(boolean tf) {
            this.shouldProbe = tf;
            return this;
        }

        /**
         * Set whether or not we will suppress Sync on reconnect
         *
         * @param tf (boolean) value.
         * @return the constant InitArgs builder.
         */
        public Builder setSuppressSyncOnReconnect(boolean tf) {
            this.suppressSyncOnReconnect = tf;
            return this;
        }

        public Builder setSyncFileLogger(boolean tf) {
            this.syncFileLogger = tf;
            return this;
        }

        public Builder setUsingForegroundService(boolean usingForegroundService) {
            this.usingForegroundService = usingForegroundService;
            return this;
        }

        public Builder setUsingNotificationService(boolean yn) {
            this.usingNotificationService = yn;
            return this;
        }

        /**
         * Set whether or not this SDK instance is meant to be used by this process or in another
         * process.
         *
         * @param yn (boolean) value.
         * @return the constant InitArgs builder.
         */
        public Builder setUsingSdkService(boolean yn) {
            this.usingSdkService = yn;
            return this;
        }

        public Builder setBase64License(String base64License) {
            this.base64License = base64License;
            return this;
        }

        public Builder setForceFileLogging(boolean forceFileLogging) {
            this.forceFileLogging = forceFileLogging;
            return this;
        }

        public Builder setGcmInstalled(boolean gcmInstalled) {
            this.isGcmInstalled = gcmInstalled;
            return this;
        }

        public Builder setForegroundNotificationTitle(String forgroundNotificationTitle) {
            this.foregroundNotificationTitle = forgroundNotificationTitle;
            return this;
        }

        public Builder setNotificationChannelDescription(String description) {
            this.notificationChannelDescription = description;
            return this;
        }

        public Builder setNotificationChannelName(String name) {
            this.notificationChannelName = name;
            return this;
        }

        /**
         * EnumSet.copyOf on an empty collection that is not an EnumSet throws
         * IllegalArgumentException because it cannot learn the element type, so null or empty
         * lists map to noneOf instead; duplicates in a list collapse to one set entry. Each set is
         * newly made, so later changes to the caller's lists do not reach the builder.
         */
        public Builder setFeatureSets(List<LicenseProto.EnabledFeature> enabledFeatures,
                                      List<LicenseProto.RealTimeFeature> supportedFeatures,
                                      List<LicenseProto.LoggingFeature> loggingFeatures) {
            this.standardFeatures = (enabledFeatures == null || enabledFeatures.isEmpty())
                                    ? EnumSet.noneOf(LicenseProto.EnabledFeature.class)
                                    : EnumSet.copyOf(enabledFeatures);
            this.realTimeFeatures = (supportedFeatures == null || supportedFeatures.isEmpty())
                                    ? EnumSet.noneOf(LicenseProto.RealTimeFeature.class)
                                    : EnumSet.copyOf(supportedFeatures);
            this.loggingFeatures = (loggingFeatures == null || loggingFeatures.isEmpty())
                                   ? EnumSet.noneOf(LicenseProto.LoggingFeature.class)
                                   : EnumSet.copyOf(loggingFeatures);

            return this;
        }

        public Builder setFilesDirPath(String filesDir) {
            this.filesDirPath = filesDir;
            return this;
        }

        public Builder setForegroundNotificationMessage(String message) {
            this.foregroundNotificationMessage = message;
            return this;
        }

        public Builder setOAuthClient(OAuthClient oAuthClient) {
            this.oAuthClient = oAuthClient;
            return this;
        }

        public Builder setSdkType(CompanionMode sdkType) {
            this.sdkType = sdkType;
            return this;
        }

        /**
         * A negative value, including the default -1, leaves the caller's fallback icon in use.
         */
        public Builder setForegroundNotificationIcon(int iconRes) {
            this.foregroundNotificationIcon = iconRes;
            return this;
        }

        public Builder setAppId (long appIdBit) {
            this.appId = appIdBit;
            return this;
        }

        /**
         *
         * @return The InitArgs object produced by this builder.
         */
        public InitArgs build() {
            // Hands this builder to the private constructor, which reads its fields directly;
            // reusing the builder afterwards does not alter the built instance, as every setter
            // replaces a field value rather than changing an object in place.
            return new InitArgs(this);
        }
    }

    /**
     * Mirror the Builder's 27 fields one for one; each is assigned once, either from a builder or
     * from a Parcel.
     */
    private final int loggingLevel;
    private final int healthSdkLoggingLevel;
    private final String base64License;
    private final boolean isService;
    private final boolean usingSdkService;
    private final boolean forceFileLogging;
    private final boolean usingForegroundService;
    private final boolean usingNotificationService;
    private final boolean suppressSyncOnReconnect;
    private final boolean keepDataOnUnpair;
    private final String notificationChannelName;
    private final String notificationChannelDescription;
    private final String foregroundNotificationTitle;
    private final int foregroundNotificationIcon;
    private final OAuthClient oAuthClient;
    private final CompanionMode sdkType;
    private final Set<LicenseProto.EnabledFeature> standardFeatures;
    private final Set<LicenseProto.RealTimeFeature> realTimeFeatures;
    private final Set<LicenseProto.LoggingFeature> loggingFeatures;
    private final long appId;
    private final String filesDirPath;
    private final boolean isGcmInstalled;
    private final boolean shouldProbe;
    private final boolean cancelOnOutOfMemory;
    private final String foregroundNotificationMessage;
    private final boolean shouldOverrideSleepChecks;
    private final boolean syncFileLogger;

    /**
     * This returns whether the SDK has been built for a internal application.
     */
    public static boolean isInternalFlavor() {
        // Throws RuntimeException from getBuildConfigProperty when neither listed BuildConfig
        // class has a FLAVOR_partner field; otherwise compares that value's string form with
        // INTERNAL_FLAVOR_NAME.
        return InitArgs.getBuildConfigProperty("FLAVOR_partner").equals(INTERNAL_FLAVOR_NAME);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Obtain the current version of the SDK.
     *
     * @return (String) version.
     */
    public static String getSdkVersion() {
        // Same reflective lookup, returning the SDK_VERSION value as text and throwing when no
        // listed package defines it.
        return InitArgs.getBuildConfigProperty("SDK_VERSION");
    }

    /**
     * Returns whether the SDK has been built in debug mode.
     */
    public static boolean isDebugBuild() {
        // True only when the BUILD_TYPE value is exactly "debug"; the comparison is
        // case-sensitive.
        return InitArgs.getBuildConfigProperty("BUILD_TYPE").equals("debug");
    }

    /**
     * Takes field values from the builder as they stand, so the feature set objects are shared
     * with it.
     */
    private InitArgs(Builder builder) {
        loggingLevel = builder.loggingLevel;
        base64License = builder.base64License;
        isService = builder.isService;
        forceFileLogging = builder.forceFileLogging;
        usingForegroundService = builder.usingForegroundService;
        usingNotificationService = builder.usingNotificationService;
        suppressSyncOnReconnect = builder.suppressSyncOnReconnect;
        keepDataOnUnpair = builder.keepDataOnUnpair;
        notificationChannelName = builder.notificationChannelName;
        notificationChannelDescription = builder.notificationChannelDescription;
        foregroundNotificationTitle = builder.foregroundNotificationTitle;
        foregroundNotificationIcon = builder.foregroundNotificationIcon;
        usingSdkService = builder.usingSdkService;
        oAuthClient = builder.oAuthClient;
        sdkType = builder.sdkType;
        standardFeatures = builder.standardFeatures;
        realTimeFeatures = builder.realTimeFeatures;
        loggingFeatures = builder.loggingFeatures;
        appId = builder.appId;
        filesDirPath = builder.filesDirPath;
        isGcmInstalled = builder.isGcmInstalled;
        shouldProbe = builder.shouldProbe;
        healthSdkLoggingLevel = builder.healthSdkLoggingLevel;
        cancelOnOutOfMemory = builder.cancelOnOutOfMemory;
        foregroundNotificationMessage = builder.foregroundNotificationMessage;
        shouldOverrideSleepChecks = builder.shouldOverrideSleepChecks;
        syncFileLogger = builder.syncFileLogger;
    }

    /**
     * True only for STANDARD; identity comparison is exact for enum constants.
     */
    public boolean isStandardSdkType() {
        return sdkType == CompanionMode.STANDARD;
    }

    public boolean isSuppressSyncOnReconnect() { return suppressSyncOnReconnect; }

    public boolean isUsingSdkService() { return usingSdkService; }

    public boolean isKeepDataOnUnpair() {
        return keepDataOnUnpair;
    }

    public boolean isShouldOverrideSleepChecks() {
        return shouldOverrideSleepChecks;
    }

    public boolean isShouldProbe() {
        return shouldProbe;
    }

    public boolean isSyncFileLogger() {
        return syncFileLogger;
    }

    public boolean isUsingForegroundService() {
        return this.usingForegroundService;
    }

    public boolean isUsingNotificationService() {
        return usingNotificationService;
    }

    /**
     * Returns the same flag as isUsingSdkService.
     */
    public boolean isBoundToSdkService() {
        return usingSdkService;
    }

    /**
     * A stored icon of 0 is returned as is, while the default -1 yields fallbackResId.
     */
    public int getForegroundNotificationIconOrDefault(int fallbackResId) {
        return foregroundNotificationIcon >= 0 ? foregroundNotificationIcon : fallbackResId;
    }

    public boolean isForceFileLogging() {
        return forceFileLogging;
    }

    public long getAppId() {
        return appId;
    }

    public String getBase64License() {
        return base64License;
    }

    /**
     * Starts a Builder holding this instance's values, for building a changed copy.
     */
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * The path must have been set on the builder, as the File constructor rejects a null path with
     * NullPointerException.
     */
    public File getFilesDir() {
        return new File(filesDirPath);
    }

    public String getForegroundNotificationMessage() {
        return this.foregroundNotificationMessage;
    }

    public String getForegroundNotificationTitle() {
        return foregroundNotificationTitle;
    }

    /**
     * Return the int logging level argument from init time.
     *
     * @return (int) logging level.
     */
    public int getLoggingLevel() {
        return loggingLevel;
    }

    public int getHealthSdkLoggingLevel() {
        return healthSdkLoggingLevel;
    }

    /**
     * Wraps the three stored sets in a new LicenseFeatures on each call.
     */
    public LicenseFeatures getFeatureSet() {
        return new LicenseFeatures(standardFeatures, realTimeFeatures, loggingFeatures);
    }

    /**
     * Returns the stored set itself, so a change made through it also shows in hasLoggingFeature
     * and in later parcels; the real-time and standard getters behave the same way.
     */
    public Set<LicenseProto.LoggingFeature> getLoggingFeatures() {
        return loggingFeatures;
    }

    public String getNotificationChannelDescription() {
        return notificationChannelDescription;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    public OAuthClient getOAuthClient() {
        return oAuthClient;
    }

    /**
     * Calls isDebugBuild and isInternalFlavor, so building this text runs the reflective lookups
     * and throws the same RuntimeException when a BuildConfig property is missing.
     */
    @Override
    public String toString() {
        return (
                "InitArgs{" +
                        "mGloggerLoggingLevel=" + loggingLevel +
                        ", mHealthSdkLoggingLevel='" + healthSdkLoggingLevel +
                        "', mBase64License='" + base64License + "'" +
                        ", mIsDebug=" + isDebugBuild() +
                        ", mIsInternal=" + isInternalFlavor() +
                        ", mIsService=" + isService +
                        ", mUsingSdkService=" + usingSdkService +
                        ", mForceFileLogging=" + forceFileLogging +
                        ", mUsingForegroundService=" + usingForegroundService +
                        ", mUsingNotificationService=" + usingNotificationService +
                        ", mSuppressSyncOnReconnect=" + suppressSyncOnReconnect +
                        ", mKeepDataOnUnpair=" + keepDataOnUnpair +
                        ", mNotificationChannelName='" + notificationChannelName + '\'' +
                        ", mNotificationChannelDescription='" + notificationChannelDescription + '\'' +
                        ", mForegroundNotificationTitle='" + foregroundNotificationTitle + '\'' +
                        ", mForegroundNotificationIcon=" + foregroundNotificationIcon +
                        ", mOAuthClient=" + oAuthClient +
                        ", mSdkType=" + sdkType +
                        ", mStandardFeatures=" + standardFeatures +
                        ", mRealTimeFeatures=" + realTimeFeatures +
                        ", mLoggingFeatures=" + loggingFeatures +
                        ", mAppId=" + appId +
                        ", mFilesDirPath=" + filesDirPath +
                        ", mIsGcmInstalled=" + isGcmInstalled +
                        ", mShouldProbe=" + shouldProbe +
                        ", mCancelOnOutOfMemory=" + cancelOnOutOfMemory +
                        ", mShouldOverrideSleepChecks=" + shouldOverrideSleepChecks +
                        ", mSyncFileLogger=" + syncFileLogger +
                        ", mForegroundNotificationMessage=" + foregroundNotificationMessage +
                        "}"
        );
    }

    public Set<LicenseProto.RealTimeFeature> getRealTimeFeatures() {
        return realTimeFeatures;
    }

    /**
     * Throws NullPointerException when no SDK type was set on the builder.
     */
    public String getSdkTypeName() {
        return sdkType.name();
    }

    public Set<LicenseProto.EnabledFeature> getStandardFeatures() {
        return standardFeatures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here fixes the parcel layout and must match InitArgs(Parcel) step by step;
        // each boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeLong(appId);
        dest.writeInt(loggingLevel);
        dest.writeString(base64License);
        dest.writeByte((byte) (isService ? 1 : 0));
        dest.writeByte((byte) (usingSdkService ? 1 : 0));
        dest.writeByte((byte) (forceFileLogging ? 1 : 0));
        dest.writeByte((byte) (usingForegroundService ? 1 : 0));
        dest.writeByte((byte) (usingNotificationService ? 1 : 0));
        dest.writeByte((byte) (suppressSyncOnReconnect ? 1 : 0));
        dest.writeByte((byte) (keepDataOnUnpair ? 1 : 0));
        dest.writeString(notificationChannelName);
        dest.writeString(notificationChannelDescription);
        dest.writeString(foregroundNotificationTitle);
        dest.writeInt(foregroundNotificationIcon);
        // Written with its own Parcelable layout and read back with the OAuthClient class loader;
        // a null client comes back as null.
        dest.writeParcelable(oAuthClient, flags);
        // The enum travels as its constant name and returns through CompanionMode.valueOf, so a
        // renamed constant can no longer be read from a parcel written with the old name.
        dest.writeString(sdkType.name());
        ParcelUtils.writeEnumSet(dest, standardFeatures);
        ParcelUtils.writeEnumSet(dest, realTimeFeatures);
        ParcelUtils.writeEnumSet(dest, loggingFeatures);
        // writeString and readString keep a null path as null.
        dest.writeString(filesDirPath);
        dest.writeByte((byte) (isGcmInstalled ? 1 : 0));
        dest.writeByte((byte) (shouldProbe ? 1 : 0));
        dest.writeInt(healthSdkLoggingLevel);
        dest.writeByte((byte) (cancelOnOutOfMemory ? 1 : 0));
        dest.writeString(foregroundNotificationMessage);
        dest.writeByte((byte) (shouldOverrideSleepChecks ? 1 : 0));
        dest.writeByte((byte) (syncFileLogger ? 1 : 0));
    }

    /**
     * True only for COMPANION; with no SDK type set, both this and isStandardSdkType return false.
     */
    public boolean isCompanionSdkType() {
        return sdkType == CompanionMode.COMPANION;
    }

    public boolean isGcmInstalled() {
        return isGcmInstalled;
    }

    /**
     * Each check looks in the EnumSet made by setFeatureSets; an empty set answers false for every
     * feature.
     */
    public boolean hasStandardFeature(LicenseProto.EnabledFeature feature) {
        return standardFeatures.contains(feature);
    }

    public boolean hasRealTimeFeature(LicenseProto.RealTimeFeature feature) {
        return realTimeFeatures.contains(feature);
    }

    public boolean hasLoggingFeature(LicenseProto.LoggingFeature feature) {
        return loggingFeatures.contains(feature);
    }

    public boolean isCancelOnOutOfMemory() {
        return cancelOnOutOfMemory;
    }

    /**
     * Tries each package in BUILD_CONFIG_PACKAGES in order and returns the first non-null value,
     * so a property defined in both packages is taken from the first one listed.
     */
    public static String getBuildConfigProperty(String propertyName) {
        String property;

        for(String packageName : BUILD_CONFIG_PACKAGES) {
            property = lookupStaticField(packageName, "BuildConfig", propertyName);

            if (property != null) {
                return property;
            }
        }

        // The property was not found in any of the packages listed in BUILD_CONFIG_PACKAGES.
        throw new RuntimeException(String.format("Could not locate required property [%s] in any listed valid packages.",
                                                          propertyName));
    }

    /**
     * Builds the class name as package, ".", then class name, reads the static field with a null
     * receiver and returns its toString, so non-string constants such as booleans come back as
     * text like "true". Returns null instead of throwing when the class or field is absent, access
     * is refused, or the value is null.
     */
    public static String lookupStaticField(String packageName, String className, String propertyName) {
        String property = null;

        try {
            Class<?> klass = Class.forName(packageName + "." + className);

            Field field = klass.getDeclaredField(propertyName);

            // Read the field regardless of its declared accessibility.
            field.setAccessible(true);
            // requireNonNull turns a null value into a NullPointerException, which the catch below
            // maps to a null result, just as it does for a non-static field read with a null
            // receiver.
            property = Objects.requireNonNull(field.get(null)).toString();
        }
        catch (NullPointerException | ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
            // no-op. This is a standard path taken if the class or field does not exist in this package.
        }

        return property;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; a byte of 0 reads as false and
     * any other value as true.
     */
    protected InitArgs(Parcel in) {
        appId = in.readLong();
        loggingLevel = in.readInt();
        base64License = in.readString();
        isService = in.readByte() != 0;
        usingSdkService = in.readByte() != 0;
        forceFileLogging = in.readByte() != 0;
        usingForegroundService = in.readByte() != 0;
        usingNotificationService = in.readByte() != 0;
        suppressSyncOnReconnect = in.readByte() != 0;
        keepDataOnUnpair = in.readByte() != 0;
        notificationChannelName = in.readString();
        notificationChannelDescription = in.readString();
        foregroundNotificationTitle = in.readString();
        foregroundNotificationIcon = in.readInt();
        // Passing OAuthClient's class loader lets the receiving process find the class and rebuild
        // the client through its CREATOR.
        oAuthClient = in.readParcelable(OAuthClient.class.getClassLoader());
        // valueOf throws IllegalArgumentException if the name matches no CompanionMode constant.
        sdkType = CompanionMode.valueOf(in.readString());
        // The three sets are read back in the order they were written: standard, real-time,
        // logging.
        standardFeatures = ParcelUtils.readEnumSet(in, LicenseProto.EnabledFeature.class);
        realTimeFeatures = ParcelUtils.readEnumSet(in, LicenseProto.RealTimeFeature.class);
        loggingFeatures = ParcelUtils.readEnumSet(in, LicenseProto.LoggingFeature.class);
        filesDirPath = in.readString();
        isGcmInstalled = in.readByte() != 0;
        shouldProbe = in.readByte() != 0;
        healthSdkLoggingLevel = in.readInt();
        cancelOnOutOfMemory = in.readByte() != 0;
        foregroundNotificationMessage = in.readString();
        shouldOverrideSleepChecks = in.readByte() != 0;
        syncFileLogger = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InitArgs> CREATOR = new Parcelable.Creator<InitArgs>() {
        @Override
        public InitArgs createFromParcel(Parcel in) {
            return new InitArgs(in);
        }

        @Override
        public InitArgs[] newArray(int size) {
            return new InitArgs[size];
        }
    };
}
