/*
 * Asks the repository for a discount on the given items and copies the result into the view
 * model's totals, falling back to the summed item prices or zero where fields are null, then emits
 * it on discountCalculationEvents; failures retry through processCartItems before an error is
 * shown.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import java.math.BigDecimal
import my.setel.client.model.stores.StoreItem

internal suspend fun ShopInCarCheckoutViewModel.loadDiscount(
    showLoading: Boolean = true,
    items: List<StoreItem>,
    handleErrors: Boolean = true
) {
    if (showLoading) setLoading(true)
    val res = shopInCarRepo.calculateDiscount(items)
    when (res) {
        is Either.Value -> {
            cartTotal = res.value.totalAmount ?: sumItemPrices()
            val discountAmount = res.value.discountAmount ?: BigDecimal.ZERO

            // Compare with the current payable amount before it is replaced.
            isProcessing = pendingAmount > discountAmount

            pendingAmount = discountAmount
            displayTotal = res.value.originalTotalAmount
                ?: cartTotal ?: BigDecimal.ZERO
            discountCalculationEvents.emit(res.value)
        }

        is Either.Failure -> {
            // The post-increment compares the old count: starting from 0, the first three failures
            // call processCartItems and the fourth calls handleError.
            if (cartItemCount++ < 3) {
                processCartItems(items)
            } else {
                handleError(res.error)
            }
        }
    }
    if (showLoading) setLoading(false)
}
