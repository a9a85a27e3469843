package com.garmin.health

/**
 * Parameters of a SCSI command that sends none beyond its command block.
 */
class ProtocolRequest : BinaryPayload()
