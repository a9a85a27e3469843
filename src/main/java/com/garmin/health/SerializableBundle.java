package com.garmin.health;

import android.os.Bundle;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Makes a Bundle Java-serializable by writing and restoring its internal mMap field through
 * reflection, instead of the Bundle itself.
 */
public class SerializableBundle implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Transient because Bundle is not Serializable; only the map behind it goes into the stream.
     */
    transient Bundle bundle;

    
    /**
     * Construct a serializable bundle from a bundle that isn't. 
     * 
     * @param sourceBundle the bundle you wish to make serializable 
     */
    public SerializableBundle(Bundle sourceBundle) {
        bundle = sourceBundle;
    }

    /** This is used to get a serializable bundle back into a bundle
     * 
     * @return the deserialized bundle
     */
    public Bundle getBundle() {
        return bundle;
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        Field map;
        try {
            // This depends on the platform's private field name mMap; if the name is missing or
            // access is denied, serialization fails with IOException.
            map = Bundle.class.getDeclaredField("mMap");
        } catch (SecurityException e) {
            throw new IOException();
        } catch (NoSuchFieldException e) {
            throw new IOException();
        }
        map.setAccessible(true);
        HashMap theMap;
        try {
            // This throws NullPointerException if bundle was never set, for example after the
            // no-argument constructor.
            theMap = (HashMap) map.get(bundle);
        } catch (IllegalArgumentException e) {
            throw new IOException();
        } catch (IllegalAccessException e) {
            throw new IOException();
        }
        
        // A null map is written as an empty HashMap, so the reader always gets a map object.
        if (theMap == null) {
            // make sure we have an empty map, since it can actually be null
            theMap = new HashMap();
        }

        // write out the map to the stream
        oos.writeObject(theMap);
    }

    public SerializableBundle() {}

    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        // the bundle wasn't actually serialized, so we need to reconstruct the defaults. 
        bundle = new Bundle();
        Field map;
        try {
            map = Bundle.class.getDeclaredField("mMap");
        } catch (SecurityException e) {
            throw new IOException();
        } catch (NoSuchFieldException e) {
            throw new IOException();
        }
        map.setAccessible(true);
        // Values inside the map must themselves be Serializable, or writeObject fails earlier.
        HashMap theMap = (HashMap) ois.readObject();
        
        try {
            // The deserialized map replaces the new Bundle's own map directly, so the two share
            // the same map object.
            map.set(bundle, theMap);
        } catch (IllegalArgumentException e) {
            throw new IOException();
        } catch (IllegalAccessException e) {
            throw new IOException();
        }
    }
    
    

}
