/*
 * Follows an order through CafeMesraOrderDetailsViewModel: its details are polled on a timer until
 * it is ready, and then the pick-up action is sent. The order API is a reflection proxy that hands
 * out scripted poll results one per call and records each status update, behind a real
 * StoreOrderService and CafeMesraRepo running on Unconfined dispatchers. Time moves by idling the
 * main looper in 15 s steps, and the view model's orderState is read after each step.
 */
package com.alsaria.zap.cafemesra.orderdetails

import android.app.Application
import android.os.Looper
import app.di.ZapDatabaseFactory
import app.dispatch.DispatcherProvider
import com.alsaria.zap.network.services.ApplicableOffersService
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import my.setel.client.api.otac.OtacApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.store_orders.UpdateOrderDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CafeMesraOrderDetailsViewModelTest {

    private val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    @Test
    fun theOrderIsPolledUntilReadyAndPickingItUpShowsItCollected() {
        // Consumed front to back, one per details call: CREATED, then a failing poll, then
        // DELIVERED.
        val polls = mutableListOf<OrderDto?>(
            OrderDto(orderId = "order-1", status = ShopInCarOrderStatusEnum.CREATED, pumpId = 0, paymentProvider = "card"),
            null,
            OrderDto(orderId = "order-1", status = ShopInCarOrderStatusEnum.DELIVERED, pumpId = 0, paymentProvider = "card"),
        )
        val updates = mutableListOf<String>()
        val api = Proxy.newProxyInstance(StoreOrdersApi::class.java.classLoader, arrayOf(StoreOrdersApi::class.java)) { _, method, args ->
            when (method.name) {
                "readCafeMesraOrderDetails" -> polls.removeAt(0) ?: throw IllegalStateException("offline")
                "userUpdateCafeMesraOrderStatus" -> OrderDto(orderId = args[0] as String, status = ShopInCarOrderStatusEnum.PICKED_UP, pumpId = 0, paymentProvider = "card")
                    .also { updates += (args[1] as UpdateOrderDto).status }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as StoreOrdersApi
        val orders = StoreOrderService(api, answering<OtacApi> { throw UnsupportedOperationException(it) }).apply {
            jsonConverter = GsonJsonConverter(Gson())
            application = RuntimeEnvironment.getApplication()
        }
        val repo = CafeMesraRepo(
            CoroutineScope(Dispatchers.Unconfined),
            answering<DispatcherProvider> { Dispatchers.Unconfined },
            blank(StoresService::class.java),
            orders,
            blank(ApplicableOffersService::class.java),
            database,
            blank(PreferenceStore::class.java),
            database.getCafeMesraStoreInfoDao(),
        )
        val model = CafeMesraOrderDetailsViewModel(repo, blank(AccountRepository::class.java))
        val looper = shadowOf(Looper.getMainLooper())

        model.startPolling("order-1")
        // Each idleFor moves the looper clock on 15 s and runs whatever falls due in that span.
        looper.idleFor(Duration.ofSeconds(15))
        assertEquals(ShopInCarOrderStatusEnum.CREATED, model.orderState.value?.status)
        looper.idleFor(Duration.ofSeconds(15))
        // The state is still CREATED after the failing poll, so a failed poll keeps the last known
        // order instead of clearing it.
        assertEquals(ShopInCarOrderStatusEnum.CREATED, model.orderState.value?.status)
        looper.idleFor(Duration.ofSeconds(15))
        // DELIVERED shows only after the third step, so the assertions require the polls to be
        // spaced such that each 15 s step reaches one more scripted answer.
        assertEquals(ShopInCarOrderStatusEnum.DELIVERED, model.orderState.value?.status)
        // Stopped before the action so that no further details call reaches the now empty script.
        model.stopPolling()

        // The action must send PICKED_UP as the status and put the returned order into orderState.
        model.performOrderAction("order-1")
        looper.idle()
        assertEquals(listOf(ShopInCarOrderStatusEnum.PICKED_UP.value), updates)
        assertEquals(ShopInCarOrderStatusEnum.PICKED_UP, model.orderState.value?.status)
    }
}
