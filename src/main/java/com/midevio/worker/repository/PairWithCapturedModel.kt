/*
 * Pairs each incoming Coordinates value with an offer that is fixed when the instance is built.
 */
package com.midevio.worker.repository

import android.util.Pair
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.data.model.FullOffer
import io.reactivex.rxjava3.functions.Function

/** Pairs a coordinate result with a captured offer. */
internal class PairWithCapturedModel(
    private val offer: FullOffer,
) : Function<Coordinates, Pair<FullOffer, Coordinates>> {
    /**
     * Every call reuses the same offer, so one instance pairs all coordinates it sees with that
     * offer.
     */
    override fun apply(coordinates: Coordinates): Pair<FullOffer, Coordinates> =
        Pair(offer, coordinates)
}
