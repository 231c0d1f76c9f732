package com.alsaria.zap.home

import com.alsaria.zap.db.model.Wallet
import my.setel.client.model.payments.TransactionDto
import java.math.BigDecimal

/** What the payment sync tells the home (HomeViewModel's listener); PaymentEventAction shows it. */
sealed class PaymentEvent {
    /** A pending transaction has finished with [status]. */
    data class Success(
        val amount: BigDecimal?,
        val wallet: Wallet?,
        val errorMeta: TransactionDto.PaymentErrorMeta?,
        val status: TransactionDto.StatusEnum,
    ) : PaymentEvent()
}
