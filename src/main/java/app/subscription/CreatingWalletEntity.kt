/*
 * Mirrors the user's account state from a PubSub stream into the account repository. fetchUrl
 * subscribes with a user-scoped accountState input that carries the interface param "app". Each
 * parsed response's accountState is stored through setAccountState in a coroutine launched on
 * scope, so onParsed returns before the store finishes.
 */
package app.subscription

import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.AccountStateResponse
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.pubsub.SubscriptionInput

/**
 * Subscribes to account-state updates via PubSub.
 *
 * @param userId user ID
 * @param accountRepo Repository to persist account state updates
 * @param pubSubService Service for PubSub subscriptions
 */
class CreatingWalletEntity(
    val userId: String,
    private val accountRepo: AccountRepository,
    private val pubSubService: PubSubService,
) : SseSubscriber<AccountStateResponse>(AccountStateResponse::class.java) {
    private val pollDelay = 5_000L

    private val subscriptionInput = SubscriptionInput(
        service = BusSubscribeInput.ServiceEnum.API_ACCOUNTS.value,
        operationId = "accountState",
        scope = BusSubscribeInput.ScopeEnum.USER.value,
        params = mapOf("interface" to "app"),
        userId = userId,
    )

    override fun onParsed(parsed: AccountStateResponse) {
        scope.launch {
            accountRepo.setAccountState(parsed.accountState)
        }
    }

    override suspend fun fetchUrl(): String {
        return pubSubService.subscribe(subscriptionInput).subUrl
    }

    /**
     * Retry fetches nothing here, and no refresher is overridden, so between stream messages
     * nothing in this class reloads the account state.
     */
    override fun onRetry() { /* nothing */
    }

    override fun getRetryDelay(): Long = pollDelay
}
