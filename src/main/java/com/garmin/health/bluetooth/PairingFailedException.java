/*
 * Describes a failed pairing attempt as an exception that can be sent through an Android Parcel.
 * It carries an integer reason code, a fixed message chosen from that code, and either a cause or
 * a text form of one. The public constructors take a reason code or a FailureCode.
 * createFromException wraps any Throwable, keeping it as the cause only when Java serialization
 * accepts it, and otherwise storing a JSON or stack-trace string in details. Only the reason code
 * and the cause are written to a Parcel, so details are lost on the way across.
 */
package com.garmin.health.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Throwables;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

final public class PairingFailedException extends Exception implements Parcelable {
    public static final int REASON_UNKNOWN_CHECK_EXCEPTION   = 1;
    public static final int REASON_DEVICE_DISCONNECTED       = 2;
    public static final int REASON_CONNECTION_FAILED         = 3;
    public static final int REASON_INVALID_SETTINGS          = 4;
    public static final int REASON_RESET_FAILED              = 5;
    public static final int REASON_DEVICE_NOT_DEFINED        = 6;
    public static final int REASON_CANCELLED                 = 7;
    public static final int REASON_SERVICE_DIED              = 8;
    public static final int REASON_DEVICE_ALREADY_PAIRED     = 9;
    public static final int REASON_ANOTHER_DEVICE_IS_PAIRING = 10;
    public static final int REASON_FIRST_SYNC_FAILED         = 11;
    public static final int REASON_DEVICE_XML_DOWNLOAD_FAILED = 12;

    private static final Gson GSON = new Gson();

    /**
     * Maps each REASON_ constant to its text; any other value, such as 0, a negative number or 13,
     * falls through to the plain default message.
     */
    private static String messageFor(int reason) {
        switch (reason) {
            case REASON_UNKNOWN_CHECK_EXCEPTION:
                return "Pairing Failed: Unknown, Check Nested Exception";
            case REASON_DEVICE_DISCONNECTED:
                return "Pairing Failed: Device Disconnected During Pair";
            case REASON_CONNECTION_FAILED:
                return "Pairing Failed: Connection Attempt Failed";
            case REASON_INVALID_SETTINGS:
                return "Pairing Failed: Invalid Settings Provided";
            case REASON_RESET_FAILED:
                return "Pairing Failed: Device Reset Attempt Failed";
            case REASON_DEVICE_NOT_DEFINED:
                return "Pairing Failed: Device Type Was Not Known or Defined";
            case REASON_CANCELLED:
                return "Pairing Failed: Pairing Attempt Cancelled By Partner App";
            case REASON_SERVICE_DIED:
                return "Pairing Failed: Garmin Health Service Died";
            case REASON_DEVICE_ALREADY_PAIRED:
                return "Pairing Failed: This Device Is Already Paired";
            case REASON_ANOTHER_DEVICE_IS_PAIRING:
                return "Pairing Failed: Another Device Is Pairing";
            case REASON_FIRST_SYNC_FAILED:
                return "Pairing Failed: First Settings Sync Failed";
            case REASON_DEVICE_XML_DOWNLOAD_FAILED:
                return "Pairing Failed: Garmin Device Definition XML Download Failed";
            default:
                return "Pairing Failed";
        }
    }

    /**
     * Builds the message from the constant's name, so BLE_CONNECTION_TIMEOUT gives "Pairing
     * Failed: BLE_CONNECTION_TIMEOUT"; a null code is rejected before the superclass constructor
     * runs.
     */
    private static String messageFor(FailureCode failureCode) {
        if (failureCode == null) {
            throw new IllegalArgumentException("failureCode is null");
        } else {
            return "Pairing Failed: " + failureCode.name();
        }
    }

