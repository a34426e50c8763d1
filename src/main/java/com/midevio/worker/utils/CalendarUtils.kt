package com.midevio.worker.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.midevio.worker.R
import com.midevio.worker.data.model.ApprovalStatus
import com.midevio.worker.data.model.Leave
import com.midevio.worker.data.model.LeaveType
import com.midevio.worker.data.model.PaidLeaveBoundaries
import com.midevio.worker.data.model.RoundType
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.TimeSlot
import com.midevio.worker.data.model.UIDayInfo
import com.midevio.worker.data.model.UILeaveStatus
import com.midevio.worker.misc.timeslotselector.TimeSlotSelector
import com.midevio.worker.util.Utils
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.threeten.bp.DayOfWeek
import org.threeten.bp.temporal.WeekFields
import java.util.Locale

/**
 * Helpers of the paid-leave calendars: the leaves as half days (UIDayInfo), the decorators that
 * draw them on the MaterialCalendarView, and the place of the time-slot selector over a day.
 */
object CalendarUtils {

    /** Width of the time-slot selector, in day cells. */
    private const val SELECTOR_TILES = 3

    /** Height of the selector's arrow, in dp. */
    private const val ARROW_HEIGHT_DP = 8f

    /**
     * Draws one day: its AM half on the left and its PM half on the right, each in the colour of its
     * state, rounded where a leave starts or ends.
     */
    class CalendarDecorator(private val day: CalendarDay, private var drawable: HalfDaysDrawable) :
        DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean = day == this.day

        override fun decorate(view: DayViewFacade) {
            view.setBackgroundDrawable(drawable)
        }

        /** Redraws the day from new half-day states, e.g. while a leave blinks. */
        fun update(context: Context, info: UIDayInfo) {
            drawable = HalfDaysDrawable.of(context, day, info)
        }

