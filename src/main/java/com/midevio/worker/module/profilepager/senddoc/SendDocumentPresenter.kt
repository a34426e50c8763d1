/*
 * Loads the document families for the send-document screen and hands them to the view, gated by
 * the rights and digital-config flags from dataManagerAccessor. getDocuments shows the loader and
 * subscribes. The success and error handlers each hide the loader again, then show either the data
 * or an error, or else the no-rights message.
 */
package com.midevio.worker.module.profilepager.senddoc

import com.midevio.worker.data.model.DocumentFamily
import com.midevio.worker.data.model.EspacePersoType
import com.midevio.worker.module.common.base.BasePresenter
import com.midevio.worker.repository.DocumentFamilyBuilder
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class  SendDocumentPresenter(private val view: SendDocumentView) : BasePresenter() {

    fun getDocuments() {
        view.showLoading(true)

        // The result arrives only through these two consumers, so the loader stays visible until
        // one of them runs.
        autoDispose(dataManagerAccessor.documentFamilies,
            Consumer { documentFamilies -> handleDocumentsSuccess(documentFamilies) },
            Consumer { throwable -> handleDocumentsError(throwable) })
    }

    private fun handleDocumentsSuccess(documentFamilies: List<DocumentFamily>) {
        view.showLoading(false)
        if (dataManagerAccessor.hasRights()) {
            val documentsToSend = toggleCVDocumentFamily(documentFamilies)
            view.fillData(documentsToSend)
            view.toggleDigitalConfigDocumentUpload(dataManagerAccessor.isDigitalConfig())
        } else {
            view.toggleDigitalConfigDocumentView(dataManagerAccessor.noRightsMessage)
        }
    }

    private fun handleDocumentsError(throwable: Throwable) {
        Timber.e(throwable)
        view.showLoading(false)
        if (dataManagerAccessor.hasRights())
            view.showError()
        else
            view.toggleDigitalConfigDocumentView(dataManagerAccessor.noRightsMessage)
    }

    /**
     * The upload screen opens only in digital-config mode. Otherwise the view shows the configured
     * message instead.
     */
    fun onAddDocumentClicked() {
        if (dataManagerAccessor.isDigitalConfig()) {
            navigator.goToDocumentUpload()
        } else {
            view.showMessageDigitalConfig(dataManagerAccessor.digitalConfigMessage)
        }

    }

    /**
     * Délester le profil de la famille CV si celle-ci ne contient aucun document (ni envoyé ni devant être envoyé)
     */
    private fun toggleCVDocumentFamily(documentFamilies: List<DocumentFamily>): List<DocumentFamily> {
        // If no CV family is found, cvfamily is null, the check below is true, and remove(null)
        // leaves the copy unchanged. For example, [CV with an empty list, ID with one document]
        // becomes [ID].
        val cvfamily = DocumentFamilyBuilder.INSTANCE.findFamily(documentFamilies, EspacePersoType.CV)
        // Works on a copy so that the list passed in is not modified.
        val documentsToSend = documentFamilies.toMutableList()
        if (cvfamily?.uploadedDocumentList.let { documents ->
                documents == null || documents.isEmpty()
            })
            documentsToSend.remove(cvfamily)

        return documentsToSend
    }
}
