/*
 * One Gson-mapped order line with its name, type, unit price, quantity, total price and loyalty
 * eligibility.
 */
package my.setel.client.model.external_orders

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OrderItemDto(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: GetExternalOrderDto.OrderTypeEnum,
    @SerializedName("pricePerUnit")
    val pricePerUnit: BigDecimal,
    @SerializedName("quantity")
    val quantity: BigDecimal,
    @SerializedName("totalPrice")
    val totalPrice: BigDecimal,
    @SerializedName("isValidForLoyaltyPoints")
    val isValidForLoyaltyPoints: Boolean
)
