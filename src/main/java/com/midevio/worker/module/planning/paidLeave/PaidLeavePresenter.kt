/*
 * Drives the paid leave screen by loading the leave balance counters, then the leaves of one
 * month, and turning view events into view updates or navigation. onViewPrepared starts the chain.
 * A successful counters load shows the balance and then either moves the calendar to a saved month
 * or loads the current one. A calendar load fills leaves and uiLeaves, which the click handlers
 * and the helpers that collect a leave's days all read. Once the leaves are on screen,
 * onLeavesAppear blinks a selected or requested leave, fades out a cancelled one and clears the
 * pending ids.
 */
package com.midevio.worker.module.planning.paidLeave

import android.text.TextUtils
import com.midevio.worker.data.model.ApiException
import com.midevio.worker.data.model.ApprovalStatus
import com.midevio.worker.data.model.ExceptionType
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.PaidLeaveCounters
import com.midevio.worker.data.model.RoundType
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TimeSlot
import com.midevio.worker.data.model.UIDayInfo
import com.midevio.worker.data.model.UILeaveStatus
import com.midevio.worker.util.Utils
import com.midevio.worker.misc.exception.EmptyContentException
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector
import com.midevio.worker.utils.CalendarUtils
import com.midevio.worker.module.common.base.BasePresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Calendar
import java.util.TreeMap
import timber.log.Timber

class PaidLeavePresenter : BasePresenter {
    private val view: PaidLeaveView
    /**
     * Holds only the getLeaves subscriptions, so onPause and onMonthChanged can drop a pending
     * month load; the stored-leaves load in getCalendar is not added here.
     */
    private val calendarSubscription: CompositeDisposable = CompositeDisposable()

    /**
     * Last list delivered to handleCalendarSuccess, null until the first calendar load;
     * manageCancelLeaveId removes a cancelled leave from it in place.
     */
    private var leaves: MutableList<Leave>? = null
    /**
     * Per-day display info built from leaves; for each day, headerTitle is read as the morning
     * leave id and headerSubtitle as the afternoon one.
     */
    private var uiLeaves: Map<SimpleDate, UIDayInfo>? = null
    /**
     * Passed to the view by the fade, blink and reshape calls; this presenter reads entries from
     * it but never adds any.
     */
    var decorators: MutableMap<SimpleDate, CalendarUtils.CalendarDecorator> = LinkedHashMap()
    private var isCDI: Boolean = false
    /**
     * Read once in onViewPrepared; while set, getCalendar uses stored leaves and getUiLeavesFromId
     * sorts the days. onLeavesAppear clears it.
     */
    private var cancelLeaveId: String? = null
    /**
     * Month last reported by onMonthChanged; onRequestClick uses it to prefill a new request.
     */
    private var currentSimpleDate: SimpleDate? = null

    /**
     * Orders dates chronologically by comparing their Calendar forms, for the TreeMap built in
     * sortUiLeaves.
     */
    private object DateComparator : Comparator<SimpleDate> {
        override fun compare(simpleDate1: SimpleDate, simpleDate2: SimpleDate): Int {
            val first: Calendar = Utils.simpleDateToCalendar(simpleDate1)
            val second: Calendar = Utils.simpleDateToCalendar(simpleDate2)
            return first.compareTo(second)
        }
    }

    constructor(view: PaidLeaveView) {
        this.view = view
    }

    fun onBalanceRetryClick() {
        loadPaidLeaveCounters()
    }

    fun onRetryClick() {
        loadPaidLeaveCounters()
    }

