/*
 * Receives trusted-device updates from a stream whose URL is given at construction, so fetchUrl
 * makes no network call. Each parsed response is stored in the account repository from a coroutine
 * on the inherited scope after a 3-second delay.
 */
package app.subscription

import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.TrustedDeviceResponse

class TrustedDeviceSubscription(
    val subUrl: String,
    private val accountRepo: AccountRepository
) : SseSubscriber<TrustedDeviceResponse>(entityClass = TrustedDeviceResponse::class.java) {
    private val intervalMillis = 5_000L

    override fun onParsed(parsed: TrustedDeviceResponse) {
        scope.launch {
            delay(3_000)
            accountRepo.setTrustedDevice(parsed)
        }
    }

    override suspend fun fetchUrl(): String {
        return subUrl
    }

    override fun onRetry() {
    }

    override fun getRetryDelay() = intervalMillis
}
