/*
 * Gson fills one page of trusted device models with its pagination, and missing keys stay null.
 */
package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

data class UserDevicesResponse(
  @SerializedName("pagination")
  val pagination: Pagination? = null,
  @SerializedName("data")
  val data: List<TrustedDeviceModel>? = null
)
