/*
 * Checks ShopInCarOrderCollectionViewModel's order check and its marking of an order as received,
 * against a real ShopInCarRepo on Dispatchers.Unconfined with a Robolectric database. The repo's
 * StoreOrderService talks to a fake StoreOrdersApi. That fake answers cancelOrderByOrderId and
 * userUpdateOrderStatus with one given order and throws on any other call. Each test picks the
 * server's answer by building the repo around an order, then reads what the view model emits and
 * what the repo's order and orderFlow hold afterwards.
 */
package com.alsaria.zap.shopincar.orderdetails

import android.app.Application
import android.os.Looper
import app.di.ZapDatabaseFactory
import app.dispatch.DispatcherProvider
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.api.otac.OtacApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.FeedbackRepository
import testing.answering
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInCarOrderCollectionViewModelTest {

    private val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    /** Members the checked paths never touch. */
    private fun <T> blank(type: Class<T>): T {
        // Unsafe.allocateInstance makes an object without running any constructor, so every field
        // keeps its default value and the type's dependencies need not exist.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    }

    private fun repoReading(order: OrderDto): ShopInCarRepo {
        // The two calls these paths make get the order; any other name throws and fails the test.
        val api = answering<StoreOrdersApi> { name ->
            if (name == "cancelOrderByOrderId" || name == "userUpdateOrderStatus") order else throw UnsupportedOperationException(name)
        }
        // The converter and application are set by hand on the service before the repo uses it.
        val service = StoreOrderService(api, answering<OtacApi> { throw UnsupportedOperationException(it) }).apply {
            jsonConverter = GsonJsonConverter(Gson())
            application = RuntimeEnvironment.getApplication()
        }
        // The unconfined scope and dispatcher run the repo's coroutines on the calling thread.
        return ShopInCarRepo(
            CoroutineScope(Dispatchers.Unconfined),
            answering<DispatcherProvider> { Dispatchers.Unconfined },
            blank(StoresService::class.java),
            service,
            blank(FeatureManager::class.java),
            database,
            blank(PreferenceManager::class.java),
        )
    }

    private fun model(repo: ShopInCarRepo) = ShopInCarOrderCollectionViewModel(
        repo,
        blank(StationRepo::class.java),
        answering<FeedbackRepository> { throw UnsupportedOperationException(it) },
        answering<WalletRepository> { name ->
            if (name == "fetchWallet") Either.Value(Unit) else throw UnsupportedOperationException(name)
        },
        quietAnalytics(),
        blank(FeatureManager::class.java),
    )

    /**
     * Collects orderCheckFlow from before checkOrder runs, then idles the main looper so the
     * answer is emitted before the list is returned.
     */
    private fun checkOrderResults(repo: ShopInCarRepo): List<Boolean> {
        val model = model(repo)
        val results = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.orderCheckFlow.collect { results += it } }
        model.checkOrder("order-1")
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    @Test
    fun aCancelledOrderReportsTrueAndClearsTheHeldOrder() {
        val order = OrderDto(orderId = "order-1", status = ShopInCarOrderStatusEnum.CANCEL_SUCCESS, pumpId = 3, paymentProvider = "wallet")
        val repo = repoReading(order).apply {
            this.order = order
            // Publishing puts the order on orderFlow, so the test can see the flow cleared.
            publishOrder(order)
        }

        // A cancel the server confirms reports true and drops the order from both the repo field
        // and its flow.
        assertEquals(listOf(true), checkOrderResults(repo))
        assertNull(repo.order)
        assertNull(repo.orderFlow.value)
    }

    @Test
    fun aCancelTheStoreRefusedReportsFalseAndStaysHeld() {
        val order = OrderDto(orderId = "order-1", status = ShopInCarOrderStatusEnum.CANCEL_ERROR, pumpId = 3, paymentProvider = "wallet")
        val repo = repoReading(order).apply { this.order = order }

        // A refused cancel reports false, and the repo still holds the very same instance.
        assertEquals(listOf(false), checkOrderResults(repo))
        assertSame(order, repo.order)
    }

    @Test
    fun markingTheOrderReceivedPublishesTheOrderTheServerReturns() {
        val delivered = OrderDto(orderId = "order-1", status = ShopInCarOrderStatusEnum.DELIVERED, pumpId = 3, paymentProvider = "wallet")
        val repo = repoReading(delivered)

        // The screen sends the order as acknowledged, and the server answers delivered.
        model(repo).trackOrderView(delivered.copy(status = ShopInCarOrderStatusEnum.ACKNOWLEDGED))
        shadowOf(Looper.getMainLooper()).idle()

        // The repo publishes the server's own instance, not the copy that was sent.
        assertSame(delivered, repo.orderFlow.value)
    }
}
