/*
 * Callable that writes a bitmap to a file as a JPEG at quality 50, first shrinking it when its
 * pixel data exceeds four million bytes. It returns the compress result, and an IOException passes
 * to the caller.
 */
package com.midevio.worker.data.provider.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;

final class JpegWriter implements Callable<Boolean> {

  private static final float MAX_BITMAP_SIZE = 4E06F;

  private final Bitmap source;
  private final File target;

  JpegWriter(Bitmap source, File target) {
    this.source = source;
    this.target = target;
  }

  @Override
  public Boolean call() throws IOException {
    // Both sides scale by the square root of this ratio, so the area scales by the ratio itself.
    // For example, a 4000x3000 ARGB_8888 bitmap holds 48,000,000 bytes, giving a ratio of about
    // 0.0833 and a root of about 0.2887, so it becomes 1154x866 after truncation.
    float ratioMax = MAX_BITMAP_SIZE / source.getByteCount();
    Bitmap bitmap = source;
    // Scale down so that the pixel data stays within MAX_BITMAP_SIZE bytes
    if (ratioMax < 1) {
      bitmap = Bitmap.createScaledBitmap(
          source,
          (int) (source.getWidth() * Math.sqrt(ratioMax)),
          (int) (source.getHeight() * Math.sqrt(ratioMax)),
          false);
    }
    try (OutputStream outputStream = new FileOutputStream(target)) {
      return bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
    }
  }
}
