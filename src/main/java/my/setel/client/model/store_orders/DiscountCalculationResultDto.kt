/*
 * Carries a discount calculation result: cart lines, applied discounts, amounts before and after
 * discount, and combos read from the JSON key itemsByCombo. Every parameter has a default, so Gson
 * can keep the zero amounts for keys missing from the JSON.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import my.setel.client.model.stores.CatalogueItemDiscount

data class DiscountCalculationResultDto(
    @SerializedName("cart") val cart: List<DiscountItemDetailDto>? = null,
    @SerializedName("discounts") val discounts: List<CatalogueItemDiscount>? = null,
    @SerializedName("originalTotalAmount") val originalTotalAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("discountAmount")  val discountAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("totalAmount") val totalAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("itemsByCombo") val combos: List<Combos>? = null,
)
