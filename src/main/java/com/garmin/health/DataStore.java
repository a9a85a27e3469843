package com.garmin.health;

public interface DataStore {
    void put( String key, int fromCodeValue, KeySetter keySetter );
    void putObject( String key, KeySetter keySetter );
    void putBytes( String key, byte[] bytes );
    /**
     * Stores three related keys together under one key name.
     */
    void putTriple( String key, byte[] aesKey, byte[] macKey, byte[] rootKey );
    byte[] getBytes( String key );
    byte[] getBlob( String key );

    /**
     * Read the secret value in the key store for the given key.
     */
    byte[] getSecret( String key );
    boolean contains(String key);
}
