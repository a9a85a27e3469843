/*
 * SAX exception carrying just a message, visible only within this package.
 */
package com.garmin.health;

import org.xml.sax.SAXException;

class XmlParseException extends SAXException {

    public XmlParseException(String message) {
        super(message);
    }
}
