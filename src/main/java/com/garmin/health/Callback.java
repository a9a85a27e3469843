package com.garmin.health;

public interface Callback {
    public void onData(BatterySaveModeMesg object);
}
