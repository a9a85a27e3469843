/*
 * SAXException subtype built from a message alone, with no wrapped cause.
 */
package com.garmin.health;

import org.xml.sax.SAXException;

public class XmlFormatException extends SAXException {

  public XmlFormatException(String message) {
    super(message);
  }

}
