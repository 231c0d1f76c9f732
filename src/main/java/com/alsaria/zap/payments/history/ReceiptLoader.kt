/*
 * Reads a checkout order and emits it, with its order id, as a CheckoutOrder receipt destination;
 * a failure reaches handleError only if manualError is true. isLoading decides whether the loading
 * state wraps the read.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either

public suspend fun PaymentHistoryViewModel.loadReceipt(
	isLoading: Boolean,
	manualError: Boolean,
	orderId: String,
): Unit {
	if (isLoading) {
		setLoading(true)
	}
	when (val result = walletRepo.readCheckoutOrder(orderId)) {
		is Either.Failure -> {
			if (manualError) {
				handleError(result.error)
			}
		}

		is Either.Value -> getTransactionEvents().emit(
			ReceiptDestination.CheckoutOrder(result.value, orderId)
		)
	}
	if (isLoading) {
		setLoading(false)
	}
}
