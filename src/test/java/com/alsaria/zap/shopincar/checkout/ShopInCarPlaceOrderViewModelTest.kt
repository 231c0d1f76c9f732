/*
 * Checks what ShopInCarPlaceOrderViewModel delivers when an order is placed while nothing collects
 * its output; the test starts collecting only after the submit finishes. The repo is a blank
 * instance whose order state and order flow are one shared MutableStateFlow, so the test can read
 * what gets published. Its store orders service answers every call with a list holding the order
 * the test chose. The order's status decides the outcome: a completed order reaches the orders
 * stream and the repo, while a failed amount hold gives no order and a DefaultState PIN event.
 */
package com.alsaria.zap.shopincar.checkout

import android.app.Application
import android.os.Looper
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.shopincar.order.PlasticBagPreference
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.otac.OtacApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.stores.StoreItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.api
import testing.blank
import testing.injected
import testing.inline
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInCarPlaceOrderViewModelTest {

    /**
     * Pump 0 and provider setel are fixed, so only the status varies between tests.
     */
    private fun order(status: ShopInCarOrderStatusEnum) = OrderDto(pumpId = 0, paymentProvider = "setel", status = status)

    /** The order that the server answers the submit with. */
    private lateinit var created: OrderDto

    /**
     * Shared by orderState and orderFlow in the repo below.
     */
    private val published = MutableStateFlow<OrderDto?>(null)
    /**
     * Inline dispatchers let the submit run without thread hops. The cart total of 10.00 matches
     * the one-item cart set before each submit.
     */
    private val shopInCarRepo = blank(
        ShopInCarRepo::class.java,
        "dispatchersProvider" to inline,
        "storeOrdersService" to StoreOrderService(api<StoreOrdersApi> { _, _ -> listOf(created) }, answering<OtacApi> { null }).injected(),
        "cartTotal" to BigDecimal("10.00"),
        "plasticBagPreference" to PlasticBagPreference.PREDEFINED,
        "vehicleFlow" to MutableStateFlow(null),
        "orderState" to published,
        "orderFlow" to published,
    )

    /** Submits a one-item cart while the screen collects nothing (it is stopped), then collects as it starts again. */
    private fun placedWhileStopped(order: OrderDto): Pair<List<OrderDto>, List<PinEntryState>> {
        created = order
        shopInCarRepo.vehiclePlate = "WXY 1234"
        shopInCarRepo.cartItems = listOf(StoreItem(itemId = "item-1", price = BigDecimal("10.00"), selectedQuantity = 1))
        // The wallet dependency answers with a flow of one empty Wallet.
        val model = ShopInCarPlaceOrderViewModel(shopInCarRepo, answering { flowOf(Wallet()) }, quietAnalytics())
        model.placeOrder("123456")
        // Idling runs the submit to its end before either collector exists, so anything seen later
        // must have been kept for a late collector.
        shadowOf(Looper.getMainLooper()).idle()
        val orders = mutableListOf<OrderDto>()
        val events = mutableListOf<PinEntryState>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.orders.collect { orders += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.events.collect { events += it } }
        return orders to events
    }

    @Test
    fun anOrderThatIsAlreadyCompletedReachesTheScreenAsThePlacedOrder() {
        val completed = order(ShopInCarOrderStatusEnum.CHARGE_SUCCESS)

        // The completed order still reaches the late collector, and no PIN event is emitted.
        assertEquals(listOf(completed) to emptyList<PinEntryState>(), placedWhileStopped(completed))
        // The repo's shared flow holds the same order.
        assertEquals(completed, published.value)
    }

    @Test
    fun anOrderWhoseAmountHoldFailedShowsTheErrorScreen() {
        val holdFailed = order(ShopInCarOrderStatusEnum.HOLD_WALLET_AMOUNT_ERROR)

        // No order reaches the screen, and a single DefaultState event does.
        assertEquals(emptyList<OrderDto>() to listOf(PinEntryState.DefaultState), placedWhileStopped(holdFailed))
    }
}
