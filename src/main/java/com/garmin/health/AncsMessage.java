/*
 * Provides byte-level encoding helpers and wire ID enums for notification messages. The static
 * read and write helpers work on an array and offset supplied by the caller and use little-endian
 * order for multi-byte values. They check no bounds of their own, so an offset too close to the
 * end raises an index exception from the array access or System.arraycopy. Subclasses build their
 * wire form through toBytes and report its size through getLength. Most nested enums turn a wire
 * byte into a constant through a fromId that scans every constant, while the two fromFlags methods
 * decode bitmasks into EnumSets.
 */
package com.garmin.health;

import java.nio.charset.Charset;
import java.util.EnumSet;

public abstract class AncsMessage {
   protected static byte readByte(byte[] bytes, int offset) {
      return bytes[offset];
   }

   protected static int readInt(byte[] bytes, int offset) {
      // Assembles four bytes low byte first. Masking each byte with 255 stops a negative byte from
      // sign-extending over the higher bits. Bytes 01 02 00 00 give 513, and FF FF FF FF gives -1.
      return bytes[offset] & 255 | (bytes[offset + 1] & 255) << 8 | (bytes[offset + 2] & 255) << 16 | (bytes[offset + 3] & 255) << 24;
   }

   protected static short readShort(byte[] bytes, int offset) {
      // Reads two bytes low byte first and narrows the result to short, so 00 80 reads as -32768
      // and FF 7F as 32767.
      return (short)((bytes[offset] & 255) | (bytes[offset + 1] & 255) << 8);
   }

   protected static String readString(byte[] bytes, int offset) {
      int length;
      // Counts bytes up to the first zero or the end of the array. A missing terminator therefore
      // yields the rest of the array, and the zero itself is never part of the result.
      for(length = 0; offset + length < bytes.length && bytes[length + offset] != 0; ++length) {
      }

      // Decodes with the platform default charset, the same one String.getBytes() uses in
      // writeString, so a string written and read on one runtime round-trips.
      return new String(bytes, offset, length, Charset.defaultCharset());
   }

   protected static void writeByte(byte[] bytes, int offset, byte value) {
      bytes[offset] = value;
   }

   protected static void writeInt(byte[] bytes, int offset, int value) {
      // Mirrors readInt, so 513 is written as 01 02 00 00 starting at offset.
      bytes[offset++] = (byte)value;
      bytes[offset++] = (byte)(value >> 8);
      bytes[offset++] = (byte)(value >> 16);
      bytes[offset] = (byte)(value >> 24);
   }

   protected static byte[] readBytes(byte[] bytes, int offset, int size) {
      byte[] values = new byte[size];
      System.arraycopy(bytes, offset, values, 0, size);
      return values;
   }

   protected static void writeBytes(byte[] bytes, int offset, byte[] values) {
      // An empty array is skipped outright, so writing nothing at an offset past the end of bytes
      // raises no exception.
      if (values.length > 0) {
         System.arraycopy(values, 0, bytes, offset, values.length);
      }

   }

   protected static void writeShort(byte[] bytes, int offset, short value) {
      bytes[offset++] = (byte)value;
      bytes[offset] = (byte)(value >> 8);
   }

   protected static int writeString(byte[] bytes, int offset, String value) {
      byte[] encodedStr = value.getBytes();
      writeBytes(bytes, offset, encodedStr);
      // The zero terminator follows the encoded bytes, so the caller must leave room for the
      // encoded length plus one. The return value is that count, e.g. 3 for "ab". The encoded
      // length can exceed value.length() for non-ASCII text.
      bytes[offset + encodedStr.length] = 0;
      return encodedStr.length + 1;
   }

   public abstract byte[] toBytes();

   protected abstract int getLength();

   public static enum ActionType {
      POSITIVE((byte)0),
      NEGATIVE((byte)1);

      public final byte id;

      private ActionType(byte id) {
         this.id = id;
      }

      public static AncsMessage.ActionType fromId(byte id) {
         for(AncsMessage.ActionType type : values()) {
            if (type.id == id) {
               return type;
            }
         }

         // Every fromId here throws rather than returning null, so callers decoding incoming bytes
         // must be ready for IllegalArgumentException.
         throw new IllegalArgumentException("Unsupported ID: " + id);
      }
   }

   public static enum AppAttributeId {
      DISPLAY_NAME((byte)0);

      public final byte id;

      private AppAttributeId(byte id) {
         this.id = id;
      }

      public static AncsMessage.AppAttributeId fromId(byte id) {
         for(AncsMessage.AppAttributeId attributeId : values()) {
            if (attributeId.id == id) {
               return attributeId;
            }
         }

         throw new IllegalArgumentException("Unsupported ID: " + id);
      }
   }

