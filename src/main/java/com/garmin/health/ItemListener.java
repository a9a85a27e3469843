/*
 * Callback that receives a MessageDefinitionSwingMetrics item.
 */
package com.garmin.health;

public interface ItemListener {
    void onItem(MessageDefinitionSwingMetrics item);
}
