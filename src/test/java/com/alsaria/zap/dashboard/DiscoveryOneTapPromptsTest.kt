/*
 * Drives the one-tap fuel prompts on DiscoveryFragment and checks where each answer lands: a
 * ReadyToFuel result on the shared events flow, the view model's private lastPurchase triple, or
 * an updateOneTapFuelSettings call through the account API. Every test builds the screen through
 * discovery, which swaps in the single oneTap model before the fragment is hosted, so the prompts
 * and the assertions read the same object. Prompts are answered either by tapping a sheet button
 * or by setting a fragment result on the child fragment manager. In the second case the main
 * looper is idled before asserting.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.model.Account
import app.model.OneTapFuelSettings
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.fuel.onetap.OneTapFuelValidationResult
import com.alsaria.zap.fuel.onetap.OneTapFuelViewModel
import com.alsaria.zap.fuel.onetap.OneTapPumpsState
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.utils.UniqueIdGenerator
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.accounts.OneTapFuelResponse.FuelAmountType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.call
import testing.hosted
import testing.injected
import testing.memoryDatabase
import testing.resumedWithoutView
import testing.tapSheetButton

/** The one-tap card's prompts: each answer reaches the manager that the home screen listens on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscoveryOneTapPromptsTest {

    /**
     * With replay = 1 the replayCache holds only the latest emitted result, so the assertion in
     * the first test compares against a one-element list.
     */
    private val events = MutableSharedFlow<OneTapFuelValidationResult>(replay = 1)
    /**
     * The one-tap model is built with only these fields filled in: a current station id of
     * station-1 matching the screen's selected station, and the events flow above standing in for
     * its validation events.
     */
    private val oneTap = blank(
        OneTapFuelViewModel::class.java,
        "shopInCarRepo" to blank(ShopInCarRepo::class.java),
        "pumpsUiState" to MutableStateFlow(OneTapPumpsState(currentStationId = "station-1")),
        "_validationEvents" to events,
    )
    /**
     * Reflective handle on the model's private lastPurchase field. Tests either seed it before a
     * prompt or read it after one, expecting a (station id, pump id, Boolean) triple.
     */
    private val lastPurchase = OneTapFuelViewModel::class.java.getDeclaredField("lastPurchase").apply { isAccessible = true }

    /** The home screen, its result listeners registered, with [oneTap] as its one-tap card's model. */
    private fun discovery(pump: String? = null, accounts: AccountRepository = blank(AccountRepository::class.java)): DiscoveryFragment {
        // Reuses the dashboard builder from DashboardViewModelTest. The dunning call answers
        // Value(null), and the caller may supply its own account repository for the settings test.
        val dashboard = with(DashboardViewModelTest()) { dashboard(evChargingRepo(), dunning = answering { Either.Value(null) }, accounts = accounts) }
        // The pump passed here becomes the middle element of the triple that the purchase prompts
        // leave in lastPurchase, for example "3" in Triple("station-1", "3", false).
        dashboard.selectedPumpId = pump
        // Its id station-1 is the first element every expected triple and ReadyToFuel carry.
        dashboard.selectedStation = Station(id = "station-1", name = "Station 1", address = "Jalan 1", createdDate = Date(0), updatedDate = Date(0))
        val screen = DiscoveryFragment()
        // Replaces the Kotlin property delegate behind oneTapFuelViewModel with lazyOf(oneTap).
        // This must happen before hosting so the fragment never creates its own model.
        DiscoveryFragment::class.java.getDeclaredField("oneTapFuelViewModel\$delegate").apply { isAccessible = true }.set(screen, lazyOf(oneTap))
        // The screen is hosted at CREATED and then passed through resumedWithoutView. The fragment
        // that comes back is the one each test drives.
        return hosted(screen, lazyOf(dashboard), Lifecycle.State.CREATED).resumedWithoutView()
    }

    @Test
    fun theLinkedCardBalancePromptGoesOnToFuelWithTheCard() {
        // Seeded before the screen exists, so the disclaimer's positive button has a previous
        // purchase to continue from.
        lastPurchase.set(oneTap, Triple("station-1", "3", false))
        val screen = discovery()

        // Calls the private prompt by name with a pre-auth amount of 10.
        screen.call("showPreAuthDisclaimer", BigDecimal.TEN)
        screen.tapSheetButton("button_positive")

        // The only value expected on the events flow is ReadyToFuel for the seeded station.
        assertEquals(listOf(OneTapFuelValidationResult.ReadyToFuel("station-1")), events.replayCache)
    }

    @Test
    fun theCardlessFuelTypesPromptStartsThePurchaseAgainOnTheSelectedPump() {
        // No lastPurchase seed here. The expected triple must be built from the dashboard's
        // selected station and pump 3.
        val screen = discovery(pump = "3")

        screen.call("showCardlessFuelTypes", emptyList<FuelType>(), true)
        screen.tapSheetButton("button_positive")

        // The false third element is what the test expects after the cardless prompt's positive
        // button.
        assertEquals(Triple("station-1", "3", false), lastPurchase.get(oneTap))
    }

    @Test
    fun agreeingToTheSubsidyBreakdownStartsThePurchaseAgain() {
        val screen = discovery(pump = "3")

        // The breakdown sheet's agree button sends its custom data, which showFuelSubsidyBreakdown sets.
        screen.childFragmentManager.setFragmentResult("request_key_agree_to_pay", bundleOf("bundle_key_is_pay_with_wallet_balance" to false))
        // Runs the work queued on the main looper so the restarted purchase has written
        // lastPurchase before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // The bundle carried false for the wallet-balance key, and the triple's last element is
        // expected to be false as well.
        assertEquals(Triple("station-1", "3", false), lastPurchase.get(oneTap))
    }

    @Test
    fun eitherAnswerToTheAutoEnablePromptSavesTheOneTapSettingsAsTheUsersOwn() {
        val calls = Calls()
        // Auto-enabled settings, with a fixed amount of 50 on RON95, sit on the account in
        // badgeState.
        val settings = OneTapFuelSettings(enabled = true, type = FuelAmountType.AMOUNT, value = BigDecimal(50), fuelType = "RON95", hasBeenAutoEnabled = true)
        // The repository gets a badge state holding that account, an account service over a fake
        // AccountsApi that records each call in calls and answers enabled = true, and a loyalty
        // DAO from an in-memory database.
        val accounts = blank(
            AccountRepository::class.java,
            "badgeState" to MutableStateFlow(Account(accountId = "account-1", phone = "60123456789", oneTapFuelSettings = settings)),
            "accountApiService" to AccountApiService(api<AccountsApi>(calls) { _, _ -> OneTapFuelResponse(enabled = true) }, blank(UniqueIdGenerator::class.java), "device-1").injected(),
            "accountDao" to memoryDatabase().getLoyaltyDao(),
        )
        // The custom repository is passed through to the dashboard, so the prompt's answers reach
        // this fake API.
        val screen = discovery(accounts = accounts)

        // The prompt's confirm and not-now buttons send these keys (showOneTapAutoEnableConfirmation).
        for (key in listOf("request_key_confirm_one_tap_auto_enable", "request_key_cancel_one_tap_auto_enable")) {
            // Each key is sent once and the looper idled, so the two answers are handled one after
            // the other.
            screen.childFragmentManager.setFragmentResult(key, bundleOf())
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The expected DTO copies enabled, type (as the string AMOUNT), value and fuel type from
        // the settings and adds isFullTank = false. No auto-enabled flag is carried.
        val saved = OneTapFuelDto(enabled = true, type = "AMOUNT", value = BigDecimal(50), isFullTank = false, fuelType = "RON95")
        // One recorded call per answer, each with the same DTO as its only argument. This shows
        // confirming and declining both save identical settings.
        assertEquals(listOf(listOf(saved), listOf(saved)), calls.of("updateOneTapFuelSettings"))
    }
}
