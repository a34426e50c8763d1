/*
 * Drives a paid leave request screen: it loads the worker's leave balance, then the month's
 * existing leaves and date boundaries, lets the user pick a start and end day (with morning or
 * afternoon half days for temp workers), asks the server for the hours of that range and finally
 * submits the request. Control flows from onResume to getPaidLeaveCounters, then to
 * getCalendarWithBoundaries, whose success draws the calendar. Date clicks go through onDateClick
 * to manageStartDaySelect or manageEndDaySelect, and time slot picks through onTimeSlotClick into
 * initStartDay or initEndDay. Those methods share startDay, endDay, tempSelectedDay and daysCount,
 * and each finished range calls checkPaidLeaveRequest before onValidClick, onConfirmClick and
 * onRequestPaidLeave submit it.
 */
package com.midevio.worker.module.planning.paidLeaveRequest

import android.util.Pair
import com.midevio.worker.data.model.ApiException
import com.midevio.worker.data.model.ExceptionType
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.PaidLeaveBoundaries
import com.midevio.worker.data.model.PaidLeaveCounters
import com.midevio.worker.data.model.RoundType
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TimeSlot
import com.midevio.worker.data.model.UIDayInfo
import com.midevio.worker.data.model.UILeaveStatus
import com.midevio.worker.misc.exception.EmptyContentException
import com.midevio.worker.misc.exception.PaidLeaveLimitExceedException
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector
import com.midevio.worker.module.common.base.BasePresenter
import com.midevio.worker.util.Utils
import com.midevio.worker.analytics.Analytics
import com.midevio.worker.analytics.AnalyticsEvent
import com.midevio.worker.utils.CalendarUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar
import timber.log.Timber

class PaidLeaveRequestPresenter(private val view: PaidLeaveRequestView) : BasePresenter() {

    /**
     * Read from the data manager in onCreate; it switches on half-day slot selection and the lower
     * balance threshold.
     */
    private var isTempWorker: Boolean = false
    /**
     * Day count of the current range: initEndDay and addFullSelectedDecorators estimate it
     * locally, and handleCheckPaidLeaveRequestSuccess overwrites it with the server's hours.
     */
    private var daysCount: Double = 0.toDouble()
    /**
     * Last clicked day; initStartDay and initEndDay take it as the day of the slot the user picks
     * afterwards.
     */
    private var tempSelectedDay: CalendarDay? = null
    /**
     * Non-null only while the time slot selector is open for a start day, so onTimeSlotClick can
     * tell a start pick from an end pick.
     */
    private var preSelectedStartTimeSlot: TimeSlot? = null

    /**
     * Chosen start and end, each a day with its half-day slot; both null means no selection.
     */
    private var startDay: Pair<CalendarDay, TimeSlot>? = null
    private var endDay: Pair<CalendarDay, TimeSlot>? = null

    /**
     * Leaves already on the server for the loaded month, keyed by date; every redraw starts from a
     * copy so this map stays unchanged.
     */
    private var uiLeaves: Map<SimpleDate, UIDayInfo> = HashMap()
    /**
     * Null until the first calendar load succeeds, and every addDecorators call is skipped until
     * then.
     */
    private var boundaries: PaidLeaveBoundaries? = null

    /**
     * Kept apart from autoDispose so that onPause and onMonthChanged can cancel a calendar load
     * alone with clear(), which leaves the container reusable.
     */
    private val calendarSubscription = CompositeDisposable()
    /**
     * True from the start of a calendar load until its success, so an error or an onPause cancel
     * leaves it set for onRetryClick and onResume.
     */
    private var calendarLoadPending: Boolean = false
    /**
     * Date passed through handleExtra, cleared once a calendar load succeeds.
     */
    private var currentSimpleDate: SimpleDate? = null

    /**
     * Month last reported by onMonthChanged; null asks getLeavesSummary for its default month.
     */
    private var startSimpleDate: SimpleDate? = null

    /**
     * Forwarded to every toggleLoading call so the view keeps the no-balance alert in mind.
     */
    private var showAlertBalance: Boolean = false

