/*
 * Checks the totals, discount quotes, limit events and error reporting of
 * ShopInCarCheckoutViewModel over a real ShopInCarRepo. The repo runs its coroutines on
 * Dispatchers.Unconfined and keeps its state in a Robolectric database. It sends discount requests
 * through a real StoreOrderService, whose fake StoreOrdersApi records each call in quotes and
 * answers with whatever the quote function returns. Each test sets the trigger, fuel amount and
 * cart on the repo and builds a fresh view model. It then starts a recalculation or a debounced
 * update, and idles the main looper or settles before reading totals or collected emissions.
 */
package com.alsaria.zap.shopincar.checkout

import android.app.Application
import android.os.Looper
import app.di.ZapDatabaseFactory
import app.dispatch.DispatcherProvider
import app.model.AppVariable
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.fuel.purchase.select.FuelAmountType
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.StoreOrderService
import com.alsaria.zap.network.services.StoresService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.shopincar.order.FuelAmount
import com.alsaria.zap.utils.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.api.otac.OtacApi
import my.setel.client.api.store_orders.StoreOrdersApi
import my.setel.client.model.store_orders.DiscountCalculationResultDto
import my.setel.client.model.stores.Store
import my.setel.client.model.blacklist.AccumulationDto
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.stores.StoreItem
import my.setel.client.model.stores.StoreTriggerEventEnum
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import payqr.PurchaseLimit
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.MaintenanceState
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.injected
import testing.refused
import testing.settle
import java.math.BigDecimal
import testing.storedVariables

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInCarCheckoutViewModelTest {

    private val database = ZapDatabaseFactory.provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun close() = database.close()

    /** No flag variable is stored, so every flag takes its fallback. */
    private val noVariables = storedVariables()

    /**
     * FeatureManager reads its variables through a blank CartRepo, and its error body parser
     * answers null to every call.
     */
    private val featureManager = FeatureManager(
        RuntimeEnvironment.getApplication(),
        answering<ErrorBodyParser> { null },
        blank(CartRepo::class.java, "appVariablesDao" to noVariables),
    )

    /** The discount quotes asked of the server, and what it answers. */
    private val quotes = Calls()
    /**
     * Throws unless a test sets it, so a test that did not plan for a quote cannot get one by
     * accident.
     */
    private var quote: () -> DiscountCalculationResultDto = { throw UnsupportedOperationException() }

    /**
     * The unconfined scope and dispatcher run the repo's coroutines on the calling thread. The
     * stores service is a blank instance.
     */
    private val shopInCarRepo = ShopInCarRepo(
        CoroutineScope(Dispatchers.Unconfined),
        answering<DispatcherProvider> { Dispatchers.Unconfined },
        blank(StoresService::class.java),
        StoreOrderService(
            api<StoreOrdersApi>(quotes) { _, _ -> quote() },
            api<OtacApi> { name, _ -> throw UnsupportedOperationException(name) },
        ).injected(),
        featureManager,
        database,
        blank(PreferenceManager::class.java),
    )

    /**
     * Builds a fresh model per call, so no state carries from one test's recalculation into
     * another. The second dependency answers observeWalletList with an empty list, fetchWallet
     * with success and shouldShowScreen with false, and throws on any other call.
     */
    private fun checkoutViewModel() = ShopInCarCheckoutViewModel(
        blank(StationRepo::class.java),
        answering { name ->
            when (name) {
                "observeWalletList" -> flowOf(emptyList<Any>())
                "fetchWallet" -> Either.Value(Unit)
                "shouldShowScreen" -> false
                else -> throw UnsupportedOperationException(name)
            }
        },
        answering { throw UnsupportedOperationException(it) },
        answering { MutableStateFlow(MaintenanceState()) },
        blank(AccountRepository::class.java),
        // No restriction is read, so the limit check emits nothing.
        answering { null },
        shopInCarRepo,
        blank(VehicleRepo::class.java),
        answering { MutableStateFlow(false) },
        answering { throw UnsupportedOperationException(it) },
        featureManager,
        blank(AnalyticManager::class.java),
        blank(com.alsaria.zap.location.LocationRequester::class.java),
    )

    /**
     * Sets the trigger, a 30.00 fuel amount and the cart, then returns the total that a new model
     * computes.
     */
    private fun totalFor(trigger: StoreTriggerEventEnum): BigDecimal {
        shopInCarRepo.triggerEvent = trigger
        shopInCarRepo.fuelAmount = FuelAmount(BigDecimal.ZERO, BigDecimal("30.00"), BigDecimal("30.00"), BigDecimal.ZERO, FuelAmountType.RINGGIT)
        // 10.00 plus 0.60 tax, twice.
        shopInCarRepo.cartItems = listOf(StoreItem(itemId = "item-1", price = BigDecimal("10.00"), tax = BigDecimal("0.60"), selectedQuantity = 2))
        val model = checkoutViewModel()
        // Idling the main looper lets the recalculation finish before the total is read.
        model.recalculateTotal()
        shadowOf(Looper.getMainLooper()).idle()
        return model.getTotalAmount()
    }

    @Test
    fun aShopWhileFuellingCheckoutAddsTheFuelAmountToTheCart() {
        // The 21.20 cart plus the 30.00 fuel amount gives 51.20.
        assertEquals(BigDecimal("51.20"), totalFor(StoreTriggerEventEnum.SHOP_WHILE_FUELLING))
    }

    @Test
    fun aShopOnlyCheckoutPaysTheCartAlone() {
        // The 30.00 fuel amount is left out, leaving only the 21.20 cart.
        assertEquals(BigDecimal("21.20"), totalFor(StoreTriggerEventEnum.SHOP_ONLY))
    }

    @Test
    fun aCartPastTheDailyChargeLimitReportsTheLimitAndWhatIsSpent() {
        shopInCarRepo.triggerEvent = StoreTriggerEventEnum.SHOP_ONLY
        shopInCarRepo.cartItems = listOf(StoreItem(itemId = "item-1", price = BigDecimal("10.00"), tax = BigDecimal("0.60"), selectedQuantity = 2))
        // The test expects this entry to be read as 90 already spent against a limit of 100.
        // Adding the 21.20 cart gives 111.20, past the limit.
        val daily = AccumulationDto(BigDecimal("90"), null, BigDecimal("100"), null, BigDecimal("500"))
        val model = checkoutViewModel()
        model.setStateRestriction(StateRestrictionResponse(accumulations = listOf(daily), accumulation = daily))
        val limits = mutableListOf<PurchaseLimit>()
        // Collection starts before recalculateTotal, so the limit event the recalculation emits is
        // caught.
        CoroutineScope(Dispatchers.Unconfined).launch { model.accumulationEventsFlow.collect { limits += it } }

        model.recalculateTotal()
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one event arrives, carrying the limit and the amount spent before this cart.
        assertEquals(listOf(PurchaseLimit.DailyCharge(chargeLimit = BigDecimal("100"), chargeAccumulation = BigDecimal("90"))), limits)
    }

    /**
     * A shop-only cart of 21.20 at store-1, shared by the discount tests.
     */
    private fun shopOnlyCart() {
        shopInCarRepo.triggerEvent = StoreTriggerEventEnum.SHOP_ONLY
        shopInCarRepo.currentStore = Store(storeId = "store-1")
        shopInCarRepo.cartItems = listOf(StoreItem(itemId = "item-1", price = BigDecimal("10.00"), tax = BigDecimal("0.60"), selectedQuantity = 2))
    }

    @Test
    fun aDiscountQuoteSetsTheTotalsThatTheCheckoutShows() {
        shopOnlyCart()
        // The server quotes 21.20 before discount, 2.00 off and 19.20 to pay.
        quote = { DiscountCalculationResultDto(originalTotalAmount = BigDecimal("21.20"), discountAmount = BigDecimal("2.00"), totalAmount = BigDecimal("19.20")) }
        val model = checkoutViewModel()
        val results = mutableListOf<DiscountCalculationResultDto>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.getDiscountCalculationFlow().collect { results += it } }

        // The update is debounced, so settle polls until the quote arrives instead of idling once.
        model.triggerDebouncedUpdate(false)
        settle { results.isNotEmpty() }

        // The total to pay takes the quote's total, pendingAmount takes its discount, and
        // displayTotal takes the original amount.
        assertEquals(BigDecimal("19.20"), model.getTotalAmount())
        assertEquals(BigDecimal("2.00"), model.pendingAmount)
        assertEquals(BigDecimal("21.20"), model.displayTotal)
    }

    @Test
    fun aFailingDiscountQuoteIsAskedAgainThenReportedOnce() {
        shopOnlyCart()
        // Three untaxed items at 10.00 each replace the cart.
        shopInCarRepo.cartItems = listOf("item-1", "item-2", "item-3").map { StoreItem(itemId = it, price = BigDecimal("10.00"), selectedQuantity = 1) }
        // Every quote request is refused with status 500.
        quote = { refused(500) }
        val model = checkoutViewModel()
        val errors = mutableListOf<Any>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }

        model.triggerDebouncedUpdate(false)
        // Settle waits for the first error. Idling afterwards lets any further retries or errors
        // run before the counts are taken.
        settle { errors.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()

        // Three items in the cart: the quote is still asked once and again three times.
        assertEquals(4, quotes.of("calculateCheckoutDiscount").size)
        // The four failed requests surface as a single error, and no discount is left pending.
        assertEquals(1, errors.size)
        assertEquals(BigDecimal.ZERO, model.pendingAmount)
    }
}
