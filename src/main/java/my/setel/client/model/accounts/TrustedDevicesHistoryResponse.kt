/*
 * Gson reads a page of device history items and its pagination from JSON, and any key that is
 * absent stays null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class TrustedDevicesHistoryResponse(
  @SerializedName("pagination")
  val pagination: Pagination? = null,
  @SerializedName("data")
  val data: List<ItemTrustedDeviceHistory>? = null
)
