/*
 * Converts between Date and the Day model through the default-locale Calendar, and builds a
 * seven-entry weekday header from the locale's short weekday names, rotated to start at a chosen
 * day. The functions share no state and can be called in any order.
 */
package com.midevio.worker.misc.calendarview

import com.midevio.worker.misc.calendarview.model.Day
import java.text.DateFormatSymbols
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

object CalendarUtils {
    @JvmStatic
    fun getWeekdayNames(locale: Locale, firstDay: Int, isShort: Boolean): Array<String?> {
        val shortWeekdays = DateFormatSymbols(locale).shortWeekdays
        // DateFormatSymbols indexes its names by Calendar day constants, SUNDAY = 1 to SATURDAY =
        // 7, so a usable array has eight entries with slot 0 left unused.
        if (shortWeekdays == null) {
            throw IllegalStateException("Unable to determine weekday names from default locale")
        } else if (shortWeekdays.size != 8) {
            val text = Arrays.toString(shortWeekdays)
            throw IllegalStateException("Expected weekday names from default locale to be of size 7 but: " + text + " with size " + shortWeekdays.size + " was returned.")
        } else {
            val strings = arrayOf(shortWeekdays[1], shortWeekdays[2], shortWeekdays[3], shortWeekdays[4], shortWeekdays[5], shortWeekdays[6], shortWeekdays[7])
            val weekDays = arrayOfNulls<String>(7)
            // Rotate the week so that it starts at firstDay
            var i = firstDay - 1
            // firstDay must be a Calendar day constant from 1 to 7. For example, 2 (MONDAY) starts
            // at strings[1] and runs to Saturday, then resets to index 0 so that Sunday comes
            // last.
            for (i1 in 0..6) {
                if (i >= 7) {
                    i = 0
                }
                weekDays[i1] = strings[i++]
            }

            if (!isShort) {
                // Keep only the first letter of each name
                for (i1 in weekDays.indices) {
                    val text = weekDays[i1]
                    weekDays[i1] = text?.substring(0, 1)
                }
            }
            return weekDays
        }
    }

    @JvmStatic
    fun toCalendarDay(date: Date): Day {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar.MONTH is zero-based, so Day holds months 0 to 11, and the time of day is
        // dropped.
        return Day(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH], calendar[Calendar.YEAR])
    }

    @JvmStatic
    fun toDate(day: Day): Date {
        // The calendar starts at the current instant, so the returned Date keeps the present time
        // of day and only replaces year, month and day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = day.year
        calendar[Calendar.MONTH] = day.month
        calendar[Calendar.DAY_OF_MONTH] = day.day
        return calendar.time
    }

    @JvmStatic
    fun getCurrentYear(): String = Calendar.getInstance().get(Calendar.YEAR).toString()
}
