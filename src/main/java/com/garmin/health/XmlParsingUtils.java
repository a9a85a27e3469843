/*
 * Parses the capabilities XML resource into an EnumSet of SupportedCapability, and wraps any read
 * or parse failure in IllegalStateException.
 */
package com.garmin.health;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.garmin.health.internal.SupportedCapability;

import org.xmlpull.v1.XmlPullParser;

import java.util.EnumSet;
import java.util.Set;

/**
 * Reads the SDK's XML configuration resources.
 */
final class XmlParsingUtils {

    private XmlParsingUtils() {
    }

    /**
     * Reads the capabilities the SDK supports from its capabilities resource: one
     * {@code <capability>} element per {@link SupportedCapability} name.
     */
    static Set<SupportedCapability> readSupportedCapabilities(final Context context) {
        final Set<SupportedCapability> capabilities = EnumSet.noneOf(SupportedCapability.class);
        try (XmlResourceParser parser = context.getResources().getXml(R.xml.health_sdk_capabilities)) {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // Only start tags named capability count. nextText() reads the element's text,
                // which is trimmed so that surrounding whitespace does not break the name lookup.
                if (parser.getEventType() == XmlPullParser.START_TAG
                        && "capability".equals(parser.getName())) {
                    // valueOf throws for a name with no matching constant, and the catch turns
                    // that into IllegalStateException, so one unknown name fails the whole read; a
                    // repeated name adds nothing.
                    capabilities.add(SupportedCapability.valueOf(parser.nextText().trim()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Health SDK capabilities could not be read.", e);
        }
        return capabilities;
    }
}
