/*
 * Completes step two of an upload end to end, after reaching it through DocumentUploadTest's
 * helpers. The test grants read-storage, answers the ACTION_GET_CONTENT request with a
 * FileProvider URI to a PDF it wrote, sets the issue date through the date picker and sends the
 * document. It then reads the backend's documents array to check the new entry's subtype, date,
 * name and Base64 content, and goes back to the profile's documents tab to find it listed.
 */
package com.midevio.worker.module.documentuploaddetails;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.midevio.worker.R;
import com.midevio.worker.module.documentupload.DocumentUploadTest;
import com.midevio.worker.testing.AppFiles;
import com.midevio.worker.testing.Backend;
import com.midevio.worker.testing.HomeTiles;
import com.midevio.worker.testing.Screen;
import com.midevio.worker.testing.Sections;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Step 2 of a document upload: the file picked through the picker, the date field, the document sent and listed. */
@RunWith(RobolectricTestRunner.class)
public class DocumentUploadDetailsTest {
    @ClassRule
    public static final Backend backend = new Backend();

    @Test
    public void aPickedFileIsSentWithItsDate() throws IOException {
        AppFiles.forgetProviderFolders();
        Activity profile = DocumentUploadTest.openDocumentsTab();
        Activity details = DocumentUploadTest.openStepTwo(profile);
        Screen.await(() -> details.findViewById(R.id.item_document_upload_field_one_value) != null);

        // A file, through the read-storage permission and the system's file picker.
        details.findViewById(R.id.item_document_upload_import_button).performClick();
        // Picks the gallery choice of the upload dialog, which leads to the permission request
        // read on the next line.
        HomeTiles.clickText(Sections.dialog(details, "upload_resume_dialog_fragment"), details.getString(R.string.upload_resume_dialog_galery));
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Granting in the shadow application does not call the activity back, so
        // onRequestPermissionsResult is invoked by hand with the same request code to let the
        // activity go on to the picker.
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picking = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picking.intent.getAction());

        // Known bytes, so the Base64 content stored by the server can be compared exactly further
        // down.
        byte[] content = "%PDF-1.4 justificatif de Camille".getBytes(StandardCharsets.UTF_8);
        File picked = new File(details.getFilesDir(), "domicile.pdf");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(content);
        }
        // The authority has to match a FileProvider the app declares; the URI goes back as the
        // picker's result data, so the activity reads the file through the content resolver.
        Uri uri = FileProvider.getUriForFile(details, "com.midevio.worker.fileprovider", picked);
        shadowOf(details).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Screen.await(() -> Screen.texts(details).contains("item_document_upload_attachment_name: domicile.pdf"));
        // Valider waits for the date of issue, which is picked, not typed.
        assertFalse(details.findViewById(R.id.validate).isEnabled());
        details.findViewById(R.id.item_document_upload_field_one_value).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate issued = LocalDate.now().minusDays(10);
        // DatePicker months are zero-based, so a LocalDate month value of 3 is passed as 2.
        picker.updateDate(issued.getYear(), issued.getMonthValue() - 1, issued.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The field must show the picked day as dd/MM/yyyy, with day and month padded to two
        // digits and a four-digit year.
        Screen.await(() -> issued.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
                .contentEquals(((EditText) details.findViewById(R.id.item_document_upload_field_one_value)).getText()));
        assertTrue(details.findViewById(R.id.validate).isEnabled());

        // Counted before sending, so the size check below proves exactly one document was added.
        int before = backend.server().data().getAsJsonArray("documents").size();
        details.findViewById(R.id.validate).performClick();
        Screen.await(() -> Screen.texts(details).contains("loading_message: " + details.getString(R.string.dialog_info_upload_success_title)));
        assertTrue(Screen.shows(details, details.getString(R.string.dialog_info_upload_success_description, "Justificatif de domicile")));

        JsonArray documents = backend.server().data().getAsJsonArray("documents");
        assertEquals(before + 1, documents.size());
        JsonObject sent = documents.get(documents.size() - 1).getAsJsonObject();
        assertEquals("JDD", sent.get("edocSubType").getAsString());
        // The server keeps the issue date as the picked day at midnight, LocalDate's ISO text
        // followed by T00:00:00.
        assertEquals(issued + "T00:00:00", sent.get("issueDate").getAsString());
        // Only the prefix is checked, so any suffix or extension added to the file name is
        // allowed.
        assertTrue(sent.get("name").getAsString().startsWith("domicile"));
        // The MIME decoder tolerates line breaks in the Base64 text, so wrapped content still
        // decodes to the original bytes.
        assertArrayEquals(content, Base64.getMimeDecoder().decode(sent.get("content").getAsString()));

        // Shown again, the documents tab lists it under its family, beside the identity card sent before.
        ViewPager pager = profile.findViewById(R.id.profile_pager_view_pager);
        // Moving to page 0 and back to 1 shows the documents page again, and the list is then
        // searched for the new entry.
        pager.setCurrentItem(0);
        pager.setCurrentItem(1);
        RecyclerView sentList = profile.findViewById(R.id.document_list);
        HomeTiles.item(sentList, sent.get("name").getAsString());
        HomeTiles.item(sentList, "Carte d'identit\u00e9");
    }
}
