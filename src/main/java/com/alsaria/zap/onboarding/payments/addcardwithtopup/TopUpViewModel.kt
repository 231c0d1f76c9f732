/*
 * Exposes whether the wallet has any payment methods as a Flow of Boolean. A hand-written Flow and
 * collector pair maps each list emitted by the repository's payment-method stream to isNotEmpty.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.repo.WalletRepository
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TopUpViewModel @Inject constructor(
    walletRepo: WalletRepository
) : BaseViewModel() {

    private class NonEmptyFlow(
        private val flow: Flow<List<PaymentMethod>>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(NonEmptyFlowCollector(collector))
        }
    }

    private class NonEmptyFlowCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<PaymentMethod>> {
        override suspend fun emit(value: List<PaymentMethod>) {
            // An empty list emits false. Repeated values are not filtered out, so equal lists
            // produce repeated booleans.
            collector.emit(value.isNotEmpty())
        }
    }

    /**
     * Every collection of this flow starts a new collect on the repository's flow.
     */
    val hasPaymentMethods: Flow<Boolean> = NonEmptyFlow(walletRepo.observePaymentMethods())
}
