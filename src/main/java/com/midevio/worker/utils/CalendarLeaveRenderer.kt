package com.midevio.worker.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.midevio.worker.data.model.SimpleDate
import com.midevio.worker.data.model.UIDayInfo
import com.midevio.worker.data.model.UILeaveStatus
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/**
 * Animations of the paid-leave calendar (a leave fading out, a leave blinking from one state to
 * another) and of a list row.
 */
object CalendarLeaveRenderer {
    private const val FADE_DURATION = 600L
    private const val BLINK_DURATION = 400L
    private const val BLINK_COUNT = 3

    /**
     * Fades out the days of the leave: their decorators turn transparent.
     */
    @JvmStatic
    fun addLeavesToCalendar(
        context: Context,
        calendarView: MaterialCalendarView,
        decorators: Map<SimpleDate, CalendarUtils.CalendarDecorator>,
        uiLeaves: Map<SimpleDate, UIDayInfo>,
        leaveId: String
    ) {
        val fading = uiLeaves.keys.mapNotNull { decorators[it] }
        ValueAnimator.ofInt(255, 0).apply {
            duration = FADE_DURATION
            addUpdateListener { animator ->
                fading.forEach { it.setAlpha(animator.animatedValue as Int) }
                calendarView.invalidateDecorators()
            }
            start()
        }
    }

    /**
     * Shows the leave's days alternately in the start and the final state, then leaves them in the
     * final state. Days without a decorator get one.
     */
    @JvmStatic
    fun blinkLeave(
        context: Context,
        calendarView: MaterialCalendarView,
        decorators: Map<SimpleDate, CalendarUtils.CalendarDecorator>,
        uiLeaves: Map<SimpleDate, UIDayInfo>,
        leaveId: String,
        startStatus: UILeaveStatus,
        finalStatus: UILeaveStatus
    ) {
        val blinking = uiLeaves.map { (date, info) ->
            val decorator = decorators[date]
                ?: CalendarUtils.createDecorator(context, date, info).also { calendarView.addDecorator(it) }
            decorator to info
        }
        ValueAnimator.ofInt(0, BLINK_COUNT * 2).apply {
            duration = BLINK_DURATION * BLINK_COUNT * 2
            addUpdateListener { animator ->
                val step = animator.animatedValue as Int
                val status = if (step % 2 == 0 && step < BLINK_COUNT * 2) startStatus else finalStatus
                blinking.forEach { (decorator, info) ->
                    setLeaveState(info, leaveId, status)
                    decorator.update(context, info)
                }
                calendarView.invalidateDecorators()
            }
            start()
        }
    }

    /** Blinks a list row once. */
    @JvmStatic
    fun blink(view: View) {
        ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.3f, 1f).apply {
            duration = BLINK_DURATION * 2
            start()
        }
    }

    private fun setLeaveState(info: UIDayInfo, leaveId: String, status: UILeaveStatus) {
        if (info.headerTitle == leaveId) info.startState = status
        if (info.headerSubtitle == leaveId) info.endState = status
    }
}