    /**
     * The balance view is configured with requests disabled (last argument false). The error
     * messages below are shown only when isRequired is true; otherwise nothing further is shown
     * and no calendar is loaded.
     */
    private fun paidLeaveCountersError(e: Throwable) {
        view.toggleLoading(false)

        val isReadOnly = dataManagerAccessor.isRequired
        view.prepareDigitalConfig(!isReadOnly, dataManagerAccessor.isEligible, isCDI, false)
        if (isReadOnly) {
            if (e is EmptyContentException) {
                view.toggleEmptyContentMessage(true)
            } else if (isAnApiException(e)) {
                view.toggleApiExceptionMessage(true, (e as ApiException).errorMessage)
            } else {
                view.togglePaidLeaveBalanceError(true)
                getCalendar(null)
            }
        }
    }

    fun onCalendarRetryClick() {
        // Retries with the month last saved by onMonthChanged rather than currentSimpleDate.
        getCalendar(dataManagerAccessor.selectedMonth)
    }

    fun onViewPrepared() {
        isCDI = dataManagerAccessor.isCDI
        cancelLeaveId = dataManagerAccessor.cancelLeaveId
        // Enabled paid leave starts the counters load; otherwise only the candidate message is
        // shown and nothing is loaded.
        if (if (dataManagerAccessor.isPaidLeaveEnabled)
                true
            else
                false
        ) {
            loadPaidLeaveCounters()
        } else {
            view.toggleCandidateMessage(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Disposes any pending month load, so its callbacks cannot update the view while paused.
        calendarSubscription.clear()
    }

    private fun loadPaidLeaveCounters() {
        view.togglePaidLeaveBalanceError(false)
        view.toggleLoading(true)
        autoDispose(dataManagerAccessor.getPaidLeaveCounters(),
            Consumer<PaidLeaveCounters> { paidLeaveCountersSuccess(it) },
            Consumer<Throwable> { paidLeaveCountersError(it) })
    }

    private fun paidLeaveCountersSuccess(counters: PaidLeaveCounters) {
        val balance = counters.balance

        view.toggleLoading(false)
        view.togglePaidLeaveBalanceError(false)
        view.prepareDigitalConfig(!dataManagerAccessor.isRequired, dataManagerAccessor.isEligible, isCDI, counters.isEnableRequest)
        view.prepareBalance(isCDI, balance.currentAmount, balance.incomingAmount, balance.estimatedAmount)
        // && binds tighter than ||. A CDI user gets the alert below 0.5 and anyone else below 1.
        // For example, 0.5 shows the indication for CDI but the alert otherwise.
        if (isCDI && balance.estimatedAmount < 0.5 || !isCDI && balance.estimatedAmount < 1) {
            view.showAlertNoBalance()
        } else {
            view.showIndication()
        }
        val simpleDate = dataManagerAccessor.selectedMonth
        // SimpleDate.month is 1-based while Calendar.MONTH is 0-based, hence the +1. The month
        // and the year are compared. A saved month other than the current one moves the calendar
        // there and leaves loading to onMonthChanged; otherwise the current month is loaded with a
        // null date.
        if (simpleDate != null && (simpleDate.month != Calendar.getInstance().get(Calendar.MONTH) + 1 ||
                simpleDate.year != Calendar.getInstance().get(Calendar.YEAR))) {
            view.changeCalendarDate(Utils.simpleDateToCalendarDay(simpleDate))
        } else {
            getCalendar(null)
        }
    }

    private fun isAnApiException(e: Throwable): Boolean {
        if (e is ApiException) {
            val ae = e
            if (ae.exceptionType == ExceptionType.MULTI_AGENCIES || ae.exceptionType == ExceptionType.BRANCH_NOT_DEPLOYED || ae.exceptionType == ExceptionType.PAID_LEAVE_INCONSISTENT_ASSOCIATE_TYPE_NEW_CDI || ae.exceptionType == ExceptionType.PAID_LEAVE_INCONSISTENT_ASSOCIATE_TYPE_TT) {
                return true
            }
        }
        return false
    }

    private fun getRequestedLeaveId() {
        val requestedLeaveId = dataManagerAccessor.requestedLeaveId
        if (requestedLeaveId != null) {
            val leaveFromId = getLeaveFromId(requestedLeaveId)
            if (leaveFromId != null) prepareLeaveToBlink(requestedLeaveId, UILeaveStatus.NONE, CalendarUtils.getUiLeaveStatus(leaveFromId))
        }
    }

    private fun getCalendar(simpleDate: SimpleDate?) {
        view.togglePaidLeaveError(false)
        view.toggleCalendarLoading(true)
        // While a cancellation is pending, the stored leaves are shown instead of fetching the
        // month, and simpleDate is ignored.
        if (cancelLeaveId != null) {
            autoDispose(dataManagerAccessor.getStoredLeaves(),
                Consumer<MutableList<Leave>> { handleCalendarSuccess(it) },
                Consumer<Throwable> { handleCalendarError(it) })
        } else {
            // Added to calendarSubscription so the next onMonthChanged or onPause can dispose it
            // before a newer month's result arrives.
            calendarSubscription.add(dataManagerAccessor.getLeaves(simpleDate)
                .subscribe(Consumer<MutableList<Leave>> { handleCalendarSuccess(it) },
                    Consumer<Throwable> { handleCalendarError(it) }))
        }
    }

    private fun handleCalendarError(e: Throwable) {
        Timber.e(e)
        view.toggleCalendarLoading(false)
        view.togglePaidLeaveError(true)
    }

    private fun handleCalendarSuccess(leaves: MutableList<Leave>) {
        view.toggleCalendarLoading(false)
        view.togglePaidLeaveError(false)
        // Both fields are replaced together, so the click handlers and the id lookups see the same
        // month.
        this.leaves = leaves
        uiLeaves = CalendarUtils.toUiLeaves(leaves)
        view.addLeavesToCalendar(uiLeaves)
    }

    fun onMonthChanged(calendarDay: CalendarDay?) {
        calendarSubscription.clear()
        // Reset first, so a null calendarDay loads with a null date and makes onRequestClick open
        // a blank request.
        currentSimpleDate = null
        if (calendarDay != null) {
            val simpleDate = Utils.calendarDayToSimpleDate(calendarDay)
            currentSimpleDate = simpleDate
            // Saved so the next counters success or calendar retry returns to this month.
            if (simpleDate != null) dataManagerAccessor.saveSelectedMonth(simpleDate)
        }
        view.hideTimeSlotSelector()
        getCalendar(currentSimpleDate)
    }

    private fun manageCancelLeaveId() {
        if (cancelLeaveId != null) {
            val leaveFromId = getLeaveFromId(cancelLeaveId!!)
            if (leaveFromId != null) {
                val leaves =
                    getUiLeavesFromId(cancelLeaveId!!)
                // cancelLeaveId is still set here, so getUiLeavesFromId walks the days in date
                // order.
                view.fadeLeaveOut(decorators, leaves, uiLeaves, cancelLeaveId)
                val tempLeaves = this.leaves
                // The local list loses the leave, and fadeLeaveOut took its days out of uiLeaves,
                // so clicks no longer open it.
                tempLeaves?.remove(leaveFromId)
            }
        }
    }

    fun onCalendarItemClick(calendarDay: CalendarDay) {
        val simpleDate = Utils.calendarDayToSimpleDate(calendarDay)
        val calendar = Utils.simpleDateToCalendar(simpleDate)

        view.hideTimeSlotSelector()

        // A day split between two different leaves asks which half to open, starting on the
        // morning slot.
        if (hasTwoDifferentHalfDays(simpleDate)) {
            view.showTimeSlotSelector(
                calendarDay,
                TimeSlotSelector.Mode.FULL,
                TimeSlot.AM
            )
        } else {
            val tmpLeaves = this.leaves
            if (tmpLeaves != null) {
                // Linear scan in which the first leave with a status whose inclusive start–end
                // range covers the clicked day wins; for a leave from the 3rd to the 5th, clicking
                // the 5th matches through endCalendar. The scan stops on that leave even when it
                // has no id.
                for (leave in tmpLeaves) {
                    val startSimpleDate = leave.startDateValue
                    val endSimpleDate = leave.endDateValue
                    val leaveStatus = leave.status
                    val leaveId = leave.idValue

                    if (startSimpleDate != null && endSimpleDate != null) {
                        val startCalendar = Utils.simpleDateToCalendar(
                            startSimpleDate
                        )
                        val endCalendar = Utils.simpleDateToCalendar(
                            endSimpleDate
                        )
                        if (leaveStatus != null && (startCalendar == calendar || endCalendar == calendar || calendar.after(
                                startCalendar
                            ) && calendar.before(endCalendar))
                        ) {
                            if (leaveId != null) {
                                navigator.openLeaveDetails(leaveId)
                            }
                            return
                        }
                    }
                }
            }
        }
    }

    fun onTimeSlotClick(day: CalendarDay, timeSlot: TimeSlot) {
        val selectedCalendarOption = uiLeaves?.get(Utils.calendarDayToSimpleDate(day))
        if (selectedCalendarOption != null) {
            // Morning picks the leave id in headerTitle and afternoon the one in headerSubtitle;
            // an empty or missing id opens nothing.
            val id: String? = if (timeSlot === TimeSlot.AM)
                selectedCalendarOption.headerTitle
            else
                selectedCalendarOption.headerSubtitle
            if (!id.isNullOrEmpty()) navigator.openLeaveDetails(id)
        }
    }

    fun onRequestClick() {
        val simpleDate = currentSimpleDate
        if (simpleDate != null) {
            val stringDate = Utils.convertSimpleDateToStringWithFormat(
                simpleDate,
                Utils.FormatDate.DATE_4
            )
            navigator.openPaidLeaveRequest(stringDate)
        } else {
            navigator.openNewPaidLeaveRequest()
        }
    }

    private fun hasTwoDifferentHalfDays(date: SimpleDate): Boolean {
        return if (uiLeaves == null || uiLeaves!![date] == null) {
            false
        } else {
            val option = uiLeaves!![date]
            val idAM = option!!.headerTitle
            val idPM = option!!.headerSubtitle
            // True only when both half-day ids are non-empty and differ: "A"/"B" gives true, while
            // "A"/"A" and "A"/"" give false.
            !(TextUtils.isEmpty(idAM) || TextUtils.isEmpty(idPM) || idAM == idPM)
        }
    }

    private fun getUiLeavesFromId(leaveId: String): Map<SimpleDate, UIDayInfo> {
        // The days are sorted only while a cancellation is pending; otherwise uiLeaves is walked
        // in its own iteration order.
        var currentUiLeaves = uiLeaves
        if (cancelLeaveId != null) {
            currentUiLeaves = sortUiLeaves()
        }
        var newUiLeaveDay: Calendar? = null

        val leaves = HashMap<SimpleDate, UIDayInfo>()
        if (currentUiLeaves != null) {
            val iterator = currentUiLeaves.iterator()

            while (iterator.hasNext()) {
                val entry = iterator.next()
                val simpleDate = entry.key
                val currentOption = entry.value
                val currentHeaderTitleId = currentOption.headerTitle
                val currentHeaderSubtitleId = currentOption.headerSubtitle
                // Days that are bank holidays at both ends are never collected, even if they carry
                // the leave's id.
                if (currentOption.startState == UILeaveStatus.BANK_HOLIDAYS && currentOption.endState == UILeaveStatus.BANK_HOLIDAYS)
                    continue
                if (leaveId == currentHeaderTitleId || leaveId == currentHeaderSubtitleId) {
                    leaves[simpleDate] = currentOption
                    // One Calendar object is created at the first matched day and then moved
                    // forward one day per further match, and again after each reshape below. With
                    // matches on the 3rd and 6th, it reaches the 4th at the second match. The 4th
                    // is not collected, so it gets reshaped and the counter moves to the 5th.
                    newUiLeaveDay =
                        if (newUiLeaveDay != null) newUiLeaveDay.also { it.add(Calendar.DAY_OF_MONTH, 1) } else Utils.simpleDateToCalendar(
                            simpleDate
                        )
                    val nextDate =
                        if (newUiLeaveDay != null) Utils.calendarToSimpleDate(newUiLeaveDay) else null

                    // The following day gets a rounded shape when it is not part of the leave
                    if (nextDate != null && !leaves.containsKey(nextDate)) {
                        changeHolidayShape(nextDate)
                        // Same object as newUiLeaveDay, so this add moves the counter itself.
                        val nextDateCalendar = newUiLeaveDay
                        nextDateCalendar?.add(Calendar.DAY_OF_MONTH, 1)
                    }
                }
            }
        }
        return leaves
    }

    /**
     * Matches on leave.id and returns the first hit, or null when no calendar has loaded yet or no
     * leave matches.
     */
    private fun getLeaveFromId(leaveId: String): Leave? {
        return if (leaves == null) {
            null
        } else {
            val leavesSize = leaves!!.size
            var i = 0
            while (i < leavesSize) {
                val leave = leaves!![i]
                if (leaveId == leave.id) {
                    return leave
                }
                i++
            }
            null
        }
    }

    private fun changeHolidayShape(newDate: SimpleDate) {
        if (uiLeaves != null && uiLeaves!![newDate] != null) {
            // Mutates the shared UIDayInfo in place, so uiLeaves keeps the rounded ends for later
            // reads; a day missing from uiLeaves is left untouched.
            uiLeaves!![newDate]!!.setStartRound(RoundType.START_ROUND)
            uiLeaves!![newDate]!!.setEndRound(RoundType.END_ROUND)
            view.changeDecorator(decorators[newDate], newDate, uiLeaves!![newDate])
        }
    }

    private fun sortUiLeaves(): Map<SimpleDate, UIDayInfo> {
        // Keys that convert to the same Calendar compare equal, so they would collapse into one
        // entry.
        val sorted = TreeMap<SimpleDate, UIDayInfo>(DateComparator)
        if (uiLeaves != null) sorted.putAll(uiLeaves!!)
        return sorted
    }

    fun onInfoClick() {
        view.prepareInfoDialog(isCDI)
    }

    fun onLeavesAppear() {
        // The order matters: manageCancelLeaveId still needs cancelLeaveId for sorting, and only
        // afterwards is it cleared. Clearing it makes later getCalendar calls fetch the month
        // again instead of reading stored leaves.
        validateSelectedLeave()
        getRequestedLeaveId()
        manageCancelLeaveId()
        cancelLeaveId = null
        dataManagerAccessor.resetLeaveIds()
    }

    private fun validateSelectedLeave() {
        val selectedLeaveId = dataManagerAccessor.selectedLeaveId
        if (selectedLeaveId != null) {
            val leaveFromId = getLeaveFromId(selectedLeaveId)
            // Only a leave that is not yet validated blinks, going from the validated look to its
            // current status.
            if (leaveFromId != null && leaveFromId.statusValue != ApprovalStatus.VALIDATED) {
                prepareLeaveToBlink(selectedLeaveId, UILeaveStatus.PAID_LEAVE_VALIDATED, CalendarUtils.getUiLeaveStatus(
                    leaveFromId
                ))
            }
        }
    }

    private fun prepareLeaveToBlink(
        leaveId: String,
        startInitialState: UILeaveStatus,
        startFinalState: UILeaveStatus
    ) {
        // Hands the view the decorators together with only the days of this leave, which
        // getUiLeavesFromId collects.
        view.blinkLeave(decorators, getUiLeavesFromId(leaveId), leaveId, startInitialState, startFinalState)
    }

    companion object
}
