/*
 * Gson target for the search reply; items stays null without "Items".
 */
package com.midevio.worker.branchapi.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class EBranchesResponse(
  @SerializedName("Items") val items: ArrayList<EBranchItem>? = null
)
