package com.midevio.worker.repository

import com.midevio.worker.data.model.DocumentFamilyType
import com.midevio.worker.data.model.UploadedTypeWrapper
import io.reactivex.rxjava3.functions.Function

/** Converts an uploaded-types response into the row list via DocumentFamilyBuilder. */
internal object ResponseToRowList : Function<UploadedTypeWrapper, ArrayList<DocumentFamilyType>> {
    /**
     * Returns the ArrayList built by DocumentFamilyBuilder; anything it throws reaches the stream
     * as onError.
     */
    override fun apply(wrapper: UploadedTypeWrapper): ArrayList<DocumentFamilyType> =
        DocumentFamilyBuilder.INSTANCE.buildDocumentTypes(wrapper)
}
