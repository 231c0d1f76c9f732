package my.setel.client.model.orders

import com.google.gson.annotations.SerializedName

/**
 * The fuel order just placed: its id and its status as the server names it (one of
 * [ReadOrderSuccess.OrderStatusEnum]'s values).
 */
data class CreateOrderFuelSuccess(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("orderStatus")
    val orderStatus: String = ""
)
