package com.midevio.worker.data.model

/** Half of a day: morning (AM) or afternoon (PM); key is the value the paid leave API uses. */
enum class TimeSlot(val key: String) {
    AM("AM"),
    PM("PM");

    companion object {
        fun fromKey(key: String?): TimeSlot? = values().firstOrNull { it.key == key }
    }
}
