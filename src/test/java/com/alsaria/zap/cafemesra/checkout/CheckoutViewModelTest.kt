/*
 * Exercises CheckoutViewModel.placeOrder against a real CafeMesraRepo and StoreOrderService, with
 * the order API replaced by a reflection proxy that records each order request and answers with a
 * chosen result or HTTP error. Every scope and dispatcher handed in is Unconfined, so that work
 * runs inline on the calling thread, and idling the main looper flushes anything posted there.
 * Each test then checks the request sent, the orders or events the model emits, and whether the
 * repository's cart survives.
 */
package com.alsaria.zap.cafemesra.checkout

import android.app.Application
import android.os.Looper
import app.di.ZapDatabaseFactory
import app.dispatch.DispatcherProvider
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.network.services.ApplicableOffersService
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import my.setel.client.api.otac.OtacApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.model.orders.PaymentMetaData
import my.setel.client.model.store_orders.CafeMesraCreateOrderInputDto
import my.setel.client.model.store_orders.OrderDto
import my.setel.client.model.store_orders.ShopInCarOrderStatusEnum
import my.setel.client.model.stores.StoreItem
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Proxy
import java.math.BigDecimal
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

    /**
     * JUnit builds a fresh test instance for each test, so each test gets its own database, which
     * close() shuts after it.
     */
    private val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    /**
     * Every request passed to createCafeMesraOrder, in call order; it starts empty in each test.
     */
    private val placed = mutableListOf<CafeMesraCreateOrderInputDto>()
    /**
     * Two lattes; a placed order must carry itemId latte with quantity 2.
     */
    private val cart = listOf(StoreItem(itemId = "latte", price = BigDecimal("9.90"), selectedQuantity = 2))

    private fun repo(answer: () -> Any): CafeMesraRepo {
        // Any API method other than createCafeMesraOrder throws, so an unexpected call fails the
        // test; answer's result becomes the API's return value, and an exception it throws becomes
        // the API failure.
        val api = Proxy.newProxyInstance(StoreOrdersApi::class.java.classLoader, arrayOf(StoreOrdersApi::class.java)) { _, method, args ->
            if (method.name != "createCafeMesraOrder") throw UnsupportedOperationException(method.name)
            placed += args[0] as CafeMesraCreateOrderInputDto
            answer()
        } as StoreOrdersApi
        // The OTAC API is not expected to be used and throws if it is.
        val orders = StoreOrderService(api, answering<OtacApi> { throw UnsupportedOperationException(it) }).apply {
            jsonConverter = GsonJsonConverter(Gson())
            application = RuntimeEnvironment.getApplication()
        }
        // Each repository starts holding the shared two-latte cart.
        return CafeMesraRepo(
            CoroutineScope(Dispatchers.Unconfined),
            answering<DispatcherProvider> { Dispatchers.Unconfined },
            blank(StoresService::class.java),
            orders,
            blank(ApplicableOffersService::class.java),
            database,
            blank(PreferenceStore::class.java),
            database.getCafeMesraStoreInfoDao(),
        ).apply { storeItems = cart }
    }

    /**
     * The wallet repository answers only observeWallet, with a Visa card whose cardId card-7 must
     * reach the order's payment metadata; analytics are switched off.
     */
    private fun model(repo: CafeMesraRepo) = CheckoutViewModel(
        repo,
        answering<WalletRepository> { name ->
            if (name == "observeWallet") MutableStateFlow(Wallet(id = "visa", type = WalletType.VISA_CARD, cardId = "card-7"))
            else throw UnsupportedOperationException(name)
        },
        blank(
            AnalyticManager::class.java,
            "analyticsEnabled\$delegate" to lazyOf(false),
            "brazeService" to answering<BrazeUserGateway> { null },
        ),
    )

    /**
     * Builds an answer that fails with a 400 whose JSON body carries the given errorCode, for the
     * model to turn into a checkout event.
     */
    private fun rejected(code: String): () -> Any = {
        throw HttpException(Response.error<Any>(400, """{"errorCode":"$code","message":"Rejected"}""".toResponseBody()))
    }

    @Test
    fun aPickupOrderIsPaidByTheChosenCardAndEmptiesTheCart() {
        val order = OrderDto(orderId = "order-1", status = ShopInCarOrderStatusEnum.CREATED, pumpId = 0, paymentProvider = "card")
        val repo = repo { listOf(order) }
        val model = model(repo)
        val orders = mutableListOf<OrderDto>()
        // Collection starts before placeOrder so that the emitted order is caught.
        CoroutineScope(Dispatchers.Unconfined).launch { model.orders.collect { orders += it } }

        model.placeOrder("123456")
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if more than one order was sent.
        val input = placed.single()
        assertEquals(listOf("latte" to 2), input.cart?.map { it.itemId to it.quantity })
        assertEquals("card" to PaymentMetaData("card-7"), input.paymentProvider to input.paymentMetaData)
        // The PIN given to placeOrder is sent unchanged, and the fulfilment method is pickUp.
        assertEquals("123456" to "pickUp", input.pin to input.fulfilmentMethod)
        assertEquals(listOf(order), orders)
        // A successful order clears the cart.
        assertNull(repo.storeItems)
    }

    @Test
    fun anOrderPlacedWhileThePlaceOrderScreenIsStoppedReachesItWhenItStartsAgain() {
        val order = OrderDto(orderId = "order-2", status = ShopInCarOrderStatusEnum.CREATED, pumpId = 0, paymentProvider = "card")
        val model = model(repo { listOf(order) })
        // The order is placed before anyone collects orders.
        model.placeOrder("123456")
        shadowOf(Looper.getMainLooper()).idle()

        val orders = mutableListOf<OrderDto>()
        // This first collector arrives late yet must still receive the order placed earlier, so
        // model.orders has to keep it for a collector that subscribes afterwards.
        CoroutineScope(Dispatchers.Unconfined).launch { model.orders.collect { orders += it } }
        assertEquals(listOf(order), orders)
    }

    @Test
    fun aWrongPinKeepsTheCartButAClosedOutletDropsIt() {
        val events = mutableListOf<CheckoutEvent>()
        // A rejection with errorCode 1302007 is expected to surface as InvalidPin and to leave the
        // cart as it was.
        val wrongPin = repo(rejected("1302007"))
        // Both models report into one list, and the assertion expects this first model's event
        // before the second's.
        model(wrongPin).also { m -> CoroutineScope(Dispatchers.Unconfined).launch { m.events.collect { events += it } } }.placeOrder("000000")
        // A rejection with errorCode 1301020 is expected to surface as OutletNotAvailable and to
        // clear the cart.
        val closed = repo(rejected("1301020"))
        model(closed).also { m -> CoroutineScope(Dispatchers.Unconfined).launch { m.events.collect { events += it } } }.placeOrder("123456")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(CheckoutEvent.InvalidPin, CheckoutEvent.OutletNotAvailable), events)
        assertEquals(cart, wrongPin.storeItems)
        assertNull(closed.storeItems)
    }

    @Test
    fun anEmptyCartPlacesNoOrder() {
        // With an empty cart, placeOrder must return without calling the API, so placed stays
        // empty.
        model(repo { emptyList<OrderDto>() }.apply { storeItems = emptyList() }).placeOrder("123456")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<CafeMesraCreateOrderInputDto>(), placed)
    }
}
