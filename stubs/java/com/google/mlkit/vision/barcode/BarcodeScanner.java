package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for ML Kit's barcode scanner (ML Kit needs Play services and native code): decodes
 * every code of the chosen formats in a camera frame with ZXing. A frame without a code gives an
 * empty list, as ML Kit does; a code whose content is a URL has the value type TYPE_URL.
 */
public final class BarcodeScanner {

  private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

  BarcodeScanner(BarcodeScannerOptions options) {
    Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
    // Only QR code and Aztec are mapped to ZXing formats, so any other format asked for is never
    // detected, unlike ML Kit.
    for (int format : options.getFormats()) {
      if (format == Barcode.FORMAT_QR_CODE) {
        formats.add(BarcodeFormat.QR_CODE);
      } else if (format == Barcode.FORMAT_AZTEC) {
        formats.add(BarcodeFormat.AZTEC);
      }
    }
    hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
  }

  public Task<List<Barcode>> process(InputImage image) {
    // The rotation is not used, so the frame is decoded as it lies; ML Kit turns the frame upright
    // by the rotation before detecting.
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
        image.getLuminance(), image.getRowStride(), image.getHeight(),
        0, 0, image.getWidth(), image.getHeight(), false);
    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
    List<Barcode> barcodes = new ArrayList<>();
    try {
      Result[] results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
      for (Result result : results) {
        barcodes.add(toBarcode(result));
      }
    } catch (NotFoundException e) {
      // no code in this frame
    } catch (RuntimeException e) {
      return Task.forException(e);
    }
    return Task.forResult(barcodes);
  }

  /** ZXing holds nothing native, so there is nothing to release. */
  public void close() {
  }

  private static Barcode toBarcode(Result result) {
    ParsedResult parsed = ResultParser.parseResult(result);
    if (parsed.getType() == ParsedResultType.URI) {
      URIParsedResult uri = (URIParsedResult) parsed;
      return new Barcode(result.getText(), Barcode.TYPE_URL, new Barcode.UrlBookmark(uri.getTitle(), uri.getURI()));
    }
    return new Barcode(result.getText(), Barcode.TYPE_TEXT, null);
  }
}
