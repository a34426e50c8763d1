/*
 * Declares the screen operations a details presenter can call while the user attaches and uploads
 * a file for a chosen document type: file preview and name, the selected type, loading and upload
 * states, field errors, dialogs, toasts, navigation back and a file picker.
 */
package com.midevio.worker.module.documentuploaddetails;

public abstract interface DocumentUploadDetailsView extends com.midevio.worker.module.common.base.BaseView {

    /**
     * Receives the Android Uri of the attachment to preview.
     */
    public abstract void showFilePreview(@org.jetbrains.annotations.NotNull()
                                             android.net.Uri attachment);

    public abstract void showSelectedDocumentType(@org.jetbrains.annotations.NotNull()
                                                      com.midevio.worker.data.model.DocumentType documentType);

    public abstract void showFileName(@org.jetbrains.annotations.NotNull()
                                          java.lang.String fileName);

    /**
     * Switches the form between editable and read-only.
     */
    public abstract void setEditable(boolean isEditable);

    public abstract void showTitle(@org.jetbrains.annotations.NotNull()
                                       java.lang.String title);

    public abstract void showDocumentType(@org.jetbrains.annotations.NotNull()
                                              com.midevio.worker.data.model.DocumentType documentType);

    /**
     * Controls whether the upload action can be triggered.
     */
    public abstract void setUploadEnabled(boolean enabled);

    public abstract void showErrorMessage(@org.jetbrains.annotations.NotNull()
                                              java.lang.String message);

    public abstract void navigateBack();

    public abstract void showToast(@org.jetbrains.annotations.NotNull()
                                       java.lang.String message);

    public abstract void showEmptyState();

    public abstract void showUploadSuccess();

    public abstract void showDocument(@org.jetbrains.annotations.NotNull()
                                          com.midevio.worker.data.model.Attachment attachment);

    /**
     * The success message arrives as a string, which may be null.
     */
    public abstract void showDialogMessage(@org.jetbrains.annotations.Nullable()
                                               java.lang.String message);

    public abstract void showDeleteDialog();

    /**
     * field names the input in error; messageResId is an Android string resource id for its
     * message.
     */
    public abstract void showFieldError(@org.jetbrains.annotations.NotNull()
                                            java.lang.String field, int messageResId);

    public abstract void showDocumentDetails();

    public abstract void showDocumentPicker();

    public abstract void showRetry();

    public abstract void showSaveDialog();

    public abstract void hideProgress();

    /**
     * Toggles the loading state; this is separate from hideProgress, which takes no flag.
     */
    public abstract void setLoading(boolean loading);

    /**
     * mimeTypes lists the MIME types the picker should accept.
     */
    public abstract void openFilePicker(@org.jetbrains.annotations.NotNull()
                                            java.lang.String[] mimeTypes);
}
