package com.garmin.health;

public interface ObjectProvider{
    <T> T get(String key, Class<T> expectedType);
}
