/*
 * Checks three receipt view models built over recording fakes. Each test builds a model from the
 * shared repositories plus a wallet fake, starts collecting the model's event flow, and calls the
 * download or resend methods. It then idles the main looper so the queued work finishes before the
 * recorded calls and collected events are compared. The wallet fake records every call in [calls]
 * by name and arguments, so the assertions read back which repository method each action reached.
 */
package com.alsaria.zap.payments

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.payments.insurance.InsuranceViewModel
import com.alsaria.zap.payments.opt.OptReceiptViewModel
import com.alsaria.zap.payments.pos.PosReceiptViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.CheckoutReceiptOrderResponse
import my.setel.client.model.payments.OPTReceiptResponse
import my.setel.client.model.payments.POSReceiptResponse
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

/** The POS, OPT and insurance receipts that payment history opens by a row's type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TypedReceiptViewModelsTest {

    /**
     * Account id "acc-1" is what downloadReceipt is expected to pass to the wallet, ahead of the
     * reference id and type.
     */
    private val account = Account(accountId = "acc-1", phone = "60123456789")
    private val calls = Calls()
    /**
     * Answers observeOrderTransactions with a flow of one null, and every other method with null.
     */
    private val transactions = api<TransactionsRepository> { name, _ -> if (name == "observeOrderTransactions") flowOf(null) else null }
    private val accounts = blank(AccountRepository::class.java, "badgeFlow" to flowOf(account), "badgeState" to MutableStateFlow(account))
    /**
     * Throws on any call, so a test fails if a receipt model touches loyalty.
     */
    private val loyalty = api<LoyaltyRepository> { name, _ -> throw UnsupportedOperationException(name) }
    /**
     * A fresh temporary directory per test instance, handed to each model as its documents
     * directory.
     */
    private val documents = Files.createTempDirectory("receipts").toFile()

    /** Resends reach the address of the receipt, except through [failing]. */
    private fun wallet(failing: String? = null) = api<WalletRepository>(calls) { name, _ ->
        when (name) {
            "downloadReceipt" -> Either.Value(null)
            // With the default null no method name matches this branch, so all resends succeed.
            failing -> Either.Failure(DomainError.UnknownError)
            else -> Either.Value(ResendReceiptStatusSuccessDto(email = "me@example.com"))
        }
    }

    /**
     * Supplies the saved-state keys "data" and "referenceId" the receipt models are built with;
     * "order-7" matches the id the tests pass.
     */
    private fun handle(data: Any) = SavedStateHandle(mapOf("data" to data, "referenceId" to "order-7"))

    /**
     * Returns the list at once and fills it as values arrive: on Unconfined the collector starts
     * in the caller's thread, and each later emission is appended when it happens.
     */
    private fun <T> Flow<T>.collected() = mutableListOf<T>().also { CoroutineScope(Dispatchers.Unconfined).launch { collect(it::add) } }

    @Test
    fun aPosReceiptIsDownloadedAsAPosOrderAndResentToItsAddress() {
        // A blank POSReceiptResponse is enough as "data", since the test only checks wallet calls
        // and emails.
        val model = PosReceiptViewModel(transactions, accounts, loyalty, wallet(), featureManager(), handle(blank(POSReceiptResponse::class.java)), documents)
        // Collection starts before the actions so the emitted address is caught.
        val emails = model.emailEvents.collected()
        model.downloadReceipt(type = "PosOrder", referenceId = "order-7")
        model.resendReceipt("order-7")
        // Runs the tasks queued on Robolectric's main looper so the models' launched work finishes
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        // Arguments arrive in the order account id, reference id, receipt type.
        assertEquals(listOf(listOf("acc-1", "order-7", "PosOrder")), calls.of("downloadReceipt"))
        assertEquals(listOf(listOf("order-7")), calls.of("resendPOSOrder"))
        // The resend succeeded, so the address from the fake's success answer is emitted.
        assertEquals(listOf("me@example.com"), emails)
    }

    @Test
    fun anOptReceiptResendsAPosCdsOrderAndAnOptOrderEachThroughItsOwnOrderAndAFailureGivesNoAddress() {
        // Only resendOPTOrder fails, so the POS resend succeeds and the OPT resend fails.
        val model = OptReceiptViewModel(transactions, accounts, loyalty, wallet(failing = "resendOPTOrder"), featureManager(), handle(OPTReceiptResponse()), documents)
        val emails = model.resendEmail.collected()
        model.resendPosReceipt("order-7")
        model.resendOptReceipt("order-8")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf("order-7")), calls.of("resendPosCdsOrder"))
        assertEquals(listOf(listOf("order-8")), calls.of("resendOPTOrder"))
        // One emission per resend in call order: the address for the POS CDS resend, then null for
        // the failed OPT resend.
        assertEquals(listOf("me@example.com", null), emails)
    }

    @Test
    fun anInsuranceReceiptThatFailsToResendTellsTheScreenAndShowsTheError() {
        // Only the insurance resend fails here.
        val model = InsuranceViewModel(transactions, accounts, loyalty, wallet(failing = "resendInsurance"), featureManager(), handle(CheckoutReceiptOrderResponse()), documents)
        val emails = model.resendEvents.collected()
        // View errors are collected too, since the failure should also reach the screen as an
        // error.
        val errors = model.getViewErrors().collected()
        model.resendReceiptEmail("order-7")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(listOf("order-7")), calls.of("resendInsurance"))
        // The failed resend still emits an event, carrying null instead of an address.
        assertEquals(listOf<String?>(null), emails)
        // Exactly one view error for the one failure.
        assertEquals(1, errors.size)
    }
}
