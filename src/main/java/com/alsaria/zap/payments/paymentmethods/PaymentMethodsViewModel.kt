package com.alsaria.zap.payments.paymentmethods

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PaymentMethodsViewModel(
    walletRepository: WalletRepository,
    paymentMethodRepository: PaymentMethodRepository,
) : TfpViewModel() {
    val paymentMethods: Flow<List<PaymentItem>> =
        paymentMethodRepository
            .getAll()
            .map { creditCards -> creditCards.map { PaymentItem.CreditCardItem(it) } }

    /**
     * Emits only after both the outage state and the card list have each produced a value; until
     * then subscribers see the empty default. Upstream work stops five seconds after the last
     * subscriber leaves, so a quick configuration change keeps it running.
     */
    val state: StateFlow<PaymentMethodsState> =
        paymentMethodRepository.outageState
            .combine(paymentMethods, ::Pair)
            .map { (state, paymentMethods) ->
                PaymentMethodsState(paymentMethodsOutageState = state, paymentMethods = paymentMethods)
            }.stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                PaymentMethodsState(),
            )

    private val merlionWallet = walletRepository.batchWallets().map { it.result.merlionWallet }
    /**
     * Emits true for every wallet emission, whatever the wallet holds.
     */
    val hasMerlionWallet = merlionWallet.map { true }
    /**
     * A null somNet is shown as zero.
     */
    val merlionBalance = merlionWallet.map { it.somNet ?: BigDecimal(0) }
}
