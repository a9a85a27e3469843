/*
 * Holds a place's coordinates and name in a values Bundle, alongside a separate extras Bundle, and
 * moves it through Android Parcels, Intents and Bundles. Each getter first asks PlaceAddressHelper
 * for an Address and uses it when it has the field, otherwise falling back to values. Each setter
 * writes both the Address, if any, and values, so either source gives the same answer. Coordinate
 * getters throw when neither source has the field, which is why toUri and toLocation check
 * hasLatitude and hasLongitude first. fromUri parses a geo URI into a new Place, and toUri builds
 * one back.
 */
package com.garmin.android.framework.util.location;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garmin.health.AddressFormatter;
import com.garmin.health.GeoMath;
import com.garmin.health.PlaceAddressHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Place implements Parcelable {
	/**
	 * PLACE_KEY and PLACE_BUNDLE_KEY hold the same string, so either key reaches the same entry.
	 */
	public static final String PLACE_KEY = "com.com.garmin.android.location.Place";
	public static final String PLACE_BUNDLE_KEY = "com.com.garmin.android.location.Place";
	public static final String PLACES_KEY = "com.com.garmin.android.location.Place[]";
	private static final String LATITUDE_KEY = "com.com.garmin.android.location.Latitude";
	private static final String LONGITUDE_KEY = "com.com.garmin.android.location.Longitude";
	/**
	 * The HAS_* flags decide whether the stored doubles count at all; clearing only resets a flag
	 * and leaves the old double in the bundle.
	 */
	private static final String HAS_LATITUDE_KEY = "com.com.garmin.android.location.HasLatitude";
	private static final String HAS_LONGITUDE_KEY = "com.com.garmin.android.location.HasLongitude";
	private static final String NAME_KEY = "com.com.garmin.android.location.Name";
	public static final String TIMESTAMP_KEY = "timestamp";
	/**
	 * values holds only coordinates, their flags and the name; extras is caller data, exposed by
	 * reference through getExtras and setExtras.
	 */
	private Bundle values = new Bundle();
	private Bundle extras = new Bundle();

	public Place() {
	}

	private Place(Place cpy) {
		// Used by clone; copyFrom clones both bundles, which copies their maps but shares any
		// objects stored in them.
		copyFrom(cpy);
	}

	public Place(Location loc) {
		// A null Location leaves a place with no coordinates, so hasLatitude and hasLongitude stay
		// false.
		if (loc != null) {
			setLatitude(loc.getLatitude());
			setLongitude(loc.getLongitude());
		}
	}

	protected Place(Parcel in) {
		// this() runs the field initializers first; readFromParcel then replaces both bundles.
		this();
		readFromParcel(in);
	}

	public void copyFrom(Place cpy) {
		values = (Bundle) cpy.values.clone();
		extras = (Bundle) cpy.extras.clone();
	}

	public int describeContents() {
		// OR-ing merges the content flags, so a file descriptor in either bundle is reported.
		return values.describeContents() | extras.describeContents();
	}

	@Deprecated
	public int getLatitude() {
		// Throws IllegalStateException, as getLatitudeDegrees does, when no latitude exists.
		return GeoMath.toSemicircles(getLatitudeDegrees());
	}

	@Deprecated
	public int getLongitude() {
		return GeoMath.toSemicircles(getLongitudeDegrees());
	}

	public double getLatitudeDegrees() {
		Address addr = PlaceAddressHelper.getAddress(this);
		// A latitude on the Address wins even if values holds a different number, for example
		// after the Address was changed directly rather than through setLatitude.
		if (addr != null && addr.hasLatitude())
			return addr.getLatitude();
		else if (values.getBoolean(HAS_LATITUDE_KEY))
			return values.getDouble(LATITUDE_KEY);

		throw new IllegalStateException("No latitude exists for this place");
	}

	public double getLongitudeDegrees() {
		Address addr = PlaceAddressHelper.getAddress(this);
		if (addr != null && addr.hasLongitude())
			return addr.getLongitude();
		else if (values.getBoolean(HAS_LONGITUDE_KEY))
			return values.getDouble(LONGITUDE_KEY);

		throw new IllegalStateException("No longitude exists for this place");
	}

	public String getName() {
		// First, check our address
		if (PlaceAddressHelper.getAddress(this) != null) {
			// When an Address exists its feature name is returned even if that is null; the
			// NAME_KEY string is then not consulted.
			return PlaceAddressHelper.getAddress(this).getFeatureName();
		} else {
			// Otherwise, default to just the simple name
			return values.getString(NAME_KEY);
		}
	}

	public boolean hasLatitude() {
		Address addr = PlaceAddressHelper.getAddress(this);
		// True when either source has a latitude, matching the sources getLatitudeDegrees reads.
		return (addr != null && addr.hasLatitude()) || values.getBoolean(HAS_LATITUDE_KEY);
	}

	public boolean hasLongitude() {
		Address addr = PlaceAddressHelper.getAddress(this);
		return (addr != null && addr.hasLongitude()) || values.getBoolean(HAS_LONGITUDE_KEY);
	}

	public void setLatitude(int aLatitude) {
		// The int overload converts with GeoMath.toDegrees and then takes the double path.
		setLatitude(GeoMath.toDegrees(aLatitude));
	}

	public void setLatitude(double aLatitude) {
		Address addr = PlaceAddressHelper.getAddress(this);
		if (addr != null) {
			// Writing to the Address as well as to values keeps getLatitudeDegrees consistent
			// whichever source it reads.
			addr.setLatitude(aLatitude);
		}

		values.putDouble(LATITUDE_KEY, aLatitude);
		values.putBoolean(HAS_LATITUDE_KEY, true);
	}

	public void setLongitude(int aLongitude) {
		setLongitude(GeoMath.toDegrees(aLongitude));
	}

	public void setLongitude(double aLongitude) {
		Address addr = PlaceAddressHelper.getAddress(this);
		if (addr != null) {
			addr.setLongitude(aLongitude);
		}

		values.putDouble(LONGITUDE_KEY, aLongitude);
		values.putBoolean(HAS_LONGITUDE_KEY, true);
	}

	public void setCoordinates(int aLatitude, int aLongitude) {
		setCoordinates(GeoMath.toDegrees(aLatitude), GeoMath.toDegrees(aLongitude));
	}

	public void setCoordinates(double aLatitude, double aLongitude) {
		// Sets both fields with a single Address lookup instead of two separate setter calls.
		Address addr = PlaceAddressHelper.getAddress(this);
		if (addr != null) {
			addr.setLatitude(aLatitude);
			addr.setLongitude(aLongitude);
		}

		values.putDouble(LATITUDE_KEY, aLatitude);
		values.putDouble(LONGITUDE_KEY, aLongitude);
		values.putBoolean(HAS_LATITUDE_KEY, true);
		values.putBoolean(HAS_LONGITUDE_KEY, true);
	}

	public void clearLatitude() {
		// Only values is affected, so an Address that has a latitude still makes hasLatitude
		// return true.
		values.putBoolean(HAS_LATITUDE_KEY, false);
	}

	public void setName(String aName) {
		Address addr = PlaceAddressHelper.getAddress(this);
		if (addr != null) {
			addr.setFeatureName(aName);
		}

		values.putString(NAME_KEY, aName);
	}

	public void clearLongitude() {
		values.putBoolean(HAS_LONGITUDE_KEY, false);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// extras is written before values; readFromParcel must read them in the same order.
		extras.writeToParcel(dest, flags);
		values.writeToParcel(dest, flags);
	}

	protected void readFromParcel(Parcel in) {
		// extras is read with this class's loader so Parcelables inside it can be rebuilt; values,
		// filled here only with doubles, booleans and a string, is read without one.
		extras = in.readBundle(Place.class.getClassLoader());
		values = in.readBundle();
	}

	public static final Creator<Place> CREATOR = new Parcelable.Creator<Place>() {

		@Override
		public Place[] newArray(int size) {
			return new Place[size];
		}

		@Override
		public Place createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor.
			return new Place(source);
		}
	};

	@Override
	public Place clone() {
		// Builds the copy through the copy constructor rather than Object.clone.
		return new Place(this);
	}

	public void setExtras(Bundle aExtras) {
		extras = aExtras;
	}

	public Bundle getExtras() {
		return extras;
	}

	public Uri toUri() {
		// Builds geo:lat,lon, then an optional n=name, then a1=, a2= and so on for the address
		// lines, then t=phone; for example lat 38.9, lon -94.7, name Home and no address gives
		// geo:38.9,-94.7?n=Home. Returns null unless both coordinates exist.
		if (hasLatitude() && hasLongitude()) {
			StringBuilder tempUri = new StringBuilder();
			tempUri.append("geo:");
			tempUri.append(getLatitudeDegrees());
			tempUri.append(",");
			tempUri.append(getLongitudeDegrees());
			boolean noAddressParameterInserted = true;

			final String name = getName();
			boolean addressStartsWithName = false;
			if (PlaceAddressHelper.hasAddress(this)) {
				// fillAddress runs before formatting, so the formatted text reflects the filled-in
				// address.
				AddressFormatter.fillAddress(this);
				String fullAddress = AddressFormatter.formatFullAddress(this);
				// For example, name Cafe with full address Cafe, 1 Main St gives true and n= is
				// left out; a null name is compared as the empty prefix.
				addressStartsWithName = !TextUtils.isEmpty(fullAddress)
						&& fullAddress.startsWith(name != null ? name.trim() : "");
			}
			// The name is left out when the address already begins with it
			if (!addressStartsWithName && name != null) {
				tempUri.append("?n=");
				tempUri.append(Uri.encode(name));
				noAddressParameterInserted = false;
			}

			if (PlaceAddressHelper.hasAddress(this)) {
				// The first parameter follows a question mark, and later ones follow an ampersand.
				if (noAddressParameterInserted) {
					tempUri.append("?");
				} else {
					tempUri.append("&");
				}
				noAddressParameterInserted = false;

				Address address = PlaceAddressHelper.getAddress(this);
				// Loops over indices 0 to getMaxAddressLineIndex inclusive, numbering parameters
				// from 1 so that index 0 becomes a1; with no lines the maximum index is -1 and
				// nothing is appended.
				for (int addressLineIndex = 0; addressLineIndex <= address.getMaxAddressLineIndex(); ++addressLineIndex) {
					tempUri.append("a" + (addressLineIndex + 1) + "=");
					tempUri.append(Uri.encode(address.getAddressLine(addressLineIndex)));

					if (addressLineIndex != address.getMaxAddressLineIndex()) {
						tempUri.append("&");
					}
				}
				if (address.getPhone() != null) {
					if (noAddressParameterInserted) {
						tempUri.append("?");
					} else {
						tempUri.append("&");
					}

					tempUri.append("t=");
					// The phone number is appended as is, unlike the name and address lines, which
					// go through Uri.encode.
					tempUri.append(address.getPhone());
				}
			}

			return Uri.parse(tempUri.toString());
		}
		return null;
	}

	// <editor-fold desc="Static Methods">
	public static Place[] getPlaces(Intent aIntent) {
		// Returns null when the intent has no extras or no PLACES_KEY array; each element must be
		// a Place, or arraycopy throws ArrayStoreException.
		Bundle extras = aIntent.getExtras();
		if (extras == null) {
			return null;
		} else {
			Place[] result = null;
			Parcelable[] parcels = extras.getParcelableArray(PLACES_KEY);
			if (parcels != null) {
				int len = parcels.length;
				result = new Place[len];
				System.arraycopy(parcels, 0, result, 0, len);
			}
			return result;
		}
	}

	public static Place getPlace(Bundle aBundle) {
		if (aBundle == null)
			return null;
		// A null bundle gives null rather than an exception.
		return aBundle.getParcelable(PLACE_KEY);
	}

	public static boolean hasPlaces(Intent aIntent) {
		Bundle extras = aIntent.getExtras();
		if (extras == null) {
			return false;
		} else {
			// Tests only that the key is present; the stored value may still be null.
			return extras.containsKey(PLACES_KEY);
		}
	}
	
	public static Place getPlace(Intent intent) {
		// A null extras bundle is handled by the Bundle overload, which returns null.
		return getPlace(intent.getExtras());
	}

	public static boolean hasPlace(Intent aIntent) {
		Bundle extras = aIntent.getExtras();
		if (extras == null) {
			return false;
		} else {
			return extras.containsKey(PLACE_KEY);
		}
	}

	// </editor-fold>

	// <editor-fold desc="Static Place Interaction Methods">
	public static void removePlaces(Intent aIntent) {
		removePlaces(aIntent.getExtras());
	}

	public static void removePlaces(Bundle aExtras) {
		if (aExtras != null) {
			aExtras.remove(PLACES_KEY);
		}
	}

	public static void removePlace(Intent aIntent) {
		removePlace(aIntent.getExtras());
	}

	public static void removePlace(Bundle aExtras) {
		if (aExtras != null) {
			aExtras.remove(PLACE_KEY);
		}
	}

	public static void putPlaces(Intent aIntent, Place[] aPlaces) {
		// Stores the array under PLACES_KEY, where getPlaces reads it.
		aIntent.putExtra(PLACES_KEY, aPlaces);
	}

	public void addToIntent(Intent aIntent) {
		// Stored under PLACE_KEY, which getPlace and hasPlace read.
		aIntent.putExtra(PLACE_KEY, this);
	}

	public void addToBundle(Bundle aBundle) {
		if (aBundle != null) {
			aBundle.putParcelable(PLACE_KEY, this);
		}
	}
	// </editor-fold>

	// <editor-fold desc="Location Interaction Methods">
	/**
	 * Creates a Location object for the specified Place.
	 *
	 * @return Returns a Location object for the Place.
	 */
	public Location toLocation() {
		if (hasLatitude() && hasLongitude()) {
			// Returns null unless both coordinates exist; the Location gets a fixed provider name.
			Location loc = new Location("ITEM_LOCATION");
			loc.setLatitude(getLatitudeDegrees());
			loc.setLongitude(getLongitudeDegrees());
			return (loc);
		}
		return (null);
	}
	// </editor-fold>

	// <editor-fold desc="Override Methods">
	@Override
	public String toString() {
		// Returns the name, which may be null.
		return getName();
	}
	// </editor-fold>

	// <editor-fold desc="Static Format Methods">

	/**
	 * Create a new Place named "Coordinates" from a geo uri of the form
	 * geo:latitude,longitude, optionally followed by a zoom or other parameters.
	 *
	 * @param uri the uri to parse
	 * @return the new Place, or null if parsing fails or the uri has a non-empty query
	 */
	public static Place fromUri(Uri uri) {
		if (uri.getScheme().equalsIgnoreCase("geo")) {
			boolean geoUrlParseSuccess = true;
			double latitude = 0.0;
			double longitude = 0.0;

			// Group 1 is the latitude and group 2 the longitude; after them may come ?z=digits
			// with any text, or any text starting with a question mark or semicolon.
			Pattern geoPattern = Pattern.compile("\\A(-?(?:[0-9]*\\.[0-9]+)|(?:[0-9]+)),(-?(?:[0-9]*\\.[0-9]+)|(?:[0-9]+))(?:(?:\\?z=([0-9]+)+.*)|(?:[\\?" +
					";]+.*))?\\z");
			Matcher geoMatcher = geoPattern.matcher(uri.getSchemeSpecificPart());
			// For example, 38.5,-94.2 matches with group 3 null, while 38.5 without a comma fails,
			// and null is returned.
			geoUrlParseSuccess = geoMatcher.matches();

			if (geoUrlParseSuccess) {
				try {
					latitude = Double.parseDouble(geoMatcher.group(1));
				} catch (Exception e) {
					geoUrlParseSuccess = false;
				}
			}

			if (geoUrlParseSuccess) {
				try {
					longitude = Double.parseDouble(geoMatcher.group(2));
				} catch (Exception e) {
					geoUrlParseSuccess = false;
				}
			}

			String zoom = geoUrlParseSuccess ? geoMatcher.group(3) : null;
			// The zoom is parsed only as a check and then discarded; a digit string too large for
			// an int fails here.
			if (geoUrlParseSuccess && zoom != null && zoom.length() > 0) {
				try {
					@SuppressWarnings("unused")
					Integer zoomVal = Integer.parseInt(zoom);
				} catch (NumberFormatException e) {
					geoUrlParseSuccess = false;
				}
			}

			String query = uri.getQuery();
			String name = null;
			if (geoUrlParseSuccess && query != null && query.length() > 2) {
				// substring(2) drops the first two characters, for example q=Home gives Home; any
				// query longer than two characters yields a name, and the place is then rejected.
				name = uri.getQuery().substring(2);
			}

			if (geoUrlParseSuccess && !(name != null && name.length() > 0)) {
				Place place = new Place();
				place.setCoordinates(latitude, longitude);
				// Only a URI without a name parameter reaches here, so the place gets the fixed
				// name Coordinates.
				place.setName("Coordinates");
				return place;
			}
		}

		return null;
	}
	// </editor-fold>

}
