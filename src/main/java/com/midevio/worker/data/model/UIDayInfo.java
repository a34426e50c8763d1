package com.midevio.worker.data.model;

/**
 * What the planning calendar draws for one day. The day has two halves: start (AM) and end (PM),
 * each with a status and a shape. headerTitle holds the id of the AM leave and headerSubtitle the
 * id of the PM leave. showWeekends and showHolidays tell whether the day's marks are drawn.
 */
public final class UIDayInfo {
    private String headerTitle;
    private String headerSubtitle;
    private UILeaveStatus startState = UILeaveStatus.NONE;
    private UILeaveStatus endState = UILeaveStatus.NONE;
    private RoundType startRound = RoundType.PLAIN;
    private RoundType endRound = RoundType.PLAIN;
    private boolean showWeekends = true;
    private boolean showHolidays = true;

    public final String getHeaderTitle() {
        return this.headerTitle;
    }

    public final void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public final String getHeaderSubtitle() {
        return this.headerSubtitle;
    }

    public final void setHeaderSubtitle(String headerSubtitle) {
        this.headerSubtitle = headerSubtitle;
    }

    public final UILeaveStatus getStartState() {
        return this.startState;
    }

    public final void setStartState(UILeaveStatus startState) {
        this.startState = startState;
    }

    public final UILeaveStatus getEndState() {
        return this.endState;
    }

    public final void setEndState(UILeaveStatus endState) {
        this.endState = endState;
    }

    public final RoundType getStartRound() {
        return this.startRound;
    }

    public final void setStartRound(RoundType startRound) {
        this.startRound = startRound;
    }

    public final RoundType getEndRound() {
        return this.endRound;
    }

    public final void setEndRound(RoundType endRound) {
        this.endRound = endRound;
    }

    public final boolean getShowWeekends() {
        return this.showWeekends;
    }

    public final void setShowWeekends(boolean showWeekends) {
        this.showWeekends = showWeekends;
    }

    public final boolean getShowHolidays() {
        return this.showHolidays;
    }

    public final void setShowHolidays(boolean showHolidays) {
        this.showHolidays = showHolidays;
    }

    @Override
    public String toString() {
        return "UIDayInfo(headerTitle=" + headerTitle + ", headerSubtitle=" + headerSubtitle + ", startState=" + startState + ", endState=" + endState
                + ", startRound=" + startRound + ", endRound=" + endRound + ", showWeekends=" + showWeekends + ", showHolidays=" + showHolidays + ")";
    }
}
