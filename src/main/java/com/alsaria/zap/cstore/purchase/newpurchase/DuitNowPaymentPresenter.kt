/*
 * Keeps a DuitNow payment session in sync and reacts to its final outcome. startObserving cancels
 * any earlier collection, then on the caller's scope syncs the last pending transaction's session,
 * may open a pubsub subscription, and collects the stored session state. Each emitted session with
 * a final payment intent status is stored. Once no transaction items and no pending DuitNow
 * preference remain, cancelSession ends both the subscription and the collection job, which share
 * state through session and collectJob.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.PubSubChannelSwitcher
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.PaymentIntentStatusEnum
import app.remote.fetch.ApiRequest
import app.remote.fetch.PubsubEntityCache
import app.remote.fetch.isEventSupported
import repository.TransactionsRepository
import app.subscription.SseSubscriber

class DuitNowPaymentPresenter @Inject constructor(
    private val accountRepository: AccountRepository,
    private val featureManager: FeatureManager,
    private val paymentTransactionRepository: TransactionsRepository,
    private val pubsubClient: PubsubEntityCache,
    private val preferenceManager: PreferenceManager,
    private val walletRepository: WalletRepository,
) {
    /**
     * Set by doSyncPendingTransaction when it subscribes; cleared only by cancelSession.
     */
    private var session: SseSubscriber<*>? = null

    /**
     * Replaced on every startObserving call and cancelled by cancelSession.
     */
    private var collectJob: Job? = null

    /**
     * Unsubscribes any earlier session before possibly opening a new one. A fetch result that
     * isn't Either.Value is dropped, so the saved session stays unchanged.
     */
    private suspend fun doSyncPendingTransaction() {
        withContext(Dispatchers.Default) {
            session?.unsubscribe()
            val transactionId = paymentTransactionRepository.getLastTransactionId()
            if (transactionId.isNotEmpty()) {
                val response = paymentTransactionRepository.fetchDuitNowSession(transactionId)
                if (response is Either.Value) {
                    paymentTransactionRepository.saveDuitNowSession(response.value)
                }
            }

            // For example, an empty transaction ID with one transaction item still counts as
            // active.
            val isTrackingActive =
                transactionId.isNotEmpty() ||
                    paymentTransactionRepository.getTransactionItems().value.isNotEmpty()
            if (isTrackingActive) {
                // A null flag value falls back to a default PubSubChannelSwitcher.
                val pubSubChannelSwitch = featureManager.getValue(
                    FeatureFlag.PubsubUserSpecificChannelSwitch,
                    null,
                    PubSubChannelSwitcher::class.java
                ) ?: PubSubChannelSwitcher()

                // Subscribe only when the event isn't delivered over the channel switch
                if (!pubSubChannelSwitch.isEventSupported(ApiRequest.DuitNowSessionRequest)) {
                    val account = accountRepository.observeAccountState()
                    // When this branch is skipped, session keeps its earlier, already unsubscribed
                    // reference.
                    session = pubsubClient.getEntity(
                        SseSubscriber.SubscriptionEvent.PasswordReset(account.accountId)
                    )
                }
            }
        }
    }

    /**
     * Blocks the calling thread until done. It returns null when there is no collectJob. Called
     * from handleSessionResponse, it cancels the very job that is collecting, which ends
     * observation.
     */
    fun cancelSession(): Unit? =
        runBlocking(Dispatchers.Default) {
            session?.unsubscribe()
            session = null
            collectJob?.cancel()
        }

    fun startObserving(scope: CoroutineScope) {
        // Cancelling first keeps repeated calls from running two collections at once.
        collectJob?.cancel()
        collectJob =
            scope.launch {
                doSyncPendingTransaction()
                // Collection begins only after the sync finishes, so the first value can already
                // hold the freshly saved session.
                paymentTransactionRepository.getDuitNowSessionState().collect(
                    object : FlowCollector<DuitNowSessionResponse?> {
                        override suspend fun emit(value: DuitNowSessionResponse?) {
                            handleSessionResponse(value)
                        }
                    }
                )
            }
    }

    /**
     * Null responses, null statuses and non-final statuses leave everything unchanged.
     */
    private fun handleSessionResponse(it: DuitNowSessionResponse?) {
        if (it == null) return
        val paymentIntentStatus = it.paymentIntentStatus ?: return
        when (paymentIntentStatus) {
            PaymentIntentStatusEnum.FAILED,
            PaymentIntentStatusEnum.CANCELLED,
            PaymentIntentStatusEnum.REFUNDED,
            PaymentIntentStatusEnum.SUCCEEDED -> {
                // Stored for every final status, including failures and refunds.
                paymentTransactionRepository.storeSession(
                    it.referenceId,
                    it.paymentIntentId
                )

                val itemList = paymentTransactionRepository.getTransactionItems().value

                val isTransactionEmpty = itemList.isEmpty()

                val isDuitNowSessionEmpty = preferenceManager
                    .getString("KEY_DUITNOW_PENDING_TRANSACTION")
                    .isEmpty()

                // Both must be empty, so any remaining transaction item keeps observation running.
                if (isTransactionEmpty && isDuitNowSessionEmpty) {
                    cancelSession()
                }
            }

            else -> Unit
        }
    }
}
