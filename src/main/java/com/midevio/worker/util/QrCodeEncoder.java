/*
 * Renders text as a QR code or Code 128 barcode bitmap through the ZXing-based BarcodeEncoder.
 * Both public methods lead into encodeBarcode, which logs any encoding failure through Timber and
 * then rethrows it to the caller.
 */
package com.midevio.worker.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import timber.log.Timber;

public final class QrCodeEncoder {
  public static final QrCodeEncoder INSTANCE = new QrCodeEncoder();

  private QrCodeEncoder() {}

  public static Bitmap encodeQrCode(Context context, String content, int size) throws Exception {
    // QR codes are square, so one size serves as both width and height.
    return encodeBarcode(context, content, size, size, BarcodeFormat.QR_CODE);
  }

  public static Bitmap encodeCode128(Context context, String content, int width, int height) throws Exception {
    return encodeBarcode(context, content, width, height, BarcodeFormat.CODE_128);
  }

  // Width and height are given in dp and converted to pixels
  private static Bitmap encodeBarcode(
    Context context,
    String contents,
    int width,
    int height,
    BarcodeFormat barcodeFormat
  ) throws Exception {
    try {
      // The int casts truncate the pixel sizes toward zero; for example, 101 dp at density 1.5
      // gives 151.5, which becomes 151.
      return new BarcodeEncoder()
        .encodeBitmap(
          contents,
          barcodeFormat,
          (int) DimensionUtils.dpToPx(context.getResources(), width),
          (int) DimensionUtils.dpToPx(context.getResources(), height)
        );
    } catch (Exception e) {
      Timber.e(e);
      throw e;
    }
  }
}
