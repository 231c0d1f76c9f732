/*
 * Starts and stops fetching one EV charging session's status, either by polling through
 * EvChargingPollingManager or by subscribing to a pubsub entity keyed by account id and session
 * id. As a singleton it holds one current view model, session id and fallback callback, and each
 * startFetching call replaces them. isPubsubEnabled picks the branch both at start and at stop, so
 * a stop undoes the mechanism that was started only if that result has not changed in between.
 */
package com.alsaria.zap.ev.session

import app.featureflags.FeatureFlag
import app.remote.fetch.PubsubEntityCache
import app.subscription.SseSubscriber.SubscriptionEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.repo.AccountRepository
import logging.Logger
import evcharging.polling.EvChargingPollingManager
import base.BaseViewModel
import javax.inject.Inject
import javax.inject.Singleton
import repository.EvChargingSessionStore

@Singleton
class EvChargingStatusFetcher @Inject constructor(
    private val accountRepository: AccountRepository,
    private val pubsubClient: PubsubEntityCache,
    private val pollingClient: EvChargingPollingManager,
    private val evChargingRepository: EvChargingSessionStore,
    private val featureManager: FeatureManager
) : EvChargingPollingManager.PollingFallbackListener {
    private var viewModel: BaseViewModel? = null
    private lateinit var sessionId: String
    private var isStarted: Boolean = false
    /**
     * Set after any start, even when the pubsub branch found no account id and subscribed to
     * nothing.
     */
    private var isFetching = false
    private var onPollingFallback: (() -> Unit)? = null

    fun startFetching(viewModel: BaseViewModel, sessionId: String, onPollingFallback: () -> Unit) {
        this.viewModel = viewModel
        this.sessionId = sessionId
        this.onPollingFallback = onPollingFallback
        when (isPubsubEnabled()) {
            true -> {
                pollingClient.startPolling(viewModel, sessionId, this)
            }

            false -> {
                subscribePubsub()
            }
        }
        isFetching = true
    }

    private fun subscribePubsub() {
        // Without an account id in the badge state, no subscription is made.
        val accountId = accountRepository.badgeState.value?.accountId
        accountId?.let { pubsubClient.getEntity(SubscriptionEvent.SessionRefresh(it, sessionId)) }
    }

    fun stopFetching() {
        viewModel = null
        onPollingFallback = null
        // sessionId is lateinit, so this check guards against a stop that comes before any start.
        if (isFetching && this::sessionId.isInitialized) {
            Logger.debug("Stop fetching status from server")
            when (isPubsubEnabled()) {
                true -> pollingClient.stopPolling()
                false -> {
                    // With no account id the method returns here and leaves isFetching true.
                    val accountId = accountRepository.badgeState.value?.accountId ?: return
                    pubsubClient.clearEntity(SubscriptionEvent.SessionRefresh(accountId, sessionId))
                }
            }
            isFetching = false
        }
    }

    fun isPubsubEnabled(): Boolean {
        // An unset flag counts as true, which selects polling in startFetching.
        return featureManager.getBoolean(FeatureFlag.APP_EV_CHARGING_SESSION_POLLING, true) && !isStarted
    }
}