   public static enum CategoryId {
      OTHER((byte)0),
      INCOMING_CALL((byte)1),
      MISSED_CALL((byte)2),
      VOICEMAIL((byte)3),
      SOCIAL((byte)4),
      SCHEDULE((byte)5),
      EMAIL((byte)6),
      NEWS((byte)7),
      HEALTH_AND_FITNESS((byte)8),
      BUSINESS_AND_FINANCE((byte)9),
      LOCATION((byte)10),
      ENTERTAINMENT((byte)11),
      SMS((byte)12);

      public final byte id;

      private CategoryId(byte id) {
         this.id = id;
      }

      public static AncsMessage.CategoryId fromId(byte id) {
         for(AncsMessage.CategoryId categoryId : values()) {
            if (categoryId.id == id) {
               return categoryId;
            }
         }

         throw new IllegalArgumentException("Unsupported ID: " + id);
      }
   }

   public static enum CommandId {
      GET_NOTIFICATION_ATTRIBUTES((byte)0),
      GET_APP_ATTRIBUTES((byte)1),
      PERFORM_NOTIFICATION_ACTION((byte)2),
      /**
       * -128 is the byte 0x80, the value with only the high bit set.
       */
      PERFORM_ANDROID_ACTION((byte)-128);

      public final byte id;

      private CommandId(byte id) {
         this.id = id;
      }

      public static AncsMessage.CommandId fromId(byte id) {
         for(AncsMessage.CommandId commandId : values()) {
            if (commandId.id == id) {
               return commandId;
            }
         }

         throw new IllegalArgumentException("Unsupported ID: " + id);
      }
   }

   public static enum ErrorCode {
      NO_ERROR(0),
      UNKNOWN_ANCS_COMMAND(160),
      INVALID_ANCS_COMMAND(161),
      INVALID_ANCS_PARAMETER(162);

      public final byte value;

      private ErrorCode(int value) {
         // Values above 127 wrap when narrowed, so 160 is stored as -96. Compare these codes
         // against raw wire bytes as signed bytes.
         this.value = (byte)value;
      }
   }

   public static enum EventId {
      NOTIFICATION_ADDED((byte)0),
      NOTIFICATION_MODIFIED((byte)1),
      NOTIFICATION_REMOVED((byte)2);

      public final byte id;

      private EventId(byte id) {
         this.id = id;
      }

      public static AncsMessage.EventId fromId(byte id) {
         for(AncsMessage.EventId eventId : values()) {
            if (eventId.id == id) {
               return eventId;
            }
         }

         throw new IllegalArgumentException("Unsupported ID: " + id);
      }
   }

   public static enum NotificationAttributeId {
      APP_IDENTIFIER((byte)0),
      TITLE((byte)1),
      SUBTITLE((byte)2),
      MESSAGE((byte)3),
      MESSAGE_SIZE((byte)4),
      DATE((byte)5),
      POSITIVE_ACTION_LABEL((byte)6),
      NEGATIVE_ACTION_LABEL((byte)7),
      PHONE_NUMBER((byte)126),
      ACTIONS((byte)127);

      public final byte id;

      private NotificationAttributeId(byte id) {
         this.id = id;
      }

      public static AncsMessage.NotificationAttributeId fromId(byte id) {
         for(AncsMessage.NotificationAttributeId attributeId : values()) {
            if (attributeId.id == id) {
               return attributeId;
            }
         }

         throw new IllegalArgumentException("Unsupported ID: " + id);
      }
   }

   public static enum NotificationFeature {
      PHONE_NUMBER_AVAILABLE((byte)1),
      HAS_ANDROID_ACTIONS((byte)2);

      public final byte flag;

      private NotificationFeature(byte flag) {
         this.flag = flag;
      }

      public static EnumSet<AncsMessage.NotificationFeature> fromFlags(int flags) {
         EnumSet<AncsMessage.NotificationFeature> features = EnumSet.noneOf(AncsMessage.NotificationFeature.class);

         for(AncsMessage.NotificationFeature feature : values()) {
            // A feature is included only when all of its bits are set in flags, and bits that no
            // feature owns are ignored. For example, 3 gives both features and 6 gives only
            // HAS_ANDROID_ACTIONS.
            if ((feature.flag & flags) == feature.flag) {
               features.add(feature);
            }
         }

         return features;
      }
   }

   public static enum NotificationFlag {
      SILENT((byte)1),
      IMPORTANT((byte)2),
      PRE_EXISTING((byte)4),
      POSITIVE_ACTION((byte)8),
      NEGATIVE_ACTION((byte)16);

      public final byte flag;

      private NotificationFlag(byte flag) {
         this.flag = flag;
      }

      public static EnumSet<AncsMessage.NotificationFlag> fromFlags(byte flags) {
         EnumSet<AncsMessage.NotificationFlag> features = EnumSet.noneOf(AncsMessage.NotificationFlag.class);

         for(AncsMessage.NotificationFlag feature : values()) {
            // Notification flags use the same rule: 0x0A yields IMPORTANT and POSITIVE_ACTION, and
            // 0 yields an empty set.
            if ((feature.flag & flags) == feature.flag) {
               features.add(feature);
            }
         }

         return features;
      }
   }
}
