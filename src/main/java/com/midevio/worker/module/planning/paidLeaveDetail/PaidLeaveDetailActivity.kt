/*
 * Shows the details of one paid leave and drives its cancellation through a presenter that calls
 * back into this screen. onCreate binds the views, wires the retry and cancel buttons to the
 * presenter and then gives it the leave id from the intent. The presenter answers with
 * setLoadingState and with showValidated, showRejected or showAwaitingApproval, which all fill the
 * screen through showLeave with their own status label and colour. Tapping cancel leads to a
 * confirmation dialog from showLeaveDetails, then to showStatus on success or showCancelError on
 * failure, and each dialog's buttons call back into the presenter.
 */
package com.midevio.worker.module.planning.paidLeaveDetail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.midevio.worker.R
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.data.model.ApprovalStatus
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TimeSlot
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.util.Utils

/**
 * One paid leave: its dates, status and details, and a cancel button when the leave may be
 * cancelled. The leave id comes in the "paidLeaveId" extra.
 */
class PaidLeaveDetailActivity : BaseActivity(
        R.layout.activity_paid_leave_detail,
        false, true,
        R.string.paid_leave_detail_title, false
), PaidLeaveDetailView {

    private val presenter = PaidLeaveDetailPresenter(this)
    /**
     * Every lateinit view below is assigned in initViews, so none may be read before onCreate has
     * run it.
     */
    private lateinit var content: View
    private lateinit var loadingView: View
    private lateinit var errorView: View
    private lateinit var retry: Button
    private lateinit var startDate: TextView
    private lateinit var endDate: TextView
    private lateinit var status: TextView
    private lateinit var requestDate: TextView
    private lateinit var validationDate: TextView
    private lateinit var cancellationDate: TextView
    private lateinit var comments: TextView
    private lateinit var total: TextView
    private lateinit var cancel: Button

    companion object {
        /**
         * Key of the string extra holding the leave id; the activity reads it once in onCreate and
         * hands it to the presenter.
         */
        const val PAID_LEAVE_ID = "paidLeaveId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldShowIcLeft()

        // initViews runs before the listeners are set and before the presenter gets the id,
        // because both paths touch the lateinit views, and reading an unassigned one throws
        // UninitializedPropertyAccessException.
        initViews()
        retry.setOnClickListener { presenter.onRetryClick() }
        cancel.setOnClickListener { presenter.onCancelClick() }

        // getStringExtra returns null when the extra is absent, and that null is passed on to the
        // presenter as it is.
        presenter.handleExtra(intent.getStringExtra(PAID_LEAVE_ID))
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(this, ScreenName.PAID_LEAVE_DETAILS)
    }

    override fun getPresenter(): PaidLeaveDetailPresenter = presenter

    private fun initViews() {
        content = findViewById(R.id.paid_leave_detail_content)
        loadingView = findViewById(R.id.loading)
        errorView = findViewById(R.id.paid_leave_detail_error)
        retry = findViewById(R.id.paid_leave_detail_error_retry)
        startDate = findViewById(R.id.paid_leave_detail_start_date)
        endDate = findViewById(R.id.paid_leave_detail_end_date)
        status = findViewById(R.id.paid_leave_detail_status)
        requestDate = findViewById(R.id.paid_leave_detail_request_date)
        validationDate = findViewById(R.id.paid_leave_detail_validation_date)
        cancellationDate = findViewById(R.id.paid_leave_detail_cancellation_date)
        comments = findViewById(R.id.paid_leave_detail_comments)
        total = findViewById(R.id.paid_leave_detail_total)
        cancel = findViewById(R.id.paid_leave_detail_cancel)
    }

    /**
     * The two flags are independent, and content is visible only when both are false. loading=true
     * with error=false shows the loading view alone, error=true shows the error view, and both
     * true show both with content hidden.
     */
    override fun setLoadingState(loading: Boolean, error: Boolean) {
        loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        errorView.visibility = if (error) View.VISIBLE else View.GONE
        content.visibility = if (loading || error) View.GONE else View.VISIBLE
    }

    override fun showValidated(leave: Leave, cancellable: Boolean) {
        showLeave(leave, cancellable, R.string.paid_leave_status_validated, R.color.calendar_leave_validated)
    }

    override fun showRejected(leave: Leave, cancellable: Boolean) {
        showLeave(leave, cancellable, R.string.paid_leave_status_rejected, R.color.calendar_leave_rejected)
    }

    override fun showAwaitingApproval(leave: Leave, cancellable: Boolean) {
        showLeave(leave, cancellable, R.string.paid_leave_status_awaiting_approval, R.color.calendar_leave_awaiting)
    }

    /**
     * The server's status label is shown when it sends one, else the label of the status.
     */
    private fun showLeave(leave: Leave, cancellable: Boolean, statusRes: Int, colorRes: Int) {
        // The start date is formatted with the start slot and the end date with the end slot, so a
        // leave may begin or end on a half day.
        startDate.text = formatDate(leave.startDate, leave.startDateTimeSlot, true)
        endDate.text = formatDate(leave.endDate, leave.endDateTimeSlot, false)

        val data = leave.paidLeaveData
        status.text = data?.statusLabel ?: getString(statusRes)
        status.setTextColor(ContextCompat.getColor(this, colorRes))

        showDate(requestDate, R.string.paid_leave_detail_request_date, data?.requestDate)
        showDate(validationDate, R.string.paid_leave_detail_validation_date, data?.validationDate)
        showDate(cancellationDate, R.string.paid_leave_detail_cancellation_date, data?.cancellationDate)

        val commentList = data?.comments
        // A null or empty comment list hides the view; otherwise the comments are joined one per
        // line, so a list of two comments shows as two lines.
        comments.visibility = if (commentList.isNullOrEmpty()) View.GONE else View.VISIBLE
        comments.text = commentList?.joinToString("\n")

        val days = data?.total
        // With no total the view is hidden and its old text is left unchanged.
        total.visibility = if (days == null) View.GONE else View.VISIBLE
        if (days != null) {
            // The plural form is chosen from the whole part of the total, while the shown number
            // is formatted separately by Utils.doubleToString; a total of 1.5 picks the form for
            // 1.
            total.text = resources.getQuantityString(R.plurals.paid_leave_days, days.toInt(), Utils.doubleToString(days))
        }

        // Whether the leave may be cancelled is decided by the caller; here it only shows or hides
        // the button.
        cancel.visibility = if (cancellable) View.VISIBLE else View.GONE
    }

    /**
     * A missing date hides its row and keeps the old text; a present one is formatted as DATE_5
     * and inserted into the row's own format string.
     */
    private fun showDate(view: TextView, format: Int, date: SimpleDate?) {
        view.visibility = if (date == null) View.GONE else View.VISIBLE
        if (date != null) {
            view.text = getString(format, Utils.convertSimpleDateToStringWithFormat(date, Utils.FormatDate.DATE_5))
        }
    }

    /**
     * Returns an empty string for a missing date. With a slot, the date and the slot label fill
     * the time-slot string, the label coming from getStartTimeSlot for a start date and
     * getEndTimeSlot for an end date.
     */
    private fun formatDate(date: SimpleDate?, timeSlot: TimeSlot?, isStart: Boolean): String {
        if (date == null) return String()
        val text = Utils.convertSimpleDateToStringWithFormat(date, Utils.FormatDate.DATE_5)
        // Half days are shown only when the leave names its slot.
        return if (timeSlot == null) text else getString(
                R.string.dialog_paid_leave_detail_date_time_slot, text,
                if (isStart) Utils.getStartTimeSlot(this, timeSlot) else Utils.getEndTimeSlot(this, timeSlot)
        )
    }

    /**
     * Builds the cancel confirmation dialog for the given leave. For a worker who is not a temp
     * worker, the slot is replaced by null, so formatDate returns the plain date even when the
     * leave names a slot.
     */
    override fun showLeaveDetails(isTempWorker: Boolean, leave: Leave) {
        // Temp workers take half days, so their dates carry the slot.
        val start = if (isTempWorker) formatDate(leave.startDate, leave.startDateTimeSlot, true)
        else formatDate(leave.startDate, null, true)
        val end = if (isTempWorker) formatDate(leave.endDate, leave.endDateTimeSlot, false)
        else formatDate(leave.endDate, null, false)
        val title = getString(R.string.paid_leave_detail_cancel_title)
        val description = getString(R.string.paid_leave_detail_cancel_confirm, start, end)
        val confirmText = getString(R.string.confirm)
        val cancelText = getString(R.string.cancel)
        // The first apply sets the texts and buttons and the second sets the screen tag and
        // launches, so the dialog is launched only after it is fully configured; confirm calls
        // onConfirmDialogClick.
        CustomDialogFragment.create(supportFragmentManager).apply {
            horizontal(true)
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, confirmText) {
                presenter.onConfirmDialogClick()
            }
            // The negative button runs no presenter action, so the leave stays as it is.
            thirdButton(ButtonStyle.INLINE_NEGATIVE_ALIZARIN, cancelText) {}
        }.apply {
            screenTag("cancel_confirm_dialog_fragment")
            launch()
        }
    }

    /**
     * A validated leave waits for its cancellation to be accepted; an awaiting one is cancelled.
     */
    override fun showStatus(approvalStatus: ApprovalStatus) {
        // Only VALIDATED picks the cancel-requested text; every other status, not just awaiting
        // approval, gets the success text.
        val description = if (approvalStatus == ApprovalStatus.VALIDATED)
            getString(R.string.paid_leave_detail_cancel_requested) else getString(R.string.paid_leave_detail_cancel_success)
        val title = getString(R.string.paid_leave_detail_cancel_title)
        val okText = getString(R.string.ok)
        // Its single button hands control back to the presenter through onOkDialogButtonClick.
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, okText) {
                presenter.onOkDialogButtonClick()
            }
        }.apply {
            screenTag("cancel_success_dialog_fragment")
            launch()
        }
    }

    override fun showCancelError() {
        val title = getString(R.string.paid_leave_detail_cancel_title)
        val description = getString(R.string.common_error)
        val retryText = getString(R.string.retry)
        val cancelText = getString(R.string.cancel)
        // Shown when a cancellation fails: retry asks the presenter again through
        // onRetryDialogClick, while the negative button runs no action.
        CustomDialogFragment.create(supportFragmentManager).apply {
            horizontal(true)
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, retryText) {
                presenter.onRetryDialogClick()
            }
            thirdButton(ButtonStyle.INLINE_NEGATIVE, cancelText) {}
        }.apply {
            screenTag("cancel_error_dialog_fragment")
            launch()
        }
    }

    override fun setTitle(title: String) {
    }
}
