/*
 * Drives the one-tap fuel view model's startPurchase through its wallet checks. It reads which
 * validation result the model emits and what the model writes to the fuel purchase repository. The
 * fuel repository proxy answers the fuel types flow and a one-tap config that allows wallet
 * payment, and records every other call's first argument in saved, keyed by method name. Each
 * model starts with one-tap settings for a fixed amount of 50 paid from the given wallet. The
 * tests wait with settle for the asynchronous outcome before asserting.
 */
package com.alsaria.zap.fuel.onetap

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import app.model.OneTapFuelSettings
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.OneTapFuelVariableConfig
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import com.securepreferences.SecurePreferences
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.EmptyResponse
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.blacklist.FraudProfileDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import repository.CustomerLimitationRepository
import repository.FleetFuelRepository
import repository.FuelSubsidyRepository
import repository.MaintenanceRepository
import repository.MaintenanceState
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTapFuelPurchaseTest {

    /** The purchase details that the fuel purchase flow reads, as the view model writes them. */
    private val saved = mutableMapOf<String, Any?>()

    /**
     * For any other method, put records the call and returns the previous value; let discards that
     * value, so the call answers null.
     */
    private val fuelRepo = Proxy.newProxyInstance(FuelPurchaseRepository::class.java.classLoader, arrayOf(FuelPurchaseRepository::class.java)) { _, method, args ->
        when (method.name) {
            "getFuelTypesFlow" -> MutableStateFlow(emptyList<Any>())
            "getOneTapFuelConfig" -> OneTapFuelVariableConfig(enabled = true, paymentMethods = listOf(OneTapFuelResponse.PaymentMethodType.WALLET))
            else -> saved.put(method.name, args?.firstOrNull()).let { null }
        }
    } as FuelPurchaseRepository

    /**
     * Builds the view model with the collaborators that the purchase path reads. The wallet
     * repository observes the same wallet that the settings name.
     */
    private fun model(wallet: Wallet): OneTapFuelViewModel {
        val app = RuntimeEnvironment.getApplication()
        // The account repository's preference manager is given real secure preferences on the test
        // application.
        val accounts = blank(
            AccountRepository::class.java,
            "badgeFlow" to MutableStateFlow(null),
            "badgeState" to MutableStateFlow(null),
            "preferences" to blank(PreferenceManager::class.java, "prefs" to SecurePreferences(app, "test", "one_tap_purchase_test_prefs")),
        )
        // Any other wallet call answers null, and the payment state flow is empty, so no payment
        // state ever arrives.
        val wallets = answering<WalletRepository> { name ->
            when (name) {
                "observeWallet" -> MutableStateFlow(wallet)
                "observePaymentMethods" -> flowOf(emptyList<Any>())
                "observePaymentState" -> emptyFlow<Any>()
                else -> null
            }
        }
        // The customer limitation check lets the amount through, and the user may top up.
        val limits = answering<CustomerLimitationRepository> { name ->
            if (name == "readCurrentUserFraudProfile") Either.Value(FraudProfileDto()) else Either.Value(EmptyResponse())
        }
        return OneTapFuelViewModel(
            accounts,
            limits,
            blank(StationRepo::class.java, "currentStationFlow" to MutableStateFlow(null)),
            wallets,
            answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
            blank(ShopInCarRepo::class.java),
            fuelRepo,
            answering<CirclesRepository> { null },
            blank(FleetFuelRepository::class.java),
            blank(FuelSubsidyRepository::class.java),
            quietAnalytics(),
            featureManager(FeatureFlag.FuelSubsidyFuelTypes to mapOf("supportedFuelTypes" to emptyList<String>()), json = GsonJsonConverter(Gson())),
            blank(PreferenceStore::class.java),
        ).apply {
            // Set after construction: a fixed amount of 50 from the given wallet, which each
            // test's balance is measured against.
            oneTapSettings = OneTapFuelSettings(enabled = true, type = OneTapFuelResponse.FuelAmountType.AMOUNT, value = BigDecimal("50"), wallet = wallet)
        }
    }

    /**
     * Subscribes to validation events in the model's own scope before the purchase starts, then
     * waits until one arrives. single() fails the test if more than one result was collected by
     * then.
     */
    private fun OneTapFuelViewModel.outcomeOfPurchase(): OneTapFuelValidationResult {
        val events = mutableListOf<OneTapFuelValidationResult>()
        viewModelScope.launch { validationEvents.collect { events += it } }
        startPurchase("station-1", "3", isFullTank = false)
        settle { events.isNotEmpty() }
        return events.single()
    }

    @Test
    fun aWalletThatCoversTheSavedAmountSavesThePurchaseAndGoesOnToFuel() {
        // A balance of 80 covers the amount of 50, so the purchase goes ahead.
        val wallet = Wallet(id = "w-1", type = WalletType.SETEL, balance = BigDecimal("80"), isEnabled = true)

        assertEquals(OneTapFuelValidationResult.ReadyToFuel("station-1"), model(wallet).outcomeOfPurchase())
        // Both values were recorded by the proxy under their setter names.
        assertEquals("3", saved["setPumpNumber"])
        assertEquals(BigDecimal("50"), saved["setFuelAmount"])
    }

    @Test
    fun aWalletShortOfTheAmountIsOfferedTheShortfallRoundedUpToTheSen() {
        // The third decimal place in the balance tests the rounding of the shortfall.
        val wallet = Wallet(id = "w-1", type = WalletType.SETEL, balance = BigDecimal("30.004"), isEnabled = true)

        // The cast fails the test if any other result is emitted.
        val offer = model(wallet).outcomeOfPurchase() as OneTapFuelValidationResult.InsufficientBalanceWallet
        // 50.00 less the balance rounded up to 30.01.
        assertEquals(BigDecimal("19.99"), offer.topUpAmount)
        // The customer limitation repository answers every check with success, and a top-up is
        // offered.
        assertEquals(true, offer.isTopupAvailable)
    }

    @Test
    fun aVolumeOrderWithoutAPriceAsksForThePricesAndHidesTheLoader() {
        val wallet = Wallet(id = "w-1", type = WalletType.SETEL, balance = BigDecimal("80"), isEnabled = true)
        val model = model(wallet)
        // Switching the type to VOLUME leaves the model with no price to use, so it is expected to
        // ask for prices instead of emitting a result.
        model.oneTapSettings = model.oneTapSettings!!.copy(type = OneTapFuelResponse.FuelAmountType.VOLUME)

        model.startPurchase("station-1", "3", isFullTank = false)
        // Waits until the proxy has recorded a getFuelPrices call; its first argument is the
        // station id.
        settle { "getFuelPrices" in saved }

        assertEquals("station-1", saved["getFuelPrices"])
        // Loading must be off once the price request is made.
        assertEquals(false, model.getLoadingEvent().value)
    }
}
