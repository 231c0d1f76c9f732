/*
 * Runs the registration promo-code step: a submitted code is trimmed and redeemed through the
 * account repository, with loading shown for the whole call. Success publishes the returned
 * account state, clears the stored code and logs a success event. Failure logs a failure event and
 * passes the error to the base error handling. Skipping logs its own event and then redeems an
 * empty code.
 */
package com.alsaria.zap.auth.promo

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import app.logout.LogoutEvent
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AuthEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class RegistrationPromoCodeViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val context: Context
) : BaseViewModel() {
    private val promoCodeState: MutableStateFlow<SessionVerifyOtpOutputDTO.AccountStateEnum?> =
        MutableStateFlow(null)

    /**
     * The state starts as null and filterNotNull hides it, so collectors receive nothing until a
     * redeem succeeds.
     */
    val promoCodeFlow = promoCodeState.asStateFlow().filterNotNull()

    val promoCodes: Flow<String>
        get() = accountRepo.observePromoCode().filterNotNull()

    private fun emitPromoFailure(error: DomainError, promoCode: String) {
        analyticManager.trackEventModel(AuthEvent.PromoCodeFailure(promoCode, error))
    }

    private fun emitPromoReset() {
        analyticManager.trackEventModel(AuthEvent.PromoCodeSkip)
    }

    private fun emitPromoApplied(promoCode: String) {
        analyticManager.trackEventModel(AuthEvent.PromoCodeSuccess(promoCode))
    }

    fun submitPromoCode(promoCode: String) {
        val promoCodeRef = promoCode.trim()
        viewModelScope.launch {
            setLoading(true)
            val result = accountRepo.redeemPromoCode(promoCodeRef)
            result.onValue {
                promoCodeState.value = it.accountState
                // The stored code is cleared only on success, so a failed code stays in the
                // repository.
                accountRepo.setPromoCode(null)
                emitPromoApplied(promoCodeRef)
            }.onFailure {
                emitPromoFailure(it, promoCodeRef)
            }
            if (result is Either.Failure) {
                handleError(result.error)
            }
            setLoading(false)
        }
    }

    fun clearSession() {
        // The context must be the ZapApplication instance or the cast throws; showAuthActivity =
        // false keeps the auth screen from being reopened.
        viewModelScope.launch {
            (context as ZapApplication).logout(LogoutEvent.Default, showAuthActivity = false)
        }
    }

    fun clearPromoCode() {
        emitPromoReset()
        // This goes through the full redeem path with an empty string, so loading, analytics and
        // error handling run as they would for any code.
        submitPromoCode("")
    }
}
