/*
 * Wraps the NextAction object read from the JSON "nextAction" key.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class Meta(
  @SerializedName("nextAction")
  val nextAction: NextAction
)
