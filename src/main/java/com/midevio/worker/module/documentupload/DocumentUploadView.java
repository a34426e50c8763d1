/*
 * Declares what the upload presenter drives on screen: the family and type name lists, selection
 * by position for deep links, enabling of the type control and the submit button, and an error
 * display when the families fail to load.
 */
package com.midevio.worker.module.documentupload;

public abstract interface DocumentUploadView extends com.midevio.worker.module.common.base.BaseView {

    /**
     * Affiche les noms des catégories
     */
    public abstract void setCategoryNames(@org.jetbrains.annotations.Nullable()
                                              java.util.ArrayList<java.lang.String> names);

    public abstract void setDocumentTypeNames(@org.jetbrains.annotations.Nullable()
                                                  java.util.ArrayList<java.lang.String> documentTypeNames);

    /**
     * The position indexes the last list of names sent.
     */
    public abstract void selectCategory(int position);

    public abstract void selectDocumentType(int position);

    public abstract void setDocumentTypeEnabled(boolean enabled);

    /**
     * On bloque le bouton suivant si aucun type de document sélectionné
     */
    public abstract void setSubmitEnabled(boolean enabled);

    public abstract void showError();
}
