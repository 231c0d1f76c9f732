/*
 * Tests DashboardViewModel's output flows: EV session state, fuel receipts, wallet outages,
 * advertising banners, next best actions, videos, dunning and payment restrictions. It also
 * supplies the dashboard and evChargingRepo builders that the other dashboard tests reuse.
 * dashboard wires every dependency to a blank or answering fake and exposes as parameters only the
 * ones tests vary, so the model runs without servers. Most tests build the model, drain the main
 * looper or collect on an unconfined scope, then read the first or collected values.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import android.os.Looper
import app.dispatch.DispatcherProvider
import app.evcharging.EvChargingStatus
import app.model2.CurrentFuelOrder
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.data.repo.EvChargingRepoImpl
import com.alsaria.zap.fuel.purchase.FuelPurchaseState
import com.alsaria.zap.fuel.purchase.OrderStatusTracker
import com.alsaria.zap.model.Either
import com.alsaria.zap.network.services.EvChargingRepository
import com.alsaria.zap.network.services.LoyaltyRepository
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.VehicleRepo
import com.alsaria.zap.ui.presentationmodel.ReceiptPresentationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionState
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.MaintenanceState
import app.featureflags.FeatureFlag
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.repo.IndividualWalletOutage
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletOutageType
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.model.WalletType
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.dashboard.alrovio.AlroVioState
import com.alsaria.zap.dashboard.activityCard.toActivityCards
import com.alsaria.zap.db.model.PersonalisedNBA
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.experience.toNextBestActionContent
import com.alsaria.zap.model.launchdarkly.AdvertisingBannerSettings.AdvertisingBannerContent
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import my.setel.client.model.experience.AlroVioData
import my.setel.client.model.experience.AlroVioDto
import org.junit.Assert.assertTrue
import repository.UserPreferencesRepository
import repository.CustomerLimitationRepository
import repository.DunningRepository
import repository.FuelSubsidyRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.setel.client.model.blacklist.FraudProfileDto
import my.setel.client.model.blacklist.RestrictionDto
import my.setel.client.model.payments.InfoDunningResponse
import java.math.BigDecimal
import java.time.Duration
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.repo.StationRepo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardViewModelTest {

    /**
     * Test parameter names do not match the constructor names they feed: limits is passed as
     * eventBus, dunning as settingsRepo and accounts as fuelOrderRepo. A test varying one of those
     * must use these parameters. answering { null } answers every call with null.
     */
    fun dashboard(
        evChargingRepo: EvChargingSessionStore,
        fuelOrders: Flow<CurrentFuelOrder> = emptyFlow(),
        wallets: List<Wallet>? = null,
        outage: WalletOutageState = WalletOutageState(),
        features: FeatureManager = featureManager(),
        homeBanners: List<AdvertisingBannerContent> = emptyList(),
        preferences: UserPreferencesRepository = preferences(),
        limits: CustomerLimitationRepository = answering { null },
        pricingRepo: FuelSubsidyRepository = blank(FuelSubsidyRepository::class.java),
        dunning: DunningRepository = answering { null },
        parkingRepo: ParkingRepo = blank(ParkingRepo::class.java),
        accounts: AccountRepository = blank(AccountRepository::class.java),
        stationRepo: StationRepo = blank(StationRepo::class.java),
        location: UserLocation = UserLocation(),
    ) = DashboardViewModel(
        streetParkingRepo = blank(StreetParkingRepo::class.java),
        vehicleRepo = blank(VehicleRepo::class.java),
        eventBus = limits,
        settingsRepo = dunning,
        fuelOrderRepo = accounts,
        pricingRepo = pricingRepo,
        authRepo = answering { null },
        configRepo = blank(LoyaltyRepository::class.java),
        promotionsRepo = answering { null },
        shopInCarRepo = blank(ShopInCarRepo::class.java),
        catalogueRepo = answering { null },
        parkingRepo = parkingRepo,
        parkingSessionRepo = blank(ParkingRepo::class.java),
        fuelPurchaseRepository = answering<FuelPurchaseRepository> { if (it == "getFuelAmountFlow") fuelOrders else null },
        purchaseHelper = blank(OrderStatusTracker::class.java),
        walletRepo = answering<WalletRepository> {
            // The wallet list and the outage state are fixed for each dashboard; other wallet
            // calls give null.
            when (it) {
                "observeWalletList" -> MutableStateFlow(wallets)
                "observePaymentState" -> MutableStateFlow(outage)
                else -> null
            }
        },
        featureManager = features,
        analyticManager = quietAnalytics(),
        cafeMesraRepo = blank(CafeMesraRepo::class.java),
        evChargingRepo = evChargingRepo,
        maintenanceRepo = answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
        brazeService = answering<BrazeUserGateway> { MutableStateFlow(homeBanners) },
        preferencesRepo = preferences,
        stationRepo = stationRepo,
        locationRequester = blank(LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(location)),
    )

    /** Preferences whose personalised next best actions are [nbas], and whose other calls answer [answer]. */
    private fun preferences(nbas: MutableStateFlow<List<PersonalisedNBA>?> = MutableStateFlow(null), answer: (String) -> Any? = { null }) =
        answering<UserPreferencesRepository> { name ->
            when (name) {
                "observePersonalisedNba" -> nbas
                "observeNbaStatus" -> flowOf(null)
                else -> answer(name)
            }
        }

    /**
     * Feature manager with a Gson converter, used where flag settings are given as maps.
     */
    private fun flags(vararg flags: Pair<FeatureFlag<*>, Any?>) = featureManager(*flags, json = GsonJsonConverter(Gson()))

    /**
     * Real EV charging store over a blank repository, with every dispatcher Unconfined so its work
     * runs on the calling thread.
     */
    fun evChargingRepo() = EvChargingRepoImpl(blank(EvChargingRepository::class.java), answering<DispatcherProvider> { Dispatchers.Unconfined })

    @Test
    fun evSessionStateCarriesTheStoredSessionAndTheChargingFlag() {
        val repo = evChargingRepo()
        val viewModel = dashboard(repo)
        val session = ReadEvChargingSessionSuccess(id = "session-1")

        // The stored session and the charging flag are set separately, and evSessionState is
        // expected to pair them.
        repo.updateSessionStatus(EvChargingStatus.ChargingStarted, session)
        viewModel.setEvChargingInProgress(true)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(EvChargingSessionState(EvChargingStatus.ChargingStarted, session) to true, viewModel.evSessionState().value)
    }

    @Test
    fun resumingTheScreenRefreshesTheRunningSessionOnly() {
        var refreshes = 0
        val state = MutableStateFlow(EvChargingSessionState())
        // refreshSession calls are counted, observeSessionState gets the controllable state, and
        // any other call gets a Unit success.
        val viewModel = dashboard(answering { name ->
            if (name == "refreshSession") refreshes++
            if (name == "observeSessionState") state else Either.Value(Unit)
        })

        // Two resumes are made, the first before the state holds a session body and the second
        // after; only one refresh is expected across both.
        viewModel.onScreenResumed()
        viewModel.setInForeground(false)
        state.value = EvChargingSessionState(body = ReadEvChargingSessionSuccess(id = "session-1"))
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onScreenResumed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, refreshes)
    }

    @Test
    fun fuelReceiptEventsGiveTheReceiptOfTheCompletedOrder() = runBlocking {
        val receipt = ReceiptPresentationModel(orderId = "order-1")
        // FuelReady maps to null and Complete to its receipt, so the flow is expected to give
        // null, then the receipt.
        val orders = flowOf(CurrentFuelOrder(status = FuelPurchaseState.FuelReady), CurrentFuelOrder(status = FuelPurchaseState.Complete(receipt)))
        val viewModel = dashboard(evChargingRepo(), orders)

        assertEquals(listOf(null, receipt), viewModel.fuelReceiptEvents().toList())
    }

    @Test
    fun walletOutageEventsCarryTheOutageOnlyWhenItTouchesTheSelectedWallet() = runBlocking {
        // The outage names only the SetelWallet type, so only a SETEL wallet in the list is
        // expected to be affected.
        val outage = WalletOutageState(listOf(IndividualWalletOutage(WalletOutageType.SetelWallet, FeatureFlag.APP_ACCOUNT_ALLOW_NAME_UPDATE)))
        val setel = Wallet(type = WalletType.SETEL, isEnabled = true, isActive = true)
        val card = Wallet(type = WalletType.VISA_CARD, isEnabled = true, isActive = true)

        // With a SETEL wallet the pair carries the outage; with only a VISA card wallet it carries
        // null.
        assertEquals(MaintenanceState() to outage, dashboard(evChargingRepo(), wallets = listOf(setel), outage = outage).walletOutageEvents().first())
        assertEquals(MaintenanceState() to null, dashboard(evChargingRepo(), wallets = listOf(card), outage = outage).walletOutageEvents().first())
    }

    @Test
    fun advertisingBannersShowTheHomeBannersWhileContentSelectionIsOnElseTheSettingsOnes() {
        val banner = AdvertisingBannerContent(topic = "home")
        val setting = FeatureFlag.APP_EXPERIENCE_HOMEPAGE_ADVERTISING_BANNER to mapOf("enable" to true)
        // Both dashboards enable the banner setting, and only the first also turns on content
        // selection.
        val selecting = dashboard(evChargingRepo(), features = flags(setting, FeatureFlag.AdvertisingContentConfigSelection to true), homeBanners = listOf(banner))
        val notSelecting = dashboard(evChargingRepo(), features = flags(setting), homeBanners = listOf(banner))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true to listOf(banner), runBlocking { selecting.advertisingBanners().first() }.let { it.isSettingEnabled to it.contents })
        // Without content selection the setting still reads enabled but no contents are given.
        assertEquals(true to null, runBlocking { notSelecting.advertisingBanners().first() }.let { it.isSettingEnabled to it.contents })
    }

    @Test
    fun nextBestActionsAreFetchedForTheirSettingAndShownAsItsCampaigns() {
        val nbas = MutableStateFlow<List<PersonalisedNBA>?>(null)
        val nba = PersonalisedNBA("fuel", "Fuel up", null, "app://fuel", false, "original")
        val viewModel = dashboard(
            evChargingRepo(),
            features = flags(FeatureFlag.APP_EXPERIENCE_MULTI_NEXT_BEST_ACTION to mapOf("enable" to true)),
            preferences = preferences(nbas) { if (it == "setShuffleFrequency") nbas.value = listOf(nba); Unit },
        )
        shadowOf(Looper.getMainLooper()).idle()

        val rule = runBlocking { viewModel.nbaRuleEvents().first() }
        assertEquals(listOf(nba).toNextBestActionContent(), rule.campaigns)
        assertTrue(rule.isSettingEnabled && !rule.isLoading)
        // The same action also reaches the activity cards, in the third part of
        // activityCardsLoaded's value.
        assertEquals(listOf(nba).toActivityCards(), runBlocking { viewModel.activityCardsLoaded().first() }.third.nextBestActionList)
    }

    @Test
    fun personalisedVideosAreFetchedOnlyWhileTheirSettingIsOn() {
        var fetches = 0
        // One preferences fake is shared by both dashboards and counts getAlroVio calls across
        // them.
        val videos = preferences { if (it == "getAlroVio") { fetches++; Either.Value(AlroVioDto(listOf(AlroVioData("intro", "v.mp4", "i.png")))) } else null }
        val on = dashboard(evChargingRepo(), features = flags(FeatureFlag.APP_EXPERIENCE_HOMEPAGE_VIDEO_ONBOARDING to mapOf("enable" to true)), preferences = videos)
        dashboard(evChargingRepo(), preferences = videos)
        shadowOf(Looper.getMainLooper()).idle()

        val rule = runBlocking { on.alroVioRules().first() }
        // Only the dashboard with the video setting on may fetch, so the shared count is 1.
        assertEquals(1, fetches)
        // AlroVioData lists the video before the image while AlroVio takes the image first, so the
        // expected state has i.png before v.mp4.
        assertEquals(listOf(AlroVioState.AlroVio("intro", "i.png", "v.mp4")), rule.alroVioList)
        assertTrue(rule.isAlroVioAvailable && !rule.isLoading)
    }

    @Test
    fun theAccountCheckSendsAnOutstandingDunningToItsBannerAndReminderAndAClearOneNot() {
        val owed = InfoDunningResponse(isDunning = true, totalAmount = BigDecimal("12.50"))
        // Each answer gets its own dashboard; the owed answer should send one pair with true and
        // the clear answer nothing.
        val shown = listOf(owed, InfoDunningResponse(isDunning = false)).map { answer ->
            val viewModel = dashboard(evChargingRepo(), features = flags(FeatureFlag.APP_ENABLE_DUNNING to true), dunning = answering { Either.Value(answer) })
            val sent = mutableListOf<Pair<InfoDunningResponse, Boolean>>()
            CoroutineScope(Dispatchers.Unconfined).launch { viewModel.dunningEvents().collect { sent += it } }

            viewModel.checkAccount()
            // idleFor runs main looper tasks due within the next two seconds, not only those due
            // now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            sent
        }

        assertEquals(listOf(listOf(owed to true), emptyList()), shown)
    }

    @Test
    fun theDunningBannerShowsAgainOnAViewMadeAfterTheCheckWhileTheReminderDoesNot() {
        val owed = InfoDunningResponse(isDunning = true, totalAmount = BigDecimal("12.50"))
        val viewModel = dashboard(evChargingRepo(), features = flags(FeatureFlag.APP_ENABLE_DUNNING to true), dunning = answering { Either.Value(owed) })
        viewModel.checkAccount()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        val banner = mutableListOf<Pair<InfoDunningResponse, Boolean>>()
        val reminders = mutableListOf<InfoDunningResponse>()
        // Both collectors start after the check: the banner flow is still expected to deliver the
        // owed pair, while dunningFlow delivers nothing to a late collector.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.dunningEvents().collect { banner += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.dunningFlow.collect { reminders += it } }

        assertEquals(listOf(owed to true), banner)
        assertEquals(emptyList<InfoDunningResponse>(), reminders)
    }

    @Test
    fun aFraudProfileBlockedFromChargingRestrictsPaymentsAndOnlyAnUnblockedOneReloadsParking() {
        // Runs one account check with a USER_CHARGE restriction of the given kind and returns the
        // restricted-payment events with the number of parking reloads.
        fun check(restriction: String): Pair<List<Boolean>, Int> {
            var parkingReloads = 0
            val profile = FraudProfileDto(restrictions = listOf(RestrictionDto("USER_CHARGE", restriction)))
            // Each parking reload asks the dispatcher provider, which is counted and then throws
            // CancellationException, so the reload stops without a parking service.
            val parking = blank(ParkingRepo::class.java, "dispatchersProvider" to answering<DispatcherProvider> {
                parkingReloads++
                throw CancellationException("no parking service in this test")
            })
            val viewModel = dashboard(evChargingRepo(), limits = answering { Either.Value(profile) }, dunning = answering { Either.Value(null) }, parkingRepo = parking)
            val restricted = mutableListOf<Boolean>()
            CoroutineScope(Dispatchers.Unconfined).launch { viewModel.restrictedPaymentEvents().collect { restricted += it } }

            viewModel.checkAccount()
            shadowOf(Looper.getMainLooper()).idle()
            // Loading must end false whether or not payments are restricted.
            assertEquals(false, viewModel.getLoadingEvent().value)
            return restricted to parkingReloads
        }

        // BLOCK restricts payments and reloads no parking; LIMIT does not restrict and reloads
        // parking once.
        assertEquals(listOf(true) to 0, check("BLOCK"))
        assertEquals(listOf(false) to 1, check("LIMIT"))
    }
}
