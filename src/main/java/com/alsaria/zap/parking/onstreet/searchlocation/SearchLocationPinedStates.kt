/*
 * Gson maps the JSON keys enabled and state onto two nullable fields; if nothing is set they
 * default to false and null.
 */
package com.alsaria.zap.parking.onstreet.searchlocation

import com.google.gson.annotations.SerializedName

data class SearchLocationPinedStates(
  @SerializedName("enabled")
  val enabled: Boolean? = false,
  @SerializedName("state")
  val state: List<String>? = null
)
