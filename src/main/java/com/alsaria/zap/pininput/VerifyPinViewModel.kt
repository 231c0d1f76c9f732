package com.alsaria.zap.pininput

import com.alsaria.zap.analytics.AnalyticManager
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import events.AnalyticsEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import otp.RequestOtpDelegate
import javax.inject.Inject

class VerifyPinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    requestOtpDelegate: RequestOtpDelegate,
    val analyticManager: AnalyticManager,
    featureManager: FeatureManager
) :
    EnterPinViewModel(
        accountRepo,
        requestOtpDelegate,
        featureManager
    ) {

    // Name of the security type as reported in analytics events
    private fun SecurityType.toSecurityTypeName() = when (this) {
        SecurityType.FINGER_PRINT -> "fingerprint"
        SecurityType.PIN -> "pin"
    }

    /**
     * No replay and no buffer: emit suspends until collectors take the pin, and a pin emitted
     * while nothing collects is dropped.
     */
    private val mutablePinFlow = MutableSharedFlow<String>()
    val pinFlow: SharedFlow<String> = mutablePinFlow.asSharedFlow()

    /**
     * Nothing in this class emits to this flow.
     */
    private val mutableCountFlow = MutableSharedFlow<Int>()
    val countFlow = mutableCountFlow.asSharedFlow()

    fun verifyPin(pin: String, source: String, securityType: SecurityType) {
        viewModelScope.launch {
            // The loading indicator stays on across the network call and is cleared on both
            // success and failure paths.
            setLoading(true)
            when (val result = accountRepo.verifyPin(pin)) {
                is Either.Value -> {
                    analyticManager.trackEventModel(AnalyticsEvent.SecurityVerifiedEvent(source, securityType.toSecurityTypeName()))
                    // The pin is published only after the server accepts it, and only after the
                    // success event is tracked.
                    mutablePinFlow.emit(pin)
                }
                is Either.Failure -> {
                    analyticManager.trackEventModel(
                        AnalyticsEvent.SecurityVerificationFailedEvent(
                            source,
                            securityType.toSecurityTypeName(),
                            result.error.errorCode,
                            result.error.errorMessage)
                    )
                    // Failure tracking happens before handleError so the event records the raw
                    // error code and message.
                    handleError(result.error)
                }
            }
            setLoading(false)
        }
    }
}
