/*
 * Applies byte stuffing so the output holds no zero bytes: encode checks the range, sizes a
 * reusable scratch buffer from the worst-case length, lets encodeInto write code-byte blocks, then
 * copies out exactly the bytes written.
 */
package com.garmin.health;

public class CobsEncoder
{
  /**
   * Scratch space kept between calls and only ever grown; callers get a fresh copy, so later calls
   * never alter arrays already returned.
   */
  private byte[] encodeBuffer = new byte[0];
  
  public byte[] encode(byte[] buffer) {
    return encode(buffer, 0, buffer.length);
  }
  
  public byte[] encode(byte[] buffer, int offset, int length) {
    if (buffer == null)
      throw new IllegalArgumentException("buffer is null");
    if ((offset < 0) || (length < 0))
      throw new IndexOutOfBoundsException("offset and length must be positive");
    if (offset + length > buffer.length) {
      throw new IndexOutOfBoundsException("offset + length is greater than buffer.length");
    }
    if (buffer.length == 0) {
      return new byte[0];
    }
    
    // Worst case for 300 input bytes: 300 % 254 = 46, so 300 + 300 / 254 + 1 = 302.
    int encodeBufLen = Math.max(1, getMaxEncodedLength(length));
    if (this.encodeBuffer.length < encodeBufLen) {
      this.encodeBuffer = new byte[encodeBufLen];
    }
    
    byte[] encoded = this.encodeBuffer;
    length = encodeInto(buffer, offset, encoded, length);
    encoded = new byte[length];
    System.arraycopy(this.encodeBuffer, 0, encoded, 0, length);
    
    return encoded;
  }
  
  /**
   * Each block starts with a code byte equal to one plus its data bytes; for {0x11, 0x00, 0x22}
   * the output is {2, 0x11, 2, 0x22}, four bytes.
   */
  private int encodeInto(byte[] data, int offset, byte[] buf, int srcLen)
  {
    int i = 0;
    
    int codeIdx = 0;
    int dataIdx = codeIdx + 1;
    int code = 1;
    // set to 255 when the current block is full and must be closed
    int scanRegionSize = 254;
    boolean last = false;
    int outputLen = 0;
    for (; i < srcLen; i++) {
      byte b = data[(offset + i)];
      last = false;
      if (b == 0) {
        buf[codeIdx] = ((byte)code);
        outputLen++;
        codeIdx = dataIdx;
        dataIdx++;
        code = 1;
      } else {
        buf[(dataIdx++)] = b;
        outputLen++;
        code++;
        if (code == 255) {
          scanRegionSize = 255;
          last = true;
        }
      }
      
      if (scanRegionSize == 255)
      {
        scanRegionSize = 254;
        buf[codeIdx] = ((byte)code);
        outputLen++;
        codeIdx = dataIdx;
        dataIdx++;
        code = 1;
      }
    }
    
    // When the last input byte filled a block to 254 data bytes, that block was already closed,
    // and the code byte for the follow-on block is left unwritten.
    if (!last) {
      buf[codeIdx] = ((byte)code);
      outputLen++;
    }
    
    return outputLen;
  }
  
  private int getMaxEncodedLength(int len)
  {
    return len % 254 > 0 ? len + len / 254 + 1 : len + len / 254;
  }
}
