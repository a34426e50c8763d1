/*
 * Turns a branch search reply into agencies grouped by nearly identical position. groupByLocation
 * converts each item with toAgency, and an item whose conversion throws IllegalStateException is
 * reported to Crashlytics and skipped. It then repeatedly takes the first remaining agency and
 * pulls its near neighbours out of the list, so each agency lands in exactly one group. The
 * private extension helpers parse coordinates and build the address and extra text for each
 * agency.
 */
package com.midevio.worker.branchapi.mapper

import com.midevio.worker.data.model.Agency
import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.branchapi.dto.EBranchItem
import com.midevio.worker.branchapi.dto.EBranchesResponse
import com.midevio.worker.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.abs

internal class BranchGroupMapper {
  /**
   * Maximum difference in degrees, checked separately for latitude and longitude, for two agencies
   * to share a group.
   */
  private val distanceThreshold = 0.001

  fun groupByLocation(response: EBranchesResponse): Map<Coordinates, List<Agency>> {
    val result = HashMap<Coordinates, List<Agency>>()
    val agencies = arrayListOf<Agency>()
    response.items?.forEach { item ->
      // use only agency with coordinates
      try {
        val agency = item.toAgency()
        agencies.add(agency)
      } catch (e: IllegalStateException) {
        FirebaseCrashlytics.getInstance().recordException(e)
      }
    }
    while (agencies.isNotEmpty()) {
      val agency = agencies.removeAt(0)
      // Neighbours are measured against the group's first agency only, not against each other. For
      // example, with latitudes 0.0, 0.0008 and 0.0016 and equal longitudes, the first two group
      // together and 0.0016 forms its own group.
      val similarAgencies = agencies.filter {
        abs(agency.coordinates.latitude - it.coordinates.latitude) < distanceThreshold &&
          abs(agency.coordinates.longitude - it.coordinates.longitude) < distanceThreshold
      }
      agencies.removeAll(similarAgencies)
      // The key agency is appended after its neighbours, so it is always the last element of each
      // list.
      result[agency.coordinates] = similarAgencies.toMutableList().apply { add(agency) }
    }
    return result
  }

  private fun EBranchItem.toAgency() = Agency(
    null, null, null, null, null, this.toCoordinates(), null
  ).also { agency ->
    agency.setId(id)
    agency.name = branchName
    val addressLine = buildAddressLine()
    if (addressLine.isNotEmpty()) {
      agency.address = addressLine
    }
    agency.email = branchEmail
    agency.phone = phoneNumber
    val additionalText = buildDirectionsAndNews()
    if (additionalText.isNotEmpty()) {
      agency.additional = additionalText
    }
  }

  /**
   * Note the argument order: longitude first, then latitude. The exception thrown here is what
   * groupByLocation catches to skip an item.
   */
  private fun EBranchItem.toCoordinates(): Coordinates {
    if (latitude == null || longitude == null) {
      throw IllegalStateException("Agency id[$id] has no coordinates")
    }
    return Coordinates(
      longitude.toDouble(),
      latitude.toDouble()
    )
  }

  /**
   * The line break is always appended, so the result is never empty and toAgency sets an address
   * even when every part is null.
   */
  private fun EBranchItem.buildAddressLine() = StringBuilder().apply {
    append(Utils.textWithSpaceOrEmpty(address))
    append(Utils.textWithSpaceOrEmpty(addressExtension))
    append("\n")
    append(Utils.textWithSpaceOrEmpty(zipCode))
    append(Utils.textWithSpaceOrEmpty(city))
  }.toString()

  private fun EBranchItem.buildDirectionsAndNews() = StringBuilder().apply {
    // Each present part is passed through Utils.textWithEnterOrEmpty; if both are null, the result
    // can be empty and additional is left unset.
    append(Utils.textWithEnterOrEmpty(directions))
    append(Utils.textWithEnterOrEmpty(news))
  }.toString()
}
