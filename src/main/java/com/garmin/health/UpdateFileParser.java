/*
 * SAX handler that turns UpdateFile elements into FirmwareInfo entries in updateFiles.
 * startElement opens an entry and clears the text buffer, characters accumulates text, and
 * endElement stores that text in the open entry. With a product number, entries that do not match
 * are dropped and the first match aborts parsing by throwing XmlParseException.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class UpdateFileParser extends DefaultHandler {
    private static final String UPDATE_FILE_TAG = "UpdateFile";
    List<FirmwareInfo> updateFiles = new ArrayList<>();
    /**
     * Stays null until the first UpdateFile start tag, so endElement ignores any element before
     * it.
     */
    FirmwareInfo currentFile = null;
    private final StringBuilder textBuffer = new StringBuilder();
    private String productNumber;

    public UpdateFileParser(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * Returns the trimmed text seen since the last start tag, or null when only whitespace was
     * seen.
     */
    private String readText() {
        String result = textBuffer.toString().trim();
        return result.isEmpty() ? null : result;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        textBuffer.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (currentFile == null) {
            return;
        }

        switch (qName) {
            case "FileName":
                currentFile.setFileName(readText());
                break;
            case "PartNumber":
                currentFile.setPartNumber(readText());
                break;
            case "Major":
                currentFile.setMajorVersion(readText());
                break;
            case "Minor":
                currentFile.setMinorVersion(readText());
                break;
            case "Path":
                currentFile.setPath(readText());
                break;
            case UPDATE_FILE_TAG:
                // A part number that differs from the requested one skips this entry; its
                // FirmwareInfo is replaced at the next UpdateFile start.
                if (productNumber != null && !productNumber.equals(currentFile.getPartNumber())) {
                    return;
                }
                updateFiles.add(currentFile);
                // Stops parsing once the requested product number is found
                if (productNumber != null) {
                    throw new XmlParseException("Requested product number found");
                }
                break;
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        switch (qName) {
            case UPDATE_FILE_TAG:
                currentFile = new FirmwareInfo();
                break;
        }
        // Cleared on every start tag so each leaf element's text starts empty.
        textBuffer.setLength(0);
    }
}
