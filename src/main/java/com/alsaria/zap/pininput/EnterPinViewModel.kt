/*
 * Verifies an entered PIN against the account repository and reports the outcome: a match is
 * re-emitted on pinSubmitted, and a failure goes to the inherited handleError. Both outcomes are
 * tracked as security-verification analytics events, but only when the caller passes a source
 * screen name. The whole sequence runs in one viewModelScope coroutine, with the loading flag set
 * before the repository call and cleared after whichever branch ran.
 */
package com.alsaria.zap.pininput

import androidx.lifecycle.viewModelScope
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class EnterPinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    requestOtpDelegate: PhoneSubmitViewModel,
    private val analyticManager: AnalyticManager,
    featureManager: FeatureManager,
) : com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel(
    accountRepo,
    requestOtpDelegate,
    featureManager,
) {

    /**
     * Created with default MutableSharedFlow settings, so there is no replay: the verified pin
     * reaches only collectors that are active when it is emitted.
     */
    private val pinSubmittedFlow = MutableSharedFlow<String>()
    val pinSubmitted = pinSubmittedFlow.asSharedFlow()

    private val messageIds = MutableSharedFlow<Int>()
    val messageIdFlow = messageIds.asSharedFlow()

    private val mutableCountFlow = MutableSharedFlow<Int>()
    val countFlow = mutableCountFlow.asSharedFlow()

    val analytics
        get() = analyticManager

    /**
     * Maps the security type to the lowercase label sent in analytics events; the when has no else
     * branch, so every SecurityType value needs a label here.
     */
    private fun SecurityType.toSecurityName(): String {
        return when (this) {
            SecurityType.FINGER_PRINT -> "fingerprint"
            SecurityType.PIN -> "pin"
        }
    }

    // protectedSourceScreenName, if not null, defines whether events about pin validation should be logged
    fun submitPin(
        pin: String,
        protectedSourceScreenName: String?,
        securityType: SecurityType,
    ) {
        viewModelScope.launch {
            setLoading(true)

            // Only one of the two branches runs for a given result, and both finish before the
            // loading flag is cleared.
            accountRepo.verifyPin(pin).onValue {
                protectedSourceScreenName?.let {
                    analytics.trackEventModel(
                        AccountEvent.AccountSecurityVerificationSuccess(
                            it,
                            securityType.toSecurityName(),
                        ),
                    )
                }
                // Emitted after the success event, so the event is tracked before collectors react
                // to the pin.
                pinSubmittedFlow.emit(pin)
            }.onFailure { error ->
                protectedSourceScreenName?.let {
                    analytics.trackEventModel(
                        AccountEvent.AccountSecurityVerificationFail(
                            source = it,
                            securityType = securityType.toSecurityName(),
                            errorCode = error.errorCode,
                            errorMessage = error.errorMessage,
                        ),
                    )
                }
                // The failure event carries the error's code and message and is tracked before
                // handleError runs.
                handleError(error)
            }

            setLoading(false)
        }
    }
}
