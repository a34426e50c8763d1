/*
 * Builds an upload payload from a document type, its attachments paired with base64 content, and
 * the user's profile. Document metadata comes from fields looked up by technical name, with dates
 * moved from day/month/year to a year-first timestamp. Each attachment name gets the current Unix
 * time in seconds added to it.
 */
package com.midevio.worker.network.mapper

import android.util.Pair
import com.midevio.worker.data.model.Attachment
import com.midevio.worker.data.model.DocumentType
import com.midevio.worker.data.model.Profile
import com.midevio.worker.data.provider.network.common.dto.EDocumentUpload
import com.midevio.worker.data.provider.network.common.dto.EDocumentUploadFile
import com.midevio.worker.data.provider.network.common.dto.EDocumentUploadMeta
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class PostDocumentMapper {
    companion object {
        private fun findFieldValue(document: DocumentType?, name: String): String? {
            // Matches technicalName ignoring case and takes the first hit; returns null when the
            // document, its field list or a matching field is missing.
            return document?.fields?.find { it.technicalName.equals(name, true) }?.value
        }

        fun toPostDocument(
            document: DocumentType,
            attachmentsBase64List: List<Pair<Attachment, String>>,
            profile: Profile
        ): EDocumentUpload {
            return EDocumentUpload(
                null,
                profile.firstName,
                profile.lastName,
                toAttachmentList(attachmentsBase64List),
                toDocumentInfo(document)
            ).apply {
                setBuId("01")
            }
        }

        private fun toDocumentInfo(document: DocumentType): EDocumentUploadMeta {
            // Uppercased with the device's default locale; null when the document has no transco.
            val eDocType = document.transco?.eDocType?.uppercase(Locale.getDefault())
            val subtype = document.transco?.subtype

            val issueDate = formatFieldDate(document, "issue_date")
            val endDate = formatFieldDate(document, "end_date")
            val birthDate = formatFieldDate(document, "birth_date")

            val nic = findFieldValue(document, "nic")
            val carFiscalPower = findFieldValue(document, "car_fiscal_power")

            return EDocumentUploadMeta(eDocType, subtype, issueDate, endDate, birthDate, nic, carFiscalPower)
        }

        private fun formatFieldDate(document: DocumentType, name: String): String? {
            val fieldValue = findFieldValue(document, name)
            var outputValue: String? = null
            if (fieldValue != null) {
                val sourceFormat = SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE)
                outputValue = try {
                    val date = sourceFormat.parse(fieldValue)
                    // For example "25/12/2020" becomes "2020-12-25T00:00:00"; the time part is
                    // always midnight because the source pattern holds no time.
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.FRANCE).format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // A value that does not parse leaves that date null in the metadata instead of
                    // failing the whole mapping.
                    null
                }

            }
            return outputValue
        }

        private fun toAttachmentList(list: List<Pair<Attachment, String>>): MutableList<EDocumentUploadFile> {
            return list.map {
                // Read once per attachment, so names within one call may carry different seconds.
                val timeStamp = (System.currentTimeMillis() / 1000).toString()
                val sb = it.first.name
                val i = sb.indexOfLast { char -> char == '.' }
                // the timestamp goes before the extension, or is appended when there is none
                val attachmentName =
                    if (i == -1) "${sb}_$timeStamp" else StringBuilder(sb).insert(i, timeStamp).toString()
                EDocumentUploadFile(attachmentName, it.second)
            }.toMutableList()
        }
    }
}
