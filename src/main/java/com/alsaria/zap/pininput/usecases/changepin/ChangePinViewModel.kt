/*
 * Carries out the change-PIN request once the user has entered and confirmed a new PIN. It reads
 * the tokens and source from saved state and asks the wallet repository to reset the PIN. On
 * success it logs an analytics event chosen by source and then publishes through pinFlow. On
 * failure it clears the entered PIN and passes the error to the inherited handleError. Loading is
 * switched on before the request and off after either branch.
 */
package com.alsaria.zap.pininput.usecases.changepin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.manager.BiometricHelper
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.PinInputViewModel
import com.alsaria.zap.pininput.usecases.changepin.ChangePinFragment.Source
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.savedStateOptionalValue
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangePinViewModel @Inject constructor(
    private val walletRepo: WalletRepository,
    private val analyticManager: AnalyticManager,
    private val biometricHelper: BiometricHelper,
    savedStateHandle: SavedStateHandle
) : PinInputViewModel() {

    /**
     * The property names match the argument keys used by ChangePinFragmentArgs. The optional
     * delegates serve the two contact tokens, which resetPin accepts as nullable.
     */
    private val phoneToken: String? by savedStateHandle.savedStateOptionalValue()
    private val emailToken: String? by savedStateHandle.savedStateOptionalValue()
    private val otpToken: String by savedStateHandle.savedStateValue()
    private val source: Source by savedStateHandle.savedStateValue()

    // Emits the new PIN when biometrics are enabled, otherwise null
    private val mutablePinFlow = MutableSharedFlow<String?>()
    /**
     * This flow has no replay or buffer, so emit suspends until current collectors take the value,
     * and a value emitted while nothing collects is lost. The screen must therefore be collecting
     * before the PIN is confirmed.
     */
    val pinFlow: SharedFlow<String?> = mutablePinFlow.asSharedFlow()

    /**
     * The when is the function's body expression, so every Source value needs a branch.
     * Fuel-purchase flows log under the forgot-PIN event with a purchase source, and settings
     * flows log under the settings event.
     */
    private fun trackPinSuccess() = when (source) {
        Source.SETTINGS -> {
            analyticManager.trackEvent(
                EventName.SETTINGS_CHANGE_PIN_SUBMIT,
                mapOf(
                    EventParam.STATUS to EventValue.SUCCESS
                )
            )
        }

        Source.FUEL_PURCHASE -> {
            analyticManager.trackEvent(
                EventName.FORGOT_PIN_SUBMIT,
                mapOf(
                    EventParam.STATUS to EventValue.SUCCESS,
                    EventParam.SOURCE to EventValue.SOURCE_PURCHASE
                )
            )
        }
    }

    private suspend fun emitPin(pin: String) {
        // Biometrics are disabled before the emit, so collectors receive the new PIN only when
        // biometric login had been active, and only after it has been turned off.
        if (biometricHelper.isFingerprintActive()) {
            biometricHelper.disableBiometric("passcode_screen")
            mutablePinFlow.emit(pin)
        } else {
            mutablePinFlow.emit(null)
        }
    }

    override fun onPinConfirmed(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            // This runs in viewModelScope, so the request is cancelled if the ViewModel is
            // cleared. The PIN goes to resetPin together with the OTP token and whichever contact
            // tokens were passed.
            when (val result = walletRepo.resetPin(phoneToken, emailToken, otpToken, pin)) {
                is Either.Value -> {
                    trackPinSuccess()
                    emitPin(pin)
                }

                is Either.Failure -> {
                    val error = result.error
                    clearPin()
                    handleError(error)
                }
            }
            // This is reached after both branches, so loading turns off only once analytics and
            // emission, or error handling, have finished. Because emitPin may suspend until a
            // collector receives the value, loading can stay on until then.
            setLoading(false)
        }
    }
}
