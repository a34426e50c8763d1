/*
 * Saves PDF bytes into the device's Downloads area. Base64 content or a response body is turned
 * into bytes. writeBytesToUri then gets a stream and Uri from createOutputStream, writes the bytes
 * and reports through callbacks. On API 29 and up the file is inserted through MediaStore into a
 * Downloads subfolder. Older versions write into the public Downloads directory and return a
 * FileProvider Uri. saveToDownloadFolder writes straight into Downloads and registers the file
 * with DownloadManager, and every direct file path is checked by fileInside.
 */
package com.midevio.worker.utils

import android.app.DownloadManager
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import androidx.core.content.FileProvider
import com.midevio.worker.data.model.Document
import com.midevio.worker.misc.exception.FolderNotCreatedException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import okhttp3.ResponseBody
import timber.log.Timber

object FileSaver {

    /**
     * Wraps a nullable callback so a null onError becomes a no-op returning Unit.
     */
    private class ErrorForwarder(private val onError: ((Exception) -> Unit)?) : (Exception) -> Unit {
        override fun invoke(it: Exception) = onError?.invoke(it) ?: Unit
    }

    @JvmStatic
    fun savePdfFromBase64(
        context: Context,
        document: Document,
        onSuccess: ((Uri?) -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        val bytes = Base64.decode(document.content, Base64.DEFAULT)
        // Decoding runs before writeBytesToUri, so a Base64 failure never reaches onError.
        writeBytesToUri(context, bytes, "${document.name}.pdf", onSuccess, ErrorForwarder(onError))
    }

    @JvmStatic
    fun savePdfToDownloads(context: Context, document: ResponseBody, documentId: String) {
        val bytes = document.bytes()
        // No-op success plus a log-and-rethrow handler means a write IOException propagates to the
        // caller.
        writeBytesToUri(context, bytes, "$documentId.pdf", NoOpUriCallback::onUri,
            LogAndRethrowHandler::logAndRethrow)
    }

    @JvmStatic
    private fun writeBytesToUri(
        context: Context,
        bytes: ByteArray,
        fileName: String,
        onSuccess: ((Uri?) -> Unit)?,
        onError: ((Exception) -> Unit)?
    ) {
        // This runs outside the try, so failures from fileInside or createFolder are thrown rather
        // than passed to onError.
        val (outputStream, uri) = createOutputStream(context, fileName)
        try {
            // If insert returned null, the stream is null, nothing is written and onSuccess still
            // receives a null Uri.
            outputStream?.write(bytes)
            outputStream?.flush()
            outputStream?.close()
            return onSuccess?.invoke(uri) ?: Unit
        } catch (e: IOException) {
            return onError?.invoke(e) ?: Unit
        } finally {
            // Covers the path where write or flush threw before the close in the try. An
            // IOException here also goes to onError, so onError can run twice for one save.
            try {
                outputStream?.close()
            } catch (e: IOException) {
                onError?.invoke(e)
            }
        }
    }

    // Android 10+ writes through MediaStore; older versions write into the public Downloads folder directly.
    private fun createOutputStream(context: Context, fileName: String): Pair<OutputStream?, Uri?> {

        // MediaStore path for API 29 (Q) and up.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = context.contentResolver
            val current = System.currentTimeMillis()

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_DOWNLOADS + File.separator + "Example Staffing"
                )
                put(MediaStore.MediaColumns.DATE_ADDED, current)
                put(MediaStore.MediaColumns.DATE_MODIFIED, current)
            }
            val uri =
                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
            // insert can return null, in which case no stream is opened.
            val os: OutputStream? = if (uri != null) {
                resolver.openOutputStream(uri)
            } else {
                null
            }
            os to uri
        } else {
            val publicDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // Throws FolderNotCreatedException if the subfolder cannot be made.
            val appDirectory = createFolder("Example Staffing", publicDirectory)
            val file = fileInside(appDirectory, fileName)
            // Callers receive a content Uri under the package's ".fileprovider" authority instead
            // of a raw path.
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )
            // append is false, so an existing file with the same name is truncated.
            val os: OutputStream? = FileOutputStream(file, false)
            os to uri
        }
    }

    /**
     * Rejects names that resolve outside directory. For example, "../x.pdf" canonicalises to the
     * parent folder, fails the prefix test and throws IOException.
     */
    private fun fileInside(directory: File, fileName: String): File {
        val file = File(directory, fileName)
        // The trailing separator stops a sibling such as "Downloads2" from passing the prefix
        // check.
        val basePath = directory.canonicalPath + File.separator
        if (!file.canonicalPath.startsWith(basePath)) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }

    /**
     * The result of mkdirs is ignored and existence is rechecked, so a folder created by someone
     * else still counts as success.
     */
    private fun createFolder(directoryName: String, parentFolder: File): File {
        val file = File(parentFolder, directoryName)
        if (!file.exists()) {
            file.mkdirs()
        }
        if (!file.exists()) {
            throw FolderNotCreatedException(
                "$directoryName not created, and ${parentFolder.path} exits: ${parentFolder.exists()}"
            )
        }
        return file
    }

    /**
     * Writes to the top of public Downloads with no subfolder. Errors are only logged, and the
     * caller gets no result.
     */
    fun saveToDownloadFolder(context: Context, document: ResponseBody, documentId: String) {
        var fileOutputStream: FileOutputStream? = null
        try {
            val bytes = document.bytes()
            val downloadsDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file =
                fileInside(downloadsDirectory, "$documentId.pdf")

            fileOutputStream = FileOutputStream(file, false /* append */)
            fileOutputStream.write(bytes)
            val downloadManager =
                context
                    .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // Registers the file with DownloadManager, using its name as title and description,
            // with media scanning and a completion notification.
            downloadManager.addCompletedDownload(
                file.name,
                file.name,
                true /* isMediaScannerScannable */,
                "application/pdf",
                file.absolutePath,
                file.length(),
                true
                /* showNotification */
            )
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            Timber.e(e)
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }
}
