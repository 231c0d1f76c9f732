/*
 * Tracks the account's latest verification response and turns it into result and retry signals for
 * the selfie verification screen. An init-time collector mirrors
 * accountRepository.verificationEvents into verificationStatus. refreshVerification then forwards
 * each valid response to resultFlow, and when the current value is not valid it schedules an
 * emission on retryFlow after a delay set by a feature flag. subscribe and unsubscribe manage one
 * pubsub entity subscription, which onCleared releases.
 */
package my.setel.kyc.ui.component.scanner.guide.selfie

import androidx.lifecycle.viewModelScope
import app.remote.fetch.PubsubEntityCache
import app.subscription.SseSubscriber
import app.viewmodel.errors.ErrorViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import my.setel.client.model.verifications.SubscribeVerificationResponseDto
import ekycverification.EkycVerificationVolumeContent
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * View model that handles the verification status for selfie verification
 */
class SelfieVerificationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val pubsubClient: PubsubEntityCache,
    private val featureManager: FeatureManager,
) : ErrorViewModel() {

    /**
     * Stays null until the first event arrives; refreshVerification reads both its current value
     * and its later updates.
     */
    private var verificationStatus = MutableStateFlow<SubscribeVerificationResponseDto?>(null)

    /**
     * With no replay, anything emitted while nobody collects is lost.
     */
    private var mutableResultFlow = MutableSharedFlow<SubscribeVerificationResponseDto>()
    val resultFlow: SharedFlow<SubscribeVerificationResponseDto> = mutableResultFlow.asSharedFlow()

    private var mutableRetryFlow = MutableSharedFlow<Unit>()
    val retryFlow: SharedFlow<Unit> = mutableRetryFlow.asSharedFlow()

    private var pubsubSubscription: SseSubscriber<*>? = null

    private var pollingJob: Job? = null

    private var resultJob: Job? = null

    init {
        viewModelScope.launch {
            accountRepository.verificationEvents.collect {
                verificationStatus.value = it
            }
        }
    }

    private fun scheduleRetry() {
        // Retry interval in seconds comes from the feature flag, defaulting to 10
        val retryIntervalSeconds = featureManager
            .getValue(
                FeatureFlag.EkycHighVerificationVolumeContentUpdate,
                null,
                EkycVerificationVolumeContent::class.java,
            )?.retryIntervalSeconds ?: 10

        // pollingJob is not reset when the delay ends, so later calls return early until
        // cancelPolling sets it back to null.
        if (retryIntervalSeconds > 0) {
            if (pollingJob != null) return
            pollingJob = viewModelScope.launch {
                delay(retryIntervalSeconds.toDuration(DurationUnit.SECONDS))
                mutableRetryFlow.emit(Unit)
            }
        } else {
            // A zero or negative interval emits at once, with no pollingJob guard, so each call
            // emits.
            viewModelScope.launch { mutableRetryFlow.emit(Unit) }
        }
    }

    /**
     * Emits valid verification responses to [resultFlow] and schedules a retry
     * when the current response is missing or invalid
     */
    fun refreshVerification() {
        // Cancels the earlier collector; otherwise each call would add another one and duplicate
        // results.
        resultJob?.cancel()
        resultJob = viewModelScope.launch {
            verificationStatus.collect { response ->
                if (response?.isValidResponse() == true) {
                    mutableResultFlow.emit(response)
                }
            }
        }
        // Example: if no event has arrived yet, the value is null and a retry is scheduled. If the
        // value is already valid, no retry is scheduled, and the collector above emits it straight
        // away.
        if (verificationStatus.value?.isValidResponse() != true) {
            scheduleRetry()
        }
    }

    fun cancelPolling() {
        pollingJob?.cancel()
        pollingJob = null
    }

    fun subscribe() {
        // Releases any earlier subscription before replacing it.
        pubsubSubscription?.unsubscribe()
        pubsubSubscription = pubsubClient.getEntity(SseSubscriber.SubscriptionEvent.KycVerification)
    }

    fun unsubscribe() {
        pubsubSubscription?.unsubscribe()
        pubsubSubscription = null
    }

    override fun onCleared() {
        unsubscribe()
        super.onCleared()
    }
}
