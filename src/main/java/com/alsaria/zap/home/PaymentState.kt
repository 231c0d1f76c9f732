/*
 * Models a payment as pending with an amount, succeeded with a transaction status, a wallet and
 * optional amount and error metadata, or failed with a DomainError.
 */
package com.alsaria.zap.home

import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.errors.DomainError
import my.setel.client.model.payments.TransactionDto
import java.math.BigDecimal

sealed class PaymentState {
    class Pending protected constructor() : PaymentState() {
        lateinit var amount: BigDecimal
            private set

        /**
         * Equality, hash and text use only amount, and each throws
         * UninitializedPropertyAccessException until amount has been assigned.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pending) return false
            return amount == other.amount
        }

        override fun hashCode(): Int = amount.hashCode()

        override fun toString(): String = "Pending(amount=$amount)"
    }

    data class Success(
        val amount: BigDecimal?,
        val status: TransactionDto.StatusEnum,
        val wallet: Wallet,
        val errorMeta: TransactionDto.PaymentErrorMeta?,
    ) : PaymentState()

    /**
     * The error is private, so callers cannot read it, but the generated equals and toString still
     * include it.
     */
    data class Error(private val error: DomainError) : PaymentState()
}
