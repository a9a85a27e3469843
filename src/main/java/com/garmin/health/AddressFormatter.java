package com.garmin.health;

import android.location.Address;
import android.text.TextUtils;
import android.util.Log;

import com.garmin.android.framework.util.location.Place;

import java.util.HashMap;

/**
 * This utility class formats an address using address format templates. The address format templates are loaded by
 * {@link AddressFormatReader} and are specific to countries.
 * 
 * The template is constructed using tokens such that it is easy to map a token to a field of {@link Address} and
 * generate a formatted text with only non-null entries.
 * 
 * To map Iso2 to Iso3 country code a static map is maintained.
 * 
 * To map a country name to Iso3 country code a static map is maintained.
 * 
 */
public final class AddressFormatter
{
    /** Tag to use while writting logs */
    private static final String TAG = "AddressFormatter";

    private static final String SPACE = " ";

    private static final String COMMA = ",";

    /** Field token for new line */
    private static final String BR_TOKEN = "BR";

    private static final String NEWLINE = "\n";

    /** Static map to contain iso2 to iso3 mapping */
    private static HashMap<String, String> iso2ToIso3 = new HashMap<String, String>();

    /** Static map to contain country name to iso3 mapping */
    private static HashMap<String, String> countryNameToIso3 = new HashMap<String, String>();

    /** Static map containing for Address fiels corresponding to the format field token. */
    private static HashMap<String, Object> fieldByToken = new HashMap<String, Object>();

    /**
     * The fallback templates are used when the country code is empty, null or has no template of
     * the requested type. Tokens are separated by single spaces, because parseFormat splits on one
     * space.
     */
    private static String defaultFullFormat = "STREET BR CITY , R4 Z2 BR COUNTRY";

    private static String defaultSummaryFormat = "STREET BR CITY , R2 Z1";

    private static String defaultCityRegionFormat = "CITY , R2";

    private static String defaultStreetFormat = "STREET";

    private static HashMap<String, String> fullFormats = new HashMap<String, String>();

    private static HashMap<String, String> cityRegionFormats = new HashMap<String, String>();

    private static HashMap<String, String> summaryFormats = new HashMap<String, String>();

    private static HashMap<String, String> streetFormats = new HashMap<String, String>();

    /**
     * This enum is used to describe a token to {@link Address} field mapping. The enum values correspond to the fields
     * in the {@link Address}. Note that there are a few new enums that do not have corresponding field in the
     * {@link Address} class. These are to support the address formats where a field of similar meaning but specific to
     * country is used.
     */
    private enum AddressField
    {
        /**
         * The enum constants are only reached through the token table; several of them resolve to
         * the same Address field.
         */
        Street, Street_No, Street_Name, City, State, Region, Province, Territory, Suburb, Village, Locality,
        IslandName, Prefecture, County, Place, PCode, Zip, Country, BR
    }

    /**
     * Enum for different format types requested.
     */
    private enum FormatType
    {
        FullAddress, CityRegion, Summary, Street
    }

    /**
     * This method takes a country name and returns back the Iso3 code of the first known country name containing it.
     * 
     * @param name
     *            A country name
     * @return The Iso3 country code, or null if none is found.
     */
    private static String lookupIso3ByName(String name)
    {
        // A null or empty name skips the scan and yields null, which is the same result as a name
        // that matches no key.
        if ((name != null) && (name.length() > 0))
        {
            // Keys are stored in lower case, so only the lookup name is lowered, and the test is
            // containment, not equality. "Germany" becomes "germany" and matches the key
            // "germany", giving DEU. A short or partial name can match several keys: "United
            // States" is contained in both "united states of america" and "united states minor
            // outlying islands", and "niger" is contained in both the Niger and Nigeria keys. In
            // that case the result depends on HashMap iteration order, not on which key is
            // closest.
            for (String key : countryNameToIso3.keySet())
            {
                if (key.contains(name.toLowerCase()))
                {
                    return countryNameToIso3.get(key);
                }
            }
        }
        return null;
    }

    /**
     * Treats null, empty and whitespace-only text alike, so a field of spaces counts as absent.
     */
    private static boolean isBlank(String text)
    {
        if (text == null || text.trim().length() == 0)
        {
            return true;
        }
        return false;
    }

    /**
     * This method returns back the formatted text for city and region pair.
     * 
     * It may return back empty string. Also, it is assumed that the caller call
     * hasAddres(place).
     */
    public static String formatCityRegion(Place place)
    {
        String iso3Code = getIso3CountryCode(place);
        String pattern = getFormat(iso3Code, FormatType.CityRegion);
        return buildFormattedText(pattern, place);
    }

    /**
     * This method returns back the Iso3 country code. It uses {@link PlaceAddressHelper}.
     * 
     * Possible cases: 1- The method getcountryCode might return back the iso3 country code. In this case we do not need
     * to do anything. 2- The method getcountryCode might return back the iso2 country code. In this case we need to get
     * iso3 code from the iso2 code. 3- The method getcountryCode might return back the empty string. In this case we
     * need to get the country name using {@link Address} method. Then based on the country name get the country code.
     * 
     * 
     * @return A String containing an Iso3 country code, null if no code could be found, or an empty string if the
     *         place or its address is missing.
     */
    public static String getIso3CountryCode(Place place)
    {
        // Two different "not found" results come out of this method. A missing place or address
        // yields the empty string, while an address whose code and name both fail to resolve
        // yields null. Callers pass either value to getFormat, which falls back to the default
        // template for both.
        if (place != null)
        {
            Address address = PlaceAddressHelper.getAddress(place);
            if (null != address)
            {
                String countryCode = address.getCountryCode();
                if (countryCode != null)
                {
                    // The code's length alone decides how it is treated. Three characters are
                    // returned as they are, with no case or table check. Two characters go through
                    // the iso2 table. Any other length, including empty, goes straight to the
                    // country-name lookup.
                    int len = countryCode.length();
                    if (len == 3) return countryCode;// Return back iso3
                                                     // -1
                    if (len == 2)
                    {// Do static mapping from Iso2 to Iso3 - 2
                        // The table is filled lazily on first use. initIso2Map only fills it while
                        // it is empty, so calling it on every lookup is cheap after the first
                        // time.
                        initIso2Map();//Just in case TODO: do it global.
                        String isoCode = iso2ToIso3.get(countryCode);
                        if (isoCode != null) return isoCode;
                        // When a two-letter code is not in the table, execution falls through to
                        // the country-name lookup below instead of giving up.
                        Log.i(TAG, "formatAddress() -> iso3 code not found from iso2.");
                    }
                }
                // Get the iso3 code from the country name
                String countryName = address.getCountryName();
                // The country name may be null here. lookupIso3ByName returns null for a null
                // name, so control then reaches the "not found at all" return.
                initCountryNameMap();// Just in case TODO: do it global.
                countryCode = lookupIso3ByName(countryName);// -3
                if (countryCode != null) return countryCode;
                Log.i(TAG, "formatAddress() -> iso3 code not found from Country Name");
                Log.i(TAG, "formatAddress -> iso3 code not found at all.");
                // countryCode is always null at this point, so this returns null rather than the
                // empty string.
                return countryCode;
            }
            else
            {
                Log.i(TAG, "getCountryCode() -> Null Address.");
            }
        }
        else
        {
            Log.i(TAG, "getCountryCode() -> Null Place.");
        }
        // Reached only for a null place or a null address. The empty string tells getFormat to
        // skip the per-country lookup.
        return "";
    }

