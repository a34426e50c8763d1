/*
 * RxJava mapping step that rotates a decoded bitmap as needed, judged from the attachment's file
 * path. It falls back to the input bitmap when rotation yields null or throws IOException.
 */
package com.midevio.worker.data.provider.file;

import android.graphics.Bitmap;
import android.net.Uri;

import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.util.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.io.IOException;

final class BitmapTransformer implements Function<Bitmap, Bitmap> {

  private final Attachment attachment;

  BitmapTransformer(Attachment attachment) {
    this.attachment = attachment;
  }

  @Override
  public Bitmap apply(Bitmap bitmap) {
    Bitmap rotatedImage = null;
    try {
      Uri uri = attachment.getFileUri();
      // A null URI sends a null path on to the helper.
      rotatedImage = Utils.INSTANCE.rotateImageIfRequired(bitmap, uri != null ? uri.getPath() : null);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return rotatedImage != null ? rotatedImage : bitmap;
  }
}
