package com.garmin.health;

public interface StatusHandler {
    void handle(StatusData data);
}
