/*
 * Converts between a nine-byte notification source payload and an immutable value holding its
 * event id, event flags, category id and count, notification UID and feature flags. The byte-array
 * constructor reads the fields in layout order with readByte and readInt from AncsMessage,
 * advancing an offset by each field size. toBytes writes them back in the same order into an array
 * of getLength bytes, folding each flag set into one byte with bitwise OR.
 */
package com.garmin.health;

import java.util.Collections;
import java.util.Set;

@SuppressWarnings("unused")
public class NotificationSource extends AncsMessage {

  /**
   * <pre>
   * Notification Source data structure:
   * byte 0       EventID  (uint8_t)
   * byte 1       EventFlags  (uint8_t)
   * byte 2       CategoryID  (uint8_t)
   * byte 3       CategoryCount  (uint8_t)
   * bytes 4-7    NotificationUID  (uint32_t)
   * byte 8       FeatureFlags  (uint8_t)
   * </pre>
   */
  private static final int EVENT_ID_SIZE = 1;
  private static final int EVENT_FLAGS_SIZE = 1;
  private static final int CATEGORY_ID_SIZE = 1;
  private static final int CATEGORY_COUNT_SIZE = 1;
  private static final int NOTIFICATION_UID_SIZE = 4;
  private static final int FEATURE_FLAGS_SIZE = 1;
  /**
   * The sizes add up to 9 bytes, the length that getLength reports and toBytes allocates.
   */
  private static final int PAYLOAD_LENGTH =
      (EVENT_ID_SIZE
          + EVENT_FLAGS_SIZE
          + CATEGORY_ID_SIZE
          + CATEGORY_COUNT_SIZE
          + NOTIFICATION_UID_SIZE
          + FEATURE_FLAGS_SIZE);

  public final EventId eventId;
  public final Set<NotificationFlag> eventFlags;
  public final CategoryId categoryId;
  public final int categoryCount;
  public final long notificationUid;
  public final Set<NotificationFeature> featureFlags;

  public NotificationSource(final byte[] payload) throws LibraryException {
    // Whatever readByte, readInt or the fromId and fromFlags lookups throw is rethrown as
    // LibraryException with the cause attached, so no partly built object escapes.
    try {
      int offset = 0;
      this.eventId = EventId.fromId(readByte(payload, offset));
      offset += EVENT_ID_SIZE;
      this.eventFlags =
          Collections.unmodifiableSet(NotificationFlag.fromFlags(readByte(payload, offset)));

      offset += EVENT_FLAGS_SIZE;
      this.categoryId = CategoryId.fromId(readByte(payload, offset));

      offset += CATEGORY_ID_SIZE;
      this.categoryCount = readByte(payload, offset);
      offset += CATEGORY_COUNT_SIZE;
      this.notificationUid = readInt(payload, offset);
      offset += NOTIFICATION_UID_SIZE;
      this.featureFlags =
          Collections.unmodifiableSet(NotificationFeature.fromFlags(readByte(payload, offset)));
    } catch (Exception ex) {
      throw new LibraryException("Failed to parse notification source", ex);
    }
  }

  @Override
  public byte[] toBytes() {
    final byte[] payload = new byte[getLength()];
    int offset = 0;
    writeByte(payload, offset, eventId.id);
    // The flags are combined with OR, so an empty set writes 0.
    byte eventFlagByte = 0;
    for (NotificationFlag nf : eventFlags) {
      eventFlagByte |= nf.flag;
    }
    offset += EVENT_ID_SIZE;
    writeByte(payload, offset, eventFlagByte);
    offset += EVENT_FLAGS_SIZE;
    writeByte(payload, offset, categoryId.id);
    offset += CATEGORY_ID_SIZE;
    // The count is capped at 127: 5 is written as 5, and 200 as 127.
    writeByte(
        payload,
        offset,
        categoryCount < (1 << 7) - 1 ? (byte) categoryCount : (byte) ((1 << 7) - 1));
    offset += CATEGORY_COUNT_SIZE;
    // The cast keeps only the low 32 bits of the UID.
    writeInt(payload, offset, (int) notificationUid);
    offset += NOTIFICATION_UID_SIZE;
    byte featureFlagByte = 0;
    for (NotificationFeature nf : featureFlags) {
      featureFlagByte |= nf.flag;
    }
    writeByte(payload, offset, featureFlagByte);
    return payload;
  }

  public NotificationSource(
      final EventId eventId,
      final Set<NotificationFlag> eventFlags,
      final CategoryId categoryId,
      final int categoryCount,
      final long notificationUid,
      final Set<NotificationFeature> featureFlags) {
    this.eventId = eventId;
    // unmodifiableSet wraps the caller's set instead of copying it, so later changes to that set
    // show through; a null set throws NullPointerException.
    this.eventFlags = Collections.unmodifiableSet(eventFlags);
    this.categoryId = categoryId;
    this.categoryCount = categoryCount;
    this.notificationUid = notificationUid;
    this.featureFlags = Collections.unmodifiableSet(featureFlags);
  }

  @Override
  protected int getLength() {
    return PAYLOAD_LENGTH;
  }
}
