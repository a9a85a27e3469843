/*
 * Pairs an app attribute id with a byte array whose length becomes the bound, and a null array
 * gives a length of 0.
 */
package com.garmin.health;

public class AppAttribute extends BoundedByteArray {
  public final AncsMessage.AppAttributeId attributeId;

  public AppAttribute(AncsMessage.AppAttributeId attributeId) {
    this(attributeId, null);
  }

  public AppAttribute(AncsMessage.AppAttributeId attributeId, byte[] bytes) {
    super(bytes == null?0:bytes.length, bytes);
    this.attributeId = attributeId;
  }
}
