/*
 * Reads the system XML resource country_address_format and fills four caller-supplied maps, keyed
 * by the country attribute of each region-rule element, with the text of its format elements.
 * loadAddressFormats walks the pull-parser events in one loop: a region-rule start sets the
 * current country and its end clears it, a format start selects which map its text goes to, and a
 * format end clears that selection. Text is stored only while a country is known and a format
 * element is open. Parsing is skipped unless the full-address map is non-null and empty, so a
 * filled full-address map means the formats were already loaded.
 */
package com.garmin.health;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.HashMap;

/**
 * A parser for Country Address Format.
 *
 */
class AddressFormatReader {

    private static final String    LOG_TAG            = "AddressParserHandler";
    /**
     * Element, attribute and type names are matched with equals, so they must match the resource's
     * spelling and case exactly.
     */
    private static final String    REGION_RULE_TAG    = "region-rule";
    private static final String    FORMAT_TAG         = "format";
    private static final String    FULL_ADDRESS_TYPE  = "full-address";
    private static final String    CITY_REGION_TYPE   = "city-region";
    private static final String    SUMMARY_TYPE       = "summary";
    private static final String    STREET_TYPE        = "street";
    private static final String    TYPE_ATTRIBUTE     = "type";
    private static final String    COUNTRY_ATTRIBUTE  = "country";

    /**
     * Private constructor, only logs its creation.
     */
    private AddressFormatReader() {
        Log.i(LOG_TAG, "AddressFormatReader constructor.");
    }

    /**
     * A public method that initializes the formatting information for Addresses.
     */
    public static void loadAddressFormats(HashMap<String,String> aIso3ToFullAddress,
                                          HashMap<String,String> aIso3ToCityRegion,
                                          HashMap<String,String> aIso3ToSummary,
                                          HashMap<String,String> aIso3ToStreet) {

        // Declared outside the try so the finally block can close the parser whether the loop ends
        // normally or by an exception.
        XmlResourceParser lXmlResourceParser = null;
        try {
            // If aIso3ToFullAddress is null or already filled, there is no point to do anything here:
            if (aIso3ToFullAddress != null
                    && aIso3ToFullAddress.isEmpty()) {
                // Once a parse has put any full-address entry, later calls skip this branch and
                // leave all four maps untouched.
                lXmlResourceParser = Resources.getSystem().getXml(com.garmin.android.framework.util.R.xml.country_address_format);
                int lEventType = lXmlResourceParser.getEventType();
                // An empty string means no region-rule is open, and the text handler checks it
                // before storing anything.
                String lCurCountryIso3 = "";
                String lCurElement = "";
                // Kept across format elements when a later one has no type attribute
                String lCurFormatType = "";
                boolean lInFormatElement = false;
                boolean lIsFullAddressRule = false;
                boolean lIsCityRegionRule = false;
                boolean lIsSummaryRule = false;
                boolean lIsStreetRule = false;
                while (lEventType != XmlResourceParser.END_DOCUMENT) {
                    if(lEventType == XmlResourceParser.START_TAG) {
                        lCurElement = lXmlResourceParser.getName();
                        if (lCurElement.equals(REGION_RULE_TAG)) {
                            // Only the first attribute is examined, so a country given as a later
                            // attribute is ignored and the previous country value stays in effect.
                            String attrName = lXmlResourceParser.getAttributeName(0);
                            if (attrName.equals(COUNTRY_ATTRIBUTE)) {
                                lCurCountryIso3 = lXmlResourceParser.getAttributeValue(0);
                            }
                        } else if (lCurElement.equals(FORMAT_TAG)) {
                            String attrName = lXmlResourceParser.getAttributeName(0);
                            if (attrName.equals(TYPE_ATTRIBUTE)) {
                                lCurFormatType = lXmlResourceParser.getAttributeValue(0);
                            }
                            lInFormatElement = true;
                            // At most one flag is set. For example, type="street" sets only
                            // lIsStreetRule, so the element's text goes to aIso3ToStreet, and an
                            // unknown type leaves all flags false after the previous format end.
                            if (lCurFormatType.equals(FULL_ADDRESS_TYPE)) {
                                lIsFullAddressRule = true;
                                lIsCityRegionRule = false;
                                lIsSummaryRule = false;
                                lIsStreetRule = false;
                            } else if (lCurFormatType.equals(CITY_REGION_TYPE)) {
                                lIsCityRegionRule = true;
                                lIsFullAddressRule = false;
                                lIsSummaryRule = false;
                                lIsStreetRule = false;
                            } else if (lCurFormatType.equals(SUMMARY_TYPE)) {
                                lIsSummaryRule = true;
                                lIsFullAddressRule = false;
                                lIsCityRegionRule = false;
                                lIsStreetRule = false;
                            } else if (lCurFormatType.equals(STREET_TYPE)) {
                                lIsStreetRule = true;
                                lIsFullAddressRule = false;
                                lIsCityRegionRule = false;
                                lIsSummaryRule = false;
                            }
                        }
                    } else if (lEventType == XmlResourceParser.END_TAG) {
                        lCurElement = lXmlResourceParser.getName();
                        if (lCurElement.equals(REGION_RULE_TAG)) {
                            // Clearing the country stops text outside any region-rule from being
                            // stored under the previous country.
                            lCurCountryIso3 = "";
                        } else if (lCurElement.equals(FORMAT_TAG)) {
                            // Text after the format closes, such as whitespace before the next
                            // element, is then ignored.
                            lInFormatElement = false;
                            lIsFullAddressRule = false;
                            lIsCityRegionRule = false;
                            lIsSummaryRule = false;
                            lIsStreetRule = false;
                        }
                    } else if (lEventType == XmlResourceParser.TEXT) {
                        // Process the text, depending upon the type:
                        if (lCurCountryIso3 != "" && true == lInFormatElement) {   // No point to retrieve the text if we don't know the country or it's not of format element's text:
                            if (true == lIsFullAddressRule) {                         // Order for full address:
                                // A second format of the same type for the same country replaces
                                // the first, because put overwrites the existing value.
                                aIso3ToFullAddress.put(lCurCountryIso3, lXmlResourceParser.getText());
                            } else if (true == lIsCityRegionRule) {
                                aIso3ToCityRegion.put(lCurCountryIso3, lXmlResourceParser.getText());
                            } else if (true == lIsSummaryRule) {
                                aIso3ToSummary.put(lCurCountryIso3, lXmlResourceParser.getText());
                            } else if (true == lIsStreetRule) {
                                aIso3ToStreet.put(lCurCountryIso3, lXmlResourceParser.getText());
                            }
                        }
                    }
                    // getText above is read before this advance, so it always belongs to the
                    // current TEXT event.
                    lEventType = lXmlResourceParser.next();
                }
            }

        } catch (Exception lException) {
            // Any parse or resource error ends loading here without rethrowing, and entries put
            // before the failure stay in the maps.
            Log.i(LOG_TAG, "Exception thrown.");
            Log.i(LOG_TAG, "Localized Mssg: " + lException.getLocalizedMessage());
        } finally {
            if (lXmlResourceParser != null) {
                // Runs on every exit path, and the parser stays null when the parse was skipped.
                lXmlResourceParser.close();
            }
        }
    }

}
