package com.alsaria.zap.shopincar.checkout

import com.alsaria.zap.model.Either
import base.BaseViewModel
import java.math.BigDecimal

internal class CalculateDiscountCoroutine(
    val showLoading: Boolean,
    val baseViewModel: BaseViewModel,
    val handleErrors: Boolean,
    val checkoutViewModel: ShopInCarCheckoutViewModel,
    val cartItems: List<*>,
) {
    suspend fun execute() {
        if (showLoading) baseViewModel.setLoading(true)

        val either =
            checkoutViewModel.shopInCarRepo.calculateDiscount(cartItems)

        when (either) {
            is Either.Value -> {
                // A null totalAmount falls back to the locally summed item prices.
                either.value.totalAmount?.let {
                    checkoutViewModel.setCartTotal(it)
                } ?: checkoutViewModel.setCartTotal(checkoutViewModel.sumItemPrices())

                val discountAmount = either.value.discountAmount ?: BigDecimal.ZERO

                // Processing is set true only when the previously pending amount exceeds the new
                // discount, compared before pendingAmount is overwritten on the next step.
                checkoutViewModel.setProcessing(
                    checkoutViewModel.pendingAmount > discountAmount,
                )

                checkoutViewModel.setPendingAmount(discountAmount)

                // Display total prefers the original pre-discount total, then the cart total just
                // set, then zero.
                checkoutViewModel.setDisplayTotal(
                    either.value.originalTotalAmount ?: checkoutViewModel.cartTotal
                        ?: BigDecimal.ZERO,
                )

                checkoutViewModel.discountEvents.emit(either.value)
            }
            is Either.Failure -> {
                val count = checkoutViewModel.cartItemCount
                checkoutViewModel.setCartItemCount(count.inc())

                // Retry a few times before reporting the error
                if (count < 3) {
                    checkoutViewModel.applyCartItems(cartItems)
                } else {
                    checkoutViewModel.handleError(either.error)
                }
            }
        }

        // When handleErrors is set, a failure is reported here as well as through the retry path
        // above.
        if (handleErrors && either is Either.Failure) {
            baseViewModel.handleError(either.error)
        }

        if (showLoading) baseViewModel.setLoading(false)
    }
}
