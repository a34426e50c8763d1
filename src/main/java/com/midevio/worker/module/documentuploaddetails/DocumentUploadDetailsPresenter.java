/*
 * Drives the details screen for one document type, read from ModelCache when the view is created.
 * Typed or picked field values are written into that DocumentType, and the whole type is shown
 * again after each change. A file that is picked or photographed is checked against MIME and size
 * limits before it joins the type's attachments. Until onViewCreated finds a type, the field,
 * file-selection and validate handlers return without effect. onValidateClicked sends the type
 * through the data manager and keeps the subscription, so onCancelClicked or onDestroy can dispose
 * of it.
 */
package com.midevio.worker.module.documentuploaddetails;

import android.content.Context;
import android.net.Uri;

import com.midevio.worker.cache.ModelCache;
import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.DocumentField;
import com.midevio.worker.data.model.DocumentFieldDataType;
import com.midevio.worker.data.model.DocumentType;
import com.midevio.worker.data.model.EspacePersoType;
import com.midevio.worker.module.common.base.BasePresenter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Step 2 of the document upload: the document type chosen in step 1 (kept in ModelCache) gets its
 * field values and its attachments here, then is sent to the agency.
 */
public final class DocumentUploadDetailsPresenter extends BasePresenter {
    /** Sizes are in kilobytes, as Attachment.getSize gives them. */
    private static final double MAX_FILE_SIZE = 10 * 1024;
    /**
     * The CV limit is half the general one: 5 * 1024 = 5120 against 10240. The test below uses >,
     * so a size equal to the limit passes.
     */
    private static final double MAX_CV_FILE_SIZE = 5 * 1024;
    /**
     * Used both to filter the file picker and to check the chosen file again, because a camera
     * capture reaches onFileSelected without going through the picker.
     */
    private static final List<String> DOCUMENT_MIME_TYPES = Arrays.asList("application/pdf", "image/jpeg", "image/png");
    /**
     * PDF and the two Word formats only, with no image type, so a photo taken for a CV is turned
     * away in onFileSelected.
     */
    private static final List<String> CV_MIME_TYPES = Arrays.asList("application/pdf", "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document");

    private final DocumentUploadDetailsView view;
    /**
     * Set only in onViewCreated. Its fields and attachment list are changed in place rather than
     * replaced.
     */
    private DocumentType documentType;
    /** The camera writes into this Uri, handed out by onCameraRequested. */
    private Uri capturedPicture;
    /**
     * Null until the first validation, and null again after a cancel.
     */
    private Disposable upload;

    public DocumentUploadDetailsPresenter(DocumentUploadDetailsView view) {
        super();
        this.view = view;
    }

    /**
     * If the cache holds no type, nothing is shown, and every later field, file or validate call
     * has no effect.
     */
    public final void onViewCreated() {
        documentType = ModelCache.INSTANCE.getModels();
        if (documentType != null) {
            view.showSelectedDocumentType(documentType);
            view.showDocumentType(documentType);
        }
    }

    /** A tap on a date field opens the date picker of that field; other fields are typed in. */
    public final void onFieldClicked(int index) {
        DocumentField field = getField(index);
        if (field == null || field.getDataType() != DocumentFieldDataType.DATE) {
            return;
        }
        // Only DATE fields get here. The view method called depends on the position alone: 0, 1,
        // or any later index.
        if (index == 0) {
            view.showUploadSuccess();
        } else if (index == 1) {
            view.showDeleteDialog();
        } else {
            view.showEmptyState();
        }
    }

    public final void onFieldTextChanged(int index, String value) {
        DocumentField field = getField(index);
        if (field != null) {
            // The value is stored as given, with no trimming or checking, and the whole type is
            // shown again.
            field.setValue(value);
            view.showDocumentType(documentType);
        }
    }

    public final void onFieldOneDateSet(int year, int monthOfYear, int dayOfMonth) {
        // setDateField does not check the data type, so whatever field sits at position 0 receives
        // the date. The text is non-null only when that field exists, and it is then passed to
        // showFileName.
        String date = setDateField(0, year, monthOfYear, dayOfMonth);
        if (date != null) {
            view.showFileName(date);
        }
    }

    public final void onFieldTwoDateSet(int year, int monthOfYear, int dayOfMonth) {
        // Same as above for position 1, with the result sent to showErrorMessage.
        String date = setDateField(1, year, monthOfYear, dayOfMonth);
        if (date != null) {
            view.showErrorMessage(date);
        }
    }

    public final void onFieldThreeDateSet(int year, int monthOfYear, int dayOfMonth) {
        // Position 2. Fields after the third have no date setter in this class.
        String date = setDateField(2, year, monthOfYear, dayOfMonth);
        if (date != null) {
            view.showToast(date);
        }
    }

    /** The import button offers the camera or a file. */
    public final void onImportClicked() {
        view.showDocumentDetails();
    }