    /**
     * This method takes a {@link Place} and returns back a newline separated formatted text representing an address.
     * 
     * If address lines are not present it builds a text using a template and other parameters of {@link Address}. The
     * template is specific to country.
     * 
     */
    public static String formatFullAddress(Place place)
    {
        // Existing address lines take priority over any template. Only when the joined lines are
        // empty is the country template used to build text.
        String addrLine = joinAddressLines(place);
        if (!TextUtils.isEmpty(addrLine))
            return addrLine;

        String iso3Code = getIso3CountryCode(place);
        String pattern = getFormat(iso3Code, FormatType.FullAddress);
        return buildFormattedText(pattern, place);
    }

    /**
     * A place may actually contain the street name and number. Otherwise we can use the
     * "STREET BR CITY , R4 Z2 BR COUNTRY" and "STREET"
     */
    public static String formatStreet(Place place)
    {
        // TODO pull out the street number and name from the address
        if (place != null)
        {
            Address address = PlaceAddressHelper.getAddress(place);
            if (address != null)
            {
                // Only address line 0 is returned, even if the address has several lines. The
                // template path below is used when line 0 is null or empty, or when there is no
                // place or address.
                String lineFirst = address.getAddressLine(0);
                if (!TextUtils.isEmpty(lineFirst))
                    return lineFirst;
            }
        }
        // Reached for a null place too. getIso3CountryCode then returns "", the default "STREET"
        // template applies, and parseFormat yields "" for the missing place.
        String iso3Code = getIso3CountryCode(place);
        String pattern = getFormat(iso3Code, FormatType.Street);
        return buildFormattedText(pattern, place);
    }

    /**
     * This method returns a summary of the back full address. For some country it may be same as full address.
     * 
     * If address lines have been filled, it returns back with joined address lines.
     * 
     * @param place
     *            A {@link Place}
     * @return A text containing the address summary.
     */
    public static String formatSummary(Place place)
    {
        // Like formatFullAddress, non-empty address lines are returned whole, so the summary can
        // be identical to the full address.
        String addrLine = joinAddressLines(place);
        if (!TextUtils.isEmpty(addrLine))
            return addrLine;

        // Get the format for this country.
        String iso3Code = getIso3CountryCode(place);
        String summaryFormat = getFormat(iso3Code, FormatType.Summary);
        return buildFormattedText(summaryFormat, place);
    }

    /**
     * Given a {@link Place}, this method checks if an {@link Address} attached with it has a valid address to display.
     * 
     * @param place
     *            A {@link Place}
     * @return True if any of thoroughfare, locality, admin area or first address line is present. False otherwise.
     */
    public static boolean hasAddressDetails(Place place)
    {
        if (PlaceAddressHelper.hasAddress(place))
        {
            Address address = PlaceAddressHelper.getAddress(place);
            // Reports details if at least one of the four fields has non-blank text. The address
            // is used without a null check, so this relies on hasAddress being true only when
            // getAddress returns an address.
            return !(isBlank(address.getThoroughfare()) && isBlank(address.getLocality())
                    && isBlank(address.getAdminArea()) && isBlank(address.getAddressLine(0)));
        }
        return false;
    }

    /**
     * Takes the address lines from a place and combines them into one text, separated by new lines.
     * 
     * @param place
     * @return
     */
    private static String joinAddressLines(Place place)
    {
        StringBuilder builder = new StringBuilder();
        if (place != null)
        {
            Address address = PlaceAddressHelper.getAddress(place);
            if (address != null)
            {
                int maxIndex = address.getMaxAddressLineIndex();
                // getMaxAddressLineIndex returns -1 when the address has no lines at all.
                if (maxIndex != -1)
                {
                    // Address line index is indexed starting from zero
                    for (int i = 0; i <= maxIndex; i++)
                    {
                        String line = address.getAddressLine(i);
                        if (!TextUtils.isEmpty(line))
                        {
                            // The separator depends on the index, not on whether earlier lines
                            // were written. If line 0 is empty, line 1 starts with a newline, and
                            // the final trim removes that leading break.
                            if (i != 0)
                                builder.append(NEWLINE); // Add newline between lines
                            builder.append(line.trim());
                        }
                    }
                }
            }
        }
        return builder.toString().trim();
    }

    private static void initFormats()
    {
        AddressFormatReader.loadAddressFormats(fullFormats, cityRegionFormats, summaryFormats, streetFormats);
    }

    /**
     * Takes the address of a place, formats fields from it and fills in the empty AddressLines of the address object.
     * 
     * @param place
     */
    public static void fillAddress(Place place)
    {
        // The resolved code may be "", null or an unknown code. All three lead to the default full
        // template.
        String country = getIso3CountryCode(place);
        fillAddressLines(place, country);
    }

    /**
     * This method fills in address lines of an address of a place.
     */
    private static void fillAddressLines(Place place, String countryCode)
    {
        String formatTemplate = getFormat(countryCode, FormatType.FullAddress);
        // The template is split on the literal text "BR", and each piece is matched by position to
        // an address line. With the default full template, piece 0 ("STREET ") fills line 0, piece
        // 1 (" CITY , R4 Z2 ") fills line 1, and piece 2 (" COUNTRY") fills line 2.
        String[] lineTemplates = formatTemplate.split(BR_TOKEN);
        int count = lineTemplates.length;
        String formattedText = null;
        Address address = PlaceAddressHelper.getAddress(place);
        for (int i = 0; i < count; i++)
        {
            formattedText = parseFormat(lineTemplates[i], place);
            // A piece that produces only whitespace is skipped, so its address line is left
            // untouched and the following pieces keep their own indices.
            if (!TextUtils.isEmpty(formattedText.trim()))
            {
                // Lines that already hold text are never overwritten; only empty or missing lines
                // at the same index are filled.
                if (address != null && TextUtils.isEmpty(address.getAddressLine(i)))
                    address.setAddressLine(i, formattedText);
            }
        }
    }

