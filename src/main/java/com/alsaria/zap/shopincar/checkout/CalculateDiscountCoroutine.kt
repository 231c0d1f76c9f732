/*
 * Requests a discount for the cart items from the shop-in-car repository, writes the returned
 * totals into the checkout view model and emits the result on discountCalculationEvents. On
 * failure, cartItemCount serves as the attempt counter that decides between rerunning
 * processCartItems and calling handleError.
 */
package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import base.BaseViewModel
import java.math.BigDecimal
import my.setel.client.model.stores.StoreItem

internal class CalculateDiscountCoroutine(
    val showLoading: Boolean,
    val baseViewModel: BaseViewModel,
    val handleErrors: Boolean,
    val checkoutViewModel: ShopInCarCheckoutViewModel,
    val cartItems: List<StoreItem>,
) {
    suspend fun execute() {
        if (showLoading) baseViewModel.setLoading(true)

        val either =
            checkoutViewModel.shopInCarRepo.calculateDiscount(cartItems)

        when (either) {
            is Either.Value -> {
                checkoutViewModel.cartTotal = either.value.totalAmount ?: checkoutViewModel.sumItemPrices()

                val discountAmount = either.value.discountAmount ?: BigDecimal.ZERO

                // Reads the old pendingAmount before it is overwritten below, so this is true only
                // when the discount shrank. For example, pending 5.00 and a new discount of 3.00
                // give true.
                checkoutViewModel.isProcessing = checkoutViewModel.pendingAmount > discountAmount

                checkoutViewModel.pendingAmount = discountAmount

                checkoutViewModel.displayTotal =
                    either.value.originalTotalAmount ?: checkoutViewModel.cartTotal
                        ?: BigDecimal.ZERO

                checkoutViewModel.discountCalculationEvents.emit(either.value)
            }
            is Either.Failure -> {
                val count = checkoutViewModel.cartItemCount
                // The value before the increment is compared, so counts 0, 1 and 2 retry and the
                // call at count 3 reports the error.
                checkoutViewModel.cartItemCount = count.inc()

                // Retry a few times before reporting the error
                if (count < 3) {
                    checkoutViewModel.processCartItems(cartItems)
                } else {
                    checkoutViewModel.handleError(either.error)
                }
            }
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
