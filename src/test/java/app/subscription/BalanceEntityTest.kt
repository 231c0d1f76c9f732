/*
 * Checks that a balance message from the pub-sub stream is stored through the wallet repository as
 * the SETEL wallet. Both the repository and the pub-sub API are dynamic proxies built by fake,
 * which passes each call's method name and arguments to a lambda. The message goes straight to
 * onMessage, and the stored wallet is read back from a blocking queue.
 */
package app.subscription

import android.app.Application
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.network.services.PubSubService
import com.alsaria.zap.repo.WalletRepository
import com.launchdarkly.eventsource.MessageEvent
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import my.setel.client.api.variables.PubSubApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceEntityTest {

    /**
     * A proxy gets null args for a method with no parameters, so an empty array is passed instead.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun aStreamedBalanceIsStoredAsTheSetelWallet() {
        // A blocking queue, because the wallet may be persisted on another thread; poll waits up
        // to five seconds for it.
        val stored = LinkedBlockingQueue<Wallet>()
        val walletRepo = fake<WalletRepository> { name, args ->
            if (name == "persistWallet") stored.add(args[0] as Wallet)
            Unit
        }
        // Every pub-sub API call returns null.
        val entity = BalanceEntity("user_1", PubSubService(fake<PubSubApi> { _, _ -> null }), walletRepo)
        try {
            entity.onMessage("message", MessageEvent("{\"id\":\"wallet_1\",\"balance\":12.50}"))

            val wallet = stored.poll(5, TimeUnit.SECONDS)
            assertEquals("wallet_1", wallet?.id)
            assertEquals(BigDecimal("12.50"), wallet?.balance)
            assertEquals(WalletType.SETEL, wallet?.type)
        } finally {
            // unsubscribe runs even when an assertion fails.
            entity.unsubscribe()
        }
    }
}
