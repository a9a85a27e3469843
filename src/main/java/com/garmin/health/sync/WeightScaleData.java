/*
 * Holds one raw scale reading, made of a timestamp, a weight and an impedance, each of which may
 * be null. It combines that reading with a user's age, height and gender to produce BiometricsData
 * through the body composition calculator. It is Parcelable on top of AbstractSyncData: the parent
 * state is written first, then a presence byte and a value for each field, and the Parcel
 * constructor reads the same sequence. A size estimate is measured once at class load by writing a
 * sample in that layout.
 */
package com.garmin.health.sync;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.health.BodyComposition;
import com.garmin.health.BodyCompositionCalculator;
import com.garmin.health.GlobalConstants;
import com.garmin.health.UserProfile;
import com.garmin.health.internal.AbstractSyncData;
import com.garmin.health.settings.UserSettings;
import com.google.gson.annotations.SerializedName;

public class WeightScaleData extends AbstractSyncData implements Parcelable {

    /**
     * Fixed for the class; estimateSize returns it whichever fields an instance leaves null, so it
     * matches the layout with all three fields present.
     */
    static final long parcelSize;

    static {
        Parcel tempParcel = Parcel.obtain();
        writeSampleToParcel(tempParcel);
        // getBaseSize returns 0, so the estimate is just the bytes the sample occupied.
        parcelSize = getBaseSize() + tempParcel.dataSize();
        tempParcel.recycle();
    }

    @SerializedName(value = "timestamp")
    private final Long timestamp;

    @SerializedName(value = "weight")
    private final Float weight;

    @SerializedName(value = "impedance")
    private final Integer impedance;

    public WeightScaleData(Long timestamp, Float weight, Integer impedance) {
        this.timestamp = timestamp;
        this.weight = weight;
        this.impedance = impedance;
    }

    /**
     * Writes the parent's size probe, then a byte plus a long, a float and an int, the same widths
     * writeToParcel uses for a fully populated reading; the sample values do not change the size.
     */
    private static void writeSampleToParcel(Parcel out) {
        AbstractSyncData.writeSizeProbe(out);

        out.writeByte(GlobalConstants.flagByte);
        out.writeLong(1);

        out.writeByte(GlobalConstants.flagByte);
        out.writeFloat(-1);

        out.writeByte(GlobalConstants.flagByte);
        out.writeInt(1);
    }

    /**
     * Calculate a corresponding BiometricsData.
     *
     * @param userSettings person who was measured
     * @return new BiometricsData based on scale measurement and user settings
     * @throws IllegalArgumentException if any parts of this or userSettings are missing that
     *     would prevent a complete calculation from being completed.
     * @throws IllegalStateException if there is some unknown error in completing the calculation.
     */
    public BiometricsData calculateForUser(UserSettings userSettings)
            throws IllegalArgumentException, IllegalStateException {
        // Collect relevant raw parts
        Integer impedance = this.getImpedance();
        Float weightKg = this.getWeight();
        Long timestamp = this.getTimestamp();

        // All three raw parts are required because each is used below, either in the profile or in
        // the result.
        if (impedance == null || timestamp == null || weightKg == null) {
            throw new IllegalArgumentException(
                    String.format("Some part of raw weight data was null: %s", this));
        }

        Integer age = null;
        Float heightCm = null;
        String gender = null;
        // Settings count only when gender is set; age and height are still checked for null below,
        // and a null userSettings also ends in that exception.
        if (userSettings != null) {
            if (userSettings.gender() != null) {
                age = userSettings.age();
                heightCm = userSettings.height();
                gender = userSettings.gender();
            }
        }
        if (age == null || heightCm == null || gender == null) {
            throw new IllegalArgumentException(
                    String.format(
                            "Some part of user settings data was null: %s", userSettings));
        }

        // Calculate result
        UserProfile userProfile =
                new UserProfile(
                        (gender.equals("FEMALE") ? 0 : 1),
                        age,
                        heightCm,
                        weightKg,
                        impedance);
        // The profile above maps the gender string "FEMALE" to 0 and any other value to 1. This
        // zeroed result is passed to the calculator, and only a true return lets it be turned into
        // BiometricsData.
        BodyComposition result = new BodyComposition(0, 0, 0, 0, 0);
        BodyCompositionCalculator calc = new BodyCompositionCalculator();

        boolean
                isCalculationSuccessful =
                calc.estimateBodyCompositionByFormula(userProfile, result);
        if (!isCalculationSuccessful) {
            throw new IllegalStateException(
                    "Calculating biometric data failed, check user settings inputs...");
        }

        // The boxed timestamp and weight are unboxed here; both were checked non-null above.
        return new BiometricsData(timestamp, result, weightKg, userSettings);
    }

    public long estimateSize() {
        return parcelSize;
    }

    public Integer getImpedance() {
        return impedance;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Float getWeight() {
        return weight;
    }

    @Override
    public String toString() {
        return "WeightScaleData{" +
                "mTimestamp=" + timestamp +
                ", mWeight=" + weight +
                ", mImpedance=" + impedance +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);

        // A 0 byte marks a null field and no value follows, so a missing field costs one byte.
        out.writeByte((byte) (timestamp == null ? 0 : 1));
        if (timestamp != null) {
            out.writeLong(timestamp);
        }

        out.writeByte((byte) (weight == null ? 0 : 1));
        if (weight != null) {
            out.writeFloat(weight);
        }

        out.writeByte((byte) (impedance == null ? 0 : 1));
        if (impedance != null) {
            out.writeInt(impedance);
        }
    }

    protected WeightScaleData(Parcel in) {
        super(in);

        // Any non-zero presence byte means a value follows; these reads mirror the order of
        // writeToParcel, after the parent state consumed by super(in).
        if (in.readByte() == 0) {
            this.timestamp = null;
        } else {
            this.timestamp = in.readLong();
        }

        if (in.readByte() == 0) {
            this.weight = null;
        } else {
            this.weight = in.readFloat();
        }

        if (in.readByte() == 0) {
            this.impedance = null;
        } else {
            this.impedance = in.readInt();
        }
    }

    private static long getBaseSize() {
        long baseSize = 0;
        return baseSize;
    }

    public static final Creator<WeightScaleData> CREATOR =
            new Creator<WeightScaleData>() {
                @Override
                public WeightScaleData createFromParcel(Parcel source) {
                    return new WeightScaleData(source);
                }

                @Override
                public WeightScaleData[] newArray(int size) {
                    return new WeightScaleData[size];
                }
            };
}
