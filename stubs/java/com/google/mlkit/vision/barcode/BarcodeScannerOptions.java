package com.google.mlkit.vision.barcode;

import java.util.HashSet;
import java.util.Set;

/**
 * Replacement for ML Kit's BarcodeScannerOptions (see BarcodeScanner): the formats to detect.
 */
public final class BarcodeScannerOptions {

  private final Set<Integer> formats;

  private BarcodeScannerOptions(Set<Integer> formats) {
    this.formats = formats;
  }

  public Set<Integer> getFormats() {
    return formats;
  }

  public static final class Builder {
    /**
     * The set stays empty unless setBarcodeFormats is called, while ML Kit's builder defaults to
     * all formats.
     */
    private final Set<Integer> formats = new HashSet<>();

    public Builder setBarcodeFormats(int format, int... moreFormats) {
      formats.clear();
      formats.add(format);
      for (int more : moreFormats) {
        formats.add(more);
      }
      return this;
    }

    public BarcodeScannerOptions build() {
      return new BarcodeScannerOptions(new HashSet<>(formats));
    }
  }
}
