/*
 * Runs the paid leave request screen: it shows the worker's leave balances and a calendar where a
 * start day and an end day are picked, with a floating half-day selector over the tapped day, then
 * confirmation, success and error dialogs. It is the passive view of PaidLeaveRequestPresenter.
 * Taps on days, month pages, half-day buttons, validate, retry and dialog buttons go to the
 * presenter, which calls the overridden methods back to switch loading, error, maintenance and
 * content views and to rebuild calendar decorators. onCreate binds every view before it sets
 * listeners and the calendar, and only then passes the optional date extra, so view callbacks made
 * from it find the lateinit fields set. One strike decorator instance is shared by every decorator
 * rebuild, so the boundaries it holds persist.
 */
package com.midevio.worker.module.planning.paidLeaveRequest

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.midevio.worker.R
import com.midevio.worker.data.model.PaidLeaveBoundaries
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TimeSlot
import com.midevio.worker.data.model.UIDayInfo
import com.midevio.worker.util.Utils
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.ScreenName
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector
import com.midevio.worker.utils.CalendarUtils
import com.midevio.worker.module.common.base.BaseActivity
import com.midevio.worker.dialog.ButtonStyle
import com.midevio.worker.dialog.CustomDialogFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

class PaidLeaveRequestActivity : BaseActivity(
        R.layout.activity_paid_leave_request,
        false, true,
        R.string.paid_leave_detail_request_title, false
), PaidLeaveRequestView {

    /**
     * Built with the activity as its view before onCreate runs, so the presenter must not call
     * view methods until initViews has bound the lateinit fields.
     */
    private val presenter = PaidLeaveRequestPresenter(this)
    /**
     * Lazy, so it is first created in initCalendar. The same object is added there, put first
     * again in each addDecorators list and updated in place by strikeExcludedDays.
     */
    private val strikeDecorator by lazy { CalendarUtils.StrikeDecorator(this) }
    private lateinit var pickStartDate: TextView
    private lateinit var pickEndDate: TextView
    private lateinit var currentEarnedBalance: TextView
    private lateinit var nextEarnedBalance: TextView
    private lateinit var provisionalBalance: TextView
    private lateinit var valid: Button
    private lateinit var materialCalendarView: MaterialCalendarView
    private lateinit var timeSlotSelector: TimeSlotSelector
    private lateinit var loadingView: View
    private lateinit var calendarLoadingView: View
    private lateinit var retryView: View
    private lateinit var retryErrorMessage: TextView
    private lateinit var retry: Button
    private lateinit var maintenanceRetryBtn: Button
    private lateinit var maintenanceView: View
    private lateinit var paidLeaveAlertNoBalance: AppCompatTextView
    private lateinit var paidLeaveIndication: AppCompatTextView
    private lateinit var paidLeaveRequestGroup: Group

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldShowIcLeft()

        initViews()
        initListeners()
        initCalendar()

        // The extra is read only when present. getStringExtra returns a nullable String, so
        // handleExtra receives String?.
        if (intent.hasExtra("paidLeaveRequestDate")) {
            presenter.handleExtra(intent.getStringExtra("paidLeaveRequestDate"))
        }
    }

    override fun onResume() {
        super.onResume()
        Analytics.logScreen(this, ScreenName.PAID_LEAVE_REQUEST)
    }

    override fun getPresenter(): PaidLeaveRequestPresenter = presenter

    /**
     * Maintenance hides the whole content group and the validate button. showInput only affects
     * the button: for example (false, false) shows the content, hides maintenance and hides the
     * button.
     */
    override fun prepareDigitalConfig(showMaintenance: Boolean, showInput: Boolean) {
        paidLeaveRequestGroup.visibility = if (showMaintenance) View.GONE else View.VISIBLE
        maintenanceView.visibility = if (showMaintenance) View.VISIBLE else View.GONE
        valid.visibility = if (showMaintenance || !showInput) View.GONE else View.VISIBLE
    }

    override fun prepareBalance(
            isCDI: Boolean,
            currentEarnedBalanceValue: Double,
            nextEarnedBalanceValue: Double,
            provisionalBalanceValue: Double
    ) {
        // The plural form is chosen from the value truncated to Int while the shown number keeps
        // its decimals. For example, 2.5 picks the form for 2 and 0.5 picks the form for 0.
        val balanceCurrentText = resources.getQuantityString(
                R.plurals.paid_leave_days,
                currentEarnedBalanceValue.toInt(),
                Utils.doubleToString(currentEarnedBalanceValue)
        )
        val balanceProvisionalText = resources.getQuantityString(
                R.plurals.paid_leave_days,
                provisionalBalanceValue.toInt(),
                Utils.doubleToString(provisionalBalanceValue)
        )

        // The same current balance text goes into a different sentence for CDI and temp worker
        // contracts.
        currentEarnedBalance.text =
                Utils.fromHtml(getString(if (isCDI) R.string.paid_leave_cdi_current_earned_balance else R.string.paid_leave_temp_worker_earned_balance, balanceCurrentText))

        // The next earned balance is shown only for CDI workers. Otherwise its visibility is left
        // as the layout sets it.
        if (isCDI) {
            val balanceNextText = resources.getQuantityString(
                    R.plurals.paid_leave_days,
                    nextEarnedBalanceValue.toInt(),
                    Utils.doubleToString(nextEarnedBalanceValue)
            )
            nextEarnedBalance.visibility = View.VISIBLE
            nextEarnedBalance.text =
                    Utils.fromHtml(getString(R.string.paid_leave_cdi_next_earned_balance, balanceNextText))
        }

        provisionalBalance.text =
                Utils.fromHtml(getString(R.string.paid_leave_provisional_balance, balanceProvisionalText))
    }

    /**
     * Shows the half-day selector for one day. setDefaultState runs before mode, preselection and
     * disabling are applied, so nothing from the previously tapped day carries over.
     */
    override fun showTimeSlotSelector(
            day: CalendarDay,
            mode: TimeSlotSelector.Mode,
            preSelectedTimeSlot: TimeSlot?,
            disableButton: TimeSlotSelector.SelectorButton?
    ) {
        timeSlotSelector.visibility = View.VISIBLE
        val dayOfWeek = day.date.dayOfWeek
        timeSlotSelector.setDefaultState()
        // Size the selector like a calendar cell and place it over the selected day
        val view = timeSlotSelector.findViewById<View>(R.id.view_time_slot_selector)
        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = CalendarUtils.calendarWidth(materialCalendarView)
        layoutParams.height = CalendarUtils.calendarHeight(materialCalendarView, this@PaidLeaveRequestActivity)

        val timeSlotSelectorParams = timeSlotSelector.layoutParams as ConstraintLayout.LayoutParams
        // The left margin comes from the day's weekday column and the top margin from the day's
        // position in the shown month, which puts the selector over that cell.
        timeSlotSelectorParams.setMargins(CalendarUtils.leftMargin(materialCalendarView, dayOfWeek), CalendarUtils.topMargin(materialCalendarView, day), 0, 0)
        timeSlotSelector.layoutParams = timeSlotSelectorParams
        timeSlotSelector.setMode(mode)

        // AM maps to the left button and PM to the right one. A null slot or any other value
        // preselects nothing.
        timeSlotSelector.preSelect(when (preSelectedTimeSlot) {
            TimeSlot.AM -> TimeSlotSelector.SelectorButton.LEFT
            TimeSlot.PM -> TimeSlotSelector.SelectorButton.RIGHT
            else -> TimeSlotSelector.SelectorButton.NONE
        })

        // Only a non-null button is disabled. The activity is passed as context.
        disableButton?.let { timeSlotSelector.disableButton(it, this) }

        timeSlotSelector.setArrowPosition(CalendarUtils.arrowPosition(dayOfWeek), CalendarUtils.arrowOffset(materialCalendarView, this))
        // The click listeners are set again on each call. They only report the chosen half to the
        // presenter, which keeps track of the day.
        timeSlotSelector.setLeftOnClickListener { presenter.onTimeSlotClick(TimeSlot.AM) }
        timeSlotSelector.setRightOnClickListener { presenter.onTimeSlotClick(TimeSlot.PM) }
    }

    /**
     * Setting a start date resets the end label to the pick prompt, since any earlier end no
     * longer applies. Temp workers also see the start half-day text.
     */
    override fun showStartDate(startDay: CalendarDay, timeSlot: TimeSlot, isTempWorker: Boolean) {
        timeSlotSelector.visibility = View.GONE
        val date =
                Utils.convertCalendarDayToStringWithFormat(startDay, Utils.FormatDate.DATE_5)
        pickStartDate.text =
                if (isTempWorker) getString(R.string.paid_leave_request_date_time_slot, date, Utils.getStartTimeSlot(this, timeSlot)) else date
        pickEndDate.setText(R.string.paid_leave_request_pick_date)
    }

    /**
     * Unlike showStartDate, this leaves the start label alone. It uses the end-slot wording from
     * Utils.getEndTimeSlot.
     */
    override fun showEndDate(endDay: CalendarDay, timeSlot: TimeSlot, isTempWorker: Boolean) {
        timeSlotSelector.visibility = View.GONE
        val date =
                Utils.convertCalendarDayToStringWithFormat(endDay, Utils.FormatDate.DATE_5)
        pickEndDate.text =
                if (isTempWorker) getString(R.string.paid_leave_request_date_time_slot, date, Utils.getEndTimeSlot(this, timeSlot)) else date
    }

    override fun changeCalendarDate(calendarDay: CalendarDay) {
        // The second argument false jumps to the month page without animating.
        materialCalendarView.setCurrentDate(calendarDay, false)
    }

    override fun clearDecorators() {
        materialCalendarView.removeDecorators()
    }

    /**
     * The shared decorator is changed in place, so invalidateDecorators is what makes the calendar
     * redraw with the new boundaries.
     */
    override fun strikeExcludedDays(boundaries: PaidLeaveBoundaries) {
        strikeDecorator.updateBoundaries(boundaries)
        materialCalendarView.invalidateDecorators()
    }

    override fun showDialogConfirm(
            isTempWorker: Boolean,
            startSimpleDate: SimpleDate,
            startTimeSlot: TimeSlot,
            endSimpleDate: SimpleDate,
            endTimeSlot: TimeSlot,
            daysCount: Double
    ) {
        // Same truncated plural rule as the balances. For example, 1.5 days uses the plural form
        // for 1 and shows 1.5.
        val amountConfirm = resources.getQuantityString(
                R.plurals.paid_leave_request_confirm_period,
                daysCount.toInt(),
                Utils.doubleToString(daysCount)
        )
        val startDate: String
        val endDate: String
        // Temp workers get each date with its half-day wording, start slot for the first and end
        // slot for the second. Other workers see bare dates.
        if (isTempWorker) {
            startDate = getString(
                    R.string.dialog_paid_leave_detail_date_time_slot,
                    Utils.convertSimpleDateToStringWithFormat(startSimpleDate, Utils.FormatDate.DATE_5),
                    Utils.getStartTimeSlot(this, startTimeSlot)
            )
            endDate = getString(
                    R.string.dialog_paid_leave_detail_date_time_slot,
                    Utils.convertSimpleDateToStringWithFormat(endSimpleDate, Utils.FormatDate.DATE_5),
                    Utils.getEndTimeSlot(this, endTimeSlot)
            )
        } else {
            startDate = Utils.convertSimpleDateToStringWithFormat(startSimpleDate, Utils.FormatDate.DATE_5)
            endDate = Utils.convertSimpleDateToStringWithFormat(endSimpleDate, Utils.FormatDate.DATE_5)
        }

        val title = getString(R.string.paid_leave_request_info_title)
        val description = getString(R.string.paid_leave_request_confirm, startDate, endDate, amountConfirm)
        val confirmText = getString(R.string.confirm)
        val cancelText = getString(R.string.cancel)
        // The first apply configures the dialog and the second tags and launches it, so the
        // content is set before launch. Cancel only closes the dialog, and only confirm reaches
        // the presenter.
        CustomDialogFragment.create(supportFragmentManager).apply {
            horizontal(true)
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, confirmText) {
                presenter.onConfirmClick()
            }
            thirdButton(ButtonStyle.INLINE_NEGATIVE_ALIZARIN, cancelText) {}
        }.apply {
            screenTag("confirm_dialog_fragment")
            launch()
        }
    }

    /**
     * The success dialog has one button, which hands control back to the presenter through
     * onOkDialogClick.
     */
    override fun showDialogSuccess() {
        val title = getString(R.string.paid_leave_request_info_title)
        val description = getString(R.string.paid_leave_request_success)
        val confirmText = getString(R.string.confirm)
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(title)
            description(description)
            firstButton(ButtonStyle.INLINE, confirmText) {
                presenter.onOkDialogClick()
            }
        }.apply {
            screenTag("success_dialog_fragment")
            launch()
        }
    }

    /**
     * The generic error keeps the retry button, which calls presenter.onRetryClick from
     * initListeners.
     */
    override fun toggleDefaultErrorView(showError: Boolean) {
        prepareErrorView(showError, showRetry = true, errorMessage = getString(R.string.common_error))
    }

    override fun showDateMissingDialog() {
        showDialogInfo(getString(R.string.paid_leave_request_info_text))
    }

    /**
     * While loading, the overlay is made clickable so it takes the taps that land on it. The retry
     * view is switched independently of the loading flag.
     */
    override fun toggleCalendarLoading(showLoading: Boolean, showRetry: Boolean) {
        calendarLoadingView.visibility = if (showLoading) View.VISIBLE else View.GONE
        calendarLoadingView.isClickable = showLoading
        retryView.visibility = if (showRetry) View.VISIBLE else View.GONE
    }

    /**
     * Empty content uses the same error layout, with no retry button and its own message.
     */
    override fun toggleEmptyContentMessage(showError: Boolean) {
        prepareErrorView(
                showError, showRetry = false,
                errorMessage = getString(R.string.paid_leave_error_message_no_content)
        )
    }

    override fun toggleIndication(showIndication: Boolean) {
        paidLeaveIndication.visibility = if (showIndication) View.VISIBLE else View.GONE
    }

    /**
     * A positive count gives a labelled, activated button. Zero or a negative count falls back to
     * the plain validate label and deactivates it. For example, 0.5 yields the plural for 0 with
     * "0.5" in the text.
     */
    override fun prepareValid(daysCount: Double) {
        valid.text = if (daysCount > 0) resources.getQuantityString(
                R.plurals.paid_leave_request_to_validate_days,
                daysCount.toInt(),
                Utils.doubleToString(daysCount)
        ) else getString(R.string.validate)

        valid.isActivated = daysCount > 0
    }

    /**
     * Replaces every calendar decorator with the strike decorator followed by one per day. The
     * UIDayInfo objects in the map are changed in place before each decorator is created.
     */
    override fun addDecorators(days: Map<SimpleDate, UIDayInfo>, boundaries: PaidLeaveBoundaries) {
        val decorators = mutableListOf<DayViewDecorator>()
        decorators.add(strikeDecorator)

        // Weekend handling: a weekend day inside the boundaries gets showWeekends true, and one
        // outside gets false. Weekdays always get false.
        days.forEach { entry ->
            val isWeekend = CalendarUtils.isWeekend(Utils.simpleDateToCalendarDay(entry.key))
            val isOutOfBoundaries = CalendarUtils.isOutOfBoundaries(Utils.simpleDateToCalendarDay(entry.key), boundaries)
            entry.value.showWeekends = isWeekend && !isOutOfBoundaries

            // Weekend days never get showHolidays. A weekday gets it when
            // CalendarUtils.isSelectable accepts its info.
            entry.value.showHolidays = !isWeekend && CalendarUtils.isSelectable(entry.value)

            decorators.add(CalendarUtils.createDecorator(this, entry.key, entry.value))
        }

        // Existing decorators are removed first so none are stacked twice. This includes the
        // strike decorator, which is back in the new list.
        materialCalendarView.removeDecorators()
        materialCalendarView.addDecorators(decorators)
    }

    /**
     * Resets the selection display: the day decorators and the strike decorator are removed, the
     * selector is hidden and both labels return to the pick prompt.
     */
    override fun clearDates() {
        clearDecorators()
        timeSlotSelector.visibility = View.GONE
        pickStartDate.setText(R.string.paid_leave_request_pick_date)
        pickEndDate.setText(R.string.paid_leave_request_pick_date)
    }

    override fun showDialogErrorWithoutRetry(error: String?) {
        val title = getString(R.string.paid_leave_request_info_title)
        // A null error falls back to the shared time record error text. The single OK button only
        // closes the dialog.
        val description = error ?: getString(R.string.dialog_time_record_message_error)
        val okText = getString(R.string.ok)
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(title)
            description(description)
            firstButton(ButtonStyle.POSITIVE_HORIZONTAL, okText) {}
        }.apply {
            screenTag("error_dialog_fragment")
            launch()
        }
    }

    /**
     * Retry reissues the request through presenter.onRequestPaidLeave, and OK only closes the
     * dialog. Both use the same tag as showDialogErrorWithoutRetry.
     */
    override fun showDialogError() {
        val title = getString(R.string.paid_leave_request_info_title)
        val description = getString(R.string.dialog_time_record_message_error)
        val retryText = getString(R.string.retry)
        val okText = getString(R.string.ok)
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(title)
            description(description)
            firstButton(ButtonStyle.POSITIVE_HORIZONTAL, retryText) {
                presenter.onRequestPaidLeave()
            }
            thirdButton(ButtonStyle.POSITIVE_HORIZONTAL, okText) {}
        }.apply {
            screenTag("error_dialog_fragment")
            launch()
        }
    }

    /**
     * The content and the validate button are hidden only while loading. The hint is hidden while
     * loading or when retry shows.
     */
    override fun toggleLoading(showLoading: Boolean, showRetry: Boolean, showAlertBalance: Boolean) {
        loadingView.visibility = if (showLoading) View.VISIBLE else View.GONE
        retryView.visibility = if (showRetry) View.VISIBLE else View.GONE
        valid.visibility = if (showLoading) View.GONE else View.VISIBLE
        paidLeaveRequestGroup.visibility = if (showLoading) View.GONE else View.VISIBLE
        val indicationVisibility = if (showLoading || showRetry) View.GONE else View.VISIBLE
        // showAlertBalance picks which of the two hint views takes that visibility, and the other
        // is left unchanged. For example, (false, true, false) hides paidLeaveIndication and
        // leaves the no-balance alert as it was.
        if (showAlertBalance) paidLeaveAlertNoBalance.visibility = indicationVisibility
        else paidLeaveIndication.visibility = indicationVisibility
    }

    override fun toggleCustomErrorView(showError: Boolean, showRetry: Boolean, errorMessage: String?) {
        prepareErrorView(showError, showRetry, errorMessage)
    }

    override fun showExceedLimitErrorDialog(error: String) {
        showDialogInfo(error)
    }

    override fun toggleAlertNoBalance(showAlert: Boolean) {
        paidLeaveAlertNoBalance.visibility = if (showAlert) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) {
    }

    /**
     * The error view replaces the content and the validate button. The retry button is switched
     * separately, so an error can show without it.
     */
    private fun prepareErrorView(showError: Boolean, showRetry: Boolean, errorMessage: String?) {
        paidLeaveRequestGroup.visibility = if (showError) View.GONE else View.VISIBLE
        valid.visibility = if (showError) View.GONE else View.VISIBLE
        retryView.visibility = if (showError) View.VISIBLE else View.GONE
        retry.visibility = if (showRetry) View.VISIBLE else View.GONE
        // A null message keeps whatever text the error view already shows.
        errorMessage?.let { retryErrorMessage.setText(it) }
    }

    /**
     * Used for the missing date notice and the exceed-limit error. Either way, OK only closes it.
     */
    private fun showDialogInfo(info: String) {
        val title = getString(R.string.dialog_info_title)
        val okText = getString(R.string.ok)
        CustomDialogFragment.create(supportFragmentManager).apply {
            title(title)
            description(info)
            firstButton(ButtonStyle.POSITIVE_HORIZONTAL, okText) {}
        }.apply {
            screenTag("show_dialog_info_dialog_fragment")
            launch()
        }
    }

    /**
     * Every lateinit field is bound here, and onCreate runs this first. The loading overlay also
     * gets its translucent white background here.
     */
    private fun initViews() {
        paidLeaveRequestGroup = findViewById(R.id.paid_leave_request_group)
        pickStartDate = findViewById(R.id.paid_leave_request_pick_start_date)
        pickEndDate = findViewById(R.id.paid_leave_request_pick_end_date)
        currentEarnedBalance = findViewById(R.id.paid_leave_request_current_earned_balance)
        nextEarnedBalance = findViewById(R.id.paid_leave_request_next_earned_balance)
        provisionalBalance = findViewById(R.id.paid_leave_request_provisional_balance)
        valid = findViewById(R.id.paid_leave_request_valid)
        materialCalendarView = findViewById(R.id.paid_leave_request_calendar_view)
        timeSlotSelector = findViewById(R.id.paid_leave_request_time_slot_selector)
        loadingView = findViewById(R.id.loading)
        calendarLoadingView = findViewById(R.id.paid_leave_request_loading)
        retryView = findViewById(R.id.paid_leave_request_retry_view)
        retryErrorMessage = findViewById(R.id.paid_leave_request_error_retry_message)
        retry = findViewById(R.id.paid_leave_request_error_retry)
        maintenanceRetryBtn = findViewById(R.id.maintenance_retry_btn)
        maintenanceView = findViewById(R.id.paid_leave_request_maintenance)
        paidLeaveAlertNoBalance = findViewById(R.id.paid_leave_alert_no_balance)
        calendarLoadingView.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent_white85))
        paidLeaveIndication = findViewById(R.id.paid_leave_indication)
    }

    private fun initListeners() {
        // The error view's retry checks the chosen range again; the maintenance retry reloads the
        // counters.
        retry.setOnClickListener { presenter.onRetryClick() }
        // The floating selector is hidden before the presenter handles validation, so it is not
        // left over the calendar.
        valid.setOnClickListener {
            timeSlotSelector.visibility = View.GONE
            presenter.onValidClick()
        }
        // The maintenance retry reloads the balances through getPaidLeaveCounters.
        maintenanceRetryBtn.setOnClickListener { presenter.getPaidLeaveCounters() }
    }

    private fun initCalendar() {
        // Weekday and month labels come from string arrays, so their order must match what
        // MaterialCalendarView expects.
        val days = materialCalendarView.resources.getStringArray(R.array.material_calendar_days_array)
        val months = materialCalendarView.resources.getStringArray(R.array.material_calendar_months_array)
        materialCalendarView.setWeekDayLabels(days)
        materialCalendarView.setTitleMonths(months)
        materialCalendarView.addDecorator(strikeDecorator)
        // The calendar's own selection is cleared at once, so only decorators draw the picked
        // days. The original selected flag is still passed on to the presenter.
        materialCalendarView.setOnDateChangedListener { _, calendarDay, selected ->
            materialCalendarView.setSelectedDate(null as CalendarDay?)
            presenter.onDateClick(calendarDay, selected)
        }
        // The selector is hidden on a page change because its margins were computed for a day on
        // the previous month page.
        materialCalendarView.setOnMonthChangedListener { _, calendarDay ->
            timeSlotSelector.visibility = View.GONE
            presenter.onMonthChanged(calendarDay)
        }
    }
}
