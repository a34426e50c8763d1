// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview), because 2.x
// is not served and the served 1.4.3 needs the unserved support library. Decorates the days it
// chooses through a DayViewFacade.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
