/*
 * Checks how the fuel purchase view model turns order status updates into screen states and into
 * the fragment results it sends. The fuel repository proxy keeps the current order in a
 * MutableStateFlow: updateFuelOrderStatus and setOrderId rewrite it, and the getters return it. A
 * test therefore changes the status by calling updateFuelOrderStatus and waits with settle until
 * the model's status flow holds that same instance. The model is built once per test instance and
 * initialized as if restored from saved state. The order status tracker shares the fuel repository
 * and the feature manager with it.
 */
package com.alsaria.zap.fuel.purchase

import analytics.api.TopicHolder
import android.app.Application
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import app.remote.fetch.PubsubEntityCache
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.data.repo.FuelRepoImpl.Companion.toFuelProgressStatus
import com.alsaria.zap.manager.ConnectivityListenerManager
import com.alsaria.zap.manager.WorkSyncScheduler
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import fuel.orders.OrderStatusPoller
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import my.setel.client.model.orders.ReadOrderSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import repository.FleetFuelRepository
import testing.answering
import testing.blank
import testing.featureManager
import testing.hosted
import testing.quietAnalytics
import testing.settle
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FuelPurchaseViewModelTest {

    /**
     * Shared by the proxy and the tests, which edit the fuel type and the one-tap flag directly.
     */
    private val order = MutableStateFlow(CurrentFuelOrder())

    /** The order store: the status updates that pub/sub and polling hand it replace the order's status. */
    private val fuelRepo = Proxy.newProxyInstance(
        FuelPurchaseRepository::class.java.classLoader,
        arrayOf(FuelPurchaseRepository::class.java),
    ) { _, method, args ->
        when (method.name) {
            "getFuelAmount" -> order.value
            "getFuelAmountFlow" -> order
            "updateFuelOrderStatus" -> order.update {
                // The three arguments are the status, the response body and the domain error, in
                // that order.
                it.copy(status = args[0] as FuelPurchaseState, responseBody = args[1] as ReadOrderSuccess?, domainError = args[2] as DomainError?)
            }
            "setOrderId" -> order.update { it.copy(orderId = args[0] as String?) }
            // A one-tap order waits this long before it is placed: longer than any test.
            "getOneTapFuelConfig" -> OneTapFuelVariableConfig(connectingPumpDelayMs = 60_000L)
            else -> null
        }
    } as FuelPurchaseRepository

    /**
     * One feature manager serves the model, the status tracker and the connectivity listener.
     */
    private val features = featureManager()
    private val accounts = blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null))

    /**
     * Initialized with no order id as a restored instance;
     * aNewOrderAsksForThePinWhoseScreenPlacesIt calls initialize again without that flag.
     */
    private val model = FuelPurchaseViewModel(
        accounts,
        fuelRepo,
        blank(StationRepo::class.java),
        blank(ShopInCarRepo::class.java),
        answering<WalletRepository> { null },
        quietAnalytics(),
        blank(WorkSyncScheduler::class.java),
        OrderStatusTracker(accounts, blank(PubsubEntityCache::class.java), blank(OrderStatusPoller::class.java), fuelRepo, features),
        "device-1",
        ConnectivityListenerManager(RuntimeEnvironment.getApplication(), features),
        blank(FleetFuelRepository::class.java),
        blank(PreferenceStore::class.java),
        GsonJsonConverter(Gson()),
        features,
        TopicHolder(),
        answering<BrazeUserGateway> { name -> if (name == "observeOfferBanners") MutableStateFlow(emptyList<Any>()) else null },
    ).apply { initialize(orderId = null, isSavedInstanceState = true) }

    /**
     * Waits on identity, so the model must show this very status instance and not just an equal
     * one.
     */
    private fun orderBecomes(status: FuelPurchaseState, body: ReadOrderSuccess? = null) {
        fuelRepo.updateFuelOrderStatus(status, body)
        settle { model.getStatusFlow().value === status }
    }

    @Test
    fun thePumpStagesOfTheOrderShowWithTheAnimationOfItsFuel() {
        // Diesel and a missing fuel type must give the two pump stages their own animation
        // resources.
        order.update { it.copy(fuelType = FuelType.DIESEL) }
        orderBecomes(FuelPurchaseState.FuelReady)
        assertEquals(2131951643, model.getStatusFlow().value.uiState.purchaseAnimationResId)

        order.update { it.copy(fuelType = null) }
        orderBecomes(FuelPurchaseState.FuelStarted)
        assertEquals(2131951646, model.getStatusFlow().value.uiState.purchaseAnimationResId)
    }

    @Test
    fun aReadErrorNamingTheUsersCancelIsACancelWhileAnyOtherShowsTheError() {
        // The error message names the user's cancel, so the model is expected to show
        // CancelSuccess instead of the read error. The wait therefore does not go through
        // orderBecomes.
        fuelRepo.updateFuelOrderStatus(FuelPurchaseState.ErrorReadOrder, ReadOrderSuccess(errorMessage = "canceled BY user"))
        settle { model.getStatusFlow().value === FuelPurchaseState.CancelSuccess }

        // Another status comes between the two read errors before the second one is sent.
        orderBecomes(FuelPurchaseState.FuelStarted)
        orderBecomes(FuelPurchaseState.ErrorReadOrder, ReadOrderSuccess(errorMessage = "Pump offline"))
        // With any other message the read error is shown as it is.
        assertSame(FuelPurchaseState.ErrorReadOrder, model.getStatusFlow().value)
    }

    @Test
    fun aCancelledOneTapOrderTellsTheHomeCardToRefreshItsPumps() {
        // Set before hosting, so the fragment sees a one-tap order from the start.
        order.update { it.copy(isOneTapFuel = true) }
        val activity = themedActivity().setup().get()
        var told = 0
        // Counts each result sent under the one-tap cancel key.
        activity.supportFragmentManager.setFragmentResultListener("fuel_purchase_request_key_cancel_success_one_tap", activity) { _, _ -> told++ }
        hosted(FuelPurchaseFragment(), lazy { model }, activity = activity)

        orderBecomes(FuelPurchaseState.CancelSuccess)
        // Passes once a result has been sent for the cancel.
        settle { told == 1 }
    }

    @Test
    fun aSmartpayCardRefusedDuringThePurchaseTellsTheHomeScreen() {
        // A one-tap order opens no PIN screen, which needs a navigation host.
        order.update { it.copy(isOneTapFuel = true) }
        val activity = themedActivity().setup().get()
        var told = 0
        activity.supportFragmentManager.setFragmentResultListener("request_key_smartpay_error_during_purchase", activity) { _, _ -> told++ }
        hosted(FuelPurchaseFragment(), lazy { model }, activity = activity)

        // A card order's cancel is no Smartpay error; a Smartpay order's expired card is.
        orderBecomes(ReadOrderSuccess(orderStatus = ReadOrderSuccess.OrderStatusEnum.CANCELED, errorMessage = "CARD_HAS_EXPIRED").toFuelProgressStatus())
        orderBecomes(FuelPurchaseState.FuelStarted)
        // Neither the card order's cancel nor the start of fuelling sends the result.
        assertEquals(0, told)
        orderBecomes(ReadOrderSuccess(orderStatus = ReadOrderSuccess.OrderStatusEnum.CANCELED, paymentProvider = "smartpay", errorMessage = "CARD_HAS_EXPIRED").toFuelProgressStatus())
        // Only the order whose payment provider is named in its body sends the result.
        settle { told == 1 }
    }

    @Test
    fun aNewOrderAsksForThePinWhoseScreenPlacesIt() {
        // A second initialize without the saved-instance flag starts a new order, which must first
        // ask for the PIN.
        model.initialize(orderId = null)
        settle { model.getStatusFlow().value === FuelPurchaseState.RequirePin }
    }
}
