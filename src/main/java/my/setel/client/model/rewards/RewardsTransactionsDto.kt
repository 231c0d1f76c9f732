/*
 * Describes one rewards transaction read from JSON through Gson. Type and status reuse the enums
 * of IndexTransactionsDto, and message is the only nullable field.
 */
package my.setel.client.model.rewards

import com.google.gson.annotations.SerializedName
import my.setel.client.model.payments.IndexTransactionsDto
import java.math.BigDecimal
import java.util.Date

data class RewardsTransactionsDto(
  @SerializedName("id")
  val id: String,
  @SerializedName("amount")
  val amount: BigDecimal,
  @SerializedName("type")
  val type: IndexTransactionsDto.TypeEnum,
  @SerializedName("status")
  val status: IndexTransactionsDto.StatusEnum,
  @SerializedName("createdAt")
  val createdAt: Date,
  @SerializedName("message")
  val message: String? = null
)
