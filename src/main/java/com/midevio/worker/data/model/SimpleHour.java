/*
 * Stores an hour and a minute as plain ints with value equality. The constructor and setters
 * accept any int, so no 0–23 or 0–59 range is enforced here.
 */
package com.midevio.worker.data.model;

public final class SimpleHour {
    private int hour;
    private int minute;
    
    public final int getHour() {
        return hour;
    }
    
    public final int getMinute() {
        return minute;
    }
    
    public final void setHour(int hour) {
        this.hour = hour;
    }
    
    public final void setMinute(int minute) {
        this.minute = minute;
    }
    
    public SimpleHour(int hour, int minute) {
        super();
        this.hour = hour;
        this.minute = minute;
    }
    
    // Kotlin default-arguments constructor: each bit of the mask selects the default value
    public SimpleHour(int hour, int minute, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 resets the hour to 0 and bit 2 resets the minute to 0. The no-argument constructor
        // passes mask 3, which gives 0:00.
        this((mask & 1) != 0 ? 0 : hour, (mask & 2) != 0 ? 0 : minute);
    }
    
    public SimpleHour() {
        this(0, 0, 3, null);
    }
    
    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SimpleHour)) {
            return false;
        }
        SimpleHour simpleHour = (SimpleHour) other;
        return hour == simpleHour.hour && minute == simpleHour.minute;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // For example, 9:30 gives 9 * 31 + 30 = 309.
        return hour * 31 + minute;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return "SimpleHour(hour=" + hour + ", minute=" + minute + ")";
    }
}
