/*
 * Builds the wrapped search request around a position. The search is fixed to at most ten results
 * within 500 km across all industries, and every number is passed as a string.
 */
package com.midevio.worker.branchapi.mapper

import com.midevio.worker.data.model.Coordinates
import com.midevio.worker.branchapi.dto.EBranchRequest
import com.midevio.worker.branchapi.dto.EBranchRequestWrapper

class EBranchRequestMapper {
  fun map(coordinates: Coordinates) = EBranchRequestWrapper(
    dto = EBranchRequest(
      latitude = coordinates.latitude.toString(),
      maxResults = "10",
      radius = "500",
      longitude = coordinates.longitude.toString(),
      industry = "ALL",
      radiusUnits = "KM"
    )
  )

  companion object
}
