/*
 * Storage addressed by block index: it reports capacity and count, and writes or reads one byte
 * array per block.
 */
package com.garmin.health;

public interface DataChannel {

    int getCapacity();
    int getCount();
    boolean writeBlock(int block, byte[] data);
    byte[] readBlock(int block);

}