    /**
     * This method takes a format template string such as STREET BR CITY , R4 Z2 BR COUNTRY. Extracts an {@link Address}
     * field from each token of the string and then constructs a string with values of corresponding fields from
     * {@link Address}.
     * 
     * Tokens that are not fields (such as a comma) are appended as they are. A field whose value is empty is skipped.
     * A non-empty field value is preceded by a space if the previous token was a field or a comma.
     * 
     * 
     * @param templateText
     *            A string containing token. For example, STREET BR CITY , R4 Z2 BR COUNTRY.
     * @param place
     *            A {@link Place} object containing an address that needs to formatted.
     * @return A formatted string containing the address text.
     * 
     */
    private static String parseFormat(String templateText, Place place)
    {
        // Ensures the token table is populated before lookup, because every template piece passes
        // through here.
        initTokenMap();// TODO: Have it as a global thing.
        // Splitting a BR-separated piece on single spaces leaves a leading empty token. For
        // example, " CITY , R2" splits into "", "CITY", ",", "R2". Trailing empty tokens are
        // dropped by String.split.
        String tokenColl[] = templateText.split(SPACE);
        int count = tokenColl.length;
        AddressField addrField = null;
        AddressField lastField = null;
        String value = null;
        StringBuilder parseBuilder = null;// Output string builder
        String lastToken = null;

        if (place != null)
        {
            Address address = PlaceAddressHelper.getAddress(place);
            if (null != address)
            {
                parseBuilder = new StringBuilder();
                for (int i = 0; i < count; i++)
                {
                    addrField = (AddressField) fieldByToken.get(tokenColl[i]);
                    // Any text that is not a known token is copied as it is, including the empty
                    // token produced by a leading space. An empty token adds nothing to the output
                    // but still becomes lastToken.
                    if (addrField == null)
                    {// The token is plain text (such as a comma) - just append.
                        parseBuilder.append(tokenColl[i]);
                    }
                    else
                    {// Extract the appropriate value from the Address object.
                        value = getFieldValue(address, addrField);

                        // A field with no value adds nothing, not even a separator. Plain-text
                        // tokens around it are still appended, so a template line can come out as
                        // punctuation only, for example ", IL" when the city is missing.
                        if (!TextUtils.isEmpty(value.trim()))
                        {
                            // No space goes before the very first token of a piece. A field that
                            // follows the empty leading token also gets no space, because that
                            // token is neither a field nor a comma.
                            if (i != 0)
                            {
                                // Worked example for "CITY , R2" with locality "Springfield" and
                                // admin area "IL": CITY adds "Springfield", "," is appended
                                // directly to give "Springfield,", then R2 follows a comma and
                                // adds " IL". The result is "Springfield, IL".
                                if (lastField == null)
                                {
                                    // After a plain text token, only a comma is followed by a space.
                                    if (lastToken.compareTo(COMMA) == 0) parseBuilder.append(SPACE);
                                }
                                else
                                {
                                    // After a field token, a space is added even if that earlier
                                    // field was empty and wrote nothing. So "R4 Z2" with an empty
                                    // admin area yields " 12345", and the final trim removes the
                                    // leading space.
                                    parseBuilder.append(SPACE);
                                }
                            }
                            parseBuilder.append(value);
                        }
                    } // End ElseIf (addrField == null)
                    // lastField and lastToken are updated for every token, including fields whose
                    // values were empty. They therefore describe the previous template token, not
                    // the previous text actually written.
                    lastToken = tokenColl[i];
                    lastField = addrField;
                }// End for
            }
            else
            {
                Log.i(TAG, "parse() -> Null Address.");
            }
        }
        else
        {
            Log.i(TAG, "parse() -> Null Place.");
        }
        // Returns "" when the place or its address is null, so callers can trim and measure the
        // result without a null check.
        if (parseBuilder != null) return parseBuilder.toString().trim();
        return "";
    }

    /**
     * This method uses the AddressField enumerator and returns the appropriate value from the address object.
     * 
     * @param address
     * @param field
     * @return String containing the value.
     */
    private static String getFieldValue(Address address, AddressField field)
    {
        String value = "";
        if (address != null)
        {
            switch (field)
            {
                // Address line 0 takes priority over the thoroughfare for the street field. The
                // thoroughfare is used only when line 0 is null or empty.
                case Street:
                    value = address.getAddressLine(0);
                    if (value == null || value.length() <= 0)
                    {
                        value = address.getThoroughfare();
                    }
                    break;
                case Street_Name:
                    value = address.getExtras().getString("street_name");
                    break;
                case Street_No:
                    value = address.getExtras().getString("street_num");
                    break;
                case Place:
                    value = "";// TODO:
                    break;
                case City:
                    value = address.getLocality();
                    break;
                case Region:
                // All of these regional fields, and the R1 to R9 tokens that map to them, take
                // their value from the admin area. Templates using different R tokens therefore
                // give the same text.
                case State:
                case Province:
                case Territory:
                case Suburb:
                case Village:
                case Locality:
                case IslandName:
                case Prefecture:
                    value = address.getAdminArea();
                    break;
                case County:
                    value = "";// TODO
                    break;
                case PCode:
                // Z1 and Z2 both resolve to the postal code.
                case Zip:
                    value = address.getPostalCode();
                    break;
                case Country:
                    value = address.getCountryName();
                    break;
                case BR:
                    // Trimming below turns this newline into an empty string, so a BR field token
                    // never adds text here. Line breaks come only from the BR split in the
                    // callers.
                    value = NEWLINE;
                    break;
            }
        }
        // Null field values from Address become "", and all values are trimmed.
        if (value != null) return value.trim();
        return "";
    }

    /**
     * This method takes a {@link Place} and builds a formatted text representing an address using an address format
     * template.
     * 
     * @param place
     * @return Formatted Address.
     */
    private static String buildFormattedText(String formatTemplate, Place place)
    {
        StringBuilder builder = new StringBuilder();
        // Worked example for "STREET BR CITY , R4 Z2 BR COUNTRY": this gives three pieces, one per
        // output line, and each is formatted independently by parseFormat.
        String lineTemplates[] = formatTemplate.split(BR_TOKEN);
        int lineCount = lineTemplates.length;
        int lastLineTextCount = 0;// We have to check if previous line had a positive character count then only include
                                  // a new line.

        for (int i = 0; i < lineCount; i++)
        {
            String formattedText = parseFormat(lineTemplates[i], place);
            formattedText = formattedText.trim();
            int currLineTxtCount = formattedText.length();
            // A piece that yields no text adds neither text nor a line break.
            if (currLineTxtCount > 0)
            {
                if (i != 0)
                {
                    // A newline is written only if the immediately preceding piece produced text.
                    // An empty middle piece therefore means no break is written before the piece
                    // that follows it.
                    if (lastLineTextCount > 0)
                        builder.append(NEWLINE); // Add newline between lines
                }
                builder.append(formattedText);
            }
            // The count is taken after trimming, so a piece that produced only spaces counts as
            // empty for the next line's break decision.
            lastLineTextCount = currLineTxtCount;
        }
        return builder.toString();
    }

