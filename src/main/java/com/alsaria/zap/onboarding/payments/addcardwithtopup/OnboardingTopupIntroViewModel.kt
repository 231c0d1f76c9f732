/*
 * Reports whether the account has at least one payment method, for the top-up intro step.
 */
package com.alsaria.zap.onboarding.payments.addcardwithtopup

import base.BaseViewModel
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class OnboardingTopupIntroViewModel @Inject constructor(
    accountRepo: AccountRepository,
) : BaseViewModel() {

    /**
     * This plain Flow is not shared: each collector starts its own collection of the repository
     * stream and sees nothing until it emits.
     */
    val hasPaymentMethod: Flow<Boolean> = accountRepo.observePaymentMethods()
        .map { pm -> pm.isNotEmpty() }
}
