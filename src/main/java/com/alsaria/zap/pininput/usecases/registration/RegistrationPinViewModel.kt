/*
 * Handles a confirmed registration PIN by first checking wallet status. For an existing wallet it
 * reports success at once; otherwise it calls the repository to verify or change the PIN, chosen
 * by a feature flag. Successes mark the PIN as created in preferences and are emitted on
 * registerResultsFlow, while two specific payment-service error codes emit a bare event on
 * uiEventsFlow instead. Other failures go to the inherited handleError, and PIN-call failures are
 * also tracked in analytics. Loading is switched on once in onPinConfirmed and switched off on
 * every branch that finishes.
 */
package com.alsaria.zap.pininput.usecases.registration

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.PaymentsServiceError
import com.alsaria.zap.pininput.PinInputViewModel
import com.alsaria.zap.repo.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import prefs.AppSharedPreference

@HiltViewModel
class RegistrationPinViewModel @Inject constructor(
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    private val walletRepo: WalletRepository,
    private val featureManager: FeatureManager,
) : PinInputViewModel() {

    /**
     * Pair:
     * - First: PIN code
     * - Second: skip register fingerprint
     */
    private val registerResults = MutableSharedFlow<Pair<String, Boolean>>()
    /**
     * MutableSharedFlow has no replay by default, so a result emitted while nothing collects is
     * lost. Emit also suspends until current subscribers take it.
     */
    val registerResultsFlow: SharedFlow<Pair<String, Boolean>> = registerResults.asSharedFlow()

    /**
     * Carries no data: an emission only signals that the PIN call failed with one of the two codes
     * checked below.
     */
    private val uiEvents = MutableSharedFlow<Unit>()
    val uiEventsFlow: SharedFlow<Unit> = uiEvents.asSharedFlow()

    private suspend fun emitRegisterResult(pin: String, skipRegisterFingerprint: Boolean) {
        // The flag is saved before emitting, so anything reacting to the result already sees the
        // PIN as created.
        appSharedPreference.setPinCreated(true)

        registerResults.emit(Pair(pin, skipRegisterFingerprint))
    }

    private fun verifyOrChangePin(pin: String) {
        viewModelScope.launch {
            // This is the same flag the activity checks. With async creation the PIN is only
            // verified here; otherwise it is set through changePin.
            val result = if (featureManager.isEnabled(FeatureFlag.APP_ACCOUNT_ASYNC_WALLET_CREATION_ENABLED)) {
                walletRepo.verifyPin(pin)
            } else {
                walletRepo.changePin(pin)
            }

            if (result is Either.Value) {
                setLoading(false)

                emitRegisterResult(pin = pin, skipRegisterFingerprint = false)
            }

            if (result is Either.Failure) {
                val error = result.error
                setLoading(false)

                // The safe casts give null unless the failure is an ApiError wrapping a
                // PaymentsServiceError. With null, both comparisons below are false and the
                // general error path runs.
                val errorCode = (error as? DomainError.ApiError<*>)?.error as? PaymentsServiceError
                if (errorCode?.errorCode == PaymentsServiceError.ErrorCodeEnum.CODE_0303023 ||
                    errorCode?.errorCode == PaymentsServiceError.ErrorCodeEnum.CODE_0303024
                ) {
                    // For these two codes, handleError and analytics are skipped. return@launch
                    // ends only this coroutine.
                    uiEvents.emit(Unit)
                    return@launch
                }

                handleError(error)

                // Only failures are tracked; the success branch above sends no analytics event.
                val params = mapOf(
                    EventParam.STATUS to EventValue.FAILURE,
                    EventParam.HTTP_CODE to error.errorCode,
                    EventParam.HTTP_ERROR_MESSAGE to error.errorMessage,
                )
                analyticManager.trackEvent(EventName.REGISTRATION_PIN_SUBMIT, params)
            }
        }
    }

    override fun onPinConfirmed(pin: String) {
        viewModelScope.launch {
            setLoading(true)

            val result = walletRepo.checkWalletStatus()

            if (result is Either.Value) {
                // An existing wallet needs no PIN call, so the result is emitted with
                // skipRegisterFingerprint set to true.
                if (result.value.isWalletExist()) {
                    setLoading(false)

                    emitRegisterResult(pin = pin, skipRegisterFingerprint = true)
                } else {
                    // Loading stays on here. verifyOrChangePin turns it off when its own call
                    // finishes, in a separate coroutine.
                    verifyOrChangePin(pin = pin)
                }
            }

            if (result is Either.Failure) {
                val error = result.error
                setLoading(false)

                handleError(error)
            }
        }
    }

    /**
     * Confirms using the pin held by the base view model, for callers that have no PIN value at
     * hand.
     */
    fun confirmPin() {
        onPinConfirmed(pin = pin)
    }
}
