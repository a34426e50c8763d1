// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), because 2.x
// is not served and the served 1.4.3 needs the unserved support library.
package com.prolificinteractive.materialcalendarview;

public interface OnMonthChangedListener {
    void onMonthChanged(MaterialCalendarView widget, CalendarDay date);
}