    /**
     * Runs when the counters arrive; balance and calendar are only shown when the data manager
     * marks the feature as required.
     */
    private fun paidLeaveCountersSuccess(paidLeaveCounters: PaidLeaveCounters) {
        val balance = paidLeaveCounters.balance

        view.prepareDigitalConfig(!dataManagerAccessor.isRequired, dataManagerAccessor.isEligible)

        if (dataManagerAccessor.isRequired) {
            view.prepareBalance(dataManagerAccessor.isCDI, balance.currentAmount, balance.incomingAmount, balance.estimatedAmount)

            // Temp workers can take half days, so their threshold is half a day: an estimate of
            // 0.5 raises no alert for them but does for other workers.
            showAlertBalance = if (isTempWorker) {
                balance.estimatedAmount < 0.5
            } else {
                balance.estimatedAmount < 1
            }

            if (showAlertBalance) {
                view.toggleAlertNoBalance(true)
            } else {
                view.toggleIndication(true)
            }

            // The valid count starts at zero until a range has been checked.
            view.prepareValid(0.0)

            // A date passed through handleExtra shows that date's month; the calendar reports no
            // change for the month it already shows, so that one is loaded here. Otherwise the
            // month in startSimpleDate is loaded, which is null until a month change.
            val currentSimpleDate = currentSimpleDate
            val today = Calendar.getInstance()
            // Calendar.MONTH is zero-based while SimpleDate months are compared one-based here: in
            // March today's MONTH is 2, matched against month 3.
            if (currentSimpleDate != null && (currentSimpleDate.month != today.get(Calendar.MONTH) + 1 || currentSimpleDate.year != today.get(Calendar.YEAR))) {
                view.changeCalendarDate(Utils.simpleDateToCalendarDay(currentSimpleDate))
            } else {
                getCalendarWithBoundaries(startSimpleDate)
            }
        }

        view.toggleLoading(false, false, showAlertBalance)
    }

    /**
     * Clears both balance banners and, only when the feature is required, picks one error display
     * depending on the failure type.
     */
    private fun paidLeaveCountersError(e: Throwable) {
        Timber.e(e)

        view.toggleLoading(false, true, showAlertBalance)

        view.toggleAlertNoBalance(false)
        view.toggleIndication(false)

        val isRequired: Boolean = dataManagerAccessor.isRequired

        view.prepareDigitalConfig(!isRequired, dataManagerAccessor.isEligible)

        if (isRequired) {
            if (e is EmptyContentException) {
                view.toggleEmptyContentMessage(true)
            } else {
                if (e is ApiException) {
                    // These two API failure types show the server's message in the custom view and
                    // skip the default error view.
                    if (e.exceptionType === ExceptionType.MULTI_AGENCIES || e.exceptionType === ExceptionType.BRANCH_NOT_DEPLOYED) {
                        view.toggleCustomErrorView(true, false, e.errorMessage)

                        return
                    }
                }

                view.toggleDefaultErrorView(true)
            }
        }
    }

