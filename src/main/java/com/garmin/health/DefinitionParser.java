/*
 * Runs one SAX parse of device XML bytes with an UpdateFileParser and returns the first
 * FirmwareInfo that handler gathered.
 */
package com.garmin.health;

import java.io.ByteArrayInputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * Reads the UpdateFile entries of a device XML with {@link UpdateFileParser}.
 */
public final class DefinitionParser {

    private DefinitionParser() {
    }

    /**
     * Returns the UpdateFile entry whose part number is the given one, or null when the XML has
     * none. Any other parse failure is thrown.
     */
    public static FirmwareInfo parse(byte[] deviceXml, String partNumber) throws Exception {
        UpdateFileParser handler = new UpdateFileParser(partNumber);
        // A new factory and parser are made per call, so concurrent calls share no parser state.
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        try {
            parser.parse(new ByteArrayInputStream(deviceXml), handler);
        } catch (XmlParseException e) {
            // The handler stops the parse this way once it found the part number.
        }
        List<FirmwareInfo> files = handler.updateFiles;
        // Only the first gathered entry is returned; an empty list gives null.
        return files.isEmpty() ? null : files.get(0);
    }
}
