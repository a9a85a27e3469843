/*
 * Reads and writes a subscription payload held as a byte array: byte 0 holds the intent as an
 * Intent ordinal, and byte 1, when present, holds a feature flag whose lowest bit marks
 * availability. The array is kept by reference, so setIntentIndicator changes the caller's bytes.
 */
package com.garmin.health;

import java.util.Locale;

public class NotificationServiceSubscription {
    
    public static final int MSG_ID = 5036;
    private static final int MASK_1 = 1;
    private static final int MASK_2 = 1 << 1;
    private static final int MASK_4 = 1 << 2;
    private static final int MASK_8 = 1 << 3;
    private static final int MASK_16 = 1 << 4;
    private static final int MASK_32 = 1 << 5;
    private static final int MASK_32_ALT = 1 << 5;
    private static final int MASK_1_ALT = 0b1;
    private static final int MASK_1_ALT2 = 0b1;
    private static final int MASK_0 = 0b0;
    private static final int MASK_1_ALT3 = 0b1;
    private static final int MASK_2_ALT = 0b10;
    private static final int MASK_2_ALT2 = 0b10;
    private final byte[] payload;

    private static final byte DEFAULT_BYTE = 0;

    public NotificationServiceSubscription(byte[] payload) {
        this.payload = payload;
        // Both reads discard their results; an empty payload makes getIntentIndicator throw
        // ArrayIndexOutOfBoundsException, so at least one byte is required.
        getFeatureFlag();
        getIntentIndicator();
    }

    public void setIntentIndicator(NotificationServiceSubscription.Intent intent) {
        // Null is written as UNSUBSCRIBE, so byte 0 becomes 0; SUBSCRIBE writes 1.
        intent = intent == null ? Intent.UNSUBSCRIBE : intent;
        payload[0] = (byte)intent.ordinal();
    }

    public byte getIntentIndicator() {
        return payload[0];        
    }

    public boolean isFeatureAvailable() {
        // Only bit 0 counts: a flag of 3 reports available, a flag of 2 does not.
        return (getFeatureFlag() & 0b1) == 1;
    }

    public boolean isSubscribe() {
        // Any byte other than 1, for example 2, reports not subscribed.
        return Intent.SUBSCRIBE.ordinal() == getIntentIndicator();
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(),
            "[notification service subscription] msg id: %1$d, length: %2$d, intent indicator: %3$s (%4$s), Feature Flag: %5$s (%6$s)",
            MSG_ID, payload.length, getIntentIndicator(), getFeatureFlag(), (isSubscribe() ? Intent.SUBSCRIBE : Intent.UNSUBSCRIBE).name(), (isFeatureAvailable() ? FeatureStatus.AVAILABLE : FeatureStatus.UNAVAILABLE).name()
        );
    }

    public byte getFeatureFlag() {
        // A one-byte payload yields 0, which reports the feature unavailable.
        return payload.length > 1 ? payload[1] : DEFAULT_BYTE;
    }

    public static int getVersion() {
        return 1;
    }

    public enum Intent {
        UNSUBSCRIBE,
        SUBSCRIBE
    }

    private enum FeatureStatus {
        UNAVAILABLE,
        AVAILABLE
    }

}