    /**
     * Builds the decoration of the start day into daysMap. For temp workers the morning half is
     * selected only for an AM start, and on a one-day range the afternoon half only for a PM end.
     */
    private fun createStartSelectedDecorator(daysMap: MutableMap<SimpleDate, UIDayInfo>) {
        val startDay = startDay
        val endDay = endDay

        val d1 = startDay?.first
        val d2 = endDay?.first
        val endTimeSlot = endDay?.second

        val simpleDate = d1?.let { Utils.calendarDayToSimpleDate(it) }
        // Compares with equals, so a start and end on the same date count as one day even when
        // held in different CalendarDay objects.
        val isSameDay = d1 == d2

        var startState = UILeaveStatus.NONE
        var startRound = RoundType.PLAIN

        var endState = UILeaveStatus.NONE
        var endRound = RoundType.PLAIN

        if (isTempWorker) {
            if (this.startDay?.second === TimeSlot.AM) {
                startState = UILeaveStatus.SELECTED
                startRound = RoundType.START_ROUND
            }
        } else {
            startState = UILeaveStatus.SELECTED
            startRound = RoundType.START_ROUND
        }

        // The afternoon half stays unselected only for a temp worker whose range ends on the start
        // day at AM.
        if (!isTempWorker || !isSameDay || endTimeSlot === TimeSlot.PM) {
            endState = UILeaveStatus.SELECTED
        }

        if (isSameDay && (!isTempWorker || endTimeSlot === TimeSlot.PM)) {
            endRound = RoundType.END_ROUND
        }

        // Selected day + uiLeaves = united leaves
        if (uiLeaves.containsKey(simpleDate)) {
            val simpleDateCalendarOptions = uiLeaves[simpleDate]
            val _startState = simpleDateCalendarOptions?.startState ?: UILeaveStatus.NONE

            startState = if (_startState == UILeaveStatus.NONE) {
                UILeaveStatus.SELECTED // Start day
            } else {
                _startState
            }

            val _startRound = simpleDateCalendarOptions?.startRound ?: RoundType.PLAIN

            startRound = if (_startState == UILeaveStatus.NONE) {
                RoundType.START_ROUND // Start day round
            } else {
                _startRound
            }

            val _endState = simpleDateCalendarOptions?.endState ?: UILeaveStatus.NONE

            endState = if (_endState == UILeaveStatus.NONE) {
                UILeaveStatus.SELECTED
            } else {
                _endState
            }

            val _endRound = simpleDateCalendarOptions?.endRound ?: RoundType.PLAIN

            // The existing end rounding is kept only on a one-day range whose afternoon is already
            // taken; otherwise the rounding computed above stays.
            endRound = if (isSameDay && _endState != UILeaveStatus.NONE) {
                _endRound
            } else {
                endRound
            }
        }

        val decorator = UIDayInfo()
        decorator.startState = startState
        decorator.endState = endState
        decorator.startRound = startRound
        decorator.endRound = endRound

        // Nothing is written without a start day, so the caller's map keeps the uiLeaves entry for
        // that date.
        this.startDay?.let {
            daysMap[Utils.calendarDayToSimpleDate(it.first)] = decorator
        }
    }

    /**
     * A limit-exceeded failure drops the whole selection and leaves dates disabled until the
     * dialog is handled; any other failure shows the default error view with dates enabled.
     */
    private fun handleCheckPaidLeaveRequestError(e: Throwable) {
        Timber.e(e)
        var enableDate = true

        if (e is PaidLeaveLimitExceedException) {
            clearDates()
            view.showExceedLimitErrorDialog(e.errorMessage ?: "")
            enableDate = false
        } else {
            view.toggleDefaultErrorView(true)
        }

        view.toggleCalendarLoading(false, enableDate)
    }

    /**
     * Stops the loading indicator before the success dialog, whose OK button leads to
     * onOkDialogClick.
     */
    private fun handleRequestPaidLeaveSuccess() {
        Analytics.logEvent(AnalyticsEvent.PAID_LEAVE_SUBMIT_OK)

        view.toggleLoading(false, false, showAlertBalance)

        view.showDialogSuccess()
    }

    override fun onCreate() {
        super.onCreate()
        isTempWorker = dataManagerAccessor.isTempWorker
    }

    override fun onDestroy() {
        super.onDestroy()
        dataManagerAccessor.stopTracking()
    }

    override fun onPause() {
        super.onPause()

        // Cancels only the calendar load; calendarLoadPending stays true so the load can be
        // restarted later.
        calendarSubscription.clear()
    }

    override fun onResume() {
        super.onResume()

        // A pending date from handleExtra whose calendar load was cut short reloads only the
        // calendar; otherwise the counters are loaded, and they load the calendar.
        if (currentSimpleDate != null && calendarLoadPending) {
            getCalendarWithBoundaries(startSimpleDate)
        } else {
            getPaidLeaveCounters()
        }
    }

    /**
     * Unselect events are ignored. A click with a full range already chosen throws it away and
     * starts a new one from the clicked day.
     */
    fun onDateClick(calendarDay: CalendarDay, isSelected: Boolean) {
        if (isSelected) {
            tempSelectedDay = calendarDay

            val startDay = startDay

            if (startDay == null) {
                manageStartDaySelect()
            } else {
                if (endDay == null) {
                    // A day before the start day restarts the selection
                    if (calendarDay.isBefore(startDay.first)) {
                        this.startDay = null
                        manageStartDaySelect()
                    } else {
                        manageEndDaySelect()
                    }
                } else {
                    this.startDay = null
                    this.endDay = null

                    manageStartDaySelect()
                }
            }
        }
    }

