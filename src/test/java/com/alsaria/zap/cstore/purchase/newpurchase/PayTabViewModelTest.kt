/*
 * Drives PayTabViewModel through faked repositories to check how store order poll results,
 * receipts, navigation outcomes and the fuel subsidy toggle come out. Each test builds the model
 * with payTab, whose fakes answer by method name. It then collects one output flow on an
 * unconfined scope before starting or resuming the screen, so nothing emitted is missed. Poll
 * results enter through the shared orders flow via publish, which drains the main looper so the
 * model reacts before the next step. The subsidy test swaps in an in-memory database and API
 * fakes, and waits on settle for each asynchronous change.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.app.Application
import android.os.Looper
import app.model.Account
import app.remote.fetch.PubsubEntityCache
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.cstore.receipt.StoreReceiptDto
import com.alsaria.zap.db.model.PaymentEvent
import com.alsaria.zap.db.model.Station
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.location.LocationRequester
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.OperationStatuses.Status
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.WalletOutageState
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.formatCurrencyDecimal
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import my.setel.client.model.store_orders.StoreOrderStateEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payqr.PurchaseLimit
import prefs.PreferenceStore
import repository.FuelSubsidyRepository
import repository.MaintenanceState
import repository.StoreOrderRepo
import repository.StoreOrderResult
import testing.answering
import testing.blank
import testing.featureManager
import app.featureflags.FeatureFlag
import com.alsaria.zap.fuelsubsidy.FuelSubsidyMemberDetailsState
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.FuelSubsidyMembersService
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.UniqueIdGenerator
import com.google.gson.Gson
import com.securepreferences.SecurePreferences
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import my.setel.client.api.accounts.AccountsApi
import my.setel.client.api.fuelsubsidymembers.FuelSubsidyMembersApi
import my.setel.client.model.accounts.AccountSettingsDto
import my.setel.client.model.accounts.AccountSettingsSuccess
import my.setel.client.model.fuelsubsidy.FuelSubsidyInfo
import my.setel.client.model.fuelsubsidymembers.MemberDetailsResponse
import my.setel.client.model.fuelsubsidymembers.Quota
import my.setel.client.model.fuelsubsidymembers.QuotaUnit
import my.setel.client.model.fuelsubsidymembers.UnitEnum
import my.setel.client.model.store_orders.GenerateOtacResponse
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import testing.Calls
import testing.api
import testing.inline
import testing.injected
import testing.memoryDatabase
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayTabViewModelTest {

    /** The store order results that the poll publishes, and how often one was consumed. */
    private val orders = MutableStateFlow<StoreOrderResult?>(null)
    /**
     * Counts setOrder calls on the fake repository; the first test expects exactly one after a
     * charged order is handled.
     */
    private var consumed = 0

    /**
     * Arguments reach PayTabViewModel by position, so their order must match its constructor.
     * Fakes built with answering throw UnsupportedOperationException for any name they do not
     * list, so a new repository call in the model fails these tests until it is answered here. The
     * default wallet holds 50.00, which the receipt test reads back as the formatted balance.
     */
    private fun payTab(
        accounts: AccountRepository = blank(AccountRepository::class.java, "badgeState" to MutableStateFlow<Account?>(null)),
        wallet: Wallet = Wallet(id = "wallet-1", balance = BigDecimal("50.00")),
        preferences: PreferenceManager = blank(PreferenceManager::class.java),
        features: FeatureManager = featureManager(),
        storeOrders: StoreOrderRepo = answering { name ->
            when (name) {
                "getOrderFlow" -> orders
                "setOrder" -> { consumed++; Unit }
                else -> throw UnsupportedOperationException(name)
            }
        },
        fuelSubsidy: FuelSubsidyRepository = blank(FuelSubsidyRepository::class.java),
    ) = PayTabViewModel(
        accounts,
        answering<WalletRepository> { name ->
            when (name) {
                "observeWallet" -> MutableStateFlow(wallet)
                "observePaymentState" -> MutableStateFlow(WalletOutageState())
                "observeWalletList" -> flowOf(emptyList<Wallet>())
                "observeSubWalletBalances" -> MutableStateFlow(null)
                else -> throw UnsupportedOperationException(name)
            }
        },
        blank(StationRepo::class.java, "currentStationFlow" to MutableStateFlow<Station?>(null)),
        answering { throw UnsupportedOperationException(it) },
        blank(ParkingRepo::class.java),
        blank(PubsubEntityCache::class.java),
        preferences,
        answering { name ->
            when (name) {
                "getPaymentEvents" -> MutableSharedFlow<PaymentEvent>()
                else -> MutableStateFlow(false)
            }
        },
        blank(LocationRequester::class.java),
        features,
        blank(AnalyticManager::class.java),
        blank(PreferenceStore::class.java),
        answering { MutableStateFlow(MaintenanceState()) },
        storeOrders,
        answering { MutableStateFlow(null) },
        fuelSubsidy,
        answering { throw UnsupportedOperationException(it) },
    )

    /**
     * Wraps the order in a successful result and drains the main looper, so every collector that
     * posts to the main thread has seen it when this returns.
     */
    private fun publish(order: ReadStoreOrderResponse) {
        orders.value = StoreOrderResult(Status.STORE_ORDER_SUCCESS, order, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChargedStoreOrderOpensItsReceiptAndConsumesThePollResult() {
        val model = payTab()
        val receipts = mutableListOf<StoreReceiptDto>()
        // Collecting starts before onPayTabStarted so the receipt emitted in answer to the poll is
        // recorded.
        CoroutineScope(Dispatchers.Unconfined).launch { model.receipt.collect { receipts += it } }
        model.onPayTabStarted()
        val order = ReadStoreOrderResponse(orderId = "order-1", storeOrderState = StoreOrderStateEnum.CHARGE_SUCCESS)

        publish(order)
        // The receipt's station lookup runs on the IO dispatcher and comes back to the main thread.
        val deadline = System.currentTimeMillis() + 5_000
        while (receipts.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf(order), receipts.map { it.receipt })
        // The expected balance is the default wallet's 50.00 passed through formatCurrencyDecimal,
        // so the test does not hard-code the currency text.
        assertEquals(BigDecimal("50.00").formatCurrencyDecimal(), receipts.single().walletBalance)
        // The model must call setOrder exactly once for the handled order.
        assertEquals(1, consumed)
    }

    @Test
    fun aStoreOrderIsHandledOnceAndALimitErrorNamesItsLimit() {
        val model = payTab()
        val outcomes = mutableListOf<PayTabNavigation>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.navigation.collect { outcomes += it } }
        model.onPayTabStarted()
        // MAX_CHARGE_PER_MONTH_ERROR is expected to map to PurchaseLimitReached with a Monthly
        // limit.
        val order = ReadStoreOrderResponse(orderId = "order-2", storeOrderState = StoreOrderStateEnum.MAX_CHARGE_PER_MONTH_ERROR)

        publish(order)
        // The same order polled again is not reported a second time.
        publish(order.copy())
        // A different state on the same order id counts as a new result and maps to
        // StoreOrderFailed, so two outcomes are expected in all.
        publish(order.copy(storeOrderState = StoreOrderStateEnum.CHARGE_ERROR))

        assertEquals(
            listOf(PayTabNavigation.PurchaseLimitReached(PurchaseLimit.Monthly()), PayTabNavigation.StoreOrderFailed),
            outcomes,
        )
    }

    @Test
    fun anEligibleMemberSeesTheQuotaAndSwitchingTheSubsidyOffIsStoredAndSentWithTheCode() {
        val app = RuntimeEnvironment.getApplication()
        val database = memoryDatabase()
        // The stored account is subscribed and eligible, so the first showFuelSubsidy value
        // expected below is true.
        database.getLoyaltyDao().insert(Account(accountId = "user-1", phone = "60123456789", loggedIn = true, isSubsidy = true, isEligibleForSubsidy = true))
        // The account API fake echoes back the isSubsidy of the AccountSettingsDto it is sent, and
        // rejects every other call.
        val accountsApi = api<AccountsApi> { name, args ->
            if (name != "updateAccountSettings") throw UnsupportedOperationException(name)
            AccountSettingsSuccess(isSubsidy = args.filterIsInstance<AccountSettingsDto>().single().isSubsidy)
        }
        // badgeState is built eagerly from the DAO flow, so a database write after the toggle
        // shows up in it without any collector.
        val saved = database.getLoyaltyDao().observeLoyalty()
        val accounts = blank(
            AccountRepository::class.java,
            "accountApiService" to AccountApiService(accountsApi, blank(UniqueIdGenerator::class.java), "device-1").injected(),
            "accountDao" to database.getLoyaltyDao(),
            "badgeFlow" to saved,
            "badgeState" to saved.stateIn(CoroutineScope(SupervisorJob()), SharingStarted.Eagerly, null),
        )
        // The quota unit's second amount, 30, is the value later expected as the quota balance
        // sent with the code.
        val quota = Quota("FUEL", "RON95", listOf(QuotaUnit(UnitEnum.LITRE, BigDecimal("300"), BigDecimal("30"), BigDecimal.ZERO, BigDecimal("270"))))
        // The member service reports eligibility only when asked about user-1, the stored
        // account's id.
        val members = FuelSubsidyMembersService(api<FuelSubsidyMembersApi> { _, args -> MemberDetailsResponse(args[0] == "user-1", listOf(quota)) }).injected()
        val storeOrderCalls = Calls()
        val model = payTab(
            accounts,
            Wallet(id = "wallet-1", type = WalletType.SETEL, balance = BigDecimal("80.00")),
            blank(PreferenceManager::class.java, "prefs" to SecurePreferences(app, "test", "pay_tab_subsidy_test_prefs")),
            featureManager(FeatureFlag.APP_FUEL_SUBSIDY to mapOf("isFuelFromStoreEnabled" to true), json = GsonJsonConverter(Gson())),
            api<StoreOrderRepo>(storeOrderCalls) { name, _ -> if (name == "generateOtac") Either.Value(GenerateOtacResponse()) else throw UnsupportedOperationException(name) },
            blank(FuelSubsidyRepository::class.java, "fuelSubsidyMembersService" to members, "dispatchersProvider" to inline),
        )
        // The pay screen fetches the member's quota once the subsidy is shown, else hides it.
        val shown = mutableListOf<Boolean>()
        CoroutineScope(Dispatchers.Unconfined).launch {
            model.showFuelSubsidy.collect { show -> shown += show; if (show) model.fetchFuelSubsidy() else model.hideFuelSubsidy() }
        }
        // Waits for the eager state to read the inserted account, so the screen resumes with the
        // account already loaded.
        settle { accounts.badgeState.value != null }

        // Resuming makes showFuelSubsidy emit true, and the collector above then fetches the
        // member details until they succeed.
        model.onPayTabResumed()
        settle { model.fuelSubsidyState.value is FuelSubsidyMemberDetailsState.Success }
        assertEquals(listOf(true), shown)
        assertTrue(model.fuelSubsidyEnabled.value)

        // Turning the subsidy off goes through the account API fake, which echoes false, and into
        // the database, as badgeState then shows.
        model.onFuelSubsidyToggled(false)
        settle { accounts.badgeState.value?.isSubsidy == false }
        // Submitting the PIN ends in generateOtac on the store order fake, whose recorded
        // arguments are checked below.
        model.submitPin("123456")
        settle { storeOrderCalls.of("generateOtac").isNotEmpty() }

        // isSubsidy, subsidyInfo and the quota balance, after provider, metadata, PIN and retailer.
        assertEquals(listOf(false, FuelSubsidyInfo.SUBSIDY_DISABLED, BigDecimal("30")), storeOrderCalls.of("generateOtac").single().drop(4))
        assertEquals(false, model.fuelSubsidyEnabled.value)
    }
}
