/*
 * Builds log tags made of a prefix, an object tag and the object's hex hash code, optionally
 * followed by a bracketed device address and id. The three short builders fill the missing part
 * with null or -1.
 */
package com.garmin.health;

import android.text.TextUtils;

/**
 * Utility methods related to creating standardized tags for log statements.
 */
public class ObjectTags {
    private static final String noMacAddress = null;
    private static final long noDeviceId = -1;

    public static String buildTag(String tagPrefix, String objTag, Object obj) {
        return buildFullTag(tagPrefix, objTag, obj, noMacAddress, noDeviceId);
    }

    public static String buildTagWithMac(String tagPrefix, String objTag, Object obj, String remoteDeviceMacAddress) {
        return buildFullTag(tagPrefix, objTag, obj, remoteDeviceMacAddress, noDeviceId);
    }

    public static String buildTagWithId(String tagPrefix, String objTag, Object obj, long remoteDeviceId) {
        return buildFullTag(tagPrefix, objTag, obj, noMacAddress, remoteDeviceId);
    }

    public static String buildFullTag(String tagPrefix, String objTag, Object obj, String remoteDeviceMacAddress, long remoteDeviceId) {
        final StringBuilder tagBuilder = new StringBuilder(tagPrefix);
        // Long.toHexString receives the int hash widened to long, so a negative hash prints
        // sixteen hex digits with leading f's.
        tagBuilder.append(objTag + "@" + Long.toHexString(obj.hashCode()));
        // The bracket is added only when the address is non-empty or the id is 0 or more; a slash
        // separates the two only when both are present.
        if (!TextUtils.isEmpty(remoteDeviceMacAddress) || remoteDeviceId > noDeviceId) {
            String betweenAddrAndId;
            if (!TextUtils.isEmpty(remoteDeviceMacAddress) && remoteDeviceId > noDeviceId) {
                betweenAddrAndId = "/";
            } else {
                betweenAddrAndId = "";
            }
            tagBuilder.append(" [");
            if (!TextUtils.isEmpty(remoteDeviceMacAddress)) {
                tagBuilder.append(remoteDeviceMacAddress);
            }
            tagBuilder.append(betweenAddrAndId);
            if (remoteDeviceId > noDeviceId) {
                tagBuilder.append(remoteDeviceId);
            }
            tagBuilder.append("]");
        }
        // For prefix "P", tag "Conn", hash 0x1f, address "AA" and id 5 the result is "PConn@1f
        // [AA/5]"; with id -1 it is "PConn@1f [AA]".
        return tagBuilder.toString();
    }
}