    /**
     * Marks the clicked day fully selected over the existing leaves and starts the range there.
     * Temp workers then choose a half day in the selector; other workers get a one-day AM to PM
     * range checked at once, with endDay left null.
     */
    private fun manageStartDaySelect() {
        val decorators = HashMap<SimpleDate?, UIDayInfo>(uiLeaves)

        var selectorButton: TimeSlotSelector.SelectorButton? = null

        // Selected day + uiLeaves = united leaves
        val startDate = tempSelectedDay?.let { Utils.calendarDayToSimpleDate(it) }
        decorators[startDate] = createClickedDecorator()

        boundaries?.let { view.addDecorators(decorators, it) }

        if (isTempWorker) {
            // Defaults to the morning; an afternoon still free on a day that already has leave
            // moves the default to PM.
            preSelectedStartTimeSlot = TimeSlot.AM

            if (uiLeaves.containsKey(startDate)) {
                val uiLeave = uiLeaves[startDate]

                if (uiLeave?.endState == UILeaveStatus.NONE) {
                    preSelectedStartTimeSlot = TimeSlot.PM

                    selectorButton = TimeSlotSelector.SelectorButton.LEFT
                }

                // Checked after the afternoon test, so when both halves are free RIGHT wins over
                // LEFT.
                if (uiLeave?.startState == UILeaveStatus.NONE) {
                    selectorButton = TimeSlotSelector.SelectorButton.RIGHT
                }
            }

            preSelectedStartTimeSlot?.let { timeSlot ->
                initStartDay(timeSlot)
                tempSelectedDay?.let {
                    view.showTimeSlotSelector(it, TimeSlotSelector.Mode.START, timeSlot, selectorButton)
                }
            }
        } else {
            initStartDay(TimeSlot.AM)
            tempSelectedDay?.let { day ->
                view.showEndDate(day, TimeSlot.AM, isTempWorker)
                startDay?.let {
                    checkPaidLeaveRequest(it.first, TimeSlot.AM, day, TimeSlot.PM)
                }
            }
        }
    }

    /**
     * Resets the range in the presenter and the view; daysCount and the valid label are left to
     * the callers.
     */
    private fun clearDates() {
        startDay = null
        endDay = null

        view.clearDates()
    }

    /**
     * Shows the full-screen loader; the result goes to paidLeaveCountersSuccess or
     * paidLeaveCountersError.
     */
    fun getPaidLeaveCounters() {
        view.toggleLoading(true, false, showAlertBalance)

        autoDispose(dataManagerAccessor.paidLeaveCounters,
                Consumer { paidLeaveCountersSuccess(it) },
                Consumer { paidLeaveCountersError(it) })
    }

    /**
     * Completes the range with the last clicked day, draws start, end and in-between decorations
     * on a copy of uiLeaves, then asks the server for the real hours.
     */
    private fun initEndDay(timeSlot: TimeSlot) {
        endDay = Pair<CalendarDay, TimeSlot>(tempSelectedDay, timeSlot)
        // Example for temp workers: same day, AM to PM gives 1.0; start PM on one day and end PM
        // on another gives 1.5. PM start with AM end on different days takes off both halves and
        // gives 1.0. The server hours later replace this value.
        daysCount = if (startDay?.first !== endDay?.first) 2.0 else 1.0

        if (isTempWorker && startDay?.second === TimeSlot.PM) {
            daysCount -= 0.5
        }
        if (isTempWorker && endDay?.second === TimeSlot.AM) {
            daysCount -= 0.5
        }

        tempSelectedDay?.let {
            view.showEndDate(it, timeSlot, isTempWorker)
        }

        // The start and end decorators go in before addFullSelectedDecorators, which reads their
        // entries back from the same map.
        val decorators = HashMap(uiLeaves)

        createStartSelectedDecorator(decorators)
        createEndSelectedDecorator(decorators)
        addFullSelectedDecorators(decorators)

        startDay?.let {
            endDay?.let { it1 ->
                checkPaidLeaveRequest(it.first, it.second, it1.first, it1.second)
            }
        }
    }