    /* Static map to contain country name to iso3 mapping */
    private static void initCountryNameMap()
    {
        // The map is locked on itself and filled only while it is empty, so concurrent first
        // callers populate it once.
        synchronized (countryNameToIso3)
        {
            if (countryNameToIso3.isEmpty())
            {
                Log.i(TAG, "Country to Iso3 map created.");
                countryNameToIso3.put("afghanistan", "AFG");
                // The keys are lower case and some carry long-form suffixes. A name passed to
                // lookupIso3ByName matches a key only if the key contains the lowered name.
                countryNameToIso3.put("albania, people's socialist republic of", "ALB");
                countryNameToIso3.put("algeria, people's democratic republic of", "DZA");
                countryNameToIso3.put("american samoa", "ASM");
                countryNameToIso3.put("andorra, principality of", "AND");
                countryNameToIso3.put("angola, republic of", "AGO");
                countryNameToIso3.put("anguilla", "AIA");
                countryNameToIso3.put("antarctica (the territory south of 60 deg s)", "ATA");
                countryNameToIso3.put("antigua and barbuda", "ATG");
                countryNameToIso3.put("argentina, argentine republic", "ARG");
                countryNameToIso3.put("armenia", "ARM");
                countryNameToIso3.put("aruba", "ABW");
                countryNameToIso3.put("australia, commonwealth of", "AUS");
                countryNameToIso3.put("austria, republic of", "AUT");
                countryNameToIso3.put("azerbaijan, republic of", "AZE");
                countryNameToIso3.put("bahamas, commonwealth of the", "BHS");
                countryNameToIso3.put("bahrain, kingdom of", "BHR");
                countryNameToIso3.put("bangladesh, people's republic of", "BGD");
                countryNameToIso3.put("barbados", "BRB");
                countryNameToIso3.put("belarus", "BLR");
                countryNameToIso3.put("belgium, kingdom of", "BEL");
                countryNameToIso3.put("belize", "BLZ");
                countryNameToIso3.put("benin, people's republic of", "BEN");
                countryNameToIso3.put("bermuda", "BMU");
                countryNameToIso3.put("bhutan, kingdom of", "BTN");
                countryNameToIso3.put("bolivia, republic of", "BOL");
                countryNameToIso3.put("bosnia and herzegovina", "BIH");
                countryNameToIso3.put("botswana, republic of", "BWA");
                countryNameToIso3.put("bouvet island (bouvetoya)", "BVT");
                countryNameToIso3.put("brazil, federative republic of", "BRA");
                countryNameToIso3.put("british indian ocean territory (chagos archipelago)", "IOT");
                countryNameToIso3.put("british virgin islands", "VGB");
                countryNameToIso3.put("brunei darussalam", "BRN");
                countryNameToIso3.put("bulgaria, people's republic of", "BGR");
                countryNameToIso3.put("burkina faso", "BFA");
                countryNameToIso3.put("burundi, republic of", "BDI");
                countryNameToIso3.put("cambodia, kingdom of", "KHM");
                countryNameToIso3.put("cameroon, united republic of", "CMR");
                countryNameToIso3.put("canada", "CAN");
                countryNameToIso3.put("cape verde, republic of", "CPV");
                countryNameToIso3.put("cayman islands", "CYM");
                countryNameToIso3.put("central african republic", "CAF");
                countryNameToIso3.put("chad, republic of", "TCD");
                countryNameToIso3.put("chile, republic of", "CHL");
                countryNameToIso3.put("china, people's republic of", "CHN");
                countryNameToIso3.put("christmas island", "CXR");
                countryNameToIso3.put("cocos (keeling) islands", "CCK");
                countryNameToIso3.put("colombia, republic of", "COL");
                countryNameToIso3.put("comoros, union of the", "COM");
                countryNameToIso3.put("congo, democratic republic of", "COD");
                countryNameToIso3.put("congo, people's republic of", "COG");
                countryNameToIso3.put("cook islands", "COK");
                countryNameToIso3.put("costa rica, republic of", "CRI");
                countryNameToIso3.put("cote d'ivoire, ivory coast, republic of the", "CIV");
                countryNameToIso3.put("cuba, republic of", "CUB");
                countryNameToIso3.put("cyprus, republic of", "CYP");
                countryNameToIso3.put("czech republic", "CZE");
                countryNameToIso3.put("denmark, kingdom of", "DNK");
                countryNameToIso3.put("djibouti, republic of", "DJI");
                countryNameToIso3.put("dominica, commonwealth of", "DMA");
                countryNameToIso3.put("dominican republic", "DOM");
                countryNameToIso3.put("ecuador, republic of", "ECU");
                countryNameToIso3.put("egypt, arab republic of", "EGY");
                countryNameToIso3.put("el salvador, republic of", "SLV");
                countryNameToIso3.put("equatorial guinea, republic of", "GNQ");
                countryNameToIso3.put("eritrea", "ERI");
                countryNameToIso3.put("estonia", "EST");
                countryNameToIso3.put("ethiopia", "ETH");
                countryNameToIso3.put("faeroe islands", "FRO");
                countryNameToIso3.put("falkland islands (malvinas)", "FLK");
                countryNameToIso3.put("fiji, republic of the fiji islands", "FJI");
                countryNameToIso3.put("finland, republic of", "FIN");
                countryNameToIso3.put("france, french republic", "FRA");
                countryNameToIso3.put("french guiana", "GUF");
                countryNameToIso3.put("french polynesia", "PYF");
                countryNameToIso3.put("french southern territories", "ATF");
                countryNameToIso3.put("gabon, gabonese republic", "GAB");
                countryNameToIso3.put("gambia, republic of the", "GMB");
                countryNameToIso3.put("georgia", "GEO");
                countryNameToIso3.put("germany", "DEU");
                countryNameToIso3.put("ghana, republic of", "GHA");
                countryNameToIso3.put("gibraltar", "GIB");
                countryNameToIso3.put("greece, hellenic republic", "GRC");
                countryNameToIso3.put("greenland", "GRL");
                countryNameToIso3.put("grenada", "GRD");
                countryNameToIso3.put("guadaloupe", "GLP");
                countryNameToIso3.put("guam", "GUM");
                countryNameToIso3.put("guatemala, republic of", "GTM");
                countryNameToIso3.put("guinea, revolutionary people's rep'c of", "GIN");
                countryNameToIso3.put("guinea-bissau, republic of", "GNB");
                countryNameToIso3.put("guyana, republic of", "GUY");
                countryNameToIso3.put("haiti, republic of", "HTI");
                countryNameToIso3.put("heard and mcdonald islands", "HMD");
                countryNameToIso3.put("holy see (vatican city state)", "VAT");
                countryNameToIso3.put("honduras, republic of", "HND");
                countryNameToIso3.put("hong kong, special administrative region of china", "HKG");
                countryNameToIso3.put("hrvatska (croatia)", "HRV");
                countryNameToIso3.put("hungary, hungarian people's republic", "HUN");
                countryNameToIso3.put("iceland, republic of", "ISL");
                countryNameToIso3.put("india, republic of", "IND");
                countryNameToIso3.put("indonesia, republic of", "IDN");
                countryNameToIso3.put("iran, islamic republic of", "IRN");
                countryNameToIso3.put("iraq, republic of", "IRQ");
                countryNameToIso3.put("ireland", "IRL");
                countryNameToIso3.put("israel, state of", "ISR");
                countryNameToIso3.put("italy, italian republic", "ITA");
                countryNameToIso3.put("jamaica", "JAM");
                countryNameToIso3.put("japan", "JPN");
                countryNameToIso3.put("jordan, hashemite kingdom of", "JOR");
                countryNameToIso3.put("kazakhstan, republic of", "KAZ");
                countryNameToIso3.put("kenya, republic of", "KEN");
                countryNameToIso3.put("kiribati, republic of", "KIR");
                countryNameToIso3.put("korea, democratic people's republic of", "PRK");
                countryNameToIso3.put("korea, republic of", "KOR");
                countryNameToIso3.put("kuwait, state of", "KWT");
                countryNameToIso3.put("kyrgyz republic", "KGZ");
                countryNameToIso3.put("lao people's democratic republic", "LAO");
                countryNameToIso3.put("latvia", "LVA");
                countryNameToIso3.put("lebanon, lebanese republic", "LBN");
                countryNameToIso3.put("lesotho, kingdom of", "LSO");
                countryNameToIso3.put("liberia, republic of", "LBR");
                countryNameToIso3.put("libyan arab jamahiriya", "LBY");
                countryNameToIso3.put("liechtenstein, principality of", "LIE");
                countryNameToIso3.put("lithuania", "LTU");
                countryNameToIso3.put("luxembourg, grand duchy of", "LUX");
                countryNameToIso3.put("macao, special administrative region of china", "MAC");
                countryNameToIso3.put("macedonia, the former yugoslav republic of", "MKD");
                countryNameToIso3.put("madagascar, republic of", "MDG");
                countryNameToIso3.put("malawi, republic of", "MWI");
                countryNameToIso3.put("malaysia", "MYS");
                countryNameToIso3.put("maldives, republic of", "MDV");
                countryNameToIso3.put("mali, republic of", "MLI");
                countryNameToIso3.put("malta, republic of", "MLT");
                countryNameToIso3.put("marshall islands", "MHL");
                countryNameToIso3.put("martinique", "MTQ");
                countryNameToIso3.put("mauritania, islamic republic of", "MRT");
                countryNameToIso3.put("mauritius", "MUS");
                countryNameToIso3.put("mayotte", "MYT");
                countryNameToIso3.put("mexico, united mexican states", "MEX");
                countryNameToIso3.put("micronesia, federated states of", "FSM");
                countryNameToIso3.put("moldova, republic of", "MDA");
                countryNameToIso3.put("monaco, principality of", "MCO");
                countryNameToIso3.put("mongolia, mongolian people's republic", "MNG");
                countryNameToIso3.put("montserrat", "MSR");
                countryNameToIso3.put("morocco, kingdom of", "MAR");
                countryNameToIso3.put("mozambique, people's republic of", "MOZ");
                countryNameToIso3.put("myanmar", "MMR");
                countryNameToIso3.put("namibia", "NAM");
                countryNameToIso3.put("nauru, republic of", "NRU");
                countryNameToIso3.put("nepal, kingdom of", "NPL");
                countryNameToIso3.put("netherlands antilles", "ANT");
                countryNameToIso3.put("netherlands, kingdom of the", "NLD");
                countryNameToIso3.put("new caledonia", "NCL");
                countryNameToIso3.put("new zealand", "NZL");
                countryNameToIso3.put("nicaragua, republic of", "NIC");
                countryNameToIso3.put("niger, republic of the", "NER");
                countryNameToIso3.put("nigeria, federal republic of", "NGA");
                countryNameToIso3.put("niue, republic of", "NIU");
                countryNameToIso3.put("norfolk island", "NFK");
                countryNameToIso3.put("northern mariana islands", "MNP");
                countryNameToIso3.put("norway, kingdom of", "NOR");
                countryNameToIso3.put("oman, sultanate of", "OMN");
                countryNameToIso3.put("pakistan, islamic republic of", "PAK");
                countryNameToIso3.put("palau", "PLW");
                countryNameToIso3.put("palestinian territory, occupied", "PSE");
                countryNameToIso3.put("panama, republic of", "PAN");
                countryNameToIso3.put("papua new guinea", "PNG");
                countryNameToIso3.put("paraguay, republic of", "PRY");
                countryNameToIso3.put("peru, republic of", "PER");
                countryNameToIso3.put("philippines, republic of the", "PHL");
                countryNameToIso3.put("pitcairn island", "PCN");
                countryNameToIso3.put("poland, polish people's republic", "POL");
                countryNameToIso3.put("portugal, portuguese republic", "PRT");
                countryNameToIso3.put("puerto rico", "PRI");
                countryNameToIso3.put("qatar, state of", "QAT");
                countryNameToIso3.put("reunion", "REU");
                countryNameToIso3.put("romania, socialist republic of", "ROU");
                countryNameToIso3.put("russian federation", "RUS");
                countryNameToIso3.put("rwanda, rwandese republic", "RWA");
                countryNameToIso3.put("st. helena", "SHN");
                countryNameToIso3.put("st. kitts and nevis", "KNA");
                countryNameToIso3.put("st. lucia", "LCA");
                countryNameToIso3.put("st. pierre and miquelon", "SPM");
                countryNameToIso3.put("st. vincent and the grenadines", "VCT");
                countryNameToIso3.put("samoa, independent state of", "WSM");
                countryNameToIso3.put("san marino, republic of", "SMR");
                countryNameToIso3.put("sao tome and principe, democratic republic of", "STP");
                countryNameToIso3.put("saudi arabia, kingdom of", "SAU");
                countryNameToIso3.put("senegal, republic of", "SEN");
                countryNameToIso3.put("serbia and montenegro", "SCG");
                countryNameToIso3.put("seychelles, republic of", "SYC");
                countryNameToIso3.put("sierra leone, republic of", "SLE");
                countryNameToIso3.put("singapore, republic of", "SGP");
                countryNameToIso3.put("slovakia (slovak republic)", "SVK");
                countryNameToIso3.put("slovenia", "SVN");
                countryNameToIso3.put("solomon islands", "SLB");
                countryNameToIso3.put("somalia, somali republic", "SOM");
                countryNameToIso3.put("south africa, republic of", "ZAF");
                countryNameToIso3.put("south georgia and the south sandwich islands", "SGS");
                countryNameToIso3.put("spain, spanish state", "ESP");
                countryNameToIso3.put("sri lanka, democratic socialist republic of", "LKA");
                countryNameToIso3.put("sudan, democratic republic of the", "SDN");
                countryNameToIso3.put("suriname, republic of", "SUR");
                countryNameToIso3.put("svalbard & jan mayen islands", "SJM");
                countryNameToIso3.put("swaziland, kingdom of", "SWZ");
                countryNameToIso3.put("sweden, kingdom of", "SWE");
                countryNameToIso3.put("switzerland, swiss confederation", "CHE");
                countryNameToIso3.put("syrian arab republic", "SYR");
                countryNameToIso3.put("taiwan, province of china", "TWN");
                countryNameToIso3.put("tajikistan", "TJK");
                countryNameToIso3.put("tanzania, united republic of", "TZA");
                countryNameToIso3.put("thailand, kingdom of", "THA");
                countryNameToIso3.put("timor-leste, democratic republic of", "TLS");
                countryNameToIso3.put("togo, togolese republic", "TGO");
                countryNameToIso3.put("tokelau (tokelau islands)", "TKL");
                countryNameToIso3.put("tonga, kingdom of", "TON");
                countryNameToIso3.put("trinidad and tobago, republic of", "TTO");
                countryNameToIso3.put("tunisia, republic of", "TUN");
                countryNameToIso3.put("turkey, republic of", "TUR");
                countryNameToIso3.put("turkmenistan", "TKM");
                countryNameToIso3.put("turks and caicos islands", "TCA");
                countryNameToIso3.put("tuvalu", "TUV");
                countryNameToIso3.put("us virgin islands", "VIR");
                countryNameToIso3.put("uganda, republic of", "UGA");
                countryNameToIso3.put("ukraine", "UKR");
                countryNameToIso3.put("united arab emirates", "ARE");
                countryNameToIso3.put("united kingdom of great britain & n. ireland", "GBR");
                countryNameToIso3.put("united states minor outlying islands", "UMI");
                countryNameToIso3.put("united states of america", "USA");
                countryNameToIso3.put("uruguay, eastern republic of", "URY");
                countryNameToIso3.put("uzbekistan", "UZB");
                countryNameToIso3.put("vanuatu", "VUT");
                countryNameToIso3.put("venezuela, bolivarian republic of", "VEN");
                countryNameToIso3.put("viet nam, socialist republic of", "VNM");
                countryNameToIso3.put("wallis and futuna islands", "WLF");
                countryNameToIso3.put("western sahara", "ESH");
                countryNameToIso3.put("yemen", "YEM");
                countryNameToIso3.put("zambia, republic of", "ZMB");
                countryNameToIso3.put("zimbabwe", "ZWE");
            }
        }
    }

