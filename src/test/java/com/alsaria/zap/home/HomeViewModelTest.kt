/*
 * Exercises HomeViewModel and, through it, the home activity's routing for EV stations, receipts,
 * parking payments, in-car orders, MFA checks, merchant purchases, top-ups, card deletion, circles
 * screens and pending top-up tracking. One factory builds the model with every collaborator
 * stubbed by member name, and each test replaces only the repositories it drives. Shared fields
 * hold the EV session id, the wallet calls and the prepared purchases that the stubs read. Tests
 * either collect the model's flows on a main-thread scope that is cancelled after each test, or
 * pass routeEvents a recording NavigationView and check what it was told.
 */
package com.alsaria.zap.home

import android.app.Application
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.featureflags.FeatureFlag
import app.model.AppVariable
import com.alsaria.zap.db.KeyValueDao
import com.alsaria.zap.domain.entity.circles.CirclesChargeLimit
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethod
import com.alsaria.zap.domain.entity.circles.CirclesPaymentMethodType
import com.alsaria.zap.domain.entity.circles.CirclesStatus
import com.alsaria.zap.domain.entity.circles.SetelCircle
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.utils.ErrorBodyParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.topup.TopupCardData
import java.math.BigDecimal
import my.setel.client.model.payments.CreateWalletTopupResponse
import my.setel.client.model.payments.TopupData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferenceStore
import repository.EvChargingSessionStore
import testing.blank
import testing.answering
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.network.services.AccountApiService
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.model.accounts.TrustedDeviceModel
import my.setel.client.model.accounts.UserDevicesResponse
import testing.quietAnalytics
import com.alsaria.zap.R
import app.navigation.NavigationView
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.network.services.StreetParkingService
import com.alsaria.zap.payments.history.ReceiptDestination
import com.alsaria.zap.repo.StationRepo
import java.util.Date
import my.setel.client.api.parking.StreetParkingApi
import my.setel.client.model.parking.streetparking.FailedReason
import my.setel.client.model.parking.streetparking.ParkingUserSession
import my.setel.client.model.parking.streetparking.PaymentProcessingStatus
import my.setel.client.model.parking.streetparking.ResponseStreetParkingSession
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import repository.StoreOrderRepo
import testing.Calls
import testing.api
import testing.inline
import testing.injected
import testing.memoryDatabase
import testing.settle
import androidx.fragment.app.Fragment
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.ewallet.PayWithQRAmountInputFragment
import com.google.gson.Gson
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.payments.Merchant
import my.setel.client.model.payments.PreparePurchaseResponse
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.addcard.AddEditCardStatus
import com.alsaria.zap.expirywallet.card.CardExpiredActions
import com.alsaria.zap.expirywallet.card.CardExpiredBottomSheetDialogFragment
import testing.storedVariables
import testing.refused
import com.alsaria.zap.circles.ui.introduction.CirclesIntroductionFragment
import com.alsaria.zap.circles.ui.invitation.CirclesInvalidInvitationFragment
import com.alsaria.zap.model.errors.CirclesInvitationError
import com.alsaria.zap.model.errors.CirclesInvitationErrorCustomData
import com.alsaria.zap.settings.xmstoggle.XmsToggleFragment
import com.alsaria.zap.model.errors.BackendTypedError
import app.model.Account
import app.phone.PaymentSyncManager
import com.alsaria.zap.ewallet.model.TopupState
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionPendingResponse
import repository.TransactionsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    /** No flag variable is stored, so every flag takes its fallback. */
    private val noVariables = storedVariables()

    /**
     * The EV charging stub reads this on every getSessionId call, so a test changes it between
     * calls to switch whether an active session exists.
     */
    private var activeSessionId: String? = null
    /**
     * Records the wallet stub's calls. Tests count fetchWallet in it and read the arguments of
     * deleteCreditCard.
     */
    private val walletCalls = Calls()
    /**
     * Keyed by merchant id. preparePurchase answers with the entry for its second argument, and
     * getValue throws if a test never stored that id.
     */
    private val preparedPurchases = mutableMapOf<String, PreparePurchaseResponse>()

    /** No stored flag but the add-card encryption one, which is off so no key is fetched. */
    private val featureManager = FeatureManager(
        RuntimeEnvironment.getApplication(),
        answering<ErrorBodyParser> { null },
        blank(CartRepo::class.java, "appVariablesDao" to noVariables),
    ).also {
        // flagCache is private, so it is reached by reflection, and this entry is set before any
        // model is built over this manager.
        @Suppress("UNCHECKED_CAST")
        val cache = FeatureManager::class.java.getDeclaredField("flagCache").apply { isAccessible = true }.get(it)
            as MutableMap<String, Any?>
        cache[FeatureFlag.AddCardEncryption.key] = false
    }
    /**
     * Main.immediate runs a collector launched from the test thread straight away, up to its first
     * suspension, so the collector is subscribed before the test emits anything.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    /**
     * Builds the model with every collaborator stubbed, and the parameters are the ones individual
     * tests replace. Flows the model reads are given as empty flows or idle state flows. The
     * wallet stub answers deleteCreditCard with a failure carrying "card in use" only for the id
     * card-in-use, answers every top-up with reference topup-1, and answers calls it does not name
     * with Unit.
     */
    private fun homeViewModel(
        streetParkingRepo: StreetParkingRepo = blank(
            StreetParkingRepo::class.java,
            "paymentStatusFlow" to MutableStateFlow(null),
            "typedSessionsFlow" to MutableStateFlow(emptyList<Any>()),
        ),
        stationRepo: StationRepo = blank(StationRepo::class.java),
        storeOrderRepo: StoreOrderRepo = answering { null },
        accountRepo: AccountRepository = blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(null)),
        analyticManager: AnalyticManager = blank(AnalyticManager::class.java),
        shopInCarRepo: com.alsaria.zap.repo.ShopInCarRepo = blank(com.alsaria.zap.repo.ShopInCarRepo::class.java),
        circlesRepo: app.remote.api.CirclesRepository = answering { null },
        paymentSyncManager: PaymentSyncManager = paymentSync(MutableStateFlow(null)),
    ) = HomeViewModel(
        accountRepo = accountRepo,
        blacklistRepo = answering { null },
        analyticManager = analyticManager,
        walletRepo = api(walletCalls) { name, args ->
            when (name) {
                "observeMessages" -> MutableSharedFlow<String?>()
                "observeWallet" -> flowOf(Wallet(id = "wallet-1"))
                "preparePurchase" -> Either.Value(preparedPurchases.getValue(args[1] as String))
                "topupViaCreditCard" -> Either.Value(CreateWalletTopupResponse(TopupData().referenceId("topup-1")))
                "deleteCreditCard" -> if (args[0] == "card-in-use") Either.Failure(DomainError.StringError(ViewError.StringError("card in use"))) else Either.Value(true)
                else -> Either.Value(Unit)
            }
        },
        circlesRepo = circlesRepo,
        fuelRepo = answering { null },
        featureManager = featureManager,
        // The interface's getters clash on the JVM, so the store itself is used over an empty data store.
        appSharedPreference = blank(
            PreferenceStore::class.java,
            "preferenceManager" to blank(
                PreferenceManager::class.java,
                "dataStore" to answering<DataStore<Preferences>> { emptyFlow<Preferences>() },
            ),
        ),
        pubsubClient = blank(app.remote.fetch.PubsubEntityCache::class.java),
        parkingRepo = blank(ParkingRepo::class.java, "checkInFlow" to emptyFlow<Any>()),
        streetParkingRepo = streetParkingRepo,
        shopInCarRepo = shopInCarRepo,
        maintenanceRepo = answering { null },
        stationRepo = stationRepo,
        evChargingRepo = answering<EvChargingSessionStore> { name -> if (name == "getSessionId") activeSessionId else null },
        locationRequester = blank(com.alsaria.zap.location.LocationRequester::class.java, "userLocationFlow" to MutableStateFlow(UserLocation())),
        checkKycApprovedUseCase = blank(app.kyc.FetchLatestVerification::class.java),
        getLatestVerificationDeepLinkUseCase = blank(app.kyc.GetRejectedKycStatus::class.java),
        autoAssistanceRepo = answering { MutableStateFlow(null) },
        brazeService = answering { name -> if (name == "observeInboxMessages") MutableStateFlow(emptyList<Any>()) else null },
        paymentRepo = answering { MutableSharedFlow<Any>() },
        paymentSyncManager = paymentSyncManager,
        cafeMesraRepo = blank(com.alsaria.zap.repo.CafeMesraRepo::class.java),
        storeOrderRepo = storeOrderRepo,
        jsonConverter = com.alsaria.zap.utils.GsonJsonConverter(Gson()),
    )

    /**
     * Collects the three EV routing flows into one list in arrival order, each with its own label,
     * so a test can check which route each check produced and in what order.
     */
    private fun routes(viewModel: HomeViewModel): MutableList<String> {
        val routes = mutableListOf<String>()
        scope.launch { viewModel.activeEvSessionFlow.collect { routes += "session $it" } }
        scope.launch { viewModel.evStationFlow.collect { routes += "station $it" } }
        // The value of the no-session flow is ignored, and only its firing is recorded, as "list".
        scope.launch { viewModel.noActiveEvSessionFlow.collect { routes += "list" } }
        return routes
    }

    /**
     * Cancelling the shared scope stops every collector a test launched, so none of them outlives
     * the test.
     */
    @After
    fun tearDown() = scope.cancel()

    @Test
    fun anEvStationOpensTheActiveSessionElseTheSingleStationElseTheStationList() {
        val viewModel = homeViewModel()
        // The collectors are launched before any check, so no routing emission is missed.
        val routes = routes(viewModel)

        activeSessionId = "ev-session-1"
        viewModel.checkActiveEvChargingSession("ev-station-1", isSingleEvStation = true)
        // Idling the looper lets the check's coroutine finish before the stored session id changes
        // for the next call.
        shadowOf(Looper.getMainLooper()).idle()
        activeSessionId = null
        viewModel.checkActiveEvChargingSession("ev-station-1", isSingleEvStation = true)
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.checkActiveEvChargingSession("ev-station-1", isSingleEvStation = false)
        shadowOf(Looper.getMainLooper()).idle()

        // Traced: with a stored session the single station routes to that session; without one, a
        // single station routes to itself and a multi-station check routes to the list.
        assertEquals(listOf("session ev-session-1", "station ev-station-1", "list"), routes)
    }

    @Test
    fun aStoreOrderReceiptOpensWithTheStationOfItsRetailer() {
        // The in-memory database holds the station that the order's retailerId points to, so the
        // receipt can be paired with a real Station row through the repository's DAO.
        val database = memoryDatabase()
        database.getStationDao().insert(Station(id = "station-1", name = "Station 1", address = "Jalan 1", createdDate = Date(0), updatedDate = Date(0)))
        val order = ReadStoreOrderResponse(orderId = "order-1", retailerId = "station-1")
        val viewModel = homeViewModel(
            stationRepo = blank(StationRepo::class.java, "dispatchersProvider" to inline, "stationDao" to database.getStationDao()),
            storeOrderRepo = answering { name -> if (name == "readStoreOrder") Either.Value(order) else null },
        )
        val receipts = mutableListOf<ReceiptDestination>()
        // Collection starts before loading, so the receipt the load emits is caught.
        scope.launch { viewModel.receiptFlow.collect { receipts += it } }

        // Loading is launched rather than awaited, so settle can wait for the receipt flow. With
        // showLoading and showError both false, only the receipt flow is observed.
        scope.launch { viewModel.loadReceiptCoroutine(showLoading = false, base = viewModel, showError = false, orderId = "order-1") }
        settle { receipts.isNotEmpty() }

        // single() fails if more than one receipt was emitted, and the cast fails unless the
        // receipt is the Store variant.
        val receipt = (receipts.single() as ReceiptDestination.Store).data
        assertEquals(order, receipt.receipt)
        assertEquals("station-1", receipt.station?.id)
    }

    @Test
    fun aSettledParkingPaymentReportsItsFailedReasonElseLoadsItsCompoundSession() {
        val calls = Calls()
        // This is mutable so the same stubbed API answers first with a failed reason and then,
        // once it is cleared, without one.
        var failedReason: FailedReason? = FailedReason.CALL_TO_VENDOR_FAILED
        val compound = ParkingUserSession(referenceId = "compound-1")
        val parkingApi = api<StreetParkingApi>(calls) { name, _ ->
            when (name) {
                "getSessionParking" -> ResponseStreetParkingSession(referenceId = "receipt-1", compoundSessionGroupId = "group-1", failedReason = failedReason)
                "getCompoundSession" -> compound
                else -> null
            }
        }
        // A real repository and service sit over the stubbed API, so the recorded calls are the
        // ones the model's path actually makes.
        val viewModel = homeViewModel(streetParkingRepo = StreetParkingRepo(inline, StreetParkingService(parkingApi).injected()))
        val failures = mutableListOf<Pair<Int, ParkingUserSession>>()
        val compounds = mutableListOf<ParkingUserSession>()
        scope.launch { viewModel.paymentFailedFlow.collect { failures += it } }
        scope.launch { viewModel.compoundSessionFlow.collect { compounds += it } }
        val session = ParkingUserSession(referenceId = "session-1", latestReceiptRefId = "receipt-1")

        // The model looks up the session's latestReceiptRefId, as the recorded getSessionParking
        // arguments show.
        scope.launch { viewModel.parkingSessionResultAction(false, viewModel, false, session) }
        settle { failures.isNotEmpty() }
        failedReason = null
        scope.launch { viewModel.parkingSessionResultAction(false, viewModel, false, session) }
        settle { compounds.isNotEmpty() }

        // Traced: CALL_TO_VENDOR_FAILED maps to the call-vendor-failed message paired with the
        // session. The second run uses group-1, the response's compoundSessionGroupId, to fetch
        // the compound once and emit it. Both runs read receipt-1.
        assertEquals(listOf(R.string.message_parking_detail_call_vendor_failed to session), failures)
        assertEquals(listOf(compound), compounds)
        assertEquals(listOf(listOf("receipt-1"), listOf("receipt-1")), calls.of("getSessionParking"))
        assertEquals(listOf(listOf("group-1")), calls.of("getCompoundSession"))
    }

    @Test
    fun aSettledParkingPaymentStartsNoFurtherPollingOfItsSession() {
        val calls = Calls()
        // Only the listing of processing sessions answers, and every other call returns null.
        val parkingApi = api<StreetParkingApi>(calls) { name, _ ->
            if (name == "getAllProcessingCompoundSession") listOf(ParkingUserSession(referenceId = "session-1")) else null
        }
        val streetParkingRepo = StreetParkingRepo(inline, StreetParkingService(parkingApi).injected())
        // The model is built but not kept, because the test relies on what its construction wires
        // into this repository.
        homeViewModel(streetParkingRepo = streetParkingRepo)

        // The listed session starts the polling, whose first refresh asks again at once.
        scope.launch { streetParkingRepo.loadTypedSessions() }
        settle { calls.of("getAllProcessingCompoundSession").size == 2 }
        // A SUCCEEDED status settles the payment. Idling the looper afterwards gives any further
        // polling the chance to run.
        scope.launch { streetParkingRepo.emitPaymentProcessingStatus(PaymentProcessingStatus.SUCCEEDED) }
        shadowOf(Looper.getMainLooper()).idle()

        // The count is still two, so no listing was made after the settled status.
        assertEquals(2, calls.of("getAllProcessingCompoundSession").size)
    }

    /** The shop-in-car repository whose order API ([calls]) reads [order]. */
    private fun shopInCarRepo(calls: Calls, order: Any) = blank(
        com.alsaria.zap.repo.ShopInCarRepo::class.java,
        "dispatchersProvider" to inline,
        "storeOrdersService" to com.alsaria.zap.network.services.StoreOrderService(
            api<my.setel.client.api.store_orders.StoreOrdersApi>(calls) { name, _ -> if (name == "readInCarOrderDetails") order else null },
            answering { null },
        ).injected(),
    )

    @Test
    fun openingAnInCarOrderReadsItAndCancelsNothing() {
        val calls = Calls()
        val order = my.setel.client.model.store_orders.OrderDto(id = "order-1", pumpId = 1, paymentProvider = "wallet")
        val viewModel = homeViewModel(shopInCarRepo = shopInCarRepo(calls, order))
        val opened = mutableListOf<Pair<Any, Boolean>>()
        scope.launch { viewModel.storeOrderFlow.collect { opened += it } }

        // The deep-link flag is true, and the emitted pair carries it as its second value.
        viewModel.openOrderOrStore("order-1", isFromDeeplink = true)
        settle { opened.isNotEmpty() }

        assertEquals(listOf<Pair<Any, Boolean>>(order to true), opened)
        // Only the read is recorded, so no cancellation call reached the order API.
        assertEquals(listOf("readInCarOrderDetails"), calls.map { it.first })
    }

    /** The account whose device list, fetched afresh, is [devices]. */
    private fun accountRepo(devices: UserDevicesResponse) = blank(
        AccountRepository::class.java,
        "badgeState" to MutableStateFlow(null),
        "deviceId" to "device-1",
        // An empty list fetched earlier, before this device was trusted.
        "userDevices" to MutableStateFlow(UserDevicesResponse()),
        "userDevicesFetched" to true,
        "accountApiService" to blank(
            AccountApiService::class.java,
            "accountsApi" to api<AccountsApi> { name, _ -> if (name == "getUserDevice") devices else null },
        ).injected(),
    )

    @Test
    fun theMfaCheckReadsTheDevicesAfreshNotTheListFetchedBefore() {
        // The trusted device-1 entry appears only in the freshly fetched response, while the
        // repository's earlier list is empty. A Profile route therefore shows the fresh list was
        // used.
        val devices = UserDevicesResponse(data = listOf(TrustedDeviceModel(deviceId = "device-1", isTrusted = true)))
        val viewModel = homeViewModel(accountRepo = accountRepo(devices), analyticManager = quietAnalytics())
        val routes = mutableListOf<MfaNavigation>()
        scope.launch { viewModel.mfaFlow.collect { routes += it } }

        viewModel.startMfaVerification(MfaSource.Profile("profile"))
        settle { routes.isNotEmpty() }

        assertEquals(listOf(MfaNavigation.Profile(MfaSource.Profile("profile"))), routes)
    }

    @Test
    fun aReceiptAndAnMfaOutcomeOpenTheirScreens() {
        val viewModel = homeViewModel(accountRepo = accountRepo(UserDevicesResponse()), analyticManager = quietAnalytics())
        val calls = Calls()
        // routeEvents is given a NavigationView stub that records its calls and returns null, plus
        // callbacks for fragments and directions that do nothing. The recorded calls are therefore
        // the only visible output.
        viewModel.routeEvents(scope, api<NavigationView>(calls) { _, _ -> null }, {}) {}

        viewModel.startAutoAssistanceReceipt("order-1", "partner-1")
        // No device of the user's is listed, so the MFA check asks to link this one.
        viewModel.startMfaVerification(MfaSource.Notification)
        settle { calls.of("showHomeState").isNotEmpty() }

        val receipt = SetelReceipt.AutoAssistance("order-1", partnerOrderId = "partner-1")
        // Each recorded call is kept as its argument list, so one call with one argument appears
        // as a list holding a list.
        assertEquals(listOf(listOf(ReceiptDestination.SetelReceiptData(receipt))), calls.of("showPaymentReceipt"))
        assertEquals(listOf(listOf(HomeEffect.ShowLinkTrustedDevice(MfaSource.Notification))), calls.of("showHomeState"))
    }

    @Test
    fun anOpenedEvStationShowsTheActiveSessionElseTheOneStationElseTheStationList() {
        val viewModel = homeViewModel()
        val calls = Calls()
        val directions = mutableListOf<Int>()
        // Directions are reduced to their action ids.
        viewModel.routeEvents(scope, api<NavigationView>(calls) { _, _ -> null }, {}) { directions += it.actionId }

        activeSessionId = "ev-session-1"
        viewModel.openEvStation("ev-station-1")
        // Waiting on the call count keeps each case's outcome separate before activeSessionId
        // changes.
        settle { calls.isNotEmpty() }
        activeSessionId = null
        viewModel.openEvStation("ev-station-1")
        settle { calls.size == 2 }
        viewModel.openEvStation("ev-station-1", isSingleEvStation = false)
        settle { directions.isNotEmpty() }

        // Calls are kept as name and argument pairs. The multi-station case makes no
        // NavigationView call and comes out as the station list direction instead.
        assertEquals(listOf("showChargingSessionStatus" to listOf("ev-session-1"), "openStation" to listOf("ev-station-1")), calls)
        assertEquals(listOf(R.id.action_global_stationListFragment), directions)
    }

    @Test
    fun aMerchantsPreparedPurchaseOpensItsAmountScreenUnlessTheOutletIsBlocked() {
        // Merchant ids double as the keys the wallet stub reads, and only the blocked merchant has
        // payments disabled.
        preparedPurchases["open"] = PreparePurchaseResponse(merchant = Merchant(merchantId = "open"))
        preparedPurchases["blocked"] = PreparePurchaseResponse(merchant = Merchant(merchantId = "blocked", isPaymentEnabled = false))
        val viewModel = homeViewModel()
        val shown = mutableListOf<Fragment>()
        val directions = mutableListOf<Int>()
        viewModel.routeEvents(scope, api<NavigationView> { _, _ -> null }, { shown += it }) { directions += it.actionId }

        // The blocked merchant is loaded first, so its direction is recorded before the open
        // merchant shows a fragment.
        viewModel.loadMerchant("blocked")
        settle { directions.isNotEmpty() }
        viewModel.loadMerchant("open")
        settle { shown.isNotEmpty() }

        assertEquals(listOf(R.id.action_global_outletUnavailable), directions)
        // The amount screen carries the same prepared purchase the wallet stub returned for the
        // open merchant.
        assertEquals(preparedPurchases["open"], (shown.single() as PayWithQRAmountInputFragment).paymentDetailOf())
    }

    @Test
    fun aTopUpWithTheCardOnFileGoesOnToTheCardsVerification() {
        val viewModel = homeViewModel()
        val calls = Calls()
        viewModel.routeEvents(scope, api<NavigationView>(calls) { _, _ -> null }, {}) {}

        // Ten is the top-up amount, and the wallet stub answers the top-up with reference topup-1.
        viewModel.topUpWallet(PaymentMethod(id = "card-1"), BigDecimal.TEN)
        settle { calls.isNotEmpty() }

        // The card data carries two nulls, then the amount and the stub's reference, and the
        // second argument of showTopupCard3DS is null.
        assertEquals(listOf(listOf(TopupCardData(null, null, BigDecimal.TEN, "topup-1"), null)), calls.of("showTopupCard3DS"))
    }

    @Test
    fun anExpiredCardRemovedFromItsSheetReopensThePaymentMethodSelectionWithTheOutcome() {
        val viewModel = homeViewModel(analyticManager = quietAnalytics())
        val calls = Calls()
        viewModel.routeEvents(scope, api<NavigationView>(calls) { _, _ -> null }, {}) {}

        // The wallet stub lets card-1 succeed and card-in-use fail, so one success and then one
        // failure are routed.
        viewModel.deleteCreditCard("card-1", PassThroughSource.STORE)
        settle { calls.isNotEmpty() }
        viewModel.deleteCreditCard("card-in-use", PassThroughSource.STORE)
        settle { calls.size == 2 }

        // The failure's message "card in use" is passed on as the third argument, and a success
        // passes null there.
        assertEquals(
            listOf(
                listOf(PassThroughSource.STORE, AddEditCardStatus.REMOVE_CARD_SUCCESS, null),
                listOf(PassThroughSource.STORE, AddEditCardStatus.REMOVE_CARD_FAILED, "card in use"),
            ),
            calls.of("showPaymentMethodSelectionDialog"),
        )
    }

    /** The constructed home activity (constructedHomeActivity) on [viewModel]. */
    private fun homeActivity(viewModel: HomeViewModel) = constructedHomeActivity().also {
        // Puts a ready lazy holding viewModel in the delegated property's generated backing field,
        // so the activity never builds its own model.
        HomeActivity::class.java.getDeclaredField("homeViewModel\$delegate").apply { isAccessible = true }.set(it, lazyOf(viewModel))
        it.analyticManager = quietAnalytics()
    }

    @Test
    fun theExpiredCardSheetsRemoveDeletesTheCardForTheSelectionOfItsSource() {
        val viewModel = homeViewModel(analyticManager = quietAnalytics())
        val activity = homeActivity(viewModel)
        val results = mutableListOf<CardDeletionResult>()
        scope.launch { viewModel.cardDeletionResultFlow.collect { results += it } }

        // The card's source is the family wallet, while DEFAULT is the source whose selection the
        // deletion result names.
        activity.showCardExpired(Wallet(cardId = "card-1", cardLastFour = "4242"), "Pay", PassThroughSource.FAMILY_WALLET, PassThroughSource.DEFAULT)
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag("CardExpiredBottomSheetDialogFragment")!!
        @Suppress("UNCHECKED_CAST")
        val action = CardExpiredBottomSheetDialogFragment::class.java.getDeclaredField("action").apply { isAccessible = true }.get(sheet) as (CardExpiredActions) -> Unit
        action(CardExpiredActions.REMOVE)
        settle { results.isNotEmpty() }

        // Remove deletes by the wallet's cardId and reports success for DEFAULT, the last source
        // given.
        assertEquals(listOf(listOf("card-1")), walletCalls.of("deleteCreditCard"))
        assertEquals(listOf(CardDeletionResult.Success(PassThroughSource.DEFAULT)), results)
    }

    @Test
    fun aDashboardAskedWithARefreshFetchesTheWalletAgain() {
        val activity = homeActivity(homeViewModel())
        // The first fetch happens without any request, and the later count of two builds on it.
        settle { walletCalls.of("fetchWallet").isNotEmpty() }

        // With refreshWalletBalance true and popAll false, the screens stay in place and the
        // wallet is fetched a second time.
        activity.showDashboard(refreshWalletBalance = true, popAll = false)
        settle { walletCalls.of("fetchWallet").size == 2 }

        assertEquals(2, walletCalls.of("fetchWallet").size)
    }

    // The navigation members that open the built screens of their jobs.

    @Test
    fun theCirclesIntroductionAndOnboardingOpenTheIntroduction() {
        val activity = constructedHomeActivity()

        activity.showCirclesIntro()
        activity.showCirclesOnboarding()
        activity.supportFragmentManager.executePendingTransactions()

        // Both members add the same fragment type, hence a count of two.
        assertEquals(2, activity.supportFragmentManager.fragments.count { it is CirclesIntroductionFragment })
    }

    @Test
    fun aMissingContactsPermissionAndACirclesMemberOpenTheirOwnScreens() {
        val activity = constructedHomeActivity()
        // The circle's fields are positional, and a complete value is needed to open the member
        // screen.
        val circle = SetelCircle(
            "circle-1", "owner", CirclesStatus.ACTIVE, "Owner",
            CirclesPaymentMethod("wallet", CirclesPaymentMethodType.WALLET_SETEL, BigDecimal.TEN),
            emptyList(), emptyList(), CirclesChargeLimit(BigDecimal.ONE, BigDecimal.TEN, BigDecimal.TEN), null,
        )

        activity.showCirclesMembers(isEmptyMember = true)
        activity.showCirclesMemberScreen(circle)
        activity.supportFragmentManager.executePendingTransactions()

        // The two fragments added last, in call order, are compared by simple class name.
        val laidOver = activity.supportFragmentManager.fragments.takeLast(2)
        assertEquals(listOf("CirclesContactAccessRequestFragment", "CirclesMemberFragment"), laidOver.map { it.javaClass.simpleName })
    }

    @Test
    fun theCirclesHomeOfAUserWithoutACircleOpensTheIntroduction() {
        // getCircle fails with a 404, and the test expects the introduction for that case.
        val viewModel = homeViewModel(circlesRepo = answering { name ->
            if (name == "getCircle") Either.Failure(DomainError.ApiError<BackendTypedError>(404, "Not Found")) else null
        })
        val activity = homeActivity(viewModel)
        // The activity itself is the NavigationView here, so the route reaches real fragment
        // transactions.
        viewModel.routeEvents(scope, activity, {}) {}

        activity.showCirclesHome()
        // The test passes once settle sees the introduction fragment, and there is no separate
        // assertion.
        settle { activity.supportFragmentManager.fragments.any { it is CirclesIntroductionFragment } }
    }

    @Test
    fun anInvitationRefusedAsInvalidOpensTheInvalidInvitationScreenWithItsOwnersName() {
        // The refusal's typed error carries an error code and custom data that hold the owner's
        // full name.
        val refusal = DomainError.ApiError(400, "Bad Request", CirclesInvitationError(errorCode = "1700014", customData = CirclesInvitationErrorCustomData("Aisyah")))
        val viewModel = homeViewModel(circlesRepo = answering { name -> if (name == "confirmInvitation") Either.Failure(refusal) else null })
        val shown = mutableListOf<Fragment>()
        viewModel.routeEvents(scope, constructedHomeActivity(), { shown += it }) {}

        viewModel.joinCircle("circle-1", "code-1")
        settle { shown.isNotEmpty() }

        // The owner's name reaches the screen as its ownerFullName argument.
        assertEquals("Aisyah", (shown.single() as CirclesInvalidInvitationFragment).requireArguments().getString("ownerFullName"))
    }

    @Test
    fun theMobileServicesSettingOpensItsToggleScreen() {
        val activity = constructedHomeActivity()

        // showHomeTab is the member that lays the toggle screen on top, as the last fragment
        // shows.
        activity.showHomeTab()
        activity.supportFragmentManager.executePendingTransactions()

        assertTrue(activity.supportFragmentManager.fragments.last() is XmsToggleFragment)
    }

    @Test
    fun anOrdersDetailsReadTheShopInCarOrderAndOpenItsScreen() {
        val calls = Calls()
        val viewModel = homeViewModel(shopInCarRepo = shopInCarRepo(calls, my.setel.client.model.store_orders.OrderDto(id = "order-1", pumpId = 1, paymentProvider = "wallet")))
        val directions = mutableListOf<Int>()
        val activity = homeActivity(viewModel)
        viewModel.routeEvents(scope, api<NavigationView> { _, _ -> null }, {}) { directions += it.actionId }

        // The order is read through the shop-in-car API and then routed to the order collection
        // direction.
        activity.showOrderDetails("order-1")
        settle { directions.isNotEmpty() }

        // single() fails unless exactly one read was made, and its first argument is the order id.
        assertEquals("order-1", calls.of("readInCarOrderDetails").single().first())
        assertEquals(listOf(R.id.action_global_shopInCarOrderCollectionFragment), directions)
    }

    @Test
    fun theBiometricSettingsAndThePinResetOpenTheSecuritySettingsBehindTheMfaCheck() {
        // Because device-1 is trusted, the MFA check passes straight to the security route for
        // both actions.
        val devices = UserDevicesResponse(data = listOf(TrustedDeviceModel(deviceId = "device-1", isTrusted = true)))
        val viewModel = homeViewModel(accountRepo = accountRepo(devices), analyticManager = quietAnalytics())
        val activity = homeActivity(viewModel)
        val routes = mutableListOf<MfaNavigation>()
        scope.launch { viewModel.mfaFlow.collect { routes += it } }

        activity.showBiometric()
        settle { routes.size == 1 }
        activity.showPasswordReset()
        settle { routes.size == 2 }

        // The biometric settings carry an empty source tag, and the PIN reset carries change_pin.
        assertEquals(
            listOf(MfaNavigation.Security(MfaSource.Security("")), MfaNavigation.Security(MfaSource.Security("change_pin"))),
            routes,
        )
    }

    /**
     * The payment sync of user-1 over the [pending] transactions: the ids that it tracks are [tracked],
     * a transaction's detail is [detail]'s.
     */
    private fun paymentSync(
        pending: MutableStateFlow<TransactionPendingResponse?>,
        tracked: ArrayList<String> = arrayListOf(),
        detail: (String) -> TransactionDto? = { null },
    ): PaymentSyncManager {
        // The transactions stub treats tracked as a live list: replaceRecentSearches overwrites
        // it, removeTransaction drops an id, and getTransactionDetail throws if detail gives null.
        val transactions = api<TransactionsRepository> { name, args ->
            when (name) {
                "getSearchHistory" -> tracked
                "getPendingTransaction" -> pending
                "getErrorEvents" -> MutableSharedFlow<DomainError>()
                "replaceRecentSearches" -> { tracked.clear(); @Suppress("UNCHECKED_CAST") tracked.addAll(args[0] as List<String>) }
                "removeTransaction" -> tracked.remove(args[0])
                "getTransactionDetail" -> Either.Value(detail(args[0] as String)!!)
                else -> Unit
            }
        }
        // The account badge gives user-1, and the last argument is a wallet stub that answers
        // observeWallet.
        return PaymentSyncManager(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "user-1", phone = "60123456789"))),
            transactions,
            // The pending top-ups' channel is opened for real; the bus refuses it.
            blank(
                app.remote.fetch.PubsubEntityCache::class.java,
                "entityMap" to mutableMapOf<Any, Any>(),
                "paymentTransactionRepo" to transactions,
                "pubSubService" to com.alsaria.zap.network.services.PubSubService(api<my.setel.client.api.variables.PubSubApi> { _, _ -> refused(503) }),
            ),
            api { name, _ -> if (name == "observeWallet") flowOf(Wallet(id = "wallet-1")) else Unit },
        )
    }

    @Test
    fun aPendingTopupThatSucceedsOpensTheStatusSheetInItsSuccessState() {
        val pending = MutableStateFlow<TransactionPendingResponse?>(null)
        val tracked = arrayListOf<String>()
        // Builds a 50.00 top-up for user-1 in wallet-1 with the given status.
        fun transaction(id: String, status: TransactionDto.StatusEnum) = TransactionDto(
            id = id, walletId = "wallet-1", userId = "user-1", amount = BigDecimal("50.00"), status = status, createdAt = Date(0),
            type = TransactionDto.TypeEnum.TOPUP, expiryDate = null, relatedTransactions = null,
        )
        val viewModel = homeViewModel(paymentSyncManager = paymentSync(pending, tracked) { transaction(it, TransactionDto.StatusEnum.SUCCESS) })
        val activity = homeActivity(viewModel)
        // Collecting on the test's scope ties the activity's screen events to the cancellation
        // after each test.
        activity.collectScreenEvents(scope)
        val navController = (activity.supportFragmentManager.findFragmentByTag("home_nav_host") as androidx.navigation.fragment.NavHostFragment).navController

        // Two pending top-ups are reported first, and the sync starts tracking both ids.
        pending.value = TransactionPendingResponse(2, arrayListOf(transaction("topup-1", TransactionDto.StatusEnum.PENDING), transaction("topup-2", TransactionDto.StatusEnum.PENDING)))
        settle { tracked == listOf("topup-1", "topup-2") }
        // topup-1 drops out of the pending list, the stub reports its detail as SUCCESS, and the
        // status sheet opens.
        pending.value = TransactionPendingResponse(1, arrayListOf(transaction("topup-2", TransactionDto.StatusEnum.PENDING)))
        settle { navController.currentDestination?.id == R.id.topupStatusBottomSheetDialogFragment }

        val arguments = navController.currentBackStackEntry!!.arguments!!
        // The sheet's state and amount come from the succeeded transaction, and topup-1 is no
        // longer tracked.
        assertEquals(TopupState.SUCCESS, arguments.getSerializable("state"))
        assertEquals(BigDecimal("50.00"), arguments.getSerializable("amount"))
        assertEquals(listOf("topup-2"), tracked)
    }
}
