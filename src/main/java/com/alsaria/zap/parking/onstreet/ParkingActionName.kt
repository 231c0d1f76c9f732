/*
 * Holds two optional strings that Gson reads from the "parking" and "store" keys.
 */
package com.alsaria.zap.parking.onstreet

import com.google.gson.annotations.SerializedName

data class ParkingActionName(
  @SerializedName("parking")
  val parking: String? = null,
  @SerializedName("store")
  val store: String? = null
)
