/*
 * Groups the OrderState of the holdAmount and acknowledged steps; either is null when absent from
 * the JSON.
 */
package my.setel.client.model.store_orders

import com.google.gson.annotations.SerializedName

data class OrderStates (

    @SerializedName("holdAmount")
    val holdAmount: OrderState? = null,

    @SerializedName("acknowledged")
    val acknowledged: OrderState? = null

)
