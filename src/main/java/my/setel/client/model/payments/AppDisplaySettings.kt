/*
 * Holds one app display setting: its type, an optional text value and a decimal amount.
 */
package my.setel.client.model.payments

import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class AppDisplaySettings(
  @SerializedName("type")
  val type: AppDisplaySettingsType? = null,
  @SerializedName("value")
  val `value`: String? = null,
  @SerializedName("amount")
  val amount: BigDecimal? = null
)
