/*
 * Gson maps a pair of optional multilingual texts, title and description, from keys of the same
 * names; each stays null when its key is missing.
 */
package com.alsaria.zap.parking.onstreet

import com.google.gson.annotations.SerializedName
import com.alsaria.zap.model.launchdarkly.MultilingualText

data class ParkingOnStreetAddParkingDetailsTwoHour(
  @SerializedName("title")
  val title: MultilingualText? = null,
  @SerializedName("description")
  val description: MultilingualText? = null
)
