/*
 * Builds intents for picking documents and opening PDFs. When a PDF cannot be shown, it opens an
 * information dialog instead of letting the exception escape. openFilePicker only returns the
 * intent, and the caller must launch it. openPdfFile picks one of two paths by API level. Each
 * failure path builds a CustomDialogFragment with a title, a description, an OK button bound to a
 * no-op action, and the tag "file_error_dialog_fragment", then launches it.
 */
package com.midevio.worker.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.midevio.worker.R;
import com.midevio.worker.dialog.ButtonStyle;
import com.midevio.worker.dialog.CustomDialogFragment;

import timber.log.Timber;

public final class FileIntents {
    private FileIntents() {}

    public static final Intent openFilePicker(String[] mimeTypes) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("application/*");
        return intent;
    }

    public static final void openPdfFile(Context context, FragmentManager fragmentManager, Uri uri) {
        // On API 24 and up, the intent carries only the URI, so the viewer works out the type
        // itself. The two catch blocks give different messages for the two failures.
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Intent pdfViewIntent = new Intent("android.intent.action.VIEW", uri);
                // FLAG_GRANT_READ_URI_PERMISSION
                pdfViewIntent.addFlags(1);
                context.startActivity(pdfViewIntent);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException gets the annual-interview error text, and it is the
                // only failure that is also logged through Timber.
                CustomDialogFragment dialog = CustomDialogFragment.Companion.create(fragmentManager);
                String text = context.getString(R.string.dialog_information_title);
                dialog.title(text);
                text = context.getString(R.string.annual_interviews_one_error);
                dialog.description(text);
                text = context.getString(R.string.ok);
                CustomDialogFragment.firstButton$default(dialog, (ButtonStyle)null, text, FileIntentsOkAction.INSTANCE, 1, (Object)null);
                dialog.screenTag("file_error_dialog_fragment");
                dialog.launch();
                Timber.e((Throwable)e);
                return;
            } catch (ActivityNotFoundException e) {
                // No matching viewer gets the no-PDF text. It is not logged.
                CustomDialogFragment dialog = CustomDialogFragment.Companion.create(fragmentManager);
                String text = context.getString(R.string.dialog_information_title);
                dialog.title(text);
                text = context.getString(R.string.no_pdf_error);
                dialog.description(text);
                text = context.getString(R.string.ok);
                CustomDialogFragment.firstButton$default(dialog, (ButtonStyle)null, text, FileIntentsNoPdfAction.INSTANCE, 1, (Object)null);
                dialog.screenTag("file_error_dialog_fragment");
                dialog.launch();
                return;
            }
        } else {
            // Below 24, the type is set explicitly so only PDF viewers match.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(uri, "application/pdf");
            // FLAG_GRANT_READ_URI_PERMISSION, then FLAG_ACTIVITY_NO_HISTORY
            intent.addFlags(1);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

            try {
                // Only ActivityNotFoundException is caught on this path. Any other exception
                // reaches the caller.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                CustomDialogFragment dialog = CustomDialogFragment.Companion.create(fragmentManager);
                String text = context.getString(R.string.dialog_information_title);
                dialog.title(text);
                text = context.getString(R.string.no_pdf_error);
                dialog.description(text);
                text = context.getString(R.string.ok);
                CustomDialogFragment.firstButton$default(dialog, (ButtonStyle)null, text, FileIntentsFallbackAction.INSTANCE, 1, (Object)null);
                dialog.screenTag("file_error_dialog_fragment");
                dialog.launch();
            }
        }

    }
}
