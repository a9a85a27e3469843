/*
 * Turns notifications for one GATT characteristic into a byte stream. The constructor subscribes
 * this object as listener, each matching notification is written into a pipe, and readers take the
 * bytes through the inherited FilterInputStream methods. Notifications for other characteristics
 * are ignored.
 */
package com.garmin.health;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharacteristicInputStream extends FilterInputStream implements CharacteristicChangeListener {

  private final Logger log;
  private final UUID characteristicUuid;
  private final PipedOutputStream pipeOutput;

  private final GattConnection gatt;

  public CharacteristicInputStream(GattConnection gatt, UUID serviceUuid, UUID uuid) throws IOException {
    super(new PipedInputStream());

    if (gatt == null) {
      throw new IllegalArgumentException("gatt is null");
    }

    if (serviceUuid == null) {
      throw new IllegalArgumentException("service is null");
    }

    if (uuid == null) {
      throw new IllegalArgumentException("characteristic is null");
    }

    this.log = LoggerFactory.getLogger(BleUtils.buildLogTag("BleCharacteristicInputStream", this, gatt.getMacAddress()));
    
    this.gatt = gatt;

    this.characteristicUuid = uuid;
    // in is the PipedInputStream created in the super call, and connecting to it forms the pipe.
    // This must happen before subscribe, since a notification arriving afterwards writes to
    // pipeOutput.
    this.pipeOutput = new PipedOutputStream((PipedInputStream) in);

    gatt.subscribe(serviceUuid, uuid, this);
  }

  @Override
  public void onCharacteristicChanged(GattConnection gatt, UUID serviceUuid,UUID characteristicUuid, final byte[] value) {
    if (!this.characteristicUuid.equals(characteristicUuid)) {
      return;
    }

    try {
      // PipedOutputStream.write blocks while the pipe buffer is full until the reader drains it.
      // It throws IOException once the reading side is closed, and here such failures are only
      // logged.
      pipeOutput.write(value);
      pipeOutput.flush();
    } catch (IOException ex) {
      log.error("Failed to write characteristic change", ex);
    }
  }

  @Override
  public void close() throws IOException {
    gatt.setListener(this);
    try {
      pipeOutput.close();
    } finally {
      super.close();
    }
  }
}
