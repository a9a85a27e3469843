package com.google.mlkit.vision.barcode;

/**
 * Replacement for ML Kit's BarcodeScanning entry point (see BarcodeScanner).
 */
public final class BarcodeScanning {

  private BarcodeScanning() {}

  public static BarcodeScanner getClient(BarcodeScannerOptions options) {
    return new BarcodeScanner(options);
  }
}
