/*
 * Gson maps an optional enabled flag and an optional ParkingActionName link; both stay null when
 * their keys are missing.
 */
package com.alsaria.zap.parking.onstreet

import com.google.gson.annotations.SerializedName

data class ParkingPayHowItWorkSettings(
  @SerializedName("enabled")
  val enabled: Boolean? = null,
  @SerializedName("actionLink")
  val actionLink: ParkingActionName? = null
)
