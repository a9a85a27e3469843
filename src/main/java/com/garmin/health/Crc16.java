package com.garmin.health;

import java.util.zip.Checksum;

/**
 * CRC16 checksum implementation for generic CRC-16-IBM algorithm.
 * This CRC expects the initial value to be 0; The CRC calculated
 * with this implementation is reflected about both the input and
 * the output.
 */
public class Crc16 implements Checksum {
  /**
   * Lookup table for CRC-16 computation.
   */
  //@formatter:off
  private static final int TABLE[] =
  {
    0x0000, 0xCC01, 0xD801, 0x1400, 0xF001, 0x3C00, 0x2800, 0xE401,
    0xA001, 0x6C00, 0x7800, 0xB401, 0x5000, 0x9C01, 0x8801, 0x4400
  };
  //@formatter:on

  private int value;

  /**
   * Creates a new CRC16 object.
   */
  public Crc16() {
    reset();
  }

  /**
   * {@inheritDoc}
   */
  public long getValue() {
    return this.value;
  }

  /**
   * {@inheritDoc}
   */
  public void reset() {
    // The initial value must be 0 for the result to match the algorithm described above.
    this.value = 0x00000000;
  }

  /**
   * {@inheritDoc}
   */
  public void update(int b) {
    int tmp;

    // update the CRC value for the lower 4 bits
    tmp = TABLE[ this.value & 0xF ];
    // The mask drops the sign bits, so the register always stays within 16 bits.
    this.value = ( this.value >> 4 ) & 0xFFF;
    this.value = this.value ^ tmp ^ TABLE[ b & 0xF ];

    // update the CRC value for the upper 4 bits
    tmp = TABLE[ this.value & 0xF ];
    this.value = ( this.value >> 4 ) & 0xFFF;
    this.value = this.value ^ tmp ^ TABLE[ ( b >> 4 ) & 0xF ];
  }

  @Override
  public void update(byte[] b, int off, int len) {
    int end = off + len;
    for (int i = off; i < end; i++) {
      // Bytes widen to a signed int here, but update masks each nibble, so negative bytes give the
      // same result.
      this.update(b[i]);
    }
  }
}
