package com.garmin.health;

public interface NameResolver {
    StatusCallback3 resolve(String mac);
}
