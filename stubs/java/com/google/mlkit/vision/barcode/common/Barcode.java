package com.google.mlkit.vision.barcode.common;

/**
 * Replacement for ML Kit's Barcode (see BarcodeScanner): a decoded code, its value type and, for a
 * URL, the URL.
 */
public final class Barcode {

  public static final int FORMAT_AZTEC = 4096;
  public static final int FORMAT_QR_CODE = 256;

  public static final int TYPE_TEXT = 7;
  public static final int TYPE_URL = 8;

  private final String rawValue;
  private final int valueType;
  private final UrlBookmark url;

  public Barcode(String rawValue, int valueType, UrlBookmark url) {
    this.rawValue = rawValue;
    this.valueType = valueType;
    this.url = url;
  }

  public String getRawValue() {
    return rawValue;
  }

  public int getValueType() {
    return valueType;
  }

  /**
   * Null unless the value type is TYPE_URL.
   */
  public UrlBookmark getUrl() {
    return url;
  }

  public static final class UrlBookmark {
    private final String title;
    private final String url;

    public UrlBookmark(String title, String url) {
      this.title = title;
      this.url = url;
    }

    public String getTitle() {
      return title;
    }

    public String getUrl() {
      return url;
    }
  }
}
