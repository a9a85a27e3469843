package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Replacement for ML Kit's InputImage (ML Kit needs Play services and native code): keeps the
 * luminance plane of a camera frame for the ZXing-backed BarcodeScanner.
 */
public final class InputImage {

  private final byte[] luminance;
  private final int rowStride;
  private final int width;
  private final int height;
  private final int rotationDegrees;

  private InputImage(byte[] luminance, int rowStride, int width, int height, int rotationDegrees) {
    this.luminance = luminance;
    this.rowStride = rowStride;
    this.width = width;
    this.height = height;
    this.rotationDegrees = rotationDegrees;
  }

  /**
   * The first plane of a YUV camera frame is its luminance, one byte per pixel.
   */
  public static InputImage fromMediaImage(Image image, int rotationDegrees) {
    // The first plane of any image format is taken without a check, while ML Kit accepts only
    // YUV_420_888 and JPEG media images.
    Image.Plane plane = image.getPlanes()[0];
    ByteBuffer buffer = plane.getBuffer();
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    return new InputImage(bytes, plane.getRowStride(), image.getWidth(), image.getHeight(), rotationDegrees);
  }

  public byte[] getLuminance() {
    return luminance;
  }

  public int getRowStride() {
    return rowStride;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  public int getRotationDegrees() {
    return rotationDegrees;
  }
}
