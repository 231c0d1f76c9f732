/*
 * Redeems a promo code during sign-up, publishes the resulting account state, and records
 * analytics for success, failure or skip. applyPromoCode trims the input and runs the redemption
 * in viewModelScope with the loading flag on. On success it stores the account state, clears the
 * repository's saved promo code and tracks success. On failure it tracks the error and passes it
 * to handleError from BaseViewModel. skipPromoCode tracks a skip and then redeems an empty code,
 * so skipping goes through the same path and can update accountState.
 */
package com.alsaria.zap.auth.promo

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AuthEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO

@HiltViewModel
class PromoCodeViewModel
    @Inject
    constructor(
        private val accountRepo: AccountRepository,
        private val analyticManager: AnalyticManager,
        @param:ApplicationContext
        private val context: Context,
    ) : BaseViewModel() {
        // Starts as null, so accountState emits nothing until a redemption succeeds, because
        // filterNotNull drops the initial null.
        private val mutableAccountState = MutableStateFlow<SessionVerifyOtpOutputDTO.AccountStateEnum?>(null)
        val accountState: Flow<SessionVerifyOtpOutputDTO.AccountStateEnum> =
            mutableAccountState.asStateFlow().filterNotNull()

        // The getter builds a new flow from the repository on each access, and filterNotNull hides
        // any null code.
        val promoCodes: Flow<String>
            get() = accountRepo.observePromoCode().filterNotNull()

        private fun trackPromoFailure(
            error: DomainError,
            promoCode: String,
        ) {
            analyticManager.trackEventModel(AuthEvent.PromoCodeFailure(promoCode, error))
        }

        private fun trackPromoSkipped() {
            analyticManager.trackEventModel(AuthEvent.PromoCodeSkip)
        }

        private fun trackPromoApplied(promoCode: String) {
            analyticManager.trackEventModel(AuthEvent.PromoCodeSuccess(promoCode))
        }

        fun applyPromoCode(promoCode: String) {
            // Whitespace-only input becomes the empty string here, which is the same code that
            // skipPromoCode sends.
            val code = promoCode.trim()
            viewModelScope.launch {
                setLoading(true)
                when (val result = accountRepo.redeemPromoCode(code)) {
                    is Either.Value -> {
                        mutableAccountState.value = result.value.accountState
                        // Runs only after a successful redemption, so a failed code stays saved in
                        // the repository.
                        accountRepo.setPromoCode(null)
                        trackPromoApplied(code)
                    }

                    is Either.Failure -> {
                        trackPromoFailure(result.error, code)
                        handleError(result.error)
                    }
                }
                // Reached after either branch, so loading ends whether the code was accepted or
                // rejected.
                setLoading(false)
            }
        }

        fun skipPromoCode() {
            trackPromoSkipped()
            applyPromoCode("")
        }
    }
