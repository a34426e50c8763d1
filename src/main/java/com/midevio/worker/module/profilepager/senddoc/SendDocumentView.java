/*
 * Defines the callbacks a presenter uses to update the send-document screen: loading state, the
 * document list, a message in place of the list, whether upload is available, and info or error
 * dialogs.
 */
package com.midevio.worker.module.profilepager.senddoc;

import com.midevio.worker.data.model.DocumentFamily;
import com.midevio.worker.module.common.base.BaseView;

import java.util.List;

public abstract interface SendDocumentView extends BaseView {
    
    public abstract void toggleDigitalConfigDocumentView(@org.jetbrains.annotations.NotNull()
    java.lang.String message);
    
    /**
     * The fragment's implementation only changes the add button's activated state.
     */
    public abstract void toggleDigitalConfigDocumentUpload(boolean enabled);
    
    public abstract void showError();
    
    public abstract void showMessageDigitalConfig(@org.jetbrains.annotations.NotNull()
    java.lang.String message);
    
    public abstract void fillData(@org.jetbrains.annotations.NotNull()
    List<DocumentFamily> documents);
    
    public abstract void showLoading(boolean show);
}
