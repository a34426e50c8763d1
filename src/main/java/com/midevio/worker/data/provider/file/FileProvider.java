/*
 * Handles attachment and profile image files in the app's internal files directory. It reads
 * content metadata into Attachment objects, re-encodes attachment images as rotated, size-capped
 * JPEGs over their own path, builds temp and profile files, encodes attachments as Base64 and
 * copies files. Image saving chains loadBitmap, BitmapTransformer and createFile in one
 * Observable, and the Observable methods do their work only when subscribed.
 */
package com.midevio.worker.data.provider.file;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.util.Utils;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.Objects;

import javax.inject.Inject;

public final class FileProvider {

  private static final String TEMP_IMAGE_FILE_PREFIX = "image_";
  private static final String TEMP_IMAGE_FILE_POSTFIX = ".jpeg";

  private final Context context;
  private final File tempFileDirectory;
  private final File tempImageFileDirectory;

  @Inject
  public FileProvider(Context context) {
    this.context = context;
    // Both directory fields point at the same internal files directory, so temp images and profile
    // images share one folder.
    tempFileDirectory = context.getFilesDir();
    tempImageFileDirectory = this.context.getFilesDir();
  }

  /**
   * Overwrites the file at the URI's path with the re-encoded image and emits the compress result;
   * a failure in any step reaches subscribers as onError.
   */
  public Observable<Boolean> saveAttachmentImage(Attachment attachment) {
    return loadBitmap(attachment.getFileUri())
        .map(new BitmapTransformer(attachment))
        .flatMap(bitmap -> createFile(bitmap, new File(attachment.getFileUri().getPath())));
  }

  public Attachment getAttachmentFromUri(Uri fileUri) {
    Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null, null);
    if (cursor != null) {
      try {
        if (cursor.moveToFirst()) {
          String name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
          int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
          // A null size column is read as "0", giving size 0.
          String sizeCursor = !cursor.isNull(sizeIndex) ? cursor.getString(sizeIndex) : "0";
          String mimeType = context.getContentResolver().getType(fileUri);
          if (mimeType == null) {
            mimeType = "";
          }

          // Converts bytes to kilobytes, e.g. 2048 becomes 2.0.
          double size = Double.parseDouble(sizeCursor) / 1024.0; // in Kb
          Attachment attachment = new Attachment();
          // A name that already contains one of the listed extensions anywhere is kept; others get
          // the extension derived from the URI, e.g. "scan" of type image/png under a content URI
          // becomes "scan.png".
          attachment.setName(
              name.contains(".pdf")
                  || name.contains(".doc")
                  || name.contains(".docx")
                  || name.contains(".jpeg")
                  || name.contains(".jpg")
                  || name.contains(".png")
                  ? name
                  : name + "." + getFileExtension(fileUri));
          attachment.setSize(size);
          attachment.setFileUri(fileUri);
          attachment.setMimeType(mimeType);
          cursor.close();
          return attachment;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    // Closes the cursor on every path that did not return an attachment.
    if (cursor != null) {
      cursor.close();
    }

    return null;
  }

  public boolean isJpegFile(String name) {
    // Decides from the file name's extension only; the file contents are never read.
    return Objects.equals(URLConnection.guessContentTypeFromName(new File(name).getName()), "image/jpeg");
  }

  private Observable<Boolean> createFile(Bitmap bitmap, File target) {
    return Observable.fromCallable(new JpegWriter(bitmap, target));
  }

  private Observable<Bitmap> loadBitmap(Uri uri) {
    return Observable.fromCallable(() -> Utils.INSTANCE.getBitmapFromUri(context, uri));
  }

  public File getTempImageFile() {
    try {
      // createTempFile adds a unique part between prefix and suffix; on failure the fallback File
      // named image_ is returned without being created on disk.
      return File.createTempFile(TEMP_IMAGE_FILE_PREFIX, TEMP_IMAGE_FILE_POSTFIX, tempFileDirectory);
    } catch (IOException e) {
      e.printStackTrace();
      return new File(tempFileDirectory, TEMP_IMAGE_FILE_PREFIX);
    }
  }

  public File createTempFileImageProfile() {
    try {
      File file = new File(tempImageFileDirectory.getAbsolutePath(), "image_profile_temp.jpg");
      // createNewFile leaves an existing file in place, so an earlier profile temp image is
      // reused, not emptied.
      file.createNewFile();
      return file;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Builds the path only, creating nothing.
   */
  public File getFileImageProfile(String fileName) {
    return new File(tempImageFileDirectory.getAbsolutePath(), fileName + ".jpg");
  }

  public File createFileImageProfile(String fileName) {
    try {
      File file = new File(tempImageFileDirectory.getAbsolutePath(), fileName + ".jpg");
      file.createNewFile();
      return file;
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

  private String getFileExtension(Uri uri) {
    // Content URIs take their extension from the resolver's MIME type, or empty when it is
    // unmapped; other URIs take it from the path's file URL form.
    if ("content".equals(uri.getScheme())) {
      String extension = MimeTypeMap
          .getSingleton()
          .getExtensionFromMimeType(context.getContentResolver().getType(uri));
      return extension != null ? extension : "";
    } else {
      return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
    }
  }

  public File getTempFileImageProfile() {
    return new File(tempImageFileDirectory.getAbsolutePath(), "image_profile_temp.jpg");
  }

  public Observable<String> encodeAttachmentToBase64(Attachment attachment) {
    return Observable.fromCallable(() -> Utils.encodeBase64(context, attachment.getFileUri()));
  }

  public void copyFile(File sourceFile, File destFile) {
    try {
      // A missing source makes the copy a silent no-op and leaves the destination untouched.
      if (!sourceFile.exists()) return;

      // The destination is opened first, which creates or empties it before the source is read;
      // both channels close when the block ends.
      try (FileChannel destination = new FileOutputStream(destFile).getChannel();
           FileChannel source = new FileInputStream(sourceFile).getChannel()) {

      if (destination != null && source != null) {
        // Copies source.size() bytes from position 0; errors are printed, not rethrown.
        destination.transferFrom(source, 0, source.size());
      }
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }
}
