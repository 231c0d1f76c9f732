/*
 * Checks that the checkout receipt view model loads its order's timeline when it is created, and
 * that it picks the receipt type and the resend call from the order's auto top-up flag. model
 * builds each view model from repositories that answer with a when over the method name and throw
 * on any other name, so an unexpected call fails the test. The transaction and wallet repositories
 * share calls, which keeps each call's arguments for the assertions. The reference id reaches the
 * view model through the SavedStateHandle. Each test idles the main looper so the work the view
 * model launches has run before anything is checked.
 */
package com.alsaria.zap.ewallet.checkout

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.TimelineTransactionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.TransactionsRepository
import testing.Calls
import testing.api
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckoutViewModelTest {

    /**
     * Both badge sources give this account, so its id "acc-1" is the first argument of every
     * downloadReceipt call asserted below.
     */
    private val account = Account(accountId = "acc-1", phone = "60123456789")
    /**
     * One recorder for every model built in a test, so the loop in the second test collects both
     * models' calls in loop order.
     */
    private val calls = Calls()
    /**
     * A one-item list of a blank transaction; the first test expects this same list to come out of
     * transactionsFlow.
     */
    private val timeline = listOf(blank(TimelineTransactionDto::class.java))

    /**
     * Each call creates a new temporary receipts directory. observeOrderTransactions emits only
     * null, and the loyalty repository throws on every call, so none of these paths may use it.
     */
    private fun model(data: CheckoutReceiptOrderResponse) = CheckoutViewModel(
        api<TransactionsRepository>(calls) { name, _ ->
            when (name) {
                "observeOrderTransactions" -> flowOf(null)
                "fetchTimeline" -> Either.Value(timeline)
                else -> throw UnsupportedOperationException(name)
            }
        },
        blank(AccountRepository::class.java, "badgeFlow" to flowOf(account), "badgeState" to MutableStateFlow(account)),
        api<WalletRepository>(calls) { name, _ ->
            when (name) {
                "downloadReceipt" -> Either.Value(null)
                "resendAutoTopupOrder" -> Either.Failure(DomainError.UnknownError)
                "resendCheckoutOrder" -> Either.Value(ResendReceiptStatusSuccessDto(email = "me@example.com"))
                else -> throw UnsupportedOperationException(name)
            }
        },
        api<LoyaltyRepository> { name, _ -> throw UnsupportedOperationException(name) },
        featureManager(),
        SavedStateHandle(mapOf("data" to data, "referenceId" to "order-7")),
        Files.createTempDirectory("receipts").toFile(),
    )

    @Test
    fun theReceiptListsTheTimelineOfItsOrder() {
        // The response is empty, so the "order-7" the timeline is fetched with can only come from
        // the saved state.
        val model = model(CheckoutReceiptOrderResponse())
        shadowOf(Looper.getMainLooper()).idle()

        // fetchTimeline ran exactly once, with null and then the reference id taken from the
        // SavedStateHandle.
        assertEquals(listOf(listOf(null, "order-7")), calls.of("fetchTimeline"))
        assertEquals(timeline, model.transactionsFlow.value)
    }

    @Test
    fun anAutoTopUpReceiptIsDownloadedAndResentAsAutoTopUpAndAFailedResendGivesNoAddress() {
        val autoTopUp = CheckoutReceiptOrderResponse(isSmartpayAutoTopup = true)
        // Null, not false, is the case that must count as a checkout order.
        val checkout = CheckoutReceiptOrderResponse(isSmartpayAutoTopup = null)
        val emails = mutableListOf<String?>()

        for (data in listOf(autoTopUp, checkout)) {
            val model = model(data)
            // An Unconfined collector starts at launch and records each resend result as it is
            // emitted; these scopes are never cancelled.
            CoroutineScope(Dispatchers.Unconfined).launch { model.resendEmailFlow.collect { emails += it } }
            model.downloadReceipt()
            model.resendReceipt(data)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // The two downloads differ only in the type: "AutoTopUp" for the true flag and "Checkout"
        // for the null one.
        assertEquals(listOf(listOf("acc-1", "order-7", "AutoTopUp"), listOf("acc-1", "order-7", "Checkout")), calls.of("downloadReceipt"))
        assertEquals(listOf(listOf("order-7")), calls.of("resendAutoTopupOrder"))
        assertEquals(listOf(listOf("order-7")), calls.of("resendCheckoutOrder"))
        // The failed auto top-up resend emits null, and the checkout resend emits the email from
        // its response, in loop order.
        assertEquals(listOf(null, "me@example.com"), emails)
    }
}
