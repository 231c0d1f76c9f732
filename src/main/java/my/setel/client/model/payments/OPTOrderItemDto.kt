/*
 * Parcelable order line from JSON; its amount and display name are computed from its fields.
 */
package my.setel.client.model.payments

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class OPTOrderItemDto(
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: BigDecimal = BigDecimal.ZERO,
    @SerializedName("unitPrice") val unitPrice: BigDecimal = BigDecimal.ZERO
) : Parcelable {

  /**
   * Computed on each read: a quantity of 2 times a unit price of 1.50 gives 3.00.
   */
  val amount: BigDecimal
    get() = quantity.multiply(unitPrice)

  val displayName: String
    get() = name ?: ""
}
