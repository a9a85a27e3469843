/*
 * Callbacks that report a name, an indexed ScanMode value, or a peripheral's connection error.
 */
package com.garmin.health;

public interface SettingListener {

    void onNamed(String name);

    void onValue(String name, int index, ScanMode value);

    void onPair(String peripheral, ConnectionErrorType error, String description);
}
