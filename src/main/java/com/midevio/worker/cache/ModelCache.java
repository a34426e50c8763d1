/*
 * Keeps one DocumentType in a static field shared through INSTANCE and scrubs each value before
 * storing it.
 */
package com.midevio.worker.cache;

import com.midevio.worker.data.model.Attachment;
import com.midevio.worker.data.model.DocumentField;
import com.midevio.worker.data.model.DocumentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton object for the {@link DocumentType}
 */
public final class ModelCache {
  public static final ModelCache INSTANCE = new ModelCache();
  private static DocumentType models;

  private ModelCache() {}

  public final DocumentType getModels() {
    return models;
  }

  // Stored models are reset: attachments emptied and field values cleared
  public final void setModels(DocumentType value) {
    // The passed object itself is changed, so the caller's attachment list and field values are
    // emptied too; a null value skips both passes and clears the cache.
    if (value != null) {
      ArrayList<Attachment> attachments = value.getAttachments();
      if (attachments != null) {
        attachments.clear();
      }
    }
    if (value != null) {
      List<DocumentField> fields = value.getFields();
      if (fields != null) {
        for (DocumentField it : fields) {
          it.setValue(null);
        }
      }
    }
    models = value;
  }
}
