/*
 * Drives the DuitNow ID settings screen: it loads the user's proxy record, then lets the user
 * enable, disable or unlink it with a PIN, and turns each outcome into an event. Loading keeps the
 * first proxy record, and the three PIN actions send its account and registration ids, which stay
 * null until a load has returned a record. Events pass through a shared flow that is combined with
 * maintenance settings taken from a feature flag. While maintenance is on, every event except a
 * bank-suspended link is replaced by a Maintenance event. Each action sets the loading state
 * before its repository call and clears it afterwards.
 */
package com.alsaria.zap.settings.duitnow.id

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import base.BaseViewModel
import com.alsaria.zap.ewallet.duitnow.DuitNowNadFailedReason
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.hash
import java.time.format.DateTimeFormatter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.payments.DuitNowNadProxyDto
import my.setel.client.model.payments.ProxyStatus
import repository.DuitNowRepository

class DuitNowViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Outcomes the screen reacts to; Error carries a code only when the code maps to a known
     * failure reason.
     */
    sealed class DuitNowEvent {
        data object EnableSuccess : DuitNowEvent()
        data object DisableSuccess : DuitNowEvent()
        data class UnlinkSuccess(val mobileNumber: String) : DuitNowEvent()
        data class Error(val errorCode: String? = null) : DuitNowEvent()
        data class SetelLinked(val mobileNumber: String, val proxyStatus: ProxyStatus) : DuitNowEvent()
        data object NonSetelLinked : DuitNowEvent()
        data object StillProcessing : DuitNowEvent()
        data class Maintenance(val mobileNumber: String, val startEndDateTimeDisplayPair: Pair<String, String>?) : DuitNowEvent()
    }

    /**
     * Set by loadSettings to the first proxy in the list, or null when the list is empty.
     */
    private var proxyDto: DuitNowNadProxyDto? = null

    /**
     * Events emitted while uiState has no collector are lost, since this shared flow keeps no
     * replay.
     */
    private val events = MutableSharedFlow<DuitNowEvent>()

    /**
     * Starts from default settings so that combine can emit as soon as the first event arrives.
     */
    private val settingsState = MutableStateFlow(DuitNowMaintenanceSettings())

    /**
     * Combine re-runs whenever either flow changes. If the settings switch to disabled after a
     * NonSetelLinked event, the screen gets Maintenance without a new event.
     */
    val uiState: Flow<DuitNowEvent> = events.combine(settingsState) { event, settings ->
        val formatter = DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a")
        // A proxy the bank has suspended is still shown as linked during maintenance.
        val isSuspendedByBank = event is DuitNowEvent.SetelLinked && event.proxyStatus == ProxyStatus.SUSPENDED_BY_BANK
        if (!isSuspendedByBank && settings.isDisabled) {
            val mobileNumber = accountRepo.observeAccountState().phone
            val startEndDateTimeDisplayPair = settings.startEndDateTimeDisplayPair(formatter)
            DuitNowEvent.Maintenance(mobileNumber, startEndDateTimeDisplayPair)
        } else {
            event
        }
    }


    init {
        loadSettings()
        // Only non-null settings that differ from the last ones are pushed, and the collection
        // ends with viewModelScope.
        featureManager.observeValue(
            FeatureFlag.DuitNowIdMaintenanceEnabled,
            DuitNowMaintenanceSettings(),
            DuitNowMaintenanceSettings::class.java,
        ).filterNotNull().distinctUntilChanged().onEach { settings ->
            settingsState.emit(settings)
        }.launchIn(viewModelScope)
    }

    private suspend fun handleDomainError(domainError: DomainError?) {
        // Only API errors carry a name; network errors and a null error both lead to a code-less
        // Error.
        val errorCode = (domainError as? DomainError.ApiError<*>)?.errorName
        // error codes without a known failure reason are reported without a code
        if (DuitNowNadFailedReason.fromErrorCode(errorCode) != DuitNowNadFailedReason.DEFAULT) {
            events.emit(DuitNowEvent.Error(errorCode))
        } else {
            events.emit(DuitNowEvent.Error())
        }
    }

    fun enableDuitNow(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            val savedPayload =
                accountRepo.observeAccountState().accountId to accountRepo.observeAccountState().phone
            // The PIN token is the SHA-256 of the PIN followed by the account id, so PIN "123456"
            // with account id "A1" hashes "123456A1".
            val enteredPin = pin + savedPayload.first
            val pinHash = enteredPin.hash(HashAlgorithm.SHA256)
            // These ids are null if loadSettings has not yet stored a proxy.
            val refId = proxyDto?.accountId
            val regId = proxyDto?.registrationId

            val response = duitNowNadRepo.activateProxy(
                mobileNumber = savedPayload.second,
                registrationId = regId,
                accountId = refId,
                pinToken = pinHash,
            )
            // A response counts as success only when RPP is confirmed and the proxy is active; any
            // other list gives a code-less Error.
            response.onFailure { error ->
                handleDomainError(error)
            }.onValue { proxyDtoList ->
                if (proxyDtoList.isRppConfirmed() && proxyDtoList.isProxyActive()) {
                    events.emit(DuitNowEvent.EnableSuccess)
                } else {
                    handleDomainError(null)
                }
            }
            // Runs after either branch has emitted its event.
            setLoading(false)
        }
    }

    fun loadSettings() {
        viewModelScope.launch {
            setLoading(true)
            val mobileNumber = accountRepo.observeAccountState().phone
            val response = duitNowNadRepo.fetchUserProxyList()
            // A network exception is shown as StillProcessing instead of an error.
            response.onFailure { error ->
                if (error is DomainError.NetworkException) {
                    // a network failure is reported as still processing
                    events.emit(DuitNowEvent.StillProcessing)
                } else {
                    handleDomainError(error)
                }
            }.onValue { proxyDtoList ->
                proxyDto = proxyDtoList.firstOrNull()
                // The confirming check comes first, so a proxy that is still confirming gives
                // StillProcessing even if its status is also a linked one.
                when {
                    proxyDto?.isRppConfirming() == true -> events.emit(DuitNowEvent.StillProcessing)
                    proxyDto?.isLinkedStatuses() == true -> events.emit(
                        DuitNowEvent.SetelLinked(
                            mobileNumber = mobileNumber,
                            proxyStatus = proxyDto!!.proxyStatus!!,
                        ),
                    )

                    else -> events.emit(DuitNowEvent.NonSetelLinked)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Same PIN token and ids as enabling; success needs a confirmed RPP and a suspended proxy.
     */
    fun disableDuitNow(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            val savedPayload =
                accountRepo.observeAccountState().accountId to accountRepo.observeAccountState().phone
            val enteredPin = pin + savedPayload.first
            val pinHash = enteredPin.hash(HashAlgorithm.SHA256)
            val refId = proxyDto?.accountId
            val regId = proxyDto?.registrationId

            val response =
                duitNowNadRepo.updateProxy(savedPayload.second, regId, refId, pinHash)
            response.onFailure { error ->
                handleDomainError(error)
            }.onValue { proxyDtoList ->
                if (proxyDtoList.isRppConfirmed() && proxyDtoList.isProxySuspended()) {
                    events.emit(DuitNowEvent.DisableSuccess)
                } else {
                    handleDomainError(null)
                }
            }
            setLoading(false)
        }
    }

    /**
     * Unlinking calls registerProxy, and success needs a confirmed RPP and a deactivated proxy.
     */
    fun unlinkDuitNow(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            val savedPayload =
                accountRepo.observeAccountState().accountId to accountRepo.observeAccountState().phone
            val enteredPin = pin + savedPayload.first
            val pinHash = enteredPin.hash(HashAlgorithm.SHA256)
            val refId = proxyDto?.accountId
            val regId = proxyDto?.registrationId
            val response =
                duitNowNadRepo.registerProxy(savedPayload.second, regId, refId, pinHash)
            response.onFailure { error ->
                handleDomainError(error)
            }
                .onValue { proxyDtoList ->
                    if (proxyDtoList.isRppConfirmed() && proxyDtoList.isProxyDeactivated()) {
                        // The event carries the phone number that was sent, so the screen can show
                        // which number was unlinked.
                        events.emit(DuitNowEvent.UnlinkSuccess(savedPayload.second))
                    } else {
                        handleDomainError(null)
                    }
                }
            setLoading(false)
        }
    }
}
