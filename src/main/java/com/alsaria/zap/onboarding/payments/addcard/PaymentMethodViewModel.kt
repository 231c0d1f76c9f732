/*
 * Exposes the first stored payment method as state for the add-card screens.
 */
package com.alsaria.zap.onboarding.payments.addcard

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.repo.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import base.BaseViewModel

@HiltViewModel
class PaymentMethodViewModel @Inject constructor(
    walletRepo: WalletRepository,
) : BaseViewModel() {

    /**
     * Eager sharing starts collecting when the view model is created. The value is null until the
     * first emission, and also while the list is empty.
     */
    val paymentMethod: StateFlow<PaymentMethod?> =
        walletRepo.observePaymentMethods()
            .map { it.firstOrNull() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
