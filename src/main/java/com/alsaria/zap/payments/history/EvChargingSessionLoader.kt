/*
 * Refreshes an EV charging session and, on success, emits an EVCharging receipt destination built
 * from the session and the transaction; a failure reaches handleError only when manualError is
 * true. The loading state wraps the refresh only when isLoading is true.
 */
package com.alsaria.zap.payments.history

import app.model.PaymentTransaction
import com.alsaria.zap.model.Either
import my.setel.client.model.payments.TransactionDto

public suspend fun PaymentHistoryViewModel.loadEvChargingSession(
	isLoading: Boolean,
	manualError: Boolean,
	sessionId: String,
	transaction: PaymentTransaction,
	type: TransactionDto.TypeEnum,
): Unit {
	if (isLoading) {
		this.setLoading(true)
	}
	// A null dunningTransaction counts as no capture failure, and every "f_" in the transaction id
	// is removed, so "f_123" becomes "123".
	when (val result = evChargingRepo.refreshSession(sessionId)) {
		is Either.Failure -> {
			if (manualError) {
				handleError(result.error)
			}
		}

		is Either.Value -> getTransactionEvents().emit(
			ReceiptDestination.EVCharging(
				sendData = result.value,
				sessionId = sessionId,
				isCaptureFailure = transaction.dunningTransaction ?: false,
				isRefund = type == TransactionDto.TypeEnum.REFUND,
				transactionId = transaction.transactionId.replace("f_", ""),
			)
		)
	}
	if (isLoading) {
		this.setLoading(false)
	}
}
