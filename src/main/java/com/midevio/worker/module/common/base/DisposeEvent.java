/*
 * Picks which presenter subscription set, cleared on pause or destroy, disposes it.
 */
package com.midevio.worker.module.common.base;

public enum DisposeEvent {
    ON_DESTROY,
    ON_PAUSE
}
