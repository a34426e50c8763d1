/*
 * Gson target for one branch entry in the search reply. Every field is a nullable string
 * defaulting to null, so a missing JSON key stays null. Fields marked private can't be read from
 * outside the class.
 */
package com.midevio.worker.branchapi.dto

import com.google.gson.annotations.SerializedName

data class EBranchItem(
  @SerializedName("Id") val id: String? = null,
  @SerializedName("Name") private val name: String? = null,
  @SerializedName("BranchName") val branchName: String? = null,
  @SerializedName("Address") val address: String? = null,
  @SerializedName("AddressExtension") val addressExtension: String? = null,
  @SerializedName("AlternateAddressExtension") private val alternateAddressExtension: String? = null,
  @SerializedName("City") val city: String? = null,
  @SerializedName("State") private val state: String? = null,
  @SerializedName("ZipCode") val zipCode: String? = null,
  @SerializedName("CountryName") private val countryName: String? = null,
  @SerializedName("PhoneNumber") val phoneNumber: String? = null,
  @SerializedName("BranchEmail") val branchEmail: String? = null,
  @SerializedName("Latitude") val latitude: String? = null,
  @SerializedName("Longitude") val longitude: String? = null,
  @SerializedName("News") val news: String? = null,
  @SerializedName("Directions") val directions: String? = null
)
