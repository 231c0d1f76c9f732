/*
 * Gson-mapped receipt payload: the order read from the "receipt" key, plus an optional station and
 * descriptor that stay null when absent.
 */
package com.alsaria.zap.shopincar.receipt

import com.alsaria.zap.db.model.Station
import my.setel.client.model.store_orders.OrderDto
import com.google.gson.annotations.SerializedName

data class ShopInCarReceiptDto(
    @SerializedName("receipt")
    val orderDetails: OrderDto,
    @SerializedName("station")
    val station: Station? = null,
    @SerializedName("descriptor")
    val descriptor: String? = null,
)