    /**
     * A pending start slot sets the start. A PM start followed by an AM end on the same day cannot
     * form a range, so the selection is cleared and only existing leaves are redrawn. Any other
     * pick sets the end.
     */
    fun onTimeSlotClick(timeSlot: TimeSlot) {
        if (preSelectedStartTimeSlot != null) {
            preSelectedStartTimeSlot = null
            initStartDay(timeSlot)
        } else if (startDay?.first == tempSelectedDay && startDay?.second === TimeSlot.PM && timeSlot === TimeSlot.AM) {
            clearDates()

            view.prepareValid(0.0)

            boundaries?.let { view.addDecorators(uiLeaves, it) }
        } else {
            initEndDay(timeSlot)
        }
    }

    /**
     * For temp workers this only opens the selector in END mode; initEndDay runs later from
     * onTimeSlotClick. Other workers always end at PM.
     */
    private fun manageEndDaySelect() {
        if (isTempWorker) {
            // Clearing it makes the next onTimeSlotClick set the end instead of the start.
            preSelectedStartTimeSlot = null

            val endDate = tempSelectedDay?.let { Utils.calendarDayToSimpleDate(it) }

            var selectorButton: TimeSlotSelector.SelectorButton? = null

            if (uiLeaves.containsKey(endDate)) {
                val uiLeave = uiLeaves[endDate]

                if (uiLeave?.startState == UILeaveStatus.NONE) {
                    selectorButton = TimeSlotSelector.SelectorButton.RIGHT
                }
                // Checked last, so when both halves are free LEFT wins, the reverse of the start
                // day priority.
                if (uiLeave?.endState == UILeaveStatus.NONE) {
                    selectorButton = TimeSlotSelector.SelectorButton.LEFT
                }
            }
            tempSelectedDay?.let { view.showTimeSlotSelector(it, TimeSlotSelector.Mode.END, null, selectorButton) }
        } else {
            initEndDay(TimeSlot.PM)
        }
    }

    /**
     * Retries the last failed step: a pending calendar load first, then the hours check of a full
     * range, then the one-day check of a non-temp worker, and otherwise the counters.
     */
    fun onRetryClick() {
        view.toggleDefaultErrorView(false)
        val startDay = startDay
        val endDay = endDay

        if (calendarLoadPending) {
            getCalendarWithBoundaries(startSimpleDate)
        } else if (startDay != null && endDay != null) {
            checkPaidLeaveRequest(startDay.first, startDay.second, endDay.first, endDay.second)
        } else if (startDay != null && !isTempWorker) {
            checkPaidLeaveRequest(startDay.first, startDay.second, startDay.first, TimeSlot.PM)
        } else {
            getPaidLeaveCounters()
        }
    }

    fun onValidClick() {
        // && binds tighter than ||, so a non-temp worker may go on with a start day alone, while a
        // temp worker needs both ends.
        if (startDay == null || endDay == null && isTempWorker) {
            view.showDateMissingDialog()
        } else {
            Analytics.logEvent(AnalyticsEvent.PAID_LEAVE_SUBMIT)

            val startDate = startDay?.first?.let { Utils.calendarDayToSimpleDate(it) }

            // When endDay is null and daysCount is exactly 1.0, the end date is the start date.
            val endDate = if (daysCount == 1.0 && endDay == null) startDate else endDay?.first?.let { Utils.calendarDayToSimpleDate(it) }
            // Non-temp workers always end at PM; for temp workers this is null without an end day,
            // which suppresses the dialog.
            val endTimeSlot = if (isTempWorker) endDay?.second else TimeSlot.PM

            // Stores the derived end day so onRequestPaidLeave finds both ends after the confirm
            // dialog.
            if (!isTempWorker && endDay == null && endTimeSlot != null && endDate != null) {
                endDay = Pair(Utils.simpleDateToCalendarDay(endDate), endTimeSlot)
            }

            startDay?.let { if (endTimeSlot != null && startDate != null && endDate != null) view.showDialogConfirm(isTempWorker, startDate, it.second, endDate, endTimeSlot, daysCount) }
        }
    }

