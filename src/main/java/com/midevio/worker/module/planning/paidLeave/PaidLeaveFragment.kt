/*
 * Shows a worker's paid-leave balances, a month calendar decorated with leave days and a half-day
 * selector, and acts as the passive view of PaidLeavePresenter. setUp binds every view, configures
 * the calendar and wires the listeners, and from then on user actions are forwarded to the
 * presenter. The presenter answers through the PaidLeaveView methods below, which switch loading,
 * error, maintenance and message states and add, swap, fade or blink calendar decorators. The
 * date-to-decorator map built in addLeavesToCalendar is stored on the presenter and later comes
 * back into fadeLeaveOut, blinkLeave and changeDecorator. The lateinit views must be bound by
 * setUp before any view method runs.
 */
package com.midevio.worker.module.planning.paidLeave

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.midevio.worker.R
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TimeSlot
import com.midevio.worker.data.model.UIDayInfo
import com.midevio.worker.data.model.UILeaveStatus
import com.midevio.worker.dialog.CustomDialogFragment
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector
import com.midevio.worker.utils.CalendarLeaveRenderer
import com.midevio.worker.utils.CalendarUtils
import com.midevio.worker.module.common.base.BaseFragment
import com.midevio.worker.util.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

class PaidLeaveFragment : BaseFragment(R.layout.fragment_paid_leave),
    PaidLeaveView {

    /**
     * Every view field is lateinit and is assigned only in initViews, so reading one before setUp
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var paidLeaveScroll: View
    private lateinit var currentEarnedBalance: TextView
    private lateinit var nextEarnedBalance: TextView
    private lateinit var provisionalBalance: TextView
    private lateinit var paidLeaveRequest: Button
    private lateinit var paidLeaveMaintenance: View
    private lateinit var paidLeaveLayout: View
    private lateinit var paidLeaveErrorLayout: View
    private lateinit var paidLeaveBalanceLayout: View
    private lateinit var paidLeaveBalanceErrorLayout: View
    private lateinit var paidLeaveErrorMessage: TextView
    private lateinit var materialCalendarView: MaterialCalendarView
    private lateinit var timeSlotSelector: TimeSlotSelector
    private lateinit var loading: View
    private lateinit var calendarLoading: View
    private lateinit var paidLeaveInfo: ImageView
    private lateinit var maintenanceRetryInfo: Button
    private lateinit var paidLeaveErrorRetryButton: Button
    private lateinit var paidLeaveBalanceErrorRetryButton: Button
    private lateinit var paidLeaveAlertNoBalance: AppCompatTextView
    private lateinit var paidLeaveIndication: AppCompatTextView

    /**
     * The presenter is built together with the fragment and keeps this fragment as its view, so
     * calls in both directions go through this one pair of objects.
     */
    private val presenter: PaidLeavePresenter = PaidLeavePresenter(this)

    override fun getPresenter(): PaidLeavePresenter = presenter

    /**
     * initViews must run first because initCalendar and initListeners dereference the bound
     * fields.
     */
    override fun setUp(view: View) {
        initViews(view)
        initCalendar()
        initListeners()

        calendarLoading.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.transparent_white85
            )
        )
    }

    private fun initViews(view: View) {
        with(view) {
            paidLeaveScroll = findViewById(R.id.paid_leave_scrollview)
            currentEarnedBalance = findViewById(R.id.paid_leave_current_earned_balance)
            nextEarnedBalance = findViewById(R.id.paid_leave_next_earned_balance)
            provisionalBalance = findViewById(R.id.paid_leave_provisional_balance)
            paidLeaveRequest = findViewById(R.id.paid_leave_request)
            paidLeaveMaintenance = findViewById(R.id.paid_leave_maintenance)
            paidLeaveLayout = findViewById(R.id.paid_leave_layout)
            paidLeaveErrorLayout = findViewById(R.id.paid_leave_error_layout)
            paidLeaveBalanceLayout = findViewById(R.id.paid_leave_balance_layout)
            paidLeaveBalanceErrorLayout = findViewById(R.id.paid_leave_balance_error_layout)
            paidLeaveErrorMessage = findViewById(R.id.paid_leave_error_message)
            materialCalendarView = findViewById(R.id.paid_leave_calendar_view)
            timeSlotSelector = findViewById(R.id.paid_leave_time_slot_selector)
            loading = findViewById(R.id.loading)
            calendarLoading = findViewById(R.id.calendar_loading)
            paidLeaveInfo = findViewById(R.id.paid_leave_info)
            maintenanceRetryInfo = findViewById(R.id.maintenance_retry_btn)
            paidLeaveErrorRetryButton = findViewById(R.id.paid_leave_error_retry_btn)
            paidLeaveBalanceErrorRetryButton = findViewById(R.id.paid_leave_balance_error_retry_btn)
            paidLeaveAlertNoBalance = findViewById(R.id.paid_leave_alert_no_balance)
            paidLeaveIndication = findViewById(R.id.paid_leave_indication)
        }
    }

    private fun initCalendar() {
        // The library's array formatters expect seven weekday labels and twelve month names, so
        // these resource arrays must keep those lengths.
        val weekDays = resources.getStringArray(R.array.material_calendar_days_array)
        val months = resources.getStringArray(R.array.material_calendar_months_array)

        materialCalendarView.setWeekDayLabels(weekDays)
        materialCalendarView.setTitleMonths(months)
        materialCalendarView.setOnMonthChangedListener(OnMonthChangedListener { _, calendarday ->
            presenter.onMonthChanged(calendarday)
        })
        // The third callback argument (selected or deselected) is ignored, so a tap that deselects
        // a day reaches onCalendarItemClick exactly as a selecting tap does.
        materialCalendarView.setOnDateChangedListener(OnDateSelectedListener { _, calendarDay, _ ->
            presenter.onCalendarItemClick(calendarDay)
        })

        materialCalendarView.setLeftArrow(R.drawable.ic_arrow_calendar_left)
        materialCalendarView.setRightArrow(R.drawable.ic_arrow_calendar_right)
    }

    private fun initListeners() {
        // The selector is made INVISIBLE rather than GONE, so it keeps its layout slot while the
        // info dialog or request flow runs; hideTimeSlotSelector uses GONE instead.
        paidLeaveInfo.setOnClickListener {
            timeSlotSelector.visibility = View.INVISIBLE
            presenter.onInfoClick()
        }
        paidLeaveRequest.setOnClickListener {
            timeSlotSelector.visibility = View.INVISIBLE
            presenter.onRequestClick()
        }
        // Each of the three retry buttons triggers a separate presenter call: one for the
        // maintenance screen, one for the calendar error and one for the balance error.
        maintenanceRetryInfo.setOnClickListener { presenter.onRetryClick() }
        paidLeaveErrorRetryButton.setOnClickListener { presenter.onCalendarRetryClick() }
        paidLeaveBalanceErrorRetryButton.setOnClickListener { presenter.onBalanceRetryClick() }
    }

    override fun prepareBalance(
        isCDI: Boolean,
        currentEarnedBalanceValue: Double,
        nextEarnedBalanceValue: Double,
        provisionalBalanceValue: Double
    ) {
        // The plural quantity is the balance truncated by toInt, while the shown number keeps its
        // fraction: for 2.5 days the form for 2 is chosen and the text shows 2.5, and for 0.5 the
        // form for 0 is chosen.
        val currentEarnedDaysText = resources.getQuantityString(
            R.plurals.paid_leave_days, currentEarnedBalanceValue.toInt(),
            Utils.doubleToString(currentEarnedBalanceValue)
        )

        val provisionalDaysText = resources.getQuantityString(
            R.plurals.paid_leave_days, provisionalBalanceValue.toInt(),
            Utils.doubleToString(provisionalBalanceValue)
        )

        currentEarnedBalance.text = Utils.fromHtml(
            getString(
                if (isCDI) R.string.paid_leave_cdi_current_earned_balance else R.string.paid_leave_temp_worker_earned_balance,
                currentEarnedDaysText
            )
        )

        // The next-earned line is made visible and filled only for CDI workers; for others this
        // method leaves its visibility and text unchanged.
        if (isCDI) {
            val nextEarnedDaysText = resources.getQuantityString(
                R.plurals.paid_leave_days, nextEarnedBalanceValue.toInt(),
                Utils.doubleToString(nextEarnedBalanceValue)
            )

            nextEarnedBalance.visibility = View.VISIBLE
            nextEarnedBalance.text = Utils.fromHtml(
                getString(
                    R.string.paid_leave_cdi_next_earned_balance,
                    nextEarnedDaysText
                )
            )
        }

        provisionalBalance.text = Utils.fromHtml(
            getString(
                R.string.paid_leave_provisional_balance,
                provisionalDaysText
            )
        )
    }

    /**
     * The scroll content and the request button are always hidden or shown together whenever a
     * message or the loader covers the screen.
     */
    private fun updateViewPaidLeave(showMessage: Boolean) {
        paidLeaveScroll.visibility = if (showMessage) View.GONE else View.VISIBLE
        paidLeaveRequest.visibility = if (showMessage) View.GONE else View.VISIBLE
    }

    /**
     * A null errorMessage leaves the error text empty while its visibility still follows
     * showMessage.
     */
    override fun toggleApiExceptionMessage(showMessage: Boolean, errorMessage: String?) {
        updateViewPaidLeave(showMessage)
        setErrorMessage(showMessage, errorMessage)
    }

    /**
     * A null map adds no decorators, but the presenter still gets an empty map and onLeavesAppear
     * still runs. Decorators already on the calendar are not removed here.
     */
    override fun addLeavesToCalendar(leaves: Map<SimpleDate, UIDayInfo>?) {
        // The list feeds the calendar and the map keeps the same decorator objects by date, so
        // later removals can find the exact instance added here; because the map is keyed by date,
        // each day gets one entry.
        val decorators: MutableList<CalendarUtils.CalendarDecorator> = mutableListOf()
        val decoratorCache = HashMap<SimpleDate, CalendarUtils.CalendarDecorator>()
        leaves?.let {
            it.forEach { day ->
                val decorator = CalendarUtils.createDecorator(requireContext(), day.key, day.value)
                decorators.add(decorator)
                decoratorCache.put(day.key, decorator)
            }
        }
        // The presenter's map is replaced, not merged, so afterwards it holds only the decorators
        // created by this call.
        presenter.decorators = decoratorCache
        materialCalendarView.addDecorators(decorators)
        // Called after the decorators are on the calendar, so whatever the presenter does next
        // sees them already in place.
        presenter.onLeavesAppear()
    }

    override fun prepareInfoDialog(isCDI: Boolean) {
        // The same isCDI flag chooses the layout, the holder class and the cast inside
        // holderBinding, so the cast always matches the holder passed to bindPageHolder.
        CustomDialogFragment.create(requireActivity().supportFragmentManager).apply {
            layout(
                if (isCDI) R.layout.dialog_paid_leave_cdi_info else R.layout.dialog_paid_leave_tempworker_info
            )
            val holderBinding: ((CustomDialogFragment.PageHolder) -> Unit) =
                {
                    if (isCDI) {
                        it as CdiMessageHolder
                        it.currentEarnedBalance.text =
                            Utils.fromHtml(this@PaidLeaveFragment.getString(R.string.paid_leave_cdi_info_current_earned_balance))
                        it.nextEarnedBalance.text =
                            Utils.fromHtml(this@PaidLeaveFragment.getString(R.string.paid_leave_cdi_info_next_earned_balance))
                        it.provisionalBalance.text =
                            Utils.fromHtml(this@PaidLeaveFragment.getString(R.string.paid_leave_cdi_info_provisional_balance))
                    } else {
                        it as MessageHolder
                        it.currentEarnedBalance.text =
                            Utils.fromHtml(this@PaidLeaveFragment.getString(R.string.paid_leave_temp_worker_info_earned_balance))
                        it.provisionalBalance.text =
                            Utils.fromHtml(this@PaidLeaveFragment.getString(R.string.paid_leave_temp_worker_info_provisional_balance))
                    }
                }

            if (isCDI) bindPageHolder(CdiMessageHolder(), holderBinding)
            else bindPageHolder(MessageHolder(), holderBinding)

            click(R.id.dialog_ok_button) {

            }
            launch()
        }
    }

    override fun prepareDigitalConfig(
        showMaintenance: Boolean,
        showInput: Boolean,
        isCDI: Boolean,
        enableRequest: Boolean
    ) {
        // Worked cases for the request button: maintenance on hides it; with showInput true, a
        // non-CDI worker sees it whatever enableRequest is; a CDI worker sees it only if
        // enableRequest is true; showInput false hides it in every case.
        paidLeaveScroll.visibility = if (showMaintenance) View.GONE else View.VISIBLE
        paidLeaveMaintenance.visibility = if (showMaintenance) View.VISIBLE else View.GONE
        // A CDI worker may only request when the request is explicitly enabled
        paidLeaveRequest.visibility =
            if (showMaintenance.not() && showInput.and(isCDI.not() || enableRequest)) View.VISIBLE else View.GONE
    }

    /**
     * The no-content text is set even when showMessage is false; it is simply hidden then.
     */
    override fun toggleEmptyContentMessage(showMessage: Boolean) {
        updateViewPaidLeave(showMessage)
        setErrorMessage(showMessage, getString(R.string.paid_leave_error_message_no_content))
    }

    override fun fadeLeaveOut(
        decorators: Map<SimpleDate, CalendarUtils.CalendarDecorator>,
        uiLeavesToFadeOut: Map<SimpleDate, UIDayInfo>,
        uiLeaves: Map<SimpleDate, UIDayInfo>?,
        leaveId: String?
    ) {
        // With a null leaveId no fade rendering is started, but the loop below still removes the
        // days from the map and from the calendar.
        leaveId?.let {
            CalendarLeaveRenderer.addLeavesToCalendar(
                requireContext(),
                materialCalendarView,
                decorators,
                uiLeavesToFadeOut,
                it
            )
        }

        // Removal mutates the caller's uiLeaves map in place when it can be cast to a mutable map;
        // a null uiLeaves skips only this removal, not the decorator removal.
        uiLeavesToFadeOut.keys.forEach { key ->
            @Suppress("UNCHECKED_CAST")
            (uiLeaves as? MutableMap<SimpleDate, UIDayInfo>)?.remove(key)
            materialCalendarView.removeDecorator(decorators[key])
        }
    }

    override fun blinkLeave(
        decorators: Map<SimpleDate, CalendarUtils.CalendarDecorator>,
        uiLeaves: Map<SimpleDate, UIDayInfo>,
        leaveId: String,
        startStatus: UILeaveStatus,
        finalStatus: UILeaveStatus
    ) {
        // All blinking work, from startStatus to finalStatus, is done by CalendarLeaveRenderer on
        // the calendar and decorator map passed in.
        CalendarLeaveRenderer.blinkLeave(
            requireContext(),
            materialCalendarView,
            decorators,
            uiLeaves,
            leaveId,
            startStatus,
            finalStatus
        )
    }

    /**
     * The selector is reset, sized to the calendar, moved over the tapped day and given fresh
     * listeners on each call, so calling it again for another day fully re-places it.
     */
    override fun showTimeSlotSelector(
        day: CalendarDay,
        mode: TimeSlotSelector.Mode,
        preSelectedTimeSlot: TimeSlot
    ) {
        timeSlotSelector.let {
            it.visibility = View.VISIBLE

            // The day of week decides both the horizontal margin and the arrow position, so the
            // arrow points at the tapped column.
            val dayOfWeek = day.date.dayOfWeek
            timeSlotSelector.setDefaultState()

            // The selector covers the calendar and is placed over the selected day
            val selectorLayout = it.findViewById<View>(R.id.view_time_slot_selector)
            (selectorLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
                width = CalendarUtils.calendarWidth(materialCalendarView)
                height = CalendarUtils.calendarHeight(
                    materialCalendarView,
                    requireContext()
                )
            }

            (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Assigning layoutParams back to the view is what makes the new margins take
                // effect, since changing the params object alone does not trigger a new layout
                // pass.
                setMargins(
                    CalendarUtils.leftMargin(materialCalendarView, dayOfWeek),
                    CalendarUtils.topMargin(materialCalendarView, day), 0, 0
                )
            }.also { layoutParams ->
                it.layoutParams = layoutParams
            }

            it.setMode(mode)

            // TimeSlot.AM selects the left button; any other value, such as PM, selects the right
            // one.
            it.preSelect(if (preSelectedTimeSlot == TimeSlot.AM) TimeSlotSelector.SelectorButton.LEFT else TimeSlotSelector.SelectorButton.RIGHT)

            val arrowPosition =
                CalendarUtils.arrowPosition(dayOfWeek)
            it.setArrowPosition(
                arrowPosition,
                CalendarUtils.arrowOffset(
                    materialCalendarView,
                    requireContext()
                )
            )

            // The listeners capture this call's day, so a click reports the day the selector was
            // opened for, paired with AM for the left button and PM for the right.
            it.setLeftOnClickListener {
                presenter.onTimeSlotClick(day, TimeSlot.AM)
            }

            it.setRightOnClickListener {
                presenter.onTimeSlotClick(day, TimeSlot.PM)
            }
        }
    }

    /**
     * The calendar layout and its error layout are always set to opposite visibility, so exactly
     * one of them is shown; the balance pair below follows the same rule.
     */
    override fun togglePaidLeaveError(showError: Boolean) {
        paidLeaveLayout.visibility = if (showError) View.GONE else View.VISIBLE
        paidLeaveErrorLayout.visibility = if (showError) View.VISIBLE else View.GONE
    }

    /**
     * Besides showing the loader, this hides the scroll content and request button through
     * updateViewPaidLeave; it does not change the error message.
     */
    override fun toggleLoading(show: Boolean) {
        updateViewPaidLeave(show)
        loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun togglePaidLeaveBalanceError(showError: Boolean) {
        paidLeaveBalanceLayout.visibility = if (showError) View.GONE else View.VISIBLE
        paidLeaveBalanceErrorLayout.visibility = if (showError) View.VISIBLE else View.GONE
    }

    override fun toggleCalendarLoading(show: Boolean) {
        calendarLoading.visibility = if (show) View.VISIBLE else View.GONE
        // A clickable overlay consumes touches, so while it is shown taps do not reach the
        // calendar underneath; it stops consuming them once hidden.
        calendarLoading.isClickable = show
    }

    override fun toggleCandidateMessage(showMessage: Boolean) {
        updateViewPaidLeave(showMessage)
        setErrorMessage(showMessage, getString(R.string.no_right_to_go))
    }

    /**
     * No method in this fragment hides this alert or the indication below after they are shown.
     */
    override fun showAlertNoBalance() {
        paidLeaveAlertNoBalance.visibility = View.VISIBLE
    }

    override fun showIndication() {
        paidLeaveIndication.visibility = View.VISIBLE
    }

    override fun hideTimeSlotSelector() {
        timeSlotSelector.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on the first, so the presenter is asked to prepare
        // the view each time the fragment returns to the foreground.
        presenter.onViewPrepared()
    }

    override fun changeCalendarDate(calendarDay: CalendarDay) {
        // The false argument turns off smooth scrolling, so the calendar jumps straight to the
        // month containing calendarDay.
        materialCalendarView.setCurrentDate(calendarDay, false)
    }

    /**
     * oldDecorator may be null when the date had none. The new decorator is added to the calendar
     * only and is not written into presenter.decorators by this method.
     */
    override fun changeDecorator(
        oldDecorator: CalendarUtils.CalendarDecorator?,
        newDecoratorDate: SimpleDate,
        newDecoratorInfo: UIDayInfo
    ) {
        materialCalendarView.removeDecorator(oldDecorator)
        val newDecorator =
            CalendarUtils.createDecorator(
                requireContext(),
                newDecoratorDate,
                newDecoratorInfo
            )
        materialCalendarView.addDecorator(newDecorator)
    }

    /**
     * The text is set in both cases, so hiding the message with a non-null text still replaces
     * what the view holds.
     */
    private fun setErrorMessage(showMessage: Boolean, message: String?) {
        paidLeaveErrorMessage.visibility = if (showMessage) View.VISIBLE else View.GONE
        paidLeaveErrorMessage.text = message
    }

    /**
     * Holder for the temp-worker info dialog, with two text views bound in bindView; its fields
     * are lateinit, so they can be used only after the dialog has called bindView.
     */
    class MessageHolder : CustomDialogFragment.PageHolder() {

        lateinit var currentEarnedBalance: TextView
        lateinit var provisionalBalance: TextView

        override fun bindView(view: View) {
            with(view) {
                currentEarnedBalance =
                    findViewById(R.id.dialog_paid_leave_current_earned_balance)
                provisionalBalance = findViewById(R.id.dialog_paid_leave_provisional_balance)
            }
        }
    }

    /**
     * Holder for the CDI info dialog, with the extra next-earned view; its ids are looked up in
     * the CDI dialog layout chosen in prepareInfoDialog.
     */
    class CdiMessageHolder : CustomDialogFragment.PageHolder() {

        lateinit var currentEarnedBalance: TextView
        lateinit var nextEarnedBalance: TextView
        lateinit var provisionalBalance: TextView

        override fun bindView(view: View) {
            with(view) {
                currentEarnedBalance =
                    findViewById(R.id.dialog_paid_leave_current_earned_balance)
                nextEarnedBalance =
                    findViewById(R.id.dialog_paid_leave_next_earned_balance)
                provisionalBalance = findViewById(R.id.dialog_paid_leave_provisional_balance)
            }
        }
    }
}
