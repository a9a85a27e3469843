/*
 * Converts between Place objects and GPX 1.1 XML. toGpx serializes the place set by the Place
 * constructor or setPlace into a gpx document with metadata, one waypoint and an address
 * extension. For reading, the handler is its own SAX content handler: readPlaces parses the file
 * and readFirstPlace parses the string. startElement, characters and endElement share a text
 * stack, the pending place and address, and the places list they fill. Each read method returns
 * null when its constructor's source is absent.
 */
package com.garmin.health;

import android.location.Address;
import android.os.Build;

import com.garmin.android.framework.util.location.Place;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.TimeZone;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class GpxPlaceHandler extends DefaultHandler {

   /**
    * Namespace of every element that writeWaypointExtension writes, bound to the gpxx prefix.
    */
   private static final String NAMESPACE_GPX_EXTENSIONS = "http://www.com.garmin.com/xmlschemas/GpxExtensions/v3";

   /**
    * Source for readPlaces, set only by the File constructor.
    */
   private File file;

   /**
    * The place toGpx writes; during parsing, the place that receives the current waypoint's
    * values, replaced by a new Place after each waypoint closes.
    */
   private Place place;

   /**
    * Created by the read methods just before parsing; endElement appends each closed waypoint to
    * it.
    */
   private ArrayList<Place> places;

   /**
    * Filled from an Address element and kept until the enclosing waypoint closes.
    */
   private Address address;

   /**
    * One builder per open element, so a parent's text excludes its children's.
    */
   private Stack<StringBuilder> textStack;

   private StringBuilder textBuffer;

   /**
    * When set, parseWaypoints reads this string instead of file.
    */
   private String xmlInput;

   public GpxPlaceHandler(String xmlInput) {
     this.xmlInput = xmlInput;
   }

   public GpxPlaceHandler(File file) {
      this.file = file;
   }

   public GpxPlaceHandler(Place place) {
      this.place = place;
   }

   /**
    * Any serializer or IO exception is printed, and null is returned instead of partial text.
    */
   private String buildGpxString() {
      String gpxFileData = null;
      try {
         XmlPullParserFactory newInstance = XmlPullParserFactory.newInstance();
         newInstance.setNamespaceAware(true);
         newInstance.setValidating(true);

         XmlSerializer xmlSerializer = newInstance.newSerializer();
         StringWriter writer = new StringWriter();
         xmlSerializer.setOutput(writer);

         xmlSerializer.startDocument("UTF-8", Boolean.valueOf(false));

         // Prefixes are bound before the root tag starts, so their declarations land on the gpx
         // element.
         xmlSerializer.setPrefix("", "http://www.topografix.com/GPX/1/1");
         xmlSerializer.setPrefix("gpxx", NAMESPACE_GPX_EXTENSIONS);
         xmlSerializer.setPrefix("gpxtpx", "http://www.com.garmin.com/xmlschemas/TrackPointExtension/v1");
         xmlSerializer.setPrefix("xsi", "http://www.w3.org/2001/XMLSchema-instance");

         xmlSerializer.startTag(null, "gpx");
         xmlSerializer.attribute(null, "creator", Build.MODEL);
         xmlSerializer.attribute(null, "version", "1.1");
         xmlSerializer.attribute(
             null,
             "xsi:schemaLocation",
             "http://www.topografix.com/GPX/1/1 "
                 + "http://www.topografix.com/GPX/1/1/gpx.xsd "
                 + "http://www.com.garmin.com/xmlschemas/GpxExtensions/v3 "
                 + "http://www.com.garmin.com/xmlschemas/GpxExtensionsv3.xsd "
                 + "http://www.com.garmin.com/xmlschemas/TrackPointExtension/v1 "
                 + "http://www.com.garmin.com/xmlschemas/TrackPointExtensionv1.xsd");

         xmlSerializer.startTag(null, "metadata");
         xmlSerializer.startTag(null, "link");
         xmlSerializer.attribute(null, "href", "http://www.vendor.example");
         xmlSerializer.startTag(null, "text").text("Example Vendor").endTag(null, "text");
         xmlSerializer.endTag(null, "link");
         xmlSerializer.startTag(null, "time");
         Calendar cal = Calendar.getInstance();
         // Current time in the default time zone, without milliseconds or zone suffix, unlike the
         // pattern endElement parses for waypoint time.
         SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         xmlSerializer.text(sdf.format(cal.getTime()));
         xmlSerializer.endTag(null, "time");
         xmlSerializer.endTag(null, "metadata");

         xmlSerializer.startTag(null, "wpt");
         // Double.toString writes 47.25 as "47.25" but 0.0005 as "5.0E-4"; parseDouble in
         // startElement reads both back.
         xmlSerializer.attribute(null, "lat", Double.toString(place.getLatitude()));
         xmlSerializer.attribute(null, "lon", Double.toString(place.getLongitude()));
         // A null name becomes an empty name element, so the waypoint always has name and sym.
         String name = place.getName();
         if (name == null) {
            name = "";
         }
         xmlSerializer.startTag(null, "name").text(name).endTag(null, "name");
         xmlSerializer.startTag(null, "sym").text("Waypoint").endTag(null, "sym");

         xmlSerializer.startTag(null, "extensions");

         writeWaypointExtension(xmlSerializer);

         xmlSerializer.endTag(null, "extensions");
         xmlSerializer.endTag(null, "wpt");
         xmlSerializer.endTag(null, "gpx");

         xmlSerializer.endDocument();

         gpxFileData = writer.toString();
      } catch (XmlPullParserException e) {
         e.printStackTrace();
      } catch (IllegalArgumentException e) {
         e.printStackTrace();
      } catch (IllegalStateException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      }

      return gpxFileData;
   }

   /**
    * Runs one SAX pass with this object as handler; a parse error is printed, and waypoints that
    * closed before it stay in places.
    */
   private List<Place> parseWaypoints() {
     // Reset for each parse, since characters and the element callbacks use them unchecked.
     textStack = new Stack<>();
     textBuffer = new StringBuilder();
    try {
       SAXParserFactory factory = SAXParserFactory.newInstance();
       factory.setNamespaceAware(true);
       SAXParser parser = factory.newSAXParser();
       XMLReader reader = parser.getXMLReader();
       reader.setContentHandler(this);
       // external entities resolve to empty input instead of being fetched
       reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
       // The string source wins; the file is read only when no string was given, using
       // FileReader's platform default charset.
       if (xmlInput == null) {
          reader.parse(new InputSource(new FileReader(file)));
       } else {
          reader.parse(new InputSource(new StringReader(xmlInput)));
       }
    } catch (IOException e) {
       e.printStackTrace();
    } catch (SAXException e) {
       e.printStackTrace();
    } catch (ParserConfigurationException e) {
       e.printStackTrace();
    }

    return places;
 }

   /**
    * Replaces the place toGpx writes; a later parse also fills this place from the first waypoint.
    */
   public void setPlace(Place place) {
      this.place = place;
   }

   /**
    * Only the String constructor sets xmlInput, so other handlers get null; otherwise returns the
    * first place parsed, or null if none closed.
    */
   public Place readFirstPlace() {
      if (this.xmlInput == null) return null;
      this.places = new ArrayList<>();
      parseWaypoints();
      if (this.places.size() > 0)
          return this.places.get(0);
      else
          return null;
   }

   @Override
   public void characters(char[] ch, int start, int length) throws SAXException {

       // Text may arrive in several chunks; each is appended to the top builder, so the whole text
       // is there by endElement.
       textBuffer.append(ch, start, length);

       textStack.peek().append(textBuffer.toString());
       textBuffer.delete(0, textBuffer.length());
    }

   /**
    * Returns null when no file was given, else every place parsed, possibly none.
    */
   public List<Place> readPlaces() {
      if(file == null) {
         return null;
      }

      this.places = new ArrayList<>();
      parseWaypoints();
     return this.places;
  }

  @Override
  public void endElement(String uri, String localName, String name) throws SAXException {
     // Closing wpt or trkpt attaches any address, stores the place and starts a fresh one; a name
     // or time that closes afterwards, even outside a waypoint, applies to that fresh place.
     if (localName.equals("wpt") || localName.equals("trkpt")) {
        if (address != null) {
           PlaceAddressHelper.setAddress(place, address);
        }
        this.places.add(place);
        this.place = new Place();
        this.address = null;
     }

      // Popped before any return, so pushes and pops stay paired with open elements.
      String stringValue = textStack.pop().toString();

      if (stringValue == null || stringValue.length() <= 0) {
          return;
      }
      if (localName.equals("name") && place != null) {
          place.setName(stringValue);
          return;
      }
      if (localName.equals("time") && place != null) {
          // Only the form with milliseconds and a literal Z matches, for example
          // 2024-03-05T14:07:09.000Z. The Z is matched literally and the parse uses UTC.
          // Other forms throw ParseException and the time is skipped.
          DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
          dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
          try {
              Date date = dateFormat.parse(stringValue);
              long timestamp = date.getTime();
              // A time at or before the epoch gives 0 or less and is not stored.
              if (timestamp > 0) {
                  place.getExtras().putLong("timestamp", timestamp);
              }
          } catch (ParseException e) {
              e.printStackTrace();
          }

          return;
      }

      if (address != null) {
          if (localName.equals("StreetAddress")) {
              address.setThoroughfare(stringValue);
          } else if (localName.equals("City")) {
              address.setLocality(stringValue);
          } else if (localName.equals("State")) {
              address.setAdminArea(stringValue);
          } else if (localName.equals("Country")) {
              // Country is kept as the country code, matching what writeWaypointExtension reads
              // from getCountryCode.
              address.setCountryCode(stringValue);
          } else if (localName.equals("PostalCode")) {
              address.setPostalCode(stringValue);
          } else if (localName.equals("PhoneNumber")) {
              // PhoneNumber is written after Address closes, but address stays set until the
              // waypoint ends, so the phone is still captured.
              address.setPhone(stringValue);
          }
      }
  }

   @Override
  public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {

       textStack.push(new StringBuilder());

      if (localName.equals("wpt") || localName.equals("trkpt")) {
         // Reuses a place from the constructor, setPlace or the previous waypoint; creates one
         // only when none exists.
         if (place == null) {
            place = new Place();
         }

         // A missing or non-numeric lat or lon leaves the place's existing coordinate.
         String lat = atts.getValue("lat");
         if (lat != null) {
            try {
               place.setLatitude(Double.parseDouble(lat));
            } catch (NumberFormatException e) {
               // ignore this
            }
         }

         String lon = atts.getValue("lon");
         if (lon != null) {
            try {
               place.setLongitude(Double.parseDouble(lon));
            } catch (NumberFormatException e) {
               // ignore this
            }
         }
      } else if (localName.equals("Address")) {
         // Its child elements fill this Address as they close in endElement.
         address = new Address(Locale.getDefault());
      }
  }

   /**
    * Returns null without serializing while place is null, as it is after the String or File
    * constructor until setPlace or a parse sets it.
    */
   public String toGpx() {
      if (place == null) {
         return null;
      }

      return buildGpxString();
   }

   private void writeWaypointExtension(XmlSerializer xmlSerializer) throws IllegalArgumentException,
       IllegalStateException, IOException {

      // Always written, and left empty when the place has no address.
      xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "WaypointExtension");

      if (PlaceAddressHelper.hasAddress(place)) {
         Address address = PlaceAddressHelper.getAddress(place);
         xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "Address");

         String addressLine = address.getThoroughfare();
         if (addressLine != null) {
            xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "StreetAddress");
            xmlSerializer.text(addressLine);
            xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "StreetAddress");
         }

         String city = address.getLocality();
         if (city != null) {
            xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "City");
            xmlSerializer.text(city);
            xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "City");
         }

         String state = address.getAdminArea();
         if (state != null) {
            xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "State");
            xmlSerializer.text(state);
            xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "State");
         }

         String country = address.getCountryCode();
         if (country != null) {
            xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "Country");
            xmlSerializer.text(country);
            xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "Country");
         }

         String postCode = address.getPostalCode();
         if (postCode != null) {
            xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "PostalCode");
            xmlSerializer.text(postCode);
            xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "PostalCode");
         }

         xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "Address");

         // Written as a sibling after Address, and only when the place has an address.
         String phone = address.getPhone();
         if (phone != null) {
            xmlSerializer.startTag(NAMESPACE_GPX_EXTENSIONS, "PhoneNumber");
            xmlSerializer.text(phone);
            xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "PhoneNumber");
         }
      }

      xmlSerializer.endTag(NAMESPACE_GPX_EXTENSIONS, "WaypointExtension");
   }
}
