package com.garmin.health;

public interface MessageListener16 {
    void onMessage(MessageEvent2 changesDesc);
}
