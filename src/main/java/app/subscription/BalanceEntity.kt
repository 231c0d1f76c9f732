package app.subscription

import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.WalletRepository
import kotlinx.coroutines.launch
import app.model.toSetelWallet
import my.setel.client.model.accounts.BusSubscribeInput
import my.setel.client.model.accounts.BusUnsubscribeInput
import my.setel.client.model.payments.ReadWalletSuccess

/**
 * Subscribes to wallet balance updates via PubSub.
 *
 * @param userId user ID for whom to subscribe balance updates
 * @param pubSubService Service for PubSub subscriptions
 * @param walletRepo Repository to persist updated wallet data
 */
class BalanceEntity(
    val userId: String,
    private val pubSubService: PubSubService,
    private val walletRepo: WalletRepository,
) : SseSubscriber<ReadWalletSuccess>(ReadWalletSuccess::class.java) {
    /**
     * Returned by getRetryDelay, so retries wait 5 000 ms.
     */
    private val pollDelay = 5_000L
    /**
     * Every 60 000 ms tick calls onRetry, which re-fetches the wallet alongside the stream
     * updates.
     */
    private val refreshTimer = Refresher(60_000L, BalanceEntity::class) { onRetry() }

    protected val subscribeInput = BusSubscribeInput(
        userId = userId,
        service = BusSubscribeInput.ServiceEnum.PAYMENTS,
        scope = BusSubscribeInput.ScopeEnum.OWNER,
        operationId = "readWallet",
    )

    private val unsubscribeInput = BusUnsubscribeInput(
        userId = userId,
        service = BusUnsubscribeInput.ServiceEnum.PAYMENTS,
        scope = BusUnsubscribeInput.ScopeEnum.OWNER,
        operationId = "readWallet",
    )

    override fun onParsed(parsed: ReadWalletSuccess) {
        // onParsed is not suspending, so mapping and persisting run in a launched coroutine.
        // Nothing here orders one delivery's persist before the next.
        scope.launch {
            val wallet = parsed.toSetelWallet()
            walletRepo.persistWallet(wallet)
        }
    }

    override suspend fun fetchUrl(): String {
        // Uses the bus endpoint with the user as subject and OWNER scope.
        return pubSubService.subscribeBus(subscribeInput).subUrl
    }

    override fun onRetry() {
        scope.launch {
            walletRepo.fetchWallet()
        }
    }

    override val refresher: Refresher = refreshTimer
    override fun getRetryDelay(): Long = pollDelay
}
