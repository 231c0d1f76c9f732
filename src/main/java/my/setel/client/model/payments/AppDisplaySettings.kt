package my.setel.client.model.payments

import java.math.BigDecimal
import u5.c_2

/**
 * All three values are optional. The amount is kept as BigDecimal to hold its exact decimal value.
 */
data class AppDisplaySettings(
  @c_2("type")
  val type: AppDisplaySettingsType? = null,
  @c_2("value")
  val `value`: String? = null,
  @c_2("amount")
  val amount: BigDecimal? = null
)
