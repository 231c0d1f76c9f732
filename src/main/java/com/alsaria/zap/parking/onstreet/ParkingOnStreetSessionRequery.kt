/*
 * Gson reads two optional integers from "max_attemp_count" and "retry_interval"; each stays null
 * when its key is absent.
 */
package com.alsaria.zap.parking.onstreet

import com.google.gson.annotations.SerializedName

data class ParkingOnStreetSessionRequery(
  @SerializedName("max_attemp_count")
  val maxAttempCount: Int? = null,
  @SerializedName("retry_interval")
  val retryInterval: Int? = null
)
