package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

/**
 * represents the input data type to update order
 */
data class UpdateOrderDto(
    @SerializedName("status")
    val status: String
)
