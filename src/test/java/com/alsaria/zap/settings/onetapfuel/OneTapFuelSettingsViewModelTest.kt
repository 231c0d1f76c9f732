/*
 * Tests OneTapFuelSettingsViewModel's saving of one-tap fuel settings and how it matches amounts
 * to presets. model() wires in an in-memory database and an AccountsApi that records each
 * updateOneTapFuelSettings body in sent and refuses every other call with 500. It also gives a
 * fuel repository offering only primax95 and a subsidy members API that refuses every call with
 * 404. Each test first waits with settle until the loading event clears, and collects events and
 * errors on Unconfined so each emission is recorded as soon as it is emitted.
 */
package com.alsaria.zap.settings.onetapfuel

import android.app.Application
import app.model.Account
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.FuelType
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.FuelSubsidyMembersService
import com.alsaria.zap.network.services.FuelSubsidyService
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.settings.onetapfuel.model.OneTapFuelItem
import com.alsaria.zap.utils.UniqueIdGenerator
import com.securepreferences.SecurePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.orders.UserFuelOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.injected
import testing.inline
import testing.memoryDatabase
import testing.quietAnalytics
import testing.refused
import testing.settle
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneTapFuelSettingsViewModelTest {

    /**
     * Each test instance gets its own in-memory database, and close() shuts it after the test.
     */
    private val database = memoryDatabase()

    @After
    fun close() = database.close()

    /**
     * The only fuel type offered. Its apiKey is the value the saved body must carry.
     */
    private val primax95 = FuelType(titleRes = R.string.fuel_type, apiKey = "PRIMAX_95", currentPrice = BigDecimal("2.05"))
    /**
     * Bodies are recorded before a refusal is raised. That is why the refused test still sees one
     * entry here.
     */
    private val sent = mutableListOf<OneTapFuelDto>()

    /** The signed-in user, the station's fuel types and a server that answers the settings link unless [refuseLink]. */
    private fun model(refuseLink: Boolean = false): OneTapFuelSettingsViewModel {
        val account = Account(accountId = "user-1", phone = "60120000000")
        val accounts = api<AccountsApi> { name, args ->
            when (name) {
                "updateOneTapFuelSettings" -> {
                    sent += args.single() as OneTapFuelDto
                    if (refuseLink) refused(500)
                    // The response echoes the fields of the last body sent.
                    OneTapFuelResponse(enabled = sent.last().enabled, value = sent.last().value, fuelType = sent.last().fuelType)
                }
                else -> refused(500)
            }
        }
        val accountRepo = blank(
            AccountRepository::class.java,
            "badgeFlow" to flowOf(account),
            "badgeState" to MutableStateFlow(account),
            "database" to database,
            "accountDao" to database.getLoyaltyDao(),
            "accountApiService" to AccountApiService(accounts, blank(UniqueIdGenerator::class.java), "device-1").injected(),
        )
        // getFuelTypesFlow and getUserFuelOptions get real answers; any other call returns null.
        val fuelRepo = answering<FuelPurchaseRepository> { name ->
            when (name) {
                "getFuelTypesFlow" -> flowOf(listOf(primax95))
                "getUserFuelOptions" -> Either.Value(UserFuelOptions())
                else -> null
            }
        }
        val members = FuelSubsidyMembersService(api<FuelSubsidyMembersApi> { _, _ -> refused(404) }).injected()
        // VehicleRepo gets a PreferenceManager backed by its own SecurePreferences file.
        val prefs = blank(
            PreferenceManager::class.java,
            "prefs" to SecurePreferences(RuntimeEnvironment.getApplication(), "test", "one_tap_test_prefs"),
        )
        return OneTapFuelSettingsViewModel(
            fuelRepo,
            accountRepo,
            quietAnalytics(),
            blank(VehicleRepo::class.java, "preferenceManager" to prefs),
            repository.FuelSubsidyRepository(blank(FuelSubsidyService::class.java), members, inline, quietAnalytics()),
            featureManager(),
        )
    }

    @Test
    fun savingLinksTheChosenAmountAndFuelTypeAndTellsTheScreen() {
        val model = model()
        val events = mutableListOf<Pair<Boolean, Boolean>>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.subsidyEventsFlow.collect { events += it } }
        // Waiting for loading to end lets the setters below act on the loaded state rather than on
        // initial values.
        settle { !model.getLoadingEvent().value }

        // After these three setters only one body may have been sent, as sent.single() requires.
        // The wait ends once the screen has had its event.
        model.setFuelType(primax95)
        model.setCustomAmount(BigDecimal(40))
        model.setOneTapFuelEnabled(true)
        settle { events.isNotEmpty() }

        val dto = sent.single()
        assertEquals(true, dto.enabled)
        assertEquals(BigDecimal(40), dto.value)
        // isFullTank is expected false because an explicit amount was chosen.
        assertEquals(false, dto.isFullTank)
        assertEquals("PRIMAX_95", dto.fuelType)
        assertEquals(true, events.single().first)
    }

    @Test
    fun aRefusedLinkShowsTheErrorAndTheScreenStays() {
        val model = model(refuseLink = true)
        val events = mutableListOf<Pair<Boolean, Boolean>>()
        val errors = mutableListOf<ViewError>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.subsidyEventsFlow.collect { events += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { model.getViewErrors().collect { errors += it } }
        settle { !model.getLoadingEvent().value }

        // Disabling still sends a body. The refusal must raise an error, and no subsidy event may
        // reach the screen.
        model.setOneTapFuelEnabled(false)
        settle { errors.isNotEmpty() }

        assertEquals(1, sent.size)
        assertTrue(events.isEmpty())
    }

    @Test
    fun aCustomAmountThatIsAPresetMarksThatPresetAndAnOtherAmountStaysCustom() = runBlocking {
        val model = model()
        settle { !model.getLoadingEvent().value }

        // 40 is expected to match a preset, which is marked selected, and the selection's first
        // flag is false. 45 matches none, so no preset is selected, the selection holds Custom(45)
        // and its first flag turns true.
        model.setCustomAmount(BigDecimal(40))
        assertEquals(listOf(40), model.presetsFlow.first().filter { it.isSelected }.map { it.amount })
        assertEquals(false, model.selectionFlow.first().first)

        model.setCustomAmount(BigDecimal(45))
        assertTrue(model.presetsFlow.first().none { it.isSelected })
        assertEquals(OneTapFuelItem.Custom(BigDecimal(45), model.fuelAmountType.value), model.selectionFlow.first().fourth)
        assertEquals(true, model.selectionFlow.first().first)
    }
}
