/*
 * SAX handler that turns UpdateFile elements into VersionInfo2 entries gathered in updateFiles.
 * startElement clears the text buffer and begins a new entry at each UpdateFile tag. characters
 * accumulates the text, and endElement copies the trimmed text into the matching field of the
 * current entry. When a product number is given, parsing stops at the first matching entry.
 */
package com.garmin.health;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class UpdateFileParser2 extends DefaultHandler{
	private static final String UPDATE_FILE_TAG = "UpdateFile";

	public List<VersionInfo2> updateFiles = new ArrayList<VersionInfo2>();
	VersionInfo2 currentFile = null;
	String text = null;
	private String productNumber;

	public UpdateFileParser2(String productNumber){
		this.productNumber = productNumber;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException{
		// Appends each character chunk of an element; the whole text is trimmed when the element
		// ends.
		text= (text == null ? "" : text) + String.copyValueOf(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName)
	throws SAXException{
		if (text != null)
			text = text.trim();

		if (currentFile != null) {
			switch(qName){
			case("UpdateFile"):
				// if no product is specified always add
				if (productNumber==null || productNumber.equals(currentFile.getPartNumber())) {
					updateFiles.add(currentFile);
					
					// Throwing right after the add stops the parse, so updateFiles holds at most
					// one entry when a product number is set.
					if (productNumber != null)
						throw new XmlFormatException("Requested product number found");
				}
				break;
			case("Major"):
				currentFile.setMajorVersion(text);
				break;
			case("Minor"):
				currentFile.setMinorVersion(text);
				break;
			case("PartNumber"):
				currentFile.setPartNumber(text);
				break;
			case("Path"):
				currentFile.setPath(text);
				break;
			case("FileName"):
				currentFile.setFileName(text);
				break;
			}
		}
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Clearing the buffer here keeps text from an earlier element out of the next element's
		// value.
		text = "";
		if (qName.equals(UPDATE_FILE_TAG)){
			currentFile = new VersionInfo2();	
		}
	}
}
