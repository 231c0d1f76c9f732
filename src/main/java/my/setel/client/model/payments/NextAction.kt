/*
 * Holds the deeplink and redirect URLs read from JSON, both declared non-null.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class NextAction(
  @SerializedName("deeplinkUrl")
  val deeplinkUrl: String,
  @SerializedName("redirectUrl")
  val redirectUrl: String
)