    /* Static map to contain iso2 to iso3 mapping */
    private static void initIso2Map()
    {
        synchronized (iso2ToIso3)
        {

            // Filled once, under the map's own lock, when it is first found empty. Later calls
            // skip the inserts.
            if (iso2ToIso3.isEmpty())
            {
                Log.i(TAG, "Iso2 to Iso3 map created.");
                iso2ToIso3.put("AF", "AFG");
                iso2ToIso3.put("AL", "ALB");
                iso2ToIso3.put("DZ", "DZA");
                iso2ToIso3.put("AS", "ASM");
                iso2ToIso3.put("AD", "AND");
                iso2ToIso3.put("AO", "AGO");
                iso2ToIso3.put("AI", "AIA");
                iso2ToIso3.put("AQ", "ATA");
                iso2ToIso3.put("AG", "ATG");
                iso2ToIso3.put("AR", "ARG");
                iso2ToIso3.put("AM", "ARM");
                iso2ToIso3.put("AW", "ABW");
                iso2ToIso3.put("AU", "AUS");
                iso2ToIso3.put("AT", "AUT");
                iso2ToIso3.put("AZ", "AZE");
                iso2ToIso3.put("BS", "BHS");
                iso2ToIso3.put("BH", "BHR");
                iso2ToIso3.put("BD", "BGD");
                iso2ToIso3.put("BB", "BRB");
                iso2ToIso3.put("BY", "BLR");
                iso2ToIso3.put("BE", "BEL");
                iso2ToIso3.put("BZ", "BLZ");
                iso2ToIso3.put("BJ", "BEN");
                iso2ToIso3.put("BM", "BMU");
                iso2ToIso3.put("BT", "BTN");
                iso2ToIso3.put("BO", "BOL");
                iso2ToIso3.put("BA", "BIH");
                iso2ToIso3.put("BW", "BWA");
                iso2ToIso3.put("BV", "BVT");
                iso2ToIso3.put("BR", "BRA");
                iso2ToIso3.put("IO", "IOT");
                iso2ToIso3.put("VG", "VGB");
                iso2ToIso3.put("BN", "BRN");
                iso2ToIso3.put("BG", "BGR");
                iso2ToIso3.put("BF", "BFA");
                iso2ToIso3.put("BI", "BDI");
                iso2ToIso3.put("KH", "KHM");
                iso2ToIso3.put("CM", "CMR");
                iso2ToIso3.put("CA", "CAN");
                iso2ToIso3.put("CV", "CPV");
                iso2ToIso3.put("KY", "CYM");
                iso2ToIso3.put("CF", "CAF");
                iso2ToIso3.put("TD", "TCD");
                iso2ToIso3.put("CL", "CHL");
                iso2ToIso3.put("CN", "CHN");
                iso2ToIso3.put("CX", "CXR");
                iso2ToIso3.put("CC", "CCK");
                iso2ToIso3.put("CO", "COL");
                iso2ToIso3.put("KM", "COM");
                iso2ToIso3.put("CD", "COD");
                iso2ToIso3.put("CG", "COG");
                iso2ToIso3.put("CK", "COK");
                iso2ToIso3.put("CR", "CRI");
                iso2ToIso3.put("CI", "CIV");
                iso2ToIso3.put("CU", "CUB");
                iso2ToIso3.put("CY", "CYP");
                iso2ToIso3.put("CZ", "CZE");
                iso2ToIso3.put("DK", "DNK");
                iso2ToIso3.put("DJ", "DJI");
                iso2ToIso3.put("DM", "DMA");
                iso2ToIso3.put("DO", "DOM");
                iso2ToIso3.put("EC", "ECU");
                iso2ToIso3.put("EG", "EGY");
                iso2ToIso3.put("SV", "SLV");
                iso2ToIso3.put("GQ", "GNQ");
                iso2ToIso3.put("ER", "ERI");
                iso2ToIso3.put("EE", "EST");
                iso2ToIso3.put("ET", "ETH");
                iso2ToIso3.put("FO", "FRO");
                iso2ToIso3.put("FK", "FLK");
                iso2ToIso3.put("FJ", "FJI");
                iso2ToIso3.put("FI", "FIN");
                iso2ToIso3.put("FR", "FRA");
                iso2ToIso3.put("GF", "GUF");
                iso2ToIso3.put("PF", "PYF");
                iso2ToIso3.put("TF", "ATF");
                iso2ToIso3.put("GA", "GAB");
                iso2ToIso3.put("GM", "GMB");
                iso2ToIso3.put("GE", "GEO");
                iso2ToIso3.put("DE", "DEU");
                iso2ToIso3.put("GH", "GHA");
                iso2ToIso3.put("GI", "GIB");
                iso2ToIso3.put("GR", "GRC");
                iso2ToIso3.put("GL", "GRL");
                iso2ToIso3.put("GD", "GRD");
                iso2ToIso3.put("GP", "GLP");
                iso2ToIso3.put("GU", "GUM");
                iso2ToIso3.put("GT", "GTM");
                iso2ToIso3.put("GN", "GIN");
                iso2ToIso3.put("GW", "GNB");
                iso2ToIso3.put("GY", "GUY");
                iso2ToIso3.put("HT", "HTI");
                iso2ToIso3.put("HM", "HMD");
                iso2ToIso3.put("VA", "VAT");
                iso2ToIso3.put("HN", "HND");
                iso2ToIso3.put("HK", "HKG");
                iso2ToIso3.put("HR", "HRV");
                iso2ToIso3.put("HU", "HUN");
                iso2ToIso3.put("IS", "ISL");
                iso2ToIso3.put("IN", "IND");
                iso2ToIso3.put("ID", "IDN");
                iso2ToIso3.put("IR", "IRN");
                iso2ToIso3.put("IQ", "IRQ");
                iso2ToIso3.put("IE", "IRL");
                iso2ToIso3.put("IL", "ISR");
                iso2ToIso3.put("IT", "ITA");
                iso2ToIso3.put("JM", "JAM");
                iso2ToIso3.put("JP", "JPN");
                iso2ToIso3.put("JO", "JOR");
                iso2ToIso3.put("KZ", "KAZ");
                iso2ToIso3.put("KE", "KEN");
                iso2ToIso3.put("KI", "KIR");
                iso2ToIso3.put("KP", "PRK");
                iso2ToIso3.put("KR", "KOR");
                iso2ToIso3.put("KW", "KWT");
                iso2ToIso3.put("KG", "KGZ");
                iso2ToIso3.put("LA", "LAO");
                iso2ToIso3.put("LV", "LVA");
                iso2ToIso3.put("LB", "LBN");
                iso2ToIso3.put("LS", "LSO");
                iso2ToIso3.put("LR", "LBR");
                iso2ToIso3.put("LY", "LBY");
                iso2ToIso3.put("LI", "LIE");
                iso2ToIso3.put("LT", "LTU");
                iso2ToIso3.put("LU", "LUX");
                iso2ToIso3.put("MO", "MAC");
                iso2ToIso3.put("MK", "MKD");
                iso2ToIso3.put("MG", "MDG");
                iso2ToIso3.put("MW", "MWI");
                iso2ToIso3.put("MY", "MYS");
                iso2ToIso3.put("MV", "MDV");
                iso2ToIso3.put("ML", "MLI");
                iso2ToIso3.put("MT", "MLT");
                iso2ToIso3.put("MH", "MHL");
                iso2ToIso3.put("MQ", "MTQ");
                iso2ToIso3.put("MR", "MRT");
                iso2ToIso3.put("MU", "MUS");
                iso2ToIso3.put("YT", "MYT");
                iso2ToIso3.put("MX", "MEX");
                iso2ToIso3.put("FM", "FSM");
                iso2ToIso3.put("MD", "MDA");
                iso2ToIso3.put("MC", "MCO");
                iso2ToIso3.put("MN", "MNG");
                iso2ToIso3.put("MS", "MSR");
                iso2ToIso3.put("MA", "MAR");
                iso2ToIso3.put("MZ", "MOZ");
                iso2ToIso3.put("MM", "MMR");
                iso2ToIso3.put("NA", "NAM");
                iso2ToIso3.put("NR", "NRU");
                iso2ToIso3.put("NP", "NPL");
                iso2ToIso3.put("AN", "ANT");
                iso2ToIso3.put("NL", "NLD");
                iso2ToIso3.put("NC", "NCL");
                iso2ToIso3.put("NZ", "NZL");
                iso2ToIso3.put("NI", "NIC");
                iso2ToIso3.put("NE", "NER");
                iso2ToIso3.put("NG", "NGA");
                iso2ToIso3.put("NU", "NIU");
                iso2ToIso3.put("NF", "NFK");
                iso2ToIso3.put("MP", "MNP");
                iso2ToIso3.put("NO", "NOR");
                iso2ToIso3.put("OM", "OMN");
                iso2ToIso3.put("PK", "PAK");
                iso2ToIso3.put("PW", "PLW");
                iso2ToIso3.put("PS", "PSE");
                iso2ToIso3.put("PA", "PAN");
                iso2ToIso3.put("PG", "PNG");
                iso2ToIso3.put("PY", "PRY");
                iso2ToIso3.put("PE", "PER");
                iso2ToIso3.put("PH", "PHL");
                iso2ToIso3.put("PN", "PCN");
                iso2ToIso3.put("PL", "POL");
                iso2ToIso3.put("PT", "PRT");
                iso2ToIso3.put("PR", "PRI");
                iso2ToIso3.put("QA", "QAT");
                iso2ToIso3.put("RE", "REU");
                iso2ToIso3.put("RO", "ROU");
                iso2ToIso3.put("RU", "RUS");
                iso2ToIso3.put("RW", "RWA");
                iso2ToIso3.put("SH", "SHN");
                iso2ToIso3.put("KN", "KNA");
                iso2ToIso3.put("LC", "LCA");
                iso2ToIso3.put("PM", "SPM");
                iso2ToIso3.put("VC", "VCT");
                iso2ToIso3.put("WS", "WSM");
                iso2ToIso3.put("SM", "SMR");
                iso2ToIso3.put("ST", "STP");
                iso2ToIso3.put("SA", "SAU");
                iso2ToIso3.put("SN", "SEN");
                iso2ToIso3.put("CS", "SCG");
                iso2ToIso3.put("SC", "SYC");
                iso2ToIso3.put("SL", "SLE");
                iso2ToIso3.put("SG", "SGP");
                iso2ToIso3.put("SK", "SVK");
                iso2ToIso3.put("SI", "SVN");
                iso2ToIso3.put("SB", "SLB");
                iso2ToIso3.put("SO", "SOM");
                iso2ToIso3.put("ZA", "ZAF");
                iso2ToIso3.put("GS", "SGS");
                iso2ToIso3.put("ES", "ESP");
                iso2ToIso3.put("LK", "LKA");
                iso2ToIso3.put("SD", "SDN");
                iso2ToIso3.put("SR", "SUR");
                iso2ToIso3.put("SJ", "SJM");
                iso2ToIso3.put("SZ", "SWZ");
                iso2ToIso3.put("SE", "SWE");
                iso2ToIso3.put("CH", "CHE");
                iso2ToIso3.put("SY", "SYR");
                iso2ToIso3.put("TW", "TWN");
                iso2ToIso3.put("TJ", "TJK");
                iso2ToIso3.put("TZ", "TZA");
                iso2ToIso3.put("TH", "THA");
                iso2ToIso3.put("TL", "TLS");
                iso2ToIso3.put("TG", "TGO");
                iso2ToIso3.put("TK", "TKL");
                iso2ToIso3.put("TO", "TON");
                iso2ToIso3.put("TT", "TTO");
                iso2ToIso3.put("TN", "TUN");
                iso2ToIso3.put("TR", "TUR");
                iso2ToIso3.put("TM", "TKM");
                iso2ToIso3.put("TC", "TCA");
                iso2ToIso3.put("TV", "TUV");
                iso2ToIso3.put("VI", "VIR");
                iso2ToIso3.put("UG", "UGA");
                iso2ToIso3.put("UA", "UKR");
                iso2ToIso3.put("AE", "ARE");
                iso2ToIso3.put("GB", "GBR");
                iso2ToIso3.put("UM", "UMI");
                iso2ToIso3.put("US", "USA");
                iso2ToIso3.put("UY", "URY");
                iso2ToIso3.put("UZ", "UZB");
                iso2ToIso3.put("VU", "VUT");
                iso2ToIso3.put("VE", "VEN");
                iso2ToIso3.put("VN", "VNM");
                iso2ToIso3.put("WF", "WLF");
                iso2ToIso3.put("EH", "ESH");
                iso2ToIso3.put("YE", "YEM");
                iso2ToIso3.put("ZM", "ZMB");
                iso2ToIso3.put("ZW", "ZWE");
            }
        }
    }