    /**
     * Decoration of a fully selected single day, rounded at both ends.
     */
    private fun createClickedDecorator(): UIDayInfo {
        val decorator = UIDayInfo()
        decorator.startState = UILeaveStatus.SELECTED
        decorator.endState = UILeaveStatus.SELECTED
        decorator.startRound = RoundType.START_ROUND
        decorator.endRound = RoundType.END_ROUND

        return decorator
    }

    /**
     * Dates go out in the DATE_4 format together with the slot keys; the calendar shows loading
     * until the hours or an error arrive.
     */
    private fun checkPaidLeaveRequest(startDay: CalendarDay, startTimeSlot: TimeSlot, endDay: CalendarDay, endTimeSlot: TimeSlot) {
        view.toggleCalendarLoading(true, false)
        autoDispose(dataManagerAccessor.calculateHours(Utils.convertCalendarDayToStringWithFormat(startDay, Utils.FormatDate.DATE_4), startTimeSlot.key, Utils.convertCalendarDayToStringWithFormat(endDay, Utils.FormatDate.DATE_4), endTimeSlot.key),
                Consumer {
                    handleCheckPaidLeaveRequestSuccess(it)
                },
                Consumer {
                    handleCheckPaidLeaveRequestError(it)
                })
    }

    /**
     * Builds the end day's decoration only when the end is a different object from the start; its
     * morning half is always selected before merging with uiLeaves.
     */
    private fun createEndSelectedDecorator(daysMap: MutableMap<SimpleDate, UIDayInfo>) {
        val fullDate = endDay?.first

        if (fullDate != null && startDay?.first !== fullDate) {
            val date = Utils.calendarDayToSimpleDate(fullDate)

            var startState = UILeaveStatus.SELECTED
            var endState = UILeaveStatus.NONE
            var endRound = RoundType.PLAIN

            if (isTempWorker) {
                if (endDay?.second === TimeSlot.PM) {
                    endState = UILeaveStatus.SELECTED
                    endRound = RoundType.END_ROUND
                }
            } else {
                endState = UILeaveStatus.SELECTED
                endRound = RoundType.END_ROUND
            }

            // Selected day + uiLeaves = united leaves
            if (uiLeaves.containsKey(date)) {
                val uiLeave = uiLeaves[date]
                startState = uiLeave?.startState ?: UILeaveStatus.NONE
                startState = if (startState == UILeaveStatus.NONE) {
                    UILeaveStatus.SELECTED // Start day
                } else {
                    startState
                }

                val _endState = uiLeave?.endState ?: UILeaveStatus.NONE
                endState = if (_endState == UILeaveStatus.NONE) {
                    UILeaveStatus.SELECTED
                } else {
                    _endState
                }

                val _endRound = uiLeave?.endRound ?: RoundType.PLAIN
                // A free afternoon on a day with existing leave becomes the rounded end of the new
                // range.
                endRound = if (_endState == UILeaveStatus.NONE) {
                    RoundType.END_ROUND
                } else {
                    _endRound
                }
            }

            val decorator = UIDayInfo()
            decorator.startState = startState
            decorator.endState = endState

            // A temp worker ending at AM selects only the morning, so the rounding ends on that
            // half.
            decorator.startRound = if (isTempWorker) {
                if (endDay?.second === TimeSlot.AM) {
                    RoundType.END_ROUND
                } else RoundType.PLAIN
            } else {
                RoundType.PLAIN
            }
            decorator.endRound = endRound
            endDay?.first?.let { daysMap[Utils.calendarDayToSimpleDate(it)] = decorator }
        }
    }

    /**
     * Flags the load as pending before subscribing so a failure or a cancel can be retried; only
     * the success handler clears the flag.
     */
    private fun getCalendarWithBoundaries(simpleDate: SimpleDate?) {
        view.toggleCalendarLoading(true, false)
        calendarLoadPending = true

        val disposable = dataManagerAccessor.getLeavesSummary(simpleDate)
                .subscribe(::handleCalendarWithBoundariesSuccess, ::handleCalendarWithBoundariesError)
        calendarSubscription.add(disposable)
    }

