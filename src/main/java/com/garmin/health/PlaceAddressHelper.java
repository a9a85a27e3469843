/*
 * Reads and writes address details kept in a Place's extras Bundle. The Address itself and the
 * intersection street list sit directly in the Place extras. Street number, street name, full
 * state and display phone sit in the Address's own extras, reached through getAddressExtras, so
 * those four need setAddress to have stored an Address first. The string setters store non-empty
 * values and remove the key on null or empty input, so the matching has* call reports false once a
 * field is cleared.
 */
package com.garmin.health;

import android.location.Address;
import android.os.Bundle;

import com.garmin.android.framework.util.location.Place;

import java.util.ArrayList;

public class PlaceAddressHelper {           
    public static final String ADDRESS_EXTRA = "android.location.Address";
    public static final String STREET_NUM_EXTRA = "street_num";
    public static final String STREET_NAME_EXTRA = "street_name";
    public static final String FULL_STATE_EXTRA = "full_state";
    private static final String DISPLAY_PHONE_EXTRA = "display_phone";
    private static final String INTERSECTION_STREETS_EXTRA = "intersection_streets";
    
    /**
     * Returns null when nothing is stored under ADDRESS_EXTRA, because Bundle.getParcelable
     * returns null for a missing key; hasAddress checks for the key itself.
     */
    public static Address getAddress(Place place){
        return (Address) place.getExtras().getParcelable(ADDRESS_EXTRA);   
    }
    
    public static String getDisplayPhone(Place place){                 
        return getAddressExtras(place).getString(DISPLAY_PHONE_EXTRA);        
    }
    
    /**
     * An empty string is treated like null and removes the key, so a later getStreetName returns
     * null rather than an empty string.
     */
    public static void setStreetName(Place place, String name){
        if(name != null && name.length() > 0){
            getAddressExtras(place).putString(STREET_NAME_EXTRA, name);
        }else{
            getAddressExtras(place).remove(STREET_NAME_EXTRA);
        }        
    }
    
    /**
     * Read from the Place extras rather than the Address extras, so this does not depend on an
     * Address being stored.
     */
    public static ArrayList<String> getIntersectionStreets(Place place) {
        return place.getExtras().getStringArrayList(INTERSECTION_STREETS_EXTRA);
    }
    
    public static String getStreetName(Place place){                 
        return getAddressExtras(place).getString(STREET_NAME_EXTRA);        
    }
    
    public static String getStreetNum(Place place){                 
        return getAddressExtras(place).getString(STREET_NUM_EXTRA);        
    }
    
    public static boolean hasAddress(Place place){
        return place.getExtras().containsKey(ADDRESS_EXTRA);        
    }
        
    public static boolean hasDisplayPhone(Place place){
        return getAddressExtras(place).containsKey(DISPLAY_PHONE_EXTRA);        
    }
    
    public static boolean hasFullState(Place place){
        return getAddressExtras(place).containsKey(FULL_STATE_EXTRA);        
    }
    
    public static boolean hasIntersectionStreets(Place place){
        return place.getExtras().containsKey(INTERSECTION_STREETS_EXTRA);        
    }
    
    public static boolean hasStreetName(Place place){
        return getAddressExtras(place).containsKey(STREET_NAME_EXTRA);        
    }
    
    public static boolean hasStreetNum(Place place){
        return getAddressExtras(place).containsKey(STREET_NUM_EXTRA);        
    }

    /**
     * Passing null removes the stored Address, after which the street, state and phone accessors
     * have no Address to read from.
     */
    public static void setAddress(Place place, Address address){
        if(address != null){
            place.getExtras().putParcelable(ADDRESS_EXTRA, address);
        }else{
            place.getExtras().remove(ADDRESS_EXTRA);
        }
    }
    
    public static void setFullState(Place place, String state){
        if(state != null && state.length() > 0){
            getAddressExtras(place).putString(FULL_STATE_EXTRA, state);
        }else{
            getAddressExtras(place).remove(FULL_STATE_EXTRA);
        }
    }
    
    public static void setStreetNum(Place place, String streetNum){
        if(streetNum != null && streetNum.length() > 0){
            getAddressExtras(place).putString(STREET_NUM_EXTRA, streetNum);
        }else{
            getAddressExtras(place).remove(STREET_NUM_EXTRA);
        }
    }
    
    public static void setDisplayPhone(Place place, String displayNumber) {
        if ( ( displayNumber != null ) && ( displayNumber.length() > 0 ) ) {
            getAddressExtras(place).putString(DISPLAY_PHONE_EXTRA, displayNumber);
        } else {
            getAddressExtras(place).remove(DISPLAY_PHONE_EXTRA);
        }
    }
    
    public static String getFullState(Place place){                 
        return getAddressExtras(place).getString(FULL_STATE_EXTRA);        
    }
    
    /**
     * Unlike the string setters, this stores the list as given, including null or an empty list;
     * storing null still creates the key, so hasIntersectionStreets then returns true.
     */
    public static void setIntersectionStreets(Place place, ArrayList<String> intersectionStreets) {
        place.getExtras().putStringArrayList(INTERSECTION_STREETS_EXTRA, intersectionStreets);
    }

    /**
     * Attaches an empty Bundle the first time an Address has no extras, so setters can write into
     * it and later reads see that same Bundle. If no Address is stored, getAddress yields null and
     * calling getExtras on it throws NullPointerException.
     */
    private static Bundle getAddressExtras(Place place) {
        Address address = getAddress(place);
        if (address.getExtras() == null) {
            address.setExtras(new Bundle());
        }
        return address.getExtras();
    }
}
