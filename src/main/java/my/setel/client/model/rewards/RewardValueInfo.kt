/*
 * Holds a BigDecimal balances amount and an integer index, filled from JSON by Gson.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class RewardValueInfo(
  @SerializedName("balances")
  val balances: BigDecimal,
  @SerializedName("index")
  val index: Int
)