    /**
     * Logs the confirmation and submits the range shown in the confirm dialog.
     */
    fun onConfirmClick() {
        Analytics.logEvent(AnalyticsEvent.PAID_LEAVE_SUBMIT_CONFIRM)

        onRequestPaidLeave()
    }

    fun onOkDialogClick() {
        toPlanning()
    }

    /**
     * Leads to the planning screen with the argument "1".
     */
    private fun toPlanning() {
        navigator.goToPlanning("1")
    }

    /**
     * A null argument keeps any date stored earlier; the stored date steers
     * paidLeaveCountersSuccess and onResume.
     */
    fun handleExtra(startDateOfCurrentLeave: String?) {
        if (startDateOfCurrentLeave != null) {
            currentSimpleDate = Utils.fromServerDateToSimpleDate(startDateOfCurrentLeave)
        }
    }

    /**
     * Cancels any calendar load still running for the previous month before loading the new one
     * with cleared decorations.
     */
    fun onMonthChanged(calendarDay: CalendarDay?) {
        calendarSubscription.clear()
        startSimpleDate = null

        if (calendarDay != null) {
            startSimpleDate = Utils.calendarDayToSimpleDate(calendarDay)

            startSimpleDate?.let { dataManagerAccessor.selectDate(it) }
        }
        view.clearDecorators()
        getCalendarWithBoundaries(startSimpleDate)
    }

    /**
     * Weekend days never change the count.
     */
    private fun incrementDayCount(isWeekend: Boolean) {
        daysCount = if (isWeekend) {
            daysCount
        } else {
            daysCount + 1
        }
    }

    private fun decrementHalfDayCount(isWeekend: Boolean) {
        daysCount = if (isWeekend) {
            daysCount
        } else {
            daysCount - 0.5
        }
    }

    /**
     * Decorates every date given by CalendarUtils.getDatesBetween from the start to the last
     * clicked day and adds to daysCount. Each weekday adds 1 and each half already holding leave
     * takes 0.5 back: a weekday with a taken morning adds 0.5, one with both halves taken adds 0.
     */
    private fun addFullSelectedDecorators(daysMap: MutableMap<SimpleDate, UIDayInfo>) {
        val endDay = tempSelectedDay

        if (endDay != null) {
            val startDate = startDay?.first?.let { Utils.calendarDayToSimpleDate(it) }
            val endDate = Utils.calendarDayToSimpleDate(endDay)

            val datesBetween = CalendarUtils.getDatesBetween(startDate, endDate)

            for (date in datesBetween) {
                val decorator = UIDayInfo()
                decorator.startRound = RoundType.PLAIN
                decorator.endRound = RoundType.PLAIN

                decorator.startState = UILeaveStatus.SELECTED
                decorator.endState = UILeaveStatus.SELECTED

                val isWeekend = CalendarUtils.isWeekend(Utils.simpleDateToCalendarDay(date))

                incrementDayCount(isWeekend)

                // Half days already taken are not counted again
                if (daysMap.containsKey(date)) {
                    val uiLeave = daysMap[date]
                    if (uiLeave?.startState != UILeaveStatus.NONE) {
                        decorator.startState = uiLeave?.startState ?: UILeaveStatus.NONE
                        decrementHalfDayCount(isWeekend)
                    }

                    if (uiLeave?.endState != UILeaveStatus.NONE) {
                        decorator.endState = uiLeave?.endState ?: UILeaveStatus.NONE
                        decrementHalfDayCount(isWeekend)
                    }
                }
                daysMap[date] = decorator
            }

            // Draws the whole map, holding existing leaves plus the new range, once boundaries are
            // known.
            boundaries?.let { view.addDecorators(daysMap, it) }
        }
    }