    /**
     * This static method fills up a static map to get an {@link Address} field by a token. The {@link AddressField}
     * enum are used as the values of fields.
     */
    private static void initTokenMap()
    {
        synchronized (fieldByToken)
        {

            // The token table is built once. Keys are case-sensitive and must match the upper-case
            // tokens used in the templates.
            if (fieldByToken.isEmpty())
            {
                fieldByToken.put("STREET", AddressField.Street);
                fieldByToken.put("STREET_NO", AddressField.Street_No);
                fieldByToken.put("STREET_NAME", AddressField.Street_Name);
                fieldByToken.put("CITY", AddressField.City);
                // Tokens R1 to R9 map to distinct enum values, but getFieldValue reads the same
                // admin-area value for all of them. R10 maps to County, which always yields "".
                fieldByToken.put("R1", AddressField.Region);
                fieldByToken.put("R2", AddressField.State);
                fieldByToken.put("R3", AddressField.Province);
                fieldByToken.put("R4", AddressField.Territory);
                fieldByToken.put("R5", AddressField.Suburb);
                fieldByToken.put("R6", AddressField.Village);
                fieldByToken.put("R7", AddressField.Locality);
                fieldByToken.put("R8", AddressField.IslandName);
                fieldByToken.put("R9", AddressField.Prefecture);
                fieldByToken.put("R10", AddressField.County);
                fieldByToken.put("Z1", AddressField.Zip);
                fieldByToken.put("Z2", AddressField.PCode);
                fieldByToken.put("COUNTRY", AddressField.Country);
                // The BR token also resolves to a field, but callers split templates on "BR"
                // before tokenising, so normally no piece still contains it.
                fieldByToken.put("BR", AddressField.BR);
            }
        }
    }