    public static PairingFailedException createFromException(Throwable reason, Integer code) {
        // An existing PairingFailedException is returned unchanged and the code argument is
        // ignored, so its own reason is kept.
        if (reason instanceof com.garmin.health.bluetooth.PairingFailedException) {
            return (com.garmin.health.bluetooth.PairingFailedException)reason;
        } else {
            try {
                // Only keep the cause itself if it can be serialized into a Parcel.
                ObjectOutputStream ex = new ObjectOutputStream(new ByteArrayOutputStream());
                // Writing to a throwaway stream only probes whether the Throwable serializes; any
                // failure, including one from a nested non-serializable field, drops to the
                // fallbacks below.
                ex.writeObject(reason);
                ex.close();
                // A null code gives REASON_UNKNOWN_CHECK_EXCEPTION; otherwise the given code is
                // stored as is, even if no constant matches it.
                return code == null ? new com.garmin.health.bluetooth.PairingFailedException(reason):new com.garmin.health.bluetooth.PairingFailedException(code.intValue(), reason);
            } catch (Throwable notSerializable) {
                try {
                    // Here the cause itself is not kept, only Gson's JSON form of it, stored as
                    // details.
                    return code == null ? new com.garmin.health.bluetooth.PairingFailedException(GSON.toJson(reason)):new com.garmin.health.bluetooth.PairingFailedException(code.intValue(), GSON.toJson(reason));
                } catch (Throwable jsonFailure) {
                    // Used when Gson also throws: Guava's stack-trace text of the Throwable
                    // becomes the details.
                    return code == null ? new com.garmin.health.bluetooth.PairingFailedException(Throwables.getStackTraceAsString(reason)):new com.garmin.health.bluetooth.PairingFailedException(code.intValue(), Throwables.getStackTraceAsString(reason));
                }
            }
        }
    }

    private final String detailMessage;

    public String details() {
        return this.detailMessage;
    }

    private final int reasonCode;

    public int reason() {
        return this.reasonCode;
    }

    private PairingFailedException(Throwable reason) {
        // messageFor(1) selects the REASON_UNKNOWN_CHECK_EXCEPTION text.
        super(messageFor(1), reason);
        this.reasonCode = REASON_UNKNOWN_CHECK_EXCEPTION;
        this.detailMessage = null;
    }

    private PairingFailedException(String details) {
        super(messageFor(1));
        this.reasonCode = REASON_UNKNOWN_CHECK_EXCEPTION;
        this.detailMessage = details;
    }

    private PairingFailedException(int reason, String details) {
        super(messageFor(reason));
        this.reasonCode = reason;
        this.detailMessage = details;
    }

    public PairingFailedException(int reasonCode) {
        super(messageFor(reasonCode));
        this.reasonCode = reasonCode;
        this.detailMessage = null;
    }

    public PairingFailedException(FailureCode failureCode) {
        super(messageFor(failureCode));
        // The reason code is REASON_CONNECTION_FAILED for every FailureCode, and only the message
        // carries the code's name. After a Parcel round trip the message becomes the
        // connection-failed text, because only the integer is written.
        this.reasonCode = REASON_CONNECTION_FAILED;
        this.detailMessage = null;
    }

    private PairingFailedException(int reasonCode, Throwable reason) {
        super(messageFor(reasonCode), reason);
        this.reasonCode = reasonCode;
        this.detailMessage = null;
    }

    private PairingFailedException(Parcel in) {
        // Reads in the same order writeToParcel writes: reason code first, then the cause. The
        // message is rebuilt from the code, and details come back null.
        this(in.readInt(), (Throwable)in.readSerializable());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.reasonCode);
        // The cause is null for instances built from a code, a FailureCode or a details string, so
        // nothing of those details survives the Parcel.
        out.writeSerializable(this.getCause());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<com.garmin.health.bluetooth.PairingFailedException> CREATOR = new Parcelable.Creator<com.garmin.health.bluetooth.PairingFailedException>() {
        public com.garmin.health.bluetooth.PairingFailedException createFromParcel(Parcel in) {
            return new com.garmin.health.bluetooth.PairingFailedException(in);
        }

        public com.garmin.health.bluetooth.PairingFailedException[] newArray(int size) {
            return new com.garmin.health.bluetooth.PairingFailedException[size];
        }
    };
}
