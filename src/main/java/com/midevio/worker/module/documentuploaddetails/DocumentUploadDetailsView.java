package com.midevio.worker.module.documentuploaddetails;

/**
 * Contract for the upload details screen. Parameters marked Nullable may receive null, and all the
 * others must not.
 */
public abstract interface DocumentUploadDetailsView extends com.midevio.worker.module.common.base.BaseView {

    /**
     * May receive null, so implementations must handle a missing attachment.
     */
    public abstract void showFilePreview(@org.jetbrains.annotations.Nullable()
                                             android.net.Uri attachment);

    public abstract void showSelectedDocumentType(@org.jetbrains.annotations.NotNull()
                                                      com.midevio.worker.data.model.DocumentType documentType);

    /**
     * May receive null when there is no file name to show.
     */
    public abstract void showFileName(@org.jetbrains.annotations.Nullable()
                                          java.lang.String fileName);

    public abstract void setEditable(boolean isEditable);

    public abstract void showTitle(@org.jetbrains.annotations.NotNull()
                                       java.lang.String title);

    public abstract void showDocumentType(@org.jetbrains.annotations.NotNull()
                                              com.midevio.worker.data.model.DocumentType documentType);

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
     * The action arrives as a string, and callers must not pass null.
     */
    public abstract void showWarningDialog(@org.jetbrains.annotations.NotNull()
                                               java.lang.String action);

    public abstract void showWarningDialogToDelete();

    /**
     * The field is named by a string, and the message comes as an int id rather than as text.
     */
    public abstract void showFieldError(@org.jetbrains.annotations.NotNull()
                                            java.lang.String field, int messageResId);

    public abstract void showDocumentDetails();

    public abstract void showDocumentPicker();

    public abstract void showLoading();

    public abstract void hideLoading();

    public abstract void showUploadError();

    public abstract void setDeleteVisible(boolean visible);
}
