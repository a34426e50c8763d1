package com.midevio.worker.utils

import com.midevio.worker.data.model.ProcessingStatus
import com.midevio.worker.data.model.TimeRecordAction
import com.midevio.worker.timerecord.response.TimeRecordResponse

/**
 * Reads the processing state of a time record from the timesheet service's answer, and gives the
 * state sent back with an update.
 */
object TimeRecordsUtils {

    /**
     * States the timesheet service knows: "open" while the period runs, "tovalidate" once the worker
     * has to submit it, "processing" while the agency checks it, "validated" and "closed" after.
     */
    enum class UpdateState(val value: String) {
        OPEN("open"),
        TO_VALIDATE("tovalidate"),
        PROCESSING("processing")
    }

    /**
     * A record the worker has filled in carries associateLastSavedDate; a validated record whose
     * hours differ from the worker's is in conflict.
     */
    fun getTimeRecordStatusFromETimeRecordResponse(response: TimeRecordResponse): ProcessingStatus {
        val userSubmitted = response.associateLastSavedDate != null
        return when (response.status) {
            UpdateState.OPEN.value -> ProcessingStatus.OPEN
            UpdateState.PROCESSING.value ->
                if (userSubmitted) ProcessingStatus.MIDEVIO_PROCESSING_AND_USER_SUBMITTED else ProcessingStatus.MIDEVIO_PROCESSING
            "validated", "closed" -> when {
                response.valuesMismatch -> ProcessingStatus.CONFLICT
                userSubmitted -> ProcessingStatus.MIDEVIO_VALIDATED_AND_USER_SUBMITTED
                else -> ProcessingStatus.MIDEVIO_VALIDATED
            }
            else -> ProcessingStatus.TO_SUBMIT
        }
    }

    /**
     * Saving keeps the record where it is, submitting or modifying a submitted record hands it to the
     * agency. Returns null when the action changes nothing on the service (a contest goes by email).
     */
    fun getUpdateState(status: ProcessingStatus?, action: TimeRecordAction?): UpdateState? =
        when (action) {
            TimeRecordAction.SAVE ->
                if (status == ProcessingStatus.OPEN) UpdateState.OPEN else UpdateState.TO_VALIDATE
            TimeRecordAction.SUBMIT, TimeRecordAction.MODIFY -> UpdateState.PROCESSING
            else -> null
        }
}
