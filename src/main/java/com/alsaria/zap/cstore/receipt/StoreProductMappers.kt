/*
 * Converts API store-order models into StoreProductDto. Each numeric field is rebuilt as a
 * BigDecimal from its string form, and an order item's promotion entries become nested sub-items
 * numbered by their list position.
 */
package com.alsaria.zap.cstore.receipt

import my.setel.client.model.store_orders.PromotionItemsDto
import my.setel.client.model.store_orders.StoreOrderItemsDto
import java.math.BigDecimal

/**
 * Promotion lines get a null type and no sub-items of their own. A missing unit price, quantity or
 * amount throws here.
 */
fun fromPromotionItem(promotionItem: PromotionItemsDto, sequence: Int): StoreProductDto =
    with(promotionItem) {
        StoreProductDto(
            type = null,
            name = name,
            unitPrice = BigDecimal(unitPrice!!.toString()),
            quantity = BigDecimal(quantity!!.toString()),
            amount = BigDecimal(amount!!.toString()),
            sequence = sequence
        )
    }

/**
 * The top-level item keeps the default sequence of -1, and its sub-items get 0, 1, 2 in list
 * order. A null name, null number or null sub-item entry throws.
 */
fun fromStoreOrderItem(storeOrderItem: StoreOrderItemsDto) = with(storeOrderItem) {
    StoreProductDto(
        type = type,
        name = name!!,
        unitPrice = BigDecimal(unitPrice!!.toString()),
        quantity = BigDecimal(quantity!!.toString()),
        amount = BigDecimal(amount!!.toString()),
        subItems = subItems.mapIndexed { index, dto -> fromPromotionItem(dto!!, index) }
    )
}