    public final void onCameraRequested() {
        File tempFile = getDataManagerAccessor().getTempFile();
        // Each call makes a fresh temp file and replaces the remembered Uri, so onPictureCaptured
        // reads the latest location. Calling onPictureCaptured before this does nothing.
        capturedPicture = getDataManagerAccessor().getUriForFile(tempFile);
        view.showFilePreview(capturedPicture);
    }

    public final void onPictureCaptured() {
        if (capturedPicture != null) {
            onFileSelected(capturedPicture);
        }
    }

    public final void onReadStorageGranted() {
        // The CV list is chosen when the transco marks the type as CV. With no type loaded, the
        // general list is used.
        List<String> mimeTypes = isCv() ? CV_MIME_TYPES : DOCUMENT_MIME_TYPES;
        view.openFilePicker(mimeTypes.toArray(new String[0]));
    }

    /**
     * The file must be readable, of an accepted type and below the size limit; each failure has
     * its own dialog. An accepted file is added to the document's attachments.
     */
    public final void onFileSelected(Uri uri) {
        if (documentType == null) {
            return;
        }
        // A null attachment means the Uri could not be turned into one. That case is reported
        // before the type and size checks.
        Attachment attachment = getDataManagerAccessor().createAttachment(uri);
        if (attachment == null) {
            view.showDocumentPicker();
            return;
        }
        // Computed once, so the MIME list, the rejection branch and the size limit all follow the
        // same CV decision.
        boolean isCv = isCv();
        List<String> mimeTypes = isCv ? CV_MIME_TYPES : DOCUMENT_MIME_TYPES;
        // contains uses exact string equality, so a type that differs in case or carries
        // parameters is not accepted.
        if (!mimeTypes.contains(attachment.getMimeType())) {
            if (isCv) {
                view.showSaveDialog();
            } else {
                view.navigateBack();
            }
            return;
        }
        // Example: a PDF of size 6000 passes for an ordinary document (6000 <= 10240) but fails
        // for a CV (6000 > 5120). That failure reaches the view as setEditable(isCv).
        if (attachment.getSize() > (isCv ? MAX_CV_FILE_SIZE : MAX_FILE_SIZE)) {
            view.setEditable(isCv);
            return;
        }
        // If the type's attachment list is null, the file is dropped silently; no list is created
        // here.
        ArrayList<Attachment> attachments = documentType.getAttachments();
        if (attachments == null) {
            return;
        }
        // There is no duplicate check, so selecting the same file twice adds two attachments.
        attachments.add(attachment);
        view.showDocument(attachment);
        view.showDocumentType(documentType);
    }

    public final void onValidateClicked(Context context) {
        if (documentType == null) {
            return;
        }
        view.setLoading(true);
        // On success the view gets the type's transco label as text. On error,
        // BasePresenter.forwardError receives the error with onUploadError as the handler to run.
        upload = getDataManagerAccessor().uploadDocument(documentType).subscribe(
                () -> view.showDialogMessage(String.valueOf(documentType.getTranscoLabel())),
                error -> BasePresenter.forwardError(this, error, (Consumer<Throwable>) this::onUploadError));
    }

    /** Stops a running upload and gives the form back. */
    public final void onCancelClicked() {
        if (upload != null) {
            upload.dispose();
            // Cleared so that onDestroy does not dispose of it again, and a later cancel only
            // resets the loading state.
            upload = null;
        }
        view.setLoading(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps the upload's success or error callback from reaching the view after
        // the screen is destroyed.
        if (upload != null) {
            upload.dispose();
        }
    }

    private void onUploadError(Throwable error) {
        Timber.e(error);
        // Both loading indicators the view offers are turned off.
        view.setLoading(false);
        view.hideProgress();
    }

    private boolean isCv() {
        // Checks the type and its transco for null, so either one missing counts as not a CV.
        return documentType != null && documentType.getTransco() != null
                && documentType.getTransco().getEspacePersoType() == EspacePersoType.CV;
    }

    private DocumentField getField(int index) {
        List<DocumentField> fields = documentType != null ? documentType.getFields() : null;
        // An index at or past the end, or a missing field list, gives null instead of an
        // exception.
        return fields != null && index < fields.size() ? fields.get(index) : null;
    }

    /** Stores the picked date (month given zero-based) as dd/MM/yyyy in the field. */
    private String setDateField(int index, int year, int monthOfYear, int dayOfMonth) {
        DocumentField field = getField(index);
        if (field == null) {
            return null;
        }
        // monthOfYear is zero-based, so one is added. Each part is zero-padded: day 3 with
        // monthOfYear 11 gives 03/12/ followed by the year in four digits. Locale.FRANCE keeps
        // ASCII digits.
        String date = String.format(Locale.FRANCE, "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year);
        field.setValue(date);
        view.showDocumentType(documentType);
        return date;
    }
}
