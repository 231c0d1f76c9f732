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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayTabViewModelTest {

    /** The store order results that the poll publishes, and how often one was consumed. */
    private val orders = MutableStateFlow<StoreOrderResult?>(null)
    private var consumed = 0

    private fun payTab() = PayTabViewModel(
        blank(AccountRepository::class.java, "badgeState" to MutableStateFlow<Account?>(null)),
        answering<WalletRepository> { name ->
            when (name) {
                "observeWallet" -> MutableStateFlow(Wallet(id = "wallet-1", balance = BigDecimal("50.00")))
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
        blank(PreferenceManager::class.java),
        answering { name ->
            when (name) {
                "getPaymentEvents" -> MutableSharedFlow<PaymentEvent>()
                else -> MutableStateFlow(false)
            }
        },
        blank(LocationRequester::class.java),
        featureManager(),
        blank(AnalyticManager::class.java),
        blank(PreferenceStore::class.java),
        answering { MutableStateFlow(MaintenanceState()) },
        answering<StoreOrderRepo> { name ->
            when (name) {
                "getOrderFlow" -> orders
                "setOrder" -> { consumed++; Unit }
                else -> throw UnsupportedOperationException(name)
            }
        },
        answering { MutableStateFlow(null) },
        blank(FuelSubsidyRepository::class.java),
        answering { throw UnsupportedOperationException(it) },
    )

    private fun publish(order: ReadStoreOrderResponse) {
        orders.value = StoreOrderResult(Status.STORE_ORDER_SUCCESS, order, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aChargedStoreOrderOpensItsReceiptAndConsumesThePollResult() {
        val model = payTab()
        val receipts = mutableListOf<StoreReceiptDto>()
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
        assertEquals(BigDecimal("50.00").formatCurrencyDecimal(), receipts.single().walletBalance)
        assertEquals(1, consumed)
    }

    @Test
    fun aStoreOrderIsHandledOnceAndALimitErrorNamesItsLimit() {
        val model = payTab()
        val outcomes = mutableListOf<PayTabNavigation>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.navigation.collect { outcomes += it } }
        model.onPayTabStarted()
        val order = ReadStoreOrderResponse(orderId = "order-2", storeOrderState = StoreOrderStateEnum.MAX_CHARGE_PER_MONTH_ERROR)

        publish(order)
        // The same order polled again is not reported a second time.
        publish(order.copy())
        publish(order.copy(storeOrderState = StoreOrderStateEnum.CHARGE_ERROR))

        assertEquals(
            listOf(PayTabNavigation.PurchaseLimitReached(PurchaseLimit.Monthly()), PayTabNavigation.StoreOrderFailed),
            outcomes,
        )
    }
}
