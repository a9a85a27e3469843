package com.garmin.health;

public interface ResponseHandler2 {
    void handle(ResponseData data);
}
