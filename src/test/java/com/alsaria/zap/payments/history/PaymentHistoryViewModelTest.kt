/*
 * Checks that opening a payment history row makes PaymentHistoryViewModel load the right record
 * and emit the receipt destination for its type, and that a filtered search changes the email
 * option it offers. The transactions and wallet repositories are java.lang.reflect.Proxy objects
 * that record each request in requestedIds or walletReads and answer with fixed values. Each test
 * builds a model with model() and calls the open extension. That extension subscribes to the
 * events and errors flows, calls openTransaction, then idles the main looper so posted work runs.
 * Assertions then read the collected lists and the recorded requests.
 */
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
import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.sendemail.SendOptions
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.IndexTransactionsDto.ReferenceType
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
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

    /**
     * The record that fetchTransaction returns by default, with id "tx-1". The first test opens a
     * row with id "f_tx-1" and expects this exact object to reach the receipt.
     */
    private val topup = PaymentTransaction(
        "tx-1", "wallet-1", "user-1", "50.00", StatusEnum.SUCCESS, TypeEnum.TOPUP, Date(),
        subtype = TransactionDto.SubtypeEnum.TOPUP_CREDIT_CARD.value,
    )

    /**
     * Ids passed to fetchTransaction. JUnit makes a new instance of this class for each test, so
     * the list starts empty in every test.
     */
    private val requestedIds = mutableListOf<String>()

    /**
     * Fixed receipts that the wallet proxy returns. Tests compare the destination against these
     * objects to prove the model passes along what the wallet read.
     */
    private val pos = blank(POSReceiptResponse::class.java)
    private val opt = blank(OPTReceiptResponse::class.java)
    private val checkout = blank(CheckoutReceiptOrderResponse::class.java)

    /** Order reads of the wallet: the call and the id that it asked for. */
    private val walletReads = mutableListOf<Pair<String, String>>()

    /**
     * Records the method name and first argument of every wallet call, then answers with the
     * receipt for that name. getValue throws for any other method, so an unexpected wallet call
     * fails the test.
     */
    private val wallet = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WalletRepository::class.java)) { _, m, args ->
        walletReads += m.name to args[0] as String
        Either.Value(mapOf("readPOSOrder" to pos, "readOPTOrder" to opt, "readCheckoutOrder" to checkout).getValue(m.name))
    } as WalletRepository

    /** A history row of [referenceType] whose order ids are set. */
    private fun row(referenceType: ReferenceType) = PaymentTransaction(
        "tx-2", "wallet-1", "user-1", "12.00", StatusEnum.SUCCESS, TypeEnum.PURCHASE, Date(),
        referenceType = referenceType, subRecipientId = "sub-9", partnerOrderId = "partner-3",
    )

    /** The transactions service answers every lookup with [fetched]. */
    private fun model(fetched: Either<DomainError, PaymentTransaction> = Either.Value(topup)): PaymentHistoryViewModel {
        // Answers only the two calls the history screen is expected to make.
        // observeTransactionItems gets an empty list, and fetchTransaction records the id before
        // returning fetched, even when fetched is a failure. Any other call throws.
        val transactions = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TransactionsRepository::class.java)) { _, m, args ->
            when (m.name) {
                "observeTransactionItems" -> flowOf(emptyList<PaymentTransaction>())
                "fetchTransaction" -> fetched.also { requestedIds += args[0] as String }
                else -> throw UnsupportedOperationException(m.name)
            }
        } as TransactionsRepository
        // The arguments follow the constructor's parameter order. FeatureManager is a real
        // instance on the Robolectric application. The maintenance repository returns a default
        // MaintenanceState flow for every call.
        return PaymentHistoryViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(null)),
            answering<FuelPurchaseRepository> { null },
            wallet,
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

    /**
     * The collectors are launched on Dispatchers.Unconfined, so each starts collecting inside
     * launch, before openTransaction runs, and no emission is missed. Idling the main looper then
     * runs any work the model posted there before the lists are returned.
     */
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

        // The model fetches by the id without its list prefix: "f_tx-1" becomes "tx-1". It fetches
        // exactly once.
        assertEquals(listOf("tx-1"), requestedIds)
        // assertSame proves the destination carries the fetched record and not the row that was
        // tapped.
        assertSame(topup, (destinations.single() as ReceiptDestination.NewTopup).paymentTransaction)
        assertTrue(errors.isEmpty())
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aReceiptThatFailsToLoadShowsAnErrorAndOpensNothing() {
        // The fetch fails, so the test expects no destination, exactly one view error, and loading
        // reset to false.
        val model = model(Either.Failure(DomainError.SystemException(IllegalStateException("offline"))))
        val (destinations, errors) = model.open(topup)

        assertTrue(destinations.isEmpty())
        assertEquals(1, errors.size)
        assertFalse(model.getLoadingEvent().value)
    }

    // Receipts by type: each row opens the receipt screen of its type with the order that it names.

    @Test
    fun aPosOrderRowOpensThePosReceiptOfItsOrder() {
        // A POS_ORDER row reads its order by subRecipientId and opens PosOrder with that receipt
        // and id.
        val destination = model().open(row(ReferenceType.POS_ORDER)).first.single() as ReceiptDestination.PosOrder

        assertEquals(listOf("readPOSOrder" to "sub-9"), walletReads)
        assertEquals(ReceiptDestination.PosOrder(pos, "sub-9"), destination)
    }

    @Test
    fun aPosCdsRowOpensTheOptReceiptOfItsPartnerOrder() {
        // A POS_CDS row reads the OPT order by partnerOrderId. The destination still carries
        // subRecipientId and the row's reference type.
        val destination = model().open(row(ReferenceType.POS_CDS)).first.single() as ReceiptDestination.OPTOrder

        assertEquals(listOf("readOPTOrder" to "partner-3"), walletReads)
        assertEquals(ReceiptDestination.OPTOrder(opt, "sub-9", ReferenceType.POS_CDS), destination)
    }

    @Test
    fun aCheckoutOrderRowOpensTheCheckoutReceiptOfItsOrder() {
        // A CHECKOUT_ORDER row reads the checkout order by subRecipientId and opens the Insurance
        // destination.
        val destination = model().open(row(ReferenceType.CHECKOUT_ORDER)).first.single() as ReceiptDestination.Insurance

        assertEquals(listOf("readCheckoutOrder" to "sub-9"), walletReads)
        assertEquals(ReceiptDestination.Insurance(checkout, "sub-9"), destination)
    }

    @Test
    fun aFilteredSearchOffersToEmailThatSearchRatherThanTheLast180Days() {
        val model = model()
        // Once a filter is set, the first value of sendEmailOptions must be CURRENT_SEARCH.
        model.setTransactionFilter(TransactionFilter.Fuel)

        assertEquals(SendOptions.CURRENT_SEARCH, runBlocking { model.sendEmailOptions.first() })
    }
}
