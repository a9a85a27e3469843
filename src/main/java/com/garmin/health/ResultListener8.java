package com.garmin.health;

public interface ResultListener8 {
    void onResult(TaskResult result);
}
