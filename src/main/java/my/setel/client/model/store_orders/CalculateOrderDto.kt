/*
 * Request body for pricing a cart, holding the cart items and a store trigger event, both
 * required.
 */
package my.setel.client.model.store_orders

import my.setel.client.model.stores.StoreTriggerEventEnum

import com.google.gson.annotations.SerializedName

data class CalculateOrderDto(
    @SerializedName("cartItems")
    val cartItems: List<CreateCartInputDto>,
    @SerializedName("trigger")
    val trigger: StoreTriggerEventEnum
)