        fun setAlpha(alpha: Int) {
            drawable.alpha = alpha
        }
    }

    /** Strikes out and disables the days outside the request boundaries. */
    class StrikeDecorator(private val context: Context) : DayViewDecorator {
        private var boundaries: PaidLeaveBoundaries? = null

        fun updateBoundaries(boundaries: PaidLeaveBoundaries) {
            this.boundaries = boundaries
        }

        override fun shouldDecorate(day: CalendarDay): Boolean =
            boundaries?.let { isOutOfBoundaries(day, it) } ?: false

        override fun decorate(view: DayViewFacade) {
            view.addSpan(StrikethroughSpan())
            view.setDaysDisabled(true)
        }
    }

    class HalfDaysDrawable(
        private val startColor: Int,
        private val endColor: Int,
        private val startRound: RoundType,
        private val endRound: RoundType
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private var drawAlpha = 255

        override fun draw(canvas: Canvas) {
            val b = bounds
            val radius = b.height() / 2f
            val middle = b.exactCenterX()
            drawHalf(canvas, RectF(b.left.toFloat(), b.top.toFloat(), middle, b.bottom.toFloat()), startColor, startRound, radius)
            drawHalf(canvas, RectF(middle, b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat()), endColor, endRound, radius)
        }

        private fun drawHalf(canvas: Canvas, rect: RectF, color: Int, round: RoundType, radius: Float) {
            if (color == 0) return
            paint.color = color
            paint.alpha = drawAlpha * android.graphics.Color.alpha(color) / 255
            val left = if (round == RoundType.START_ROUND) radius else 0f
            val right = if (round == RoundType.END_ROUND) radius else 0f
            val path = Path()
            path.addRoundRect(rect, floatArrayOf(left, left, right, right, right, right, left, left), Path.Direction.CW)
            canvas.drawPath(path, paint)
        }

        override fun setAlpha(alpha: Int) {
            drawAlpha = alpha
            invalidateSelf()
        }

        override fun getAlpha(): Int = drawAlpha

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        companion object {
            fun of(context: Context, day: CalendarDay, info: UIDayInfo): HalfDaysDrawable {
                val hidden = isWeekend(day) && !info.showWeekends
                return HalfDaysDrawable(
                    if (hidden) 0 else colorOf(context, info.startState, info.showHolidays),
                    if (hidden) 0 else colorOf(context, info.endState, info.showHolidays),
                    info.startRound,
                    info.endRound
                )
            }

            private fun colorOf(context: Context, status: UILeaveStatus, showHolidays: Boolean): Int =
                when (status) {
                    UILeaveStatus.NONE -> 0
                    UILeaveStatus.BANK_HOLIDAYS ->
                        if (showHolidays) ContextCompat.getColor(context, R.color.calendar_bank_holiday) else 0
                    UILeaveStatus.SELECTED -> ContextCompat.getColor(context, R.color.calendar_selected)
                    UILeaveStatus.PAID_LEAVE_VALIDATED -> ContextCompat.getColor(context, R.color.calendar_leave_validated)
                    UILeaveStatus.PAID_LEAVE_AWAITING_APPROVAL -> ContextCompat.getColor(context, R.color.calendar_leave_awaiting)
                    UILeaveStatus.PAID_LEAVE_REJECTED -> ContextCompat.getColor(context, R.color.calendar_leave_rejected)
                }
        }
    }

    fun createDecorator(context: Context, date: SimpleDate, info: UIDayInfo): CalendarDecorator {
        val day = Utils.simpleDateToCalendarDay(date)
        return CalendarDecorator(day, HalfDaysDrawable.of(context, day, info))
    }

    /** A bank holiday is shown as such; a paid leave by its approval state. */
    fun getUiLeaveStatus(leave: Leave): UILeaveStatus =
        if (leave.type == LeaveType.BANK_HOLIDAY) UILeaveStatus.BANK_HOLIDAYS
        else when (leave.status) {
            ApprovalStatus.VALIDATED -> UILeaveStatus.PAID_LEAVE_VALIDATED
            ApprovalStatus.AWAITING_APPROVAL -> UILeaveStatus.PAID_LEAVE_AWAITING_APPROVAL
            ApprovalStatus.REJECTED -> UILeaveStatus.PAID_LEAVE_REJECTED
            else -> UILeaveStatus.NONE
        }

    /**
     * Every half day each leave covers, from its first slot to its last: the AM half carries the
     * leave's id in headerTitle, the PM half in headerSubtitle (bank holidays carry none). The first
     * half of a leave is rounded at its start, the last at its end.
     */
    fun toUiLeaves(leaves: List<Leave>?): MutableMap<SimpleDate, UIDayInfo> {
        val days = LinkedHashMap<SimpleDate, UIDayInfo>()
        leaves?.forEach { leave ->
            val start = leave.startDate ?: return@forEach
            val end = leave.endDate ?: return@forEach
            val status = getUiLeaveStatus(leave)
            val id = if (leave.type == LeaveType.BANK_HOLIDAY) null else leave.id
            val dates = listOf(start) + getDatesBetween(start, end) + if (end == start) emptyList() else listOf(end)
            dates.forEachIndexed { index, date ->
                val info = days.getOrPut(date) { UIDayInfo() }
                val withAm = index > 0 || leave.startDateTimeSlot != TimeSlot.PM
                val withPm = index < dates.size - 1 || leave.endDateTimeSlot != TimeSlot.AM
                if (withAm) {
                    info.startState = status
                    info.headerTitle = id
                    if (index == 0) info.startRound = RoundType.START_ROUND
                }
                if (withPm) {
                    info.endState = status
                    info.headerSubtitle = id
                    if (index == 0 && !withAm) info.endRound = RoundType.START_ROUND
                    if (index == dates.size - 1) info.endRound = RoundType.END_ROUND
                } else if (index == dates.size - 1) {
                    info.startRound = RoundType.END_ROUND
                }
            }
        }
        return days
    }

    /** The dates strictly between the two; none when the start is missing or not before the end. */
    fun getDatesBetween(startDate: SimpleDate?, endDate: SimpleDate): List<SimpleDate> {
        if (startDate == null) return emptyList()
        val dates = ArrayList<SimpleDate>()
        var day = Utils.simpleDateToCalendarDay(startDate).date.plusDays(1)
        val last = Utils.simpleDateToCalendarDay(endDate).date
        while (day.isBefore(last)) {
            dates.add(Utils.calendarDayToSimpleDate(CalendarDay.from(day)))
            day = day.plusDays(1)
        }
        return dates
    }

    fun isWeekend(day: CalendarDay): Boolean =
        day.date.dayOfWeek == DayOfWeek.SATURDAY || day.date.dayOfWeek == DayOfWeek.SUNDAY

    fun isOutOfBoundaries(day: CalendarDay, boundaries: PaidLeaveBoundaries): Boolean {
        val start = boundaries.startDateBoundary?.let { Utils.simpleDateToCalendarDay(it) }
        val end = boundaries.endDateBoundary?.let { Utils.simpleDateToCalendarDay(it) }
        return (start != null && day.isBefore(start)) || (end != null && day.isAfter(end))
    }

    /** A day no paid leave (validated or awaiting approval) takes, in either half. */
    fun isSelectable(info: UIDayInfo): Boolean =
        !isTaken(info.startState) && !isTaken(info.endState)

    private fun isTaken(status: UILeaveStatus): Boolean =
        status == UILeaveStatus.PAID_LEAVE_VALIDATED || status == UILeaveStatus.PAID_LEAVE_AWAITING_APPROVAL

    /** The selector spans three day cells. */
    fun calendarWidth(calendarView: MaterialCalendarView): Int = calendarView.tileWidth * SELECTOR_TILES

    /** One day cell and the arrow above it. */
    fun calendarHeight(calendarView: MaterialCalendarView, context: Context): Int =
        calendarView.tileHeight + dpToPx(context, ARROW_HEIGHT_DP)

    /**
     * Left edge of the selector: centred on the day's column, kept inside the calendar on the first
     * and last columns.
     */
    fun leftMargin(calendarView: MaterialCalendarView, dayOfWeek: DayOfWeek): Int {
        val column = column(dayOfWeek)
        val firstColumn = when (arrowPosition(dayOfWeek)) {
            TimeSlotSelector.ArrowPosition.LEFT -> column
            TimeSlotSelector.ArrowPosition.MIDDLE -> column - 1
            TimeSlotSelector.ArrowPosition.RIGHT -> column - (SELECTOR_TILES - 1)
        }
        return calendarView.left + calendarView.paddingLeft + firstColumn * calendarView.tileWidth
    }

    /**
     * Top edge of the selector: just under the day's row. The title and the week-day labels take one
     * row each above the weeks.
     */
    fun topMargin(calendarView: MaterialCalendarView, day: CalendarDay): Int {
        val firstOfMonth = day.date.withDayOfMonth(1)
        val week = (column(firstOfMonth.dayOfWeek) + day.day - 1) / 7
        return calendarView.top + calendarView.paddingTop + (week + 3) * calendarView.tileHeight
    }

    fun arrowPosition(dayOfWeek: DayOfWeek): TimeSlotSelector.ArrowPosition =
        when (column(dayOfWeek)) {
            0 -> TimeSlotSelector.ArrowPosition.LEFT
            6 -> TimeSlotSelector.ArrowPosition.RIGHT
            else -> TimeSlotSelector.ArrowPosition.MIDDLE
        }

    /** Margin that puts the arrow under the middle of the edge cell. */
    fun arrowOffset(calendarView: MaterialCalendarView, context: Context): Int =
        maxOf(0, calendarView.tileWidth / 2 - dpToPx(context, ARROW_HEIGHT_DP))

    private fun column(dayOfWeek: DayOfWeek): Int {
        val first = WeekFields.of(Locale.getDefault()).firstDayOfWeek
        return (dayOfWeek.value - first.value + 7) % 7
    }

    private fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
