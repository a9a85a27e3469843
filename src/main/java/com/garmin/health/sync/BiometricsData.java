/*
 * Holds one body-composition result, a timestamp, the weight in kilograms and the user settings it
 * was computed for, in immutable fields that the getters return unchanged. The composition values
 * are copied out of a BodyComposition at construction. The object crosses process boundaries
 * through Parcel, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order and with the same types.
 */
package com.garmin.health.sync;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.BodyComposition;
import com.garmin.health.settings.UserSettings;

public class BiometricsData implements Parcelable {

    /**
     * Android uses this creator to rebuild instances from a Parcel through the protected
     * constructor, and to allocate typed arrays when lists of these objects are parcelled.
     */
    public static final Parcelable.Creator<BiometricsData> CREATOR = new Parcelable
            .Creator<BiometricsData>() {
        @Override
        public BiometricsData createFromParcel(Parcel source) {
            return new BiometricsData(source);
        }

        @Override
        public BiometricsData[] newArray(int size) {
            return new BiometricsData[size];
        }
    };
    private final long timestamp;
    private final double bodyFatPercentage;

    private final double bodyMassIndex;

    private final double boneMassPercentage;

    private final double muscleMassPercentage;

    private final double bodyWaterPercentage;

    private final float weightKg;

    private final UserSettings userSettings;

    /**
     * Reads five composition values from bodyComposition, so a null bodyComposition throws
     * NullPointerException; userSettings is stored as passed and may be null.
     */
    public BiometricsData(
            long timestamp, BodyComposition bodyComposition, float weightKg,
            UserSettings userSettings) {
        this.timestamp = timestamp;
        this.bodyFatPercentage = bodyComposition.bodyFat;
        this.bodyMassIndex = bodyComposition.bmi;
        this.boneMassPercentage = bodyComposition.bone;
        this.muscleMassPercentage = bodyComposition.muscle;
        this.bodyWaterPercentage = bodyComposition.water;
        this.weightKg = weightKg;
        this.userSettings = userSettings;
    }

    public double getBodyFatPercentage() {
        return bodyFatPercentage;
    }

    public double getBodyMassIndex() {
        return bodyMassIndex;
    }

    public double getBodyWaterPercentage() {
        return bodyWaterPercentage;
    }

    public double getBoneMassPercentage() {
        return boneMassPercentage;
    }

    public double getMuscleMassPercentage() {
        return muscleMassPercentage;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public UserSettings getUserSettings() {
        return userSettings;
    }

    public float getWeightKg() {
        return weightKg;
    }

    @Override
    public String toString() {
        return "BiometricsData{"
                + "mTimestamp=" + timestamp
                + ", mBodyFatPercentage=" + bodyFatPercentage
                + ", mBodyMassIndex=" + bodyMassIndex
                + ", mBoneMassPercentage=" + boneMassPercentage
                + ", mMuscleMassPercentage=" + muscleMassPercentage
                + ", mBodyWaterPercentage=" + bodyWaterPercentage
                + ", mWeightKg=" + weightKg
                + ", mUserSettings=" + userSettings
                + '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled form contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one long, five doubles, one float and then the settings; the Parcel constructor
        // reads them back in exactly this sequence, so adding or reordering a field needs the same
        // change there.
        dest.writeLong(this.timestamp);
        dest.writeDouble(this.bodyFatPercentage);
        dest.writeDouble(this.bodyMassIndex);
        dest.writeDouble(this.boneMassPercentage);
        dest.writeDouble(this.muscleMassPercentage);
        dest.writeDouble(this.bodyWaterPercentage);
        dest.writeFloat(this.weightKg);
        dest.writeParcelable(this.userSettings, flags);
    }

    protected BiometricsData(Parcel in) {
        this.timestamp = in.readLong();
        this.bodyFatPercentage = in.readDouble();
        this.bodyMassIndex = in.readDouble();
        this.boneMassPercentage = in.readDouble();
        this.muscleMassPercentage = in.readDouble();
        this.bodyWaterPercentage = in.readDouble();
        this.weightKg = in.readFloat();
        // The UserSettings class loader lets the nested parcelable be found when unparcelling; a
        // null userSettings written above comes back as null.
        this.userSettings = in.readParcelable(UserSettings.class.getClassLoader());
    }
}
