/*
 * Creates the user's PIN during registration. submitPin passes the current pin to onPinConfirmed,
 * which calls the account repository in viewModelScope with the loading state set around the call.
 * On success the created flag is stored and the PIN is published on pinResults. Two specific
 * payments error codes only signal duplicatePinResults. Any other failure goes to handleError and
 * is tracked as a failed registration PIN submit.
 */
package com.alsaria.zap.pininput.usecases.registration

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.PaymentsServiceError
import com.alsaria.zap.pininput.PinInputViewModel
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import prefs.AppSharedPreference
import com.alsaria.zap.analytics.AnalyticManager
import javax.inject.Inject

class CreatePinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
) : PinInputViewModel() {

    /**
     * Neither flow replays, so values emitted with no active collector are lost.
     */
    private val pinFlow = MutableSharedFlow<String>()
    val pinResults = pinFlow.asSharedFlow()

    private val duplicatePinFlow = MutableSharedFlow<Unit>()
    val duplicatePinResults = duplicatePinFlow.asSharedFlow()

    fun submitPin() {
        onPinConfirmed(pin)
    }

    override fun onPinConfirmed(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val pinResult = accountRepo.createPin(pin)) {
                is Either.Value -> {
                    // The flag is set before the PIN is emitted, so collectors of pinResults are
                    // notified only after this call returns.
                    appSharedPreference.setPinCreated(true)
                    pinFlow.emit(pin)
                }

                is Either.Failure -> {
                    val error = pinResult.error
                    // The as? casts yield null when the error is not an ApiError or its payload is
                    // not a PaymentsServiceError. A null code then falls to the else branch.
                    val paymentsError = (error as? DomainError.ApiError<*>)?.error as? PaymentsServiceError
                    // These payment error codes go to duplicatePinFlow instead of the generic error handling
                    when (paymentsError?.errorCode) {
                        PaymentsServiceError.ErrorCodeEnum.CODE_0303023,
                        PaymentsServiceError.ErrorCodeEnum.CODE_0303024 -> {
                            // This path neither calls handleError nor sends an analytics event.
                            duplicatePinFlow.emit(Unit)
                        }
                        else -> {
                            handleError(error)
                            // The event records the failure status plus the error's own code and
                            // message.
                            val requestPinEventMap = mapOf(
                                EventParam.STATUS to EventValue.FAILURE,
                                EventParam.HTTP_CODE to error.errorCode,
                                EventParam.HTTP_ERROR_MESSAGE to error.errorMessage
                            )
                            analyticManager.trackEvent(
                                EventName.REGISTRATION_PIN_SUBMIT,
                                requestPinEventMap
                            )
                        }
                    }
                }
            }
            setLoading(false)
        }
    }
}
