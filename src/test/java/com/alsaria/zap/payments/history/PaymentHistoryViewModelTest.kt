package com.alsaria.zap.payments.history

import android.app.Application
import android.os.Looper
import app.model.PaymentTransaction
import app.remote.api.AutoAssistanceRepository
import app.remote.api.CirclesRepository
import app.remote.api.FuelPurchaseRepository
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.ViewError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.CafeMesraRepo
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.ShopInCarRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.GsonJsonConverter
import com.google.gson.Gson
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.payments.TransactionDto
import my.setel.client.model.payments.TransactionDto.StatusEnum
import my.setel.client.model.payments.TransactionDto.TypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionStore
import repository.MaintenanceRepository
import repository.MaintenanceState
import repository.StoreOrderRepo
import repository.TollSessionRepository
import repository.TransactionsRepository
import testing.answering
import testing.blank

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentHistoryViewModelTest {

    private val topup = PaymentTransaction(
        "tx-1", "wallet-1", "user-1", "50.00", StatusEnum.SUCCESS, TypeEnum.TOPUP, Date(),
        subtype = TransactionDto.SubtypeEnum.TOPUP_CREDIT_CARD.value,
    )

    private val requestedIds = mutableListOf<String>()

    /** The transactions service answers every lookup with [fetched]. */
    private fun model(fetched: Either<DomainError, PaymentTransaction>): PaymentHistoryViewModel {
        val transactions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransactionsRepository::class.java)) { _, m, args ->
            when (m.name) {
                "observeTransactionItems" -> flowOf(emptyList<PaymentTransaction>())
                "fetchTransaction" -> fetched.also { requestedIds += args[0] as String }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as TransactionsRepository
        return PaymentHistoryViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(null)),
            answering<FuelPurchaseRepository> { null },
            answering<WalletRepository> { null },
            blank(StationRepo::class.java),
            answering<CirclesRepository> { null },
            blank(ParkingRepo::class.java),
            blank(StreetParkingRepo::class.java),
            transactions,
            answering<EvChargingSessionStore> { null },
            answering<AutoAssistanceRepository> { null },
            blank(AnalyticManager::class.java),
            blank(CafeMesraRepo::class.java),
            FeatureManager(RuntimeEnvironment.getApplication(), GsonJsonConverter(Gson()), blank(CartRepo::class.java)),
            answering<MaintenanceRepository> { MutableStateFlow(MaintenanceState()) },
            answering<StoreOrderRepo> { null },
            blank(ShopInCarRepo::class.java),
            answering<TollSessionRepository> { null },
        )
    }

    private fun PaymentHistoryViewModel.open(transaction: PaymentTransaction): Pair<List<ReceiptDestination>, List<ViewError>> {
        val destinations = mutableListOf<ReceiptDestination>()
        val errors = mutableListOf<ViewError>()
        CoroutineScope(Dispatchers.Unconfined).launch { transactionEventsFlow.collect { destinations += it } }
        CoroutineScope(Dispatchers.Unconfined).launch { getViewErrors().collect { errors += it } }
        openTransaction(transaction)
        shadowOf(Looper.getMainLooper()).idle()
        return destinations to errors
    }

    @Test
    fun openingATopUpLoadsItWithoutTheListPrefixAndOpensItsReceipt() {
        val model = model(Either.Value(topup))
        val (destinations, errors) = model.open(
            PaymentTransaction("f_tx-1", "wallet-1", "user-1", "50.00", StatusEnum.SUCCESS, TypeEnum.TOPUP, Date()),
        )

        assertEquals(listOf("tx-1"), requestedIds)
        assertSame(topup, (destinations.single() as ReceiptDestination.NewTopup).paymentTransaction)
        assertTrue(errors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aReceiptThatFailsToLoadShowsAnErrorAndOpensNothing() {
        val model = model(Either.Failure(DomainError.SystemException(IllegalStateException("offline"))))
        val (destinations, errors) = model.open(topup)

        assertTrue(destinations.isEmpty())
        assertEquals(1, errors.size)
        assertFalse(model.getLoadingEvent().value)
    }
}
