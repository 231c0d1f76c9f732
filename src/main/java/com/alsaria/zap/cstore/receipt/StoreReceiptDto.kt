/*
 * Wraps a fetched store order together with an optional wallet balance, station and descriptor. It
 * reads the order id and void/charge status once at construction and maps the order items into
 * receipt product rows.
 */
package com.alsaria.zap.cstore.receipt

import com.alsaria.zap.db.model.Station
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.StoreOrderStatusEnum
import com.google.gson.annotations.SerializedName

data class StoreReceiptDto(
    @SerializedName("walletBalance") val walletBalance: String? = null,
    @SerializedName("receipt") val receipt: ReadStoreOrderResponse,
    @SerializedName("station") val station: Station? = null,
    @SerializedName("descriptor") val descriptor: String? = null
) {

    /**
     * These values are declared in the class body, so they are computed once from receipt and are
     * not part of the data-class equals, copy or componentN.
     */
    @Suppress("DEPRECATION")
    val orderId: String? = receipt.orderId
    val isSuccessfulVoid: Boolean = receipt.storeOrderStatus == StoreOrderStatusEnum.SUCCESSFULVOID
    val isSuccessfulCharge: Boolean = receipt.storeOrderStatus == StoreOrderStatusEnum.SUCCESSFULCHARGE

    /**
     * An order with null items yields an empty list.
     */
    fun toStoreProducts(): List<StoreProductDto> =
        receipt.items?.map { fromStoreOrderItem(it) } ?: emptyList()
}
