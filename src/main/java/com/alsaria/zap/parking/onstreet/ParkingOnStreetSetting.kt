/*
 * Gson maps an enabled flag, which is false when the key is missing, plus an optional multilingual
 * title and description and an optional showPilotLabel flag.
 */
package com.alsaria.zap.parking.onstreet

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class ParkingOnStreetSetting(
  @SerializedName("enabled")
  val enabled: Boolean = false,
  @SerializedName("title")
  val title: MultilingualText? = null,
  @SerializedName("description")
  val description: MultilingualText? = null,
  @SerializedName("showPilotLabel")
  val showPilotLabel: Boolean? = null
)
