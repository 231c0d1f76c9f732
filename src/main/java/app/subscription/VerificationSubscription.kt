/*
 * Opens a server-sent event stream for account verification updates. The URL is the configured
 * default base URL with a decoded path appended. fetchConnection extends the base builder with a
 * decoded stream name and two headers, one carrying the current access token from SessionManager.
 * Each parsed DTO is emitted through the account repository in a launched coroutine, and retries
 * wait 5000 ms.
 */
package app.subscription

import app.codec.StringDecoder
import com.launchdarkly.eventsource.EventSource
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.repo.AccountRepository
import app.di.ApplicationConfig
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.SubscribeVerificationResponseDto
import okhttp3.Headers

class VerificationSubscription(
    private val tokenManager: SessionManager,
    val accountRepo: AccountRepository,
    private val netConfig: ApplicationConfig,
) : SseSubscriber<SubscribeVerificationResponseDto>(SubscribeVerificationResponseDto::class.java) {

    private val timeout = 5000L

    override fun getRetryDelay(): Long = timeout

    /**
     * Emission is launched on the inherited scope, so this callback does not wait for collectors.
     */
    override fun onParsed(parsed: SubscribeVerificationResponseDto) {
        scope.launch {
            accountRepo.emitSubscribeVerification(parsed)
        }
    }

    override suspend fun fetchUrl(): String {
        return netConfig.defaultBaseUrl() + StringDecoder.decode(396592911213041009L)
    }

    override fun onRetry() {

    }

    override suspend fun fetchConnection(): EventSource.Builder {
        // The token is read when this builder is made, so each call to fetchConnection picks up
        // whatever token SessionManager holds at that moment.
        val headerBuilder = Headers.Builder()
            .add(StringDecoder.decode(396592760889185649L), tokenManager.accessToken)
            .add(StringDecoder.decode(396592705054610801L), StringDecoder.decode(396592632040166769L))
        // Starts from the base class's builder so its settings stay in place, then adds the stream
        // name and headers on top.
        return super.fetchConnection()
            .name(StringDecoder.decode(396592614860297585L))
            .headers(headerBuilder.build())
    }


}
