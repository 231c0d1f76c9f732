/*
 * Turns the account's stored payment methods into a single current payment method for the add-card
 * onboarding step, held in a StateFlow that screens can read at any time.
 */
package com.alsaria.zap.onboarding.payments.addcard

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Eager sharing starts collecting when the view model is created and stops only when
 * viewModelScope is cancelled, so the value stays current even with no subscribers; null also
 * shows before the first emission.
 */
class OnboardingAddCardViewModel @Inject constructor(
    accountRepo: AccountRepository,
) : BaseViewModel() {

    // First stored payment method, or null while the account has none
    val selectedPaymentMethod: StateFlow<PaymentMethod?> = accountRepo.observePaymentMethods()
        .map { pm -> pm.firstOrNull() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )
}
