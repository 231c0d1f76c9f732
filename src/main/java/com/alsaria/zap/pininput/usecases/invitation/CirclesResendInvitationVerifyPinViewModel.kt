/*
 * Confirms a resent circle invitation with the user's PIN. verifyPin records an analytics event,
 * then calls the circles repository inside viewModelScope, with the loading state inherited from
 * EnterPinViewModel set around the call. A successful confirmation publishes the entered PIN on
 * results. A failure goes to the base class's handleError, and its string errors surface through
 * errorMessageFlow.
 */
package com.alsaria.zap.pininput.usecases.invitation

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import app.remote.api.CirclesRepository
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import javax.inject.Inject

class CirclesResendInvitationVerifyPinViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val circlesRepo: CirclesRepository,
    private val analyticManager: AnalyticManager,
    requestOtpDelegate: PhoneSubmitViewModel,
    featureManager: FeatureManager
) : EnterPinViewModel(accountRepo, requestOtpDelegate, featureManager) {

    /**
     * It has no replay or buffer, so a PIN emitted while nothing collects results is dropped, and
     * emit suspends until the current collectors take it.
     */
    private val resultFlow = MutableSharedFlow<String>()
    val results = resultFlow.asSharedFlow()

    /**
     * The texts of the errors that verifyPin hands to handleError, for the screen to show; errors
     * that carry a string resource have no text here and are shown by the base screen alone.
     */
    fun errorMessageFlow(): Flow<String> =
        getViewErrors().filterIsInstance<ViewError.StringError>().map { it.error }

    fun verifyPin(invitationToken: String, memberId: String, pin: String) {
        // Tracked before the coroutine starts, so a submit is counted even when the confirmation
        // later fails.
        analyticManager.trackEventModel(
            CirclesEvent.ResendInviteSubmit(memberId)
        )
        viewModelScope.launch {
            setLoading(true)
            when (val verifyResult = circlesRepo.confirmInvitation(invitationToken, pin)) {
                is Either.Value -> {
                    resultFlow.emit(pin)
                }
                is Either.Failure -> handleError(verifyResult.error)
            }
            // Runs after either branch, so loading is cleared both on success and on a handled
            // failure.
            setLoading(false)
        }
    }
}
