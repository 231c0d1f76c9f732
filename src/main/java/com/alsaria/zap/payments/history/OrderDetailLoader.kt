/*
 * Fetches an order and emits it as a CafeMesra receipt destination; a failure reaches handleError
 * only if manualError is true. isLoading decides whether the loading state wraps the fetch.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.model.Either

public suspend fun PaymentHistoryViewModel.loadOrderDetail(
	isLoading: Boolean,
	manualError: Boolean,
	orderId: String,
): Unit {
	if (isLoading) {
		this.setLoading(true)
	}
	when (val result = cafeMesraRepo.getOrder(orderId)) {
		is Either.Failure -> {
			if (manualError) {
				handleError(result.error)
			}
		}

		is Either.Value -> getTransactionEvents().emit(
			ReceiptDestination.CafeMesra(result.value)
		)
	}
	if (isLoading) {
		this.setLoading(false)
	}
}
