/*
 * Supplies a trusted-device screen with a description choice and a live list of trusted-device
 * history items. The description is derived from the user's devices and a feature-flag config. The
 * history list recomputes each item's remaining time whenever refreshTrigger fires. On creation
 * the history is fetched once; on success, a one-second ticker fires refreshTrigger, and once the
 * first pending request's expiry passes it fetches again and cancels itself through expiryJob.
 */
package com.alsaria.zap.auth.trusteddevice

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
import com.alsaria.zap.utils.tickerFlow

import base.BaseViewModel

import java.util.Calendar

import javax.inject.Inject

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import my.setel.client.model.accounts.ItemTrustedDeviceHistory
import my.setel.client.model.accounts.StatusEnum
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import my.setel.client.model.accounts.UserDevicesResponse

import prefs.AppSharedPreference

class TrustedDeviceViewModel2 @Inject constructor(
    private val accountRepo: AccountRepository,
    private val appSharedPreference: AppSharedPreference,
    featureManager: FeatureManager,
    locationInterceptor: LocationInterceptor,
) : BaseViewModel() {

    val deviceMetadataHeader: DeviceMetadataHeaderInput = locationInterceptor.deviceMetadata2
    val userDevices: StateFlow<UserDevicesResponse> = accountRepo.getUserDevices()
    /**
     * Any existing device wins. For example, one device with an enabled config still yields
     * DefaultDescription. With no devices, a missing config gives the default, an enabled one
     * shows its copy, and a disabled one hides the description.
     */
    val combinedDevices: Flow<Any> = combine(
        userDevices,
        featureManager.observeValue(FeatureFlag.APP_RISK_CONTROL_COOLING_PERIOD_LINKING_TRUST_DEVICE, null, DescriptionConfig::class.java),
    ) { userDevice, descriptionConfig ->
        when {
            userDevice.data.isNullOrEmpty().not() -> DefaultDescription
            descriptionConfig == null -> DefaultDescription
            descriptionConfig.isEnabled -> DynamicDescription(descriptionConfig.copy)
            else -> HideDescription
        }
    }

    private val historyResponse: StateFlow<TrustedDevicesHistoryResponse> = accountRepo.getTrustedDevicesHistory()
    /**
     * combine emits nothing until both sources have emitted, so history stays silent until the
     * first tick. replay = 1 lets a later collector receive the last tick.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1)
    val history: Flow<List<ItemTrustedDeviceHistory?>?> = combine(
        historyResponse,
        refreshTrigger
    ) { history, _ ->
        history.data?.map {
            // Remaining time is expiry minus now in milliseconds. An item expiring 90 s from now
            // gives 90000. A missing expiredAt gives a negative value.
            it?.copy(
                remainingTime = (it.expiredAt?.time ?: 0L) - System.currentTimeMillis()
            )
        }
    }

    private var expiryJob: Job? = null

    init {
        viewModelScope.launch {
            when (val historyEither = accountRepo.fetchTrustedDevicesHistory()) {
                is Either.Value -> {

                    // Without a pending item this falls back to the fetch time. The expiry check
                    // then passes once the clock moves past it.
                    val pendingRequestExpiryTime =
                        historyEither.value.data?.firstOrNull { it?.status == StatusEnum.PENDING }?.expiredAt
                            ?: Calendar.getInstance().time

                    // Ticks every second to update remaining times until the pending request expires
                    expiryJob = tickerFlow(1.seconds).onEach {
                        // Emitting before the check publishes one last remaining-time update in
                        // the tick that ends the ticker.
                        refreshTrigger.emit(Unit)
                        if (Calendar.getInstance().time.after(pendingRequestExpiryTime)) {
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
     * Only a failure is acted on, through handleError. A successful result is not read here.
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
     * Stores the current epoch milliseconds. Nothing in this class reads the value back.
     */
    fun recordCheckTime() {
        appSharedPreference.lastTrustedDeviceCheckTime = Calendar.getInstance().timeInMillis
    }
}
