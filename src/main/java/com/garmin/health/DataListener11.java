package com.garmin.health;

/**
 Listener for sources data
 **/
public interface DataListener11 {

    /**
     * This method is called when new sources data is available.
     * @param sourcesMessage the received sources message
     */
     public void onData(SourcesMessage sourcesMessage);
}
