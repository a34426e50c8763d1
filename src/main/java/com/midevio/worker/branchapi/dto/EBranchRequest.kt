/*
 * Gson request body for a nearby-branch search, using capitalized JSON keys. Every value, numbers
 * included, is sent as a string, and the private properties can only be set through the
 * constructor.
 */
package com.midevio.worker.branchapi.dto

import com.google.gson.annotations.SerializedName

data class EBranchRequest(
  @SerializedName("Latitude") private var latitude: String? = null,
  @SerializedName("MaxResults") private var maxResults: String? = null,
  @SerializedName("Radius") private var radius: String? = null,
  @SerializedName("Longitude") private var longitude: String? = null,
  @SerializedName("Industry") private var industry: String? = null,
  @SerializedName("RadiusUnits") private var radiusUnits: String? = null
)
