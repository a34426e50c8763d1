package com.midevio.worker.coordinates

import com.midevio.worker.data.model.Coordinates

/**
 * Builds Coordinates from a latitude and a longitude, given in that order; the Coordinates
 * constructor takes the longitude first.
 */
object CoordinatesFactory {
    fun create(latitude: Double, longitude: Double): Coordinates = Coordinates(longitude, latitude)
}
