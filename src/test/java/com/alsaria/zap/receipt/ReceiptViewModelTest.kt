/*
 * Checks how the receipt view model loads loyalty points, builds its actions, resends receipts and
 * loads receipts that are opened by id. `model()` builds the view model from stub repositories
 * that throw on any method that is not expected. The wallet stub records each method name in
 * `walletCalls` and answers OPT and scan-QR reads from the `optReads` queue; every other call gets
 * a "Sent" status with an e-mail. Loyalty transactions come back with fixed points, balance and
 * card number. Tests call `onReceiptLoaded`, `loadReceipt` or `onEvent` and then `settle` until
 * the state they need appears.
 */
package com.alsaria.zap.receipt

import android.app.Application
import app.model.Account
import app.model2.MesraDetails
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.ParkingRepo
import com.alsaria.zap.repo.StationRepo
import com.alsaria.zap.repo.StreetParkingRepo
import com.alsaria.zap.repo.WalletRepository
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.loyalty.TransactionDto
import my.setel.client.model.orders.LoyaltyTransactionDto
import my.setel.client.model.orders.PetronasLoyaltyTransactionDto
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.StoreOrderRepo
import repository.TransactionsRepository
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.loyaltyRepo
import testing.quietAnalytics
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReceiptViewModelTest {

    /**
     * The names of wallet repository methods, in the order the view model calls them.
     */
    private val walletCalls = mutableListOf<String>()

    /** OPT order and scan-QR payment reads answer these in turn. */
    private val optReads = mutableListOf<Either<DomainError, OPTReceiptResponse>>()

    /** The receipt screen's view model over the loyalty server and the given store orders. */
    private fun model(
        storeOrders: StoreOrderRepo = answering { throw UnsupportedOperationException(it) },
        transactions: TransactionsRepository = answering { throw UnsupportedOperationException(it) },
    ) = ReceiptViewModel(
        blank(AccountRepository::class.java, "badgeState" to MutableStateFlow<Account?>(null)),
        answering<WalletRepository> { name ->
            walletCalls += name
            // `removeAt(0)` throws if the queue is empty, so any read beyond the queued answers
            // fails the test.
            if (name == "readOPTOrder" || name == "readPayWithScanQRHistory") optReads.removeAt(0)
            else Either.Value(ResendReceiptStatusSuccessDto(status = "Sent", email = "ali@example.com"))
        },
        answering { throw UnsupportedOperationException(it) },
        quietAnalytics(),
        featureManager(),
        File(System.getProperty("java.io.tmpdir"), "receipts"),
        transactions,
        answering { throw UnsupportedOperationException(it) },
        blank(StreetParkingRepo::class.java),
        blank(ParkingRepo::class.java),
        answering { throw UnsupportedOperationException(it) },
        storeOrders,
        blank(StationRepo::class.java),
        loyaltyRepo(transactions = api { _, args ->
            TransactionDto(id = args[0] as String, amount = BigDecimal("12"), receiverBalance = BigDecimal("340"), receiverCardNumber = "7070")
        }),
    )

    /**
     * An OPT receipt that is already loaded and carries a loyalty transaction id, so loading it
     * fetches only its points.
     */
    private val optOrder = SetelReceipt.OPTOrder(
        orderId = "o1",
        referenceId = "r1",
        loyaltyTransaction = PetronasLoyaltyTransactionDto(transactionId = "lt1"),
    )

    @Test
    fun aShownReceiptLoadsItsMesraPointsAndActions() {
        val model = model()
        model.onReceiptLoaded(optOrder)
        // Waits until the asynchronous loyalty lookup has filled `loyaltyDetails`.
        settle { model.loyaltyDetails.value != null }

        // Amount 12, balance 340 and card "7070" come from the loyalty stub; "lt1" is the
        // transaction id of the receipt.
        assertEquals(MesraDetails(BigDecimal("12"), BigDecimal("340"), "7070", "lt1"), model.loyaltyDetails.value)
        assertEquals(ReceiptLoadingState.Loaded(isLoadingMesraDetails = false), model.loadingState.value)
        // Resend waits for a verified e-mail.
        assertEquals(listOf(ReceiptAction.DownloadPdf, ReceiptAction.ResendReceipt(isEnabled = false)), model.actions.value)
    }

    @Test
    fun aStoreReceiptTakesItsPointsFromItsOrder() {
        val order = ReadStoreOrderResponse(
            loyalty = LoyaltyTransactionDto(PetronasLoyaltyTransactionDto(id = "p1", earnedPoints = BigDecimal("5"))),
        )
        // Only `readStoreOrder` is answered; any other store-order call gets null.
        val model = model(answering { if (it == "readStoreOrder") Either.Value(order) else null })
        model.onReceiptLoaded(SetelReceipt.Store(orderId = "s1"))
        settle { model.loyaltyDetails.value != null }

        // A store receipt takes its points and loyalty id from the order's loyalty record, not
        // from the loyalty server.
        assertEquals(BigDecimal("5"), model.loyaltyDetails.value?.earnedPoints)
        assertEquals("p1", model.loyaltyDetails.value?.loyaltyTransactionId)
    }

    @Test
    fun theResendActionSendsTheReceiptAndTellsWhereItWent() {
        val model = model()
        val toasts = mutableListOf<String?>()
        // Toasts are gathered synchronously as they are emitted.
        CoroutineScope(Dispatchers.Unconfined).launch { model.toasts.collect { toasts += it } }
        model.onReceiptLoaded(optOrder)
        model.onEvent(ReceiptEvent.ActionButtonClick(ReceiptAction.ResendReceipt()))
        settle { toasts.isNotEmpty() }

        // An OPT receipt is resent through `resendOPTOrder`, and that is the only wallet call
        // made.
        assertEquals(listOf("resendOPTOrder"), walletCalls)
        // The toast carries the e-mail address the resend status returned.
        assertEquals(listOf<String?>("ali@example.com"), toasts)
    }

    @Test
    fun aReceiptOpenedByItsIdsLoadsWholeByItsTypeAndAgainOnRetry() {
        // The first read fails and the second returns an amount of 30, so one retry is expected.
        optReads += Either.Failure(DomainError.SystemException(IllegalStateException("offline")))
        optReads += Either.Value(OPTReceiptResponse(amount = BigDecimal("30")))
        val model = model()
        // Only the ids are given, so the model has to fetch the whole receipt by its type.
        model.loadReceipt(SetelReceipt.OPTOrder(orderId = "o1", referenceId = "r1"))
        settle { model.loadingState.value == ReceiptLoadingState.Error }

        model.onEvent(ReceiptEvent.RetryClick)
        settle { model.receipt.value?.totalAmount != null }

        // The failed load and the retry each read the OPT order once.
        assertEquals(listOf("readOPTOrder", "readOPTOrder"), walletCalls)
        val loaded = model.receipt.value as SetelReceipt.OPTOrder
        // The reloaded receipt keeps the ids it was opened with and takes its total from the
        // response.
        assertEquals(listOf("o1", "r1", BigDecimal("30")), listOf(loaded.orderId, loaded.referenceId, loaded.totalAmount))
    }

    @Test
    fun aBillsReceiptThatFailsToLoadShowsTheErrorStateThoughItsErrorsGoUnreported() {
        // The transactions stub fails every call it receives.
        val model = model(transactions = answering { Either.Failure(DomainError.SystemException(IllegalStateException("offline"))) })
        // Runs the bills loader directly and waits for it; the false arguments and the model
        // passed twice come before the order id "b1".
        runBlocking { BillsReloadsReceiptLoader(false, model, false, model, "b1").load() }

        assertEquals(ReceiptLoadingState.Error, model.loadingState.value)

        // Opened by its id, it is read as a scan-QR payment.
        optReads += Either.Failure(DomainError.SystemException(IllegalStateException("offline")))
        val byId = model()
        byId.loadReceipt(SetelReceipt.BillsReloads(orderId = "b1"))
        // The read fails, so this model also settles into the error state.
        settle { byId.loadingState.value == ReceiptLoadingState.Error }
    }
}
