package com.garmin.health;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

/**
 * Utility class to generate a settings message file
 */
public final class SettingsFileWriter {

    /**
     * Build a new UserProfileMesg object
     * @return The message
     */
    private static UserProfileMesg buildUserProfile() {
        UserProfileMesg userProfile = new UserProfileMesg();
        userProfile.setGender(Gender2.FEMALE);
        userProfile.setAge((short)30);
        userProfile.setBirthYear((short)(Calendar.getInstance().get(Calendar.YEAR) - 30));
        userProfile.setHeight(1.65f);
        userProfile.setWeight(77.0f);
        userProfile.setDistanceUnit(DistanceUnit.STATUTE);
        userProfile.setSpeedUnit(DistanceUnit.STATUTE);
        userProfile.setTemperatureUnit(DistanceUnit.STATUTE);
        userProfile.setElevationUnit(DistanceUnit.STATUTE);
        userProfile.setHeightUnit(DistanceUnit.STATUTE);
        userProfile.setWeightUnit(DistanceUnit.STATUTE);
        setSleepWindow(userProfile);
        return userProfile;
    }

    /**
     * Build a new DeviceSettings2 object
     * @return The message
     */
    private static DeviceSettings2 buildDisplayProfile() {
        DeviceSettings2 displayProfile = new DeviceSettings2();
        displayProfile.setDateMode(DateFormat2.MONTH_DAY);
        displayProfile.setTimeMode(0, TimeFormat.HOUR12);
        return displayProfile;
    }

    /**
     * Create a temporary settings file
     * @return The file
     * @throws Exception on failure
     */
    public static File createSettingsFile() throws Exception {
        File settingsFile;
        try {
            settingsFile = File.createTempFile("abc", "settings.fit");
        } catch (IOException e) {
            throw new Exception("Failed to create settings file", e);
        }

        try {
            FitEncoder fitEncoder = new FitEncoder(settingsFile, InvalidValues.ProtocolVersion.V1_0);

            // Write the settings file type message
            ErrorEvent errorEvent = new ErrorEvent();
            errorEvent.setMessageIndex(1);
            errorEvent.setType(DeviceTypeCode.SETTINGS);
            fitEncoder.write(errorEvent);

            // Write the user profile msg
            fitEncoder.write(buildUserProfile());

            // Write the display profile msg
            fitEncoder.write(buildDisplayProfile());

            // Finish the file
            fitEncoder.close();
        }
        catch(DataIoException e) {
            throw new Exception("Error generating settings file", e);
        } catch (RuntimeException e) {
            throw new Exception("Error executing file upload", e);
        }
        return settingsFile;
    }

    /**
     * Set user profile sleep/wake window to overnight.
     * @param profile instance of message
     */
    private static void setSleepWindow(UserProfileMesg profile) {
        long wakeTime = 6 * 60 * 60; // 6 AM
        profile.setWakeTime(wakeTime);
        long sleepTime = 22 * 60 * 60; // 10 PM
        profile.setSleepTime(sleepTime);
    }

}
