/*
 * Drives the trusted-device screens from one view model. It reads the OTP verification result from
 * saved state, ticks once a second to publish the time left before that approval expires, and
 * subscribes to the approval's subUrl. Separately, it fetches the device history once. It then
 * re-emits that history every second with each item's time left, until the first pending request
 * expires and the history is fetched again. onCleared unsubscribes, stops the countdown ticker and
 * resets the repository's shared trusted-device response.
 */
package com.alsaria.zap.auth.trusteddevice

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model.description.Default as DefaultDescription
import app.model.description.DescriptionConfig
import app.model.description.DynamicDescription
import app.model.description.HideDescription
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.DeviceMetadataHeaderInput
import com.alsaria.zap.network.LocationInterceptor
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import com.alsaria.zap.utils.tickerFlow
import base.BaseViewModel
import java.util.Calendar
import javax.inject.Inject
import app.remote.fetch.PubsubEntityCache
import app.subscription.SseSubscriber
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.accounts.TrustedDeviceResponse
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import my.setel.client.model.accounts.UserDevicesResponse
import prefs.AppSharedPreference

/**
 * The trusted-device screens' view model: the linked devices and their pending requests
 * (TrustedDeviceFragment), and the countdown to the pending approval's expiry with its
 * subscription URL (TrustedDeviceRequestStatusFragment), listened on until the screen is cleared.
 */
class TrustedDeviceViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    pubsubClient: PubsubEntityCache,
    handle: SavedStateHandle,
    private val appSharedPreference: AppSharedPreference,
    featureManager: FeatureManager,
    locationInterceptor: LocationInterceptor,
) : BaseViewModel() {

    /**
     * data reads through this SavedStateHandle delegate and is nullable. Every use below reaches
     * approval through ?. and falls back when it is null.
     */
    private val dataDelegate = handle.savedStateValue<SessionVerifyOtpOutputDTO>()
    val data: SessionVerifyOtpOutputDTO? by dataDelegate

    private var subscription: SseSubscriber<*>? = null
    private var timerJob: Job? = null
    /**
     * Holds 60,000 only until the first tick. After that it holds expiredAt minus now in
     * milliseconds. For example, an expiry 30 s away gives 30000, and the value goes negative once
     * expiry has passed.
     */
    private val _countdown = MutableStateFlow(60_000L)
    val countdown: StateFlow<Long> = _countdown.asStateFlow()

    val trustedDevice = accountRepo.observeTrustedDeviceResponse()

    val deviceMetadataHeader: DeviceMetadataHeaderInput = locationInterceptor.deviceMetadata
    val userDevices: StateFlow<UserDevicesResponse> = accountRepo.getUserDevices()
    /**
     * If the user has at least one device, the result is DefaultDescription whatever the flag
     * says. With no devices, the flag's config decides: no config gives DefaultDescription, an
     * enabled config gives DynamicDescription with its copy, and a disabled one gives
     * HideDescription.
     */
    val combinedDevices: Flow<Any> = combine(
        userDevices,
        featureManager.observeValue(FeatureFlag.APP_RISK_CONTROL_COOLING_PERIOD_LINKING_TRUST_DEVICE, null, DescriptionConfig::class.java),
    ) { userDevice, descriptionConfig ->
        when {
            userDevice.data.isNullOrEmpty().not() -> DefaultDescription
            descriptionConfig == null -> DefaultDescription
            descriptionConfig.enabled -> DynamicDescription(descriptionConfig.copy)
            else -> HideDescription
        }
    }

    private val historyResponse: StateFlow<TrustedDevicesHistoryResponse> = accountRepo.getTrustedDevicesHistory()
    /**
     * replay = 1 keeps the latest trigger, so devicesHistory's combine still gets a value when it
     * is collected after the ticker has already emitted.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    /**
     * The pending items that loadHistory fetched; nothing is emitted until it is called.
     */
    private val _history: MutableSharedFlow<List<ItemTrustedDeviceHistory>> = MutableSharedFlow()
    val history: SharedFlow<List<ItemTrustedDeviceHistory>> = _history.asSharedFlow()

    /**
     * The repository's history with each item's time left, emitted on every tick: it emits
     * nothing until refreshTrigger has emitted at least once, because combine waits for a value
     * from every source; the ticker's first emit is what starts it.
     */
    val devicesHistory: Flow<List<ItemTrustedDeviceHistory?>> = combine(
        historyResponse,
        refreshTrigger
    ) { history, _ ->
        history.data?.map {
            // The time left is negative once expiredAt has passed, and a missing expiredAt gives a
            // large negative value (0 minus now).
            it?.copy(
                expiredIn = (it.expiredAt?.time ?: 0L) - System.currentTimeMillis()
            )
        }.orEmpty()
    }

    private var expiryJob: Job? = null

    init {
        viewModelScope.launch {
            // The job is kept in timerJob so that onCleared can cancel it. With no approval
            // expiry, each tick emits 0 minus now, a large negative number.
            timerJob = tickerFlow(1.seconds)
                .onEach {
                    val expirationTime = (data?.approval?.expiredAt?.time ?: 0L) - System.currentTimeMillis()
                    _countdown.emit(expirationTime)
                }
                .launchIn(viewModelScope)

            // Runs after the ticker is launched, in the same coroutine. It does not wait for any
            // tick.
            subscribe(pubsubClient)
        }
        viewModelScope.launch {
            when (val historyEither = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Value -> {

                    // Uses the expiry of the first PENDING item only. With no such item it uses
                    // the current time, so the check below passes on the first tick that falls
                    // later than that moment.
                    val pendingRequestExpiryTime =
                        historyEither.value.data?.firstOrNull { it?.status == StatusEnum.PENDING }?.expiredAt
                            ?: Calendar.getInstance().time

                    // Ticks every second to update remaining times until the pending request expires
                    expiryJob = tickerFlow(1.seconds).onEach {
                        // Fires on every tick before the expiry check, which makes devicesHistory
                        // recompute expiredIn for every item.
                        refreshTrigger.emit(Unit)
                        if (Calendar.getInstance().time.after(pendingRequestExpiryTime)) {
                            // Once past expiry, the history is fetched again and this ticker
                            // cancels itself. From then on, devicesHistory changes only when
                            // historyResponse emits.
                            refreshDevices()
                            expiryJob?.cancel()
                        }
                    }.launchIn(viewModelScope)
                }

                else -> {}
            }
        }
    }

    /**
     * With no approval or subUrl, subscription stays null and onCleared has nothing to
     * unsubscribe.
     */
    private fun subscribe(pubsubClient: PubsubEntityCache) {
        val subUrl = data?.approval?.subUrl
        this@TrustedDeviceViewModel.subscription = subUrl
            ?.let { SseSubscriber.SubscriptionEvent.LinkOpened(it) }
            ?.let { pubsubClient.getEntity(it) }
    }

    /**
     * Only failures are acted on, by passing them to handleError. A successful result is not read
     * here.
     */
    private fun refreshDevices() {
        viewModelScope.launch {
            when (val result = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Failure -> {
                    handleError(result.error)
                }

                else -> {
                }
            }
        }
    }

    /**
     * Each call emits exactly one list on history: only the PENDING items on success, or an empty
     * list on failure. _history has no replay, so only collectors active at the moment of emission
     * receive it.
     */
    fun loadHistory() {
        viewModelScope.launch {
            when (val result = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Failure -> {
                    // The error is not shown; the list is cleared instead
                    result.error
                    _history.emit(emptyList())
                }
                is Either.Value -> {
                    _history.emit(result.value.data?.filter { it?.status == StatusEnum.PENDING }.orEmpty())
                }
            }
        }
    }

    /**
     * Stores the current wall-clock time in milliseconds in preferences.
     */
    fun recordCheckTime() {
        appSharedPreference.setLinkTrustedDeviceShowedTime(Calendar.getInstance().timeInMillis)
    }

    /**
     * Unsubscribes and stops the countdown ticker before dropping the subscription reference and
     * resetting the repository. super.onCleared runs last.
     */
    override fun onCleared() {
        subscription?.unsubscribe()
        timerJob?.cancel()
        subscription = null
        // reset the shared trusted device state
        accountRepo.setTrustedDevice(TrustedDeviceResponse())
        super.onCleared()
    }
}
