/*
 * Callback interface that receives an IncidentRecordMessage through onFileTransferEvent.
 */
package com.garmin.health;

public interface MessageListener6 {
	void onFileTransferEvent(IncidentRecordMessage event);
}