    /**
     * Needs both ends; onValidClick fills endDay for non-temp workers, so both are set whenever
     * the confirm dialog has been shown.
     */
    fun onRequestPaidLeave() {
        view.toggleLoading(true, false, showAlertBalance)
        startDay?.let {
            endDay?.let { it1 ->
                autoDispose(dataManagerAccessor.submitLeaveRequest(
                        Utils.convertCalendarDayToStringWithFormat(it.first, Utils.FormatDate.DATE_4),
                        it.second.key,
                        Utils.convertCalendarDayToStringWithFormat(it1.first, Utils.FormatDate.DATE_4),
                        it1.second.key),
                        Action { handleRequestPaidLeaveSuccess() },
                        Consumer { e -> handleRequestPaidLeaveError(e) })
            }
        }
    }

    private fun handleRequestPaidLeaveError(e: Throwable) {
        Timber.e(e)
        view.toggleLoading(false, false, showAlertBalance)

        // Any API failure with a non-empty message, and the two listed types, shows that message
        // with no retry; anything else shows the generic error dialog.
        if (e is ApiException) {
            if (e.exceptionType === ExceptionType.PAID_LEAVE_CROSS_EXISTING || e.exceptionType === ExceptionType.PAID_LEAVE_CONSUMED_BALANCE) {
                view.showDialogErrorWithoutRetry(e.errorMessage)
                return
            } else if (!e.errorMessage.isNullOrEmpty()) {
                view.showDialogErrorWithoutRetry(e.errorMessage)
                return
            }
        }

        view.showDialogError()
    }

    /**
     * Stored first, since every later addDecorators call depends on it.
     */
    private fun handleBoundaries(paidLeaveBoundaries: PaidLeaveBoundaries) {
        boundaries = paidLeaveBoundaries

        view.strikeExcludedDays(paidLeaveBoundaries)
    }

    private fun handleCalendarWithBoundariesError(e: Throwable) {
        view.toggleCalendarLoading(false, true)

        view.toggleDefaultErrorView(true)
        Timber.e(e)
    }

    /**
     * A null result only ends the loading, keeping the local estimate of daysCount.
     */
    private fun handleCheckPaidLeaveRequestSuccess(hours: Double?) {
        view.toggleCalendarLoading(false, false)

        if (hours != null) {
            daysCount = hours
            view.prepareValid(hours)
        }
    }

    private fun initStartDay(timeSlot: TimeSlot) {
        // A new start makes any earlier count invalid, so the valid label returns to zero.
        view.prepareValid(0.0)

        startDay = Pair<CalendarDay, TimeSlot>(tempSelectedDay, timeSlot)
        tempSelectedDay?.let {
            view.showStartDate(it, timeSlot, isTempWorker)
        }
    }

    /**
     * Replaces uiLeaves with the loaded month and redraws any current selection over them. A full
     * range is redrawn and its hours checked again; a start alone is marked as a clicked day.
     */
    private fun handleCalendarWithBoundariesSuccess(paidLeaveBoundariesPair: Pair<List<Leave>, PaidLeaveBoundaries>) {
        // Clearing the date and the flag stops onResume and onRetryClick from reloading only the
        // calendar.
        currentSimpleDate = null
        calendarLoadPending = false
        view.toggleCalendarLoading(false, false)

        view.prepareValid(0.0)

        uiLeaves = CalendarUtils.toUiLeaves(paidLeaveBoundariesPair.first)
        handleBoundaries(paidLeaveBoundariesPair.second)

        val decorators = HashMap(uiLeaves)
        val endDayPair = endDay
        if (endDayPair != null) {
            createStartSelectedDecorator(decorators)
            createEndSelectedDecorator(decorators)
            addFullSelectedDecorators(decorators)

            val startDayPair = startDay
            if (startDayPair != null) {
                checkPaidLeaveRequest(startDayPair.first, startDayPair.second, endDayPair.first, endDayPair.second)
                // Called on both exits of this method, after the range branch and after the plain
                // redraw.
                dataManagerAccessor.stopTracking()
                return
            }
        }

        // Selected day
        startDay?.let {
            decorators[Utils.calendarDayToSimpleDate(it.first)] = createClickedDecorator()
        }

        boundaries?.let { view.addDecorators(decorators, it) }

        dataManagerAccessor.stopTracking()
    }
}
