/*
 * Submits a list of contacts to a circle once the user has entered a PIN. A feature flag that
 * defaults to off decides whether the contacts are invited or added. Both paths normalize each
 * phone number, call the circles repository with the PIN as the auth code, and switch loading on
 * and off around the work. Results go out through four shared flows: members still left to handle,
 * the reloaded circle when none are left, and separate error flows for the add path and the invite
 * path. Every emission carries the PIN, and one error code goes to the inherited handleError
 * instead of an error flow.
 */
package com.alsaria.zap.pininput.usecases.circles

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PhoneNumberManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import app.remote.api.CirclesRepository
import app.featureflags.FeatureFlag
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.analytics.AnalyticManager
import wg.AnalyticsEventData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CirclesAddMembersVerifyViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val circlesRepo: CirclesRepository,
    private val analyticManager: AnalyticManager,
    private val phoneNumberManager: PhoneNumberManager,
    private val featureManager: FeatureManager,
    requestOtpDelegate: PhoneSubmitViewModel,
) : EnterPinViewModel(
    accountRepo = accountRepo,
    requestOtpDelegate = requestOtpDelegate,
    featureManager = featureManager
) {

    /**
     * Built with no replay and no buffer, so emit suspends until each current collector takes the
     * value, and a value emitted while nothing collects is lost. The screen must be collecting
     * before submitMembers runs. The triple holds the PIN, the reloaded circle and the members
     * already sent, which is always empty on the add path.
     */
    private val _setelCircleSharedFlow = MutableSharedFlow<Triple<String, SetelCircle, List<CirclesMemberAdded>>>()
    val setelCircleSharedFlow: SharedFlow<Triple<String, SetelCircle, List<CirclesMemberAdded>>> =
        _setelCircleSharedFlow.asSharedFlow()

    private val _inviteErrorSharedFlow = MutableSharedFlow<Pair<String, String>>()
    val inviteErrorSharedFlow: SharedFlow<Pair<String, String>> = _inviteErrorSharedFlow.asSharedFlow()

    private val _addErrorSharedFlow = MutableSharedFlow<Pair<String, String>>()
    val addErrorSharedFlow: SharedFlow<Pair<String, String>> = _addErrorSharedFlow.asSharedFlow()

    /**
     * The triple holds the PIN, the members returned for further handling and the members already
     * sent. The third list is always empty on the add path.
     */
    private val _membersSharedFlow =
        MutableSharedFlow<Triple<String, List<CirclesMemberAdded>, List<CirclesMemberAdded>>>()
    val membersSharedFlow: SharedFlow<Triple<String, List<CirclesMemberAdded>, List<CirclesMemberAdded>>> =
        _membersSharedFlow.asSharedFlow()

    /**
     * Add path, used when the invite flag is off.
     */
    private fun launchAddMembers(pin: String, invitedMembers: List<CirclesMemberAdded>) {
        viewModelScope.launch {
            setLoading(true)
            analyticManager.trackEventModel(AnalyticsEventData.PayWithQrLoaded(numberOfInvites = invitedMembers.size))

            val result = circlesRepo.addMembers(
                authCode = pin,
                people = invitedMembers.map {
                    // Each contact becomes a pair of its full name and its normalized phone
                    // number. Names are passed through unchanged.
                    Pair(it.fullName, phoneNumberManager.normalizePhoneNumber(it.phone))
                },
            )

            // This check and the one below are separate ifs, but exactly one of them matches,
            // since the result is either a value or a failure.
            if (result is Either.Value) {
                // Success
                if (result.value.isNotEmpty()) {
                    _membersSharedFlow.emit(
                        Triple(pin, result.value, listOf())
                    )
                } else {
                    val setelResult = circlesRepo.getSetelCircle()
                    if (setelResult is Either.Value) {
                        _setelCircleSharedFlow.emit(
                            Triple(pin, setelResult.value, listOf())
                        )
                    }
                    if (setelResult is Either.Failure) {
                        handleError(setelResult.error)
                    }
                }
            }

            if (result is Either.Failure) {
                val executionError = result.error
                // This error code is passed to handleError, and every other failure is sent to the
                // add error flow with its message.
                if (executionError.errorCode == "5000004") {
                    handleError(executionError)
                } else {
                    _addErrorSharedFlow.emit(
                        Pair(pin, executionError.errorMessage)
                    )
                }
            }

            // Reached after either branch, so loading is cleared on success, on failure and after
            // the circle reload.
            setLoading(false)
        }
    }

    /**
     * Invite path: same flow as the add path, but it splits the response into two lists and
     * reports failures on its own error flow.
     */
    private fun launchInviteMembers(pin: String, invitedMembers: List<CirclesMemberAdded>) {
        viewModelScope.launch {
            setLoading(true)
            analyticManager.trackEventModel(AnalyticsEventData.PayWithQrLoaded(numberOfInvites = invitedMembers.size))

            when (val result = circlesRepo.inviteMembers(
                authCode = pin,
                people = invitedMembers.map {
                    Pair(it.fullName, phoneNumberManager.normalizePhoneNumber(it.phone))
                },
            )) {
                is Either.Value -> {
                    // Null lists become empty lists. For example, nonSetelUsers null and
                    // sentSetelUsers holding one contact give an empty invitedUsers, so the circle
                    // is reloaded and emitted together with that one sent contact.
                    val invitedUsers =
                        result.value.nonSetelUsers?.map { CirclesMemberAdded(it.fullName, it.phone) } ?: emptyList()
                    val sentUsers =
                        result.value.sentSetelUsers?.map { CirclesMemberAdded(it.fullName, it.phone) } ?: emptyList()

                    if (invitedUsers.isNotEmpty()) {
                        _membersSharedFlow.emit(
                            Triple(pin, invitedUsers, sentUsers)
                        )
                    } else {
                        val setelResult = circlesRepo.getSetelCircle()
                        if (setelResult is Either.Value) {
                            _setelCircleSharedFlow.emit(
                                Triple(pin, setelResult.value, sentUsers)
                            )
                        }

                        if (setelResult is Either.Failure) {
                            handleError(setelResult.error)
                        }
                    }
                }

                is Either.Failure -> {
                    val executionError = result.error
                    // Same error-code routing as the add path, but other failures go to the invite
                    // error flow.
                    if (executionError.errorCode == "5000004") {
                        handleError(executionError)
                    } else {
                        _inviteErrorSharedFlow.emit(
                            Pair(pin, executionError.errorMessage)
                        )
                    }
                }
            }
            setLoading(false)
        }
    }

    fun submitMembers(pin: String, invitedMembers: List<CirclesMemberAdded>) {
        // The flag defaults to false, so the add path runs unless the flag is enabled.
        if (featureManager.isEnabled(FeatureFlag.CirclesInvite.ENABLED, defValue = false)) {
            launchInviteMembers(pin, invitedMembers)
        } else {
            launchAddMembers(pin, invitedMembers)
        }
    }
}
