/*
 * Holds a three-byte payload for a notification subscription exchange. Byte 0 is a response code,
 * byte 1 a subscribe or unsubscribe intent, and byte 2 a flag byte. Two nested enums map their
 * codes to constants through a SparseArray filled in a static block, and the typed setters write
 * the enum's byte at the matching offset. setAvailable sets or clears bits in the flag byte, using
 * NotificationServiceSubscription.getVersion() as the mask. toString decodes byte 0 back through
 * the response enum.
 */
package com.garmin.health;

import android.util.SparseArray;

import java.util.Locale;

public class NotificationSubscriptionMessage {
    public enum SubscriptionResponse {
        SUCCESSFUL(0x00),
        UNSUCCESSFUL_NOT_SUPPORTED(0x01),
        UNSUCCESSFUL_NOT_READY(0x02);

        private static final SparseArray<SubscriptionResponse> dictionary = new SparseArray<SubscriptionResponse>(values().length);

        static {
            for (SubscriptionResponse value : SubscriptionResponse.values()) {
                dictionary.put(value.value, value);
            }
        }

        private final int value;

        SubscriptionResponse(int value) {
            this.value = value;
        }

        public static SubscriptionResponse fromValue(int value) {
            // Returns null for a code with no constant, because SparseArray.get yields null for a
            // missing key.
            return dictionary.get(value);
        }

        public byte getValue() {
            // Narrows the int code to a byte so it fits into one payload slot.
            return (byte)value;
        }
    };

    public enum SubscriptionIntent {
        UNSUBSCRIBE(0x00),
        SUBSCRIBE(0x01);

        private static final SparseArray<SubscriptionIntent> dictionary = new SparseArray<SubscriptionIntent>(values().length);

        static {
            for (SubscriptionIntent value : SubscriptionIntent.values()) {
                dictionary.put(value.value, value);
            }
        }

        private final int value;

        SubscriptionIntent(int value) {
            this.value = value;
        }

        public static SubscriptionIntent fromValue(int value) {
            return dictionary.get(value);
        }

        public byte getValue() {
            return (byte)value;
        }
    };

    private static final int RESPONSE_CODE_OFFSET = 0;
    private static final int INTENT_OFFSET = 1;
    private static final int FLAG_OFFSET = 2;

    private static final int PAYLOAD_LENGTH = 3;

    private final byte[] payload = new byte[PAYLOAD_LENGTH];

    public byte getResponseCode() {
        return payload[RESPONSE_CODE_OFFSET];
    }

    public void setResponseCode(byte responseCode) {
        this.payload[RESPONSE_CODE_OFFSET] = responseCode;
    }

    /**
     * A null type leaves byte 0 as it was rather than clearing it. setIntentType does the same for
     * byte 1.
     */
    public void setResponseType(SubscriptionResponse responseType) {
        if (responseType != null) {
            setResponseCode(responseType.getValue());
        }
    }

    public byte getIntentByte() {
        return payload[INTENT_OFFSET];
    }

    public void setIntentByte(byte intent) {
        this.payload[INTENT_OFFSET] = intent;
    }

    public void setIntentType(SubscriptionIntent intentType) {
        if (intentType != null) {
            setIntentByte(intentType.getValue());
        }
    }

    /**
     * Returns the internal array itself, so any write the caller makes changes this message.
     */
    public byte[] getPayload() {
        return payload;
    }

    private byte getFlagByte() {
        return payload[FLAG_OFFSET];
    }

    public void setFlagByte(byte flag) {
        this.payload[FLAG_OFFSET] = flag;
    }

    @Override
    public String toString() {
        // getResponseCode() is a signed byte widened to int. A code such as 0x85 becomes -123,
        // matches no constant and prints as "???", while code 1 prints as "1
        // (UNSUCCESSFUL_NOT_SUPPORTED)".
        SubscriptionResponse subscriptionResponse = SubscriptionResponse.fromValue(getResponseCode());

        return String.format(Locale.getDefault(), "[notification service subscription response] msg id: %1$d, length: %2$d, response: %3$d (%4$s)", 5036, payload.length, getResponseCode(), subscriptionResponse != null ? subscriptionResponse.name() : "???");
    }

    public void setAvailable(boolean isAvailable) {
        byte flagByte = getFlagByte();
        // With a mask of 0x02 and a flag byte of 0x05, enabling gives 0x07 and disabling gives
        // 0x05. Bits outside the mask are kept in both cases.
        setFlagByte(isAvailable ? (byte)(flagByte | NotificationServiceSubscription.getVersion()) : (byte)(flagByte & ~NotificationServiceSubscription.getVersion()));
    }

}
