/*
 * Maps the stored transaction stream for one saved transaction id into presentation models for the
 * rewards expiry screen. RewardsTransactionFlow wraps the repository flow, and each collection
 * wraps the downstream collector in RewardsTransactionCollector. That collector maps each upstream
 * value and forwards the result. The id must already be in the saved state handle when the view
 * model is built, because it is read while transactions is initialised.
 */
package com.alsaria.zap.expirywallet

import androidx.lifecycle.SavedStateHandle
import app.model.PaymentTransaction
import base.BaseViewModel
import com.alsaria.zap.ui.adapter.TransactionSubType
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import repository.TransactionsRepository

class ExpiringRewardsViewModel @Inject constructor(
    paymentTransactionRepo: TransactionsRepository,
    handle: SavedStateHandle
) : BaseViewModel() {
    /**
     * This must stay declared before transactions, because the initializer of transactions reads
     * it during construction.
     */
    private var transactionId: String by handle.savedStateValue()
    val transactions: Flow<ExpiringTransactionPresentationModel?> =
        RewardsTransactionFlow(paymentTransactionRepo.observeTransaction(transactionId))

    private class RewardsTransactionFlow(
        private val flow: Flow<PaymentTransaction?>
    ) : Flow<ExpiringTransactionPresentationModel?> {
        override suspend fun collect(collector: FlowCollector<ExpiringTransactionPresentationModel?>) {
            // Each collect starts a new collection of the upstream flow, so every collector gets
            // its own mapped stream.
            flow.collect(RewardsTransactionCollector(collector))
        }

        private class RewardsTransactionCollector(
            private val collector: FlowCollector<ExpiringTransactionPresentationModel?>
        ) : FlowCollector<PaymentTransaction?> {
            override suspend fun emit(value: PaymentTransaction?) {
                // A null value, or a transaction whose subtype is not REWARDS, maps to null. For
                // example, a non-reward transaction reaches the screen as null instead of being
                // skipped. An empty descriptor also becomes a null header.
                val model = value
                    ?.takeIf { TransactionSubType.fromValue(it.subtype) == TransactionSubType.REWARDS }
                    ?.run {
                        ExpiringTransactionPresentationModel(
                            descriptor?.takeIf { it.isNotEmpty() },
                            createdAt,
                            expiryDate,
                            referenceType,
                            amount,
                            status,
                            voucherCode
                        )
                    }
                // Null is forwarded too, so downstream can clear what it shows.
                collector.emit(model)
            }
        }
    }
}
