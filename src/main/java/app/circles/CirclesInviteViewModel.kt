/*
 * Submits a PIN together with a list of named contacts to the circles repository and reports the
 * outcome on four shared flows that a screen collects. invite chooses between two request paths
 * using a feature flag; both record an analytics event with the member count, normalize every
 * phone number before sending, wrap the request in the inherited loading state, and fall back to
 * fetching the whole circle when the response names no members to show. Every emission carries the
 * submitted PIN as its first element.
 */
package app.circles

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.phone.PhoneSubmitViewModel
import app.remote.api.CirclesRepository
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.CirclesEvent
import com.alsaria.zap.domain.entity.circles.CirclesMemberAdded
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PhoneNumberNormalizer
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CirclesInviteViewModel @Inject constructor(
    accountRepo: AccountRepository,
    private val circlesRepo: CirclesRepository,
    private val analyticManager: AnalyticManager,
    private val phoneNumberManager: PhoneNumberNormalizer,
    private val featureManager: FeatureManager,
    requestOtpDelegate: PhoneSubmitViewModel,
) : EnterPinViewModel(accountRepo, requestOtpDelegate, featureManager) {
    /**
     * These flows have no replay and no buffer, so emit suspends until each active collector has
     * taken the value, and a value emitted while nothing collects is lost.
     */
    private val circleResultFlow =
        MutableSharedFlow<Triple<String, SetelCircle, List<CirclesMemberAdded>?>>()
    private val circleResult: SharedFlow<Triple<String, SetelCircle, List<CirclesMemberAdded>?>> =
        circleResultFlow.asSharedFlow()

    private val errorFlow = MutableSharedFlow<Pair<String, String>>()
    private val errors: SharedFlow<Pair<String, String>> = errorFlow.asSharedFlow()

    private val messageFlow = MutableSharedFlow<Pair<String, String>>()
    private val messages: SharedFlow<Pair<String, String>> = messageFlow.asSharedFlow()

    private val invitedMembersFlow =
        MutableSharedFlow<Triple<String, List<CirclesMemberAdded>, List<CirclesMemberAdded>>>()
    private val invitedMembers: SharedFlow<Triple<String, List<CirclesMemberAdded>, List<CirclesMemberAdded>>> =
        invitedMembersFlow.asSharedFlow()

    /**
     * Runs the addMembers request. Example: if the API returns two members, invitedMembers gets
     * (pin, those two, empty list); if it returns none, the circle is fetched and circleResult
     * gets (pin, circle, empty list).
     */
    private fun inviteMembers(pin: String, invitedMembers: List<CirclesMemberAdded>) {
        viewModelScope.launch {
            setLoading(true)

            analyticManager.trackEventModel(CirclesEvent.SendInviteSubmit(invitedMembers.size))

            circlesRepo
                .addMembers(
                    pin = pin,
                    members = invitedMembers.map { it.fullName to phoneNumberManager.normalizePhoneNumber(it.phoneNumber) },
                )
                .onValue {
                    if (it.isNotEmpty()) {
                        // emit the pin with the members returned by the api
                        invitedMembersFlow.emit(Triple(pin, it, listOf()))
                    } else {
                        // no members returned: fetch the circle and emit it
                        circlesRepo.getCircle().onValue {
                            circleResultFlow.emit(Triple(pin, it, listOf()))
                        }.onFailure { handleError(it) }
                    }
                }
                .onFailure {
                    // Only the error code matched below is passed to handleError; any other
                    // failure is reported through messages, not errors.
                    when (it.errorCode) {
                        "5000004" -> {
                            handleError(it)
                        }

                        else -> {
                            messageFlow.emit(pin to it.errorMessage)
                        }
                    }
                }

            setLoading(false)
        }
    }

    /**
     * Runs the inviteMembers request and turns the nonSetelUsers and sentSetelUsers entries of the
     * response into CirclesMemberAdded lists, with a null list on either side becoming empty.
     * Example: two nonSetelUsers and one sentSetelUsers entry give invitedMembers (pin, two, one);
     * zero nonSetelUsers lead to a getCircle call and circleResult (pin, circle, sent list).
     */
    private fun inviteMembersWithLoading(pin: String, invitedMembers: List<CirclesMemberAdded>) {
        viewModelScope.launch {
            setLoading(true)
            analyticManager.trackEventModel(CirclesEvent.SendInviteSubmit(invitedMembers.size))

            circlesRepo
                .inviteMembers(
                    pin = pin,
                    members = invitedMembers.map { it.fullName to phoneNumberManager.normalizePhoneNumber(it.phoneNumber) },
                )
                .onValue { result ->
                    val invited =
                        result.nonSetelUsers?.map {
                            CirclesMemberAdded(
                                it.fullName,
                                it.phone,
                            )
                        }
                            ?: listOf()
                    val sent =
                        result.sentSetelUsers?.map {
                            CirclesMemberAdded(
                                it.fullName,
                                it.phone,
                            )
                        }
                            ?: listOf()
                    if (invited.isNotEmpty()) {
                        // emit non-Setel users together with the sent invites
                        invitedMembersFlow.emit(Triple(pin, invited, sent))
                    } else {
                        // no non-Setel users: fetch the circle and emit it with the sent invites
                        circlesRepo.getCircle().onValue {
                            circleResultFlow.emit(Triple(pin, it, sent))
                        }.onFailure { handleError(it) }
                    }
                }
                .onFailure {
                    // The same matched code as in the other path goes to handleError, but any
                    // other failure goes to errors rather than messages.
                    when (it.errorCode) {
                        "5000004" -> {
                            handleError(it)
                        }

                        else -> {
                            errorFlow.emit(pin to it.errorMessage)
                        }
                    }
                }
            // Clears the loading state set at the start, after whichever branch above ran.
            setLoading(false)
        }
    }

    fun invite(pin: String, invitedMembers: List<CirclesMemberAdded>) {
        // Passes false as the default value for the flag; false selects the addMembers path.
        if (featureManager.getBoolean(FeatureFlag.CircleDisplayDirectAdditionAndAccountCreation, false)) {
            inviteMembersWithLoading(pin, invitedMembers)
        } else {
            inviteMembers(pin, invitedMembers)
        }
    }

    fun getInvitedMembers(): SharedFlow<Triple<String, List<CirclesMemberAdded>, List<CirclesMemberAdded>>> = invitedMembers

    /**
     * The third element is declared nullable, yet both paths emit a list: always empty from
     * addMembers, and the sent invites from inviteMembers.
     */
    fun getCircleResult(): SharedFlow<Triple<String, SetelCircle, List<CirclesMemberAdded>?>> = circleResult

    fun getErrors(): SharedFlow<Pair<String, String>> = errors

    fun getMessages(): SharedFlow<Pair<String, String>> = messages
}