    /**
     * The method returns back a format if the format is available for the given country code.
     * 
     * If a format for a country is not available then a default one will be returned.
     * 
     * @param iso3Code
     * @param formatType
     * 
     * @return
     */
    private static String getFormat(String iso3Code, FormatType formatType)
    {
        String format = null;

        // This compares references, not contents. The "" literal returned by getIso3CountryCode is
        // the same interned instance, so that case skips the per-country maps. A null code still
        // enters the switch, where HashMap.get(null) finds no template and the default applies.
        if (iso3Code != "")
        {
            // The format loader is invoked on every lookup that gets past the empty-code check,
            // before any of the four format maps is read.
            initFormats();
            switch (formatType)
            {
                case FullAddress:
                    format = fullFormats.get(iso3Code);
                    break;
                case CityRegion:
                    format = cityRegionFormats.get(iso3Code);
                    break;
                case Summary:
                    format = summaryFormats.get(iso3Code);
                    break;
                case Street:
                    format = streetFormats.get(iso3Code);
                    break;
            }
        }

        // If a country has no template of the requested type, the default for that type is used.
        // So a country can have a specific full format but still use the default summary format.
        if (format == null)
        {
            if (formatType == FormatType.FullAddress)
                format = defaultFullFormat;
            else if (formatType == FormatType.CityRegion)
                format = defaultCityRegionFormat;
            else if (formatType == FormatType.Street)
                format = defaultStreetFormat;
            else if (formatType == FormatType.Summary) format = defaultSummaryFormat;
            Log.i(TAG, "getFormat() ->Using default format. ");
        }

        return format;
    }

}
