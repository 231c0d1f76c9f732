package my.setel.client.model.store_orders

import serialization.SerializedName

/**
 * represents the input data type to update order
 */
data class UpdateOrderDto(
    @SerializedName("status")
    val status: String
)
