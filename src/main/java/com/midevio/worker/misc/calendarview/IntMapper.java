package com.midevio.worker.misc.calendarview;

/**
 * Maps an item to an integer standing for its type.
 */
public interface IntMapper<T> {

    /**
     * Each implementation should return an integer representing the given item's type.
     * @param item the item to map.
     * @return the integer that represents the item's type.
     */
    int map(T item);

}
