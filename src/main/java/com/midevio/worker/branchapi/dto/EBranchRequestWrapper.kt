/*
 * Nests the search request under a "dto" key in the JSON body.
 */
package com.midevio.worker.branchapi.dto

import com.google.gson.annotations.SerializedName

data class EBranchRequestWrapper(
  @SerializedName("dto") private var dto: EBranchRequest? = null
)
