/*
 * Tests TopupViewModel4 for what it emits on submit and cancel, and for its warning and timeout
 * flags over time. model(referenceId) builds it from a wallet proxy that records cancelTopup
 * arguments and throws on anything else. Its transactions stub hands out an empty
 * MutableSharedFlow for getTransactionUpdates, and the saved state holds the source and the
 * BankTopupDetails. results collects resultEventsFlow only while one action runs. The timing test
 * advances Robolectric's main looper clock with idleFor.
 */
package com.alsaria.zap.payments.topup

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.TransactionDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.TransactionsRepository
import retrofit2.Response
import testing.answering
import testing.blank

/** The bank's payment page of a top-up by bank transfer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupViewModel4Test {

    private val amount = BigDecimal("50")
    /**
     * Arguments of every cancelTopup call, across all models built in a test.
     */
    private val cancelled = mutableListOf<Any?>()

    /**
     * referenceId goes into BankTopupDetails; null stands for a top-up that has no reference.
     */
    private fun model(referenceId: String?): TopupViewModel4 {
        val wallet = Proxy.newProxyInstance(WalletRepository::class.java.classLoader, arrayOf(WalletRepository::class.java)) { _, method, args ->
            if (method.name != "cancelTopup") throw UnsupportedOperationException(method.name)
            cancelled += args[0]
            Either.Value(Response.success(Unit))
        } as WalletRepository
        // A bank input at preset index 1 for the amount 50, the amount BankSubmitted is expected
        // to report.
        val input = TopupInput.Bank(TopupPaymentMethod.Bank(), TopupPresetAmount.PresetAmount(index = 1, amount = amount), UserLocation(), TopupSource.DEFAULT)
        // The analytics manager is blank, except that its analyticsEnabled delegate is
        // lazyOf(false) and its braze gateway answers null to every call.
        return TopupViewModel4(
            blank(
                AnalyticManager::class.java,
                "analyticsEnabled\$delegate" to lazyOf(false),
                "brazeService" to answering<BrazeUserGateway> { null },
            ),
            wallet,
            answering<TransactionsRepository> { name -> if (name == "getTransactionUpdates") MutableSharedFlow<TransactionDto>() else null },
            SavedStateHandle(
                mapOf(
                    "source" to TopupSource.DEFAULT,
                    "bankTopupDetails" to BankTopupDetails(input, "payment", referenceId, "txn-1", "https://bank.example/pay", "https://bank.example/back"),
                ),
            ),
        )
    }

    /**
     * The collector starts undispatched before the action, so every event the action emits is
     * caught. Cancelling it afterwards lets runBlocking return.
     */
    private fun results(model: TopupViewModel4, action: () -> Unit): List<TopupFlowState> {
        val results = mutableListOf<TopupFlowState>()
        runBlocking {
            val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) { model.resultEventsFlow.toList(results) }
            action()
            job.cancel()
        }
        return results
    }

    @Test
    fun aSubmittedBankPageReportsItsAmountAndOnlyATopupWithAReferenceCanBeCancelled() {
        val model = model("ref-9")
        // submitContent emits BankSubmitted(50); cancelTopup emits UserCancelled and passes
        // "ref-9" to the wallet.
        assertEquals(listOf(TopupFlowState.BankSubmitted(amount), TopupFlowState.UserCancelled), results(model) {
            model.submitContent("<html/>")
            model.cancelTopup()
        })
        assertEquals(listOf<Any?>("ref-9"), cancelled)

        val unreferenced = model(null)
        // Without a reference, cancelTopup emits nothing and the wallet is not called, so
        // cancelled still holds only "ref-9".
        assertEquals(emptyList<TopupFlowState>(), results(unreferenced) { unreferenced.cancelTopup() })
        assertEquals(listOf<Any?>("ref-9"), cancelled)
    }

    @Test
    fun thePageWarnsFromNinetySecondsLeftUntilFiveAndTimesOutAfterThreeMinutes() {
        val model = model("ref-9")
        val looper = shadowOf(Looper.getMainLooper())

        // The clock trace runs as follows. At 89 s there is no warning, and at 91 s the warning is
        // on, which is 90 s before the 180 s limit. At 176 s the warning is off again and loading
        // is still false. At 181 s loading turns on, marking the timeout.
        looper.idleFor(Duration.ofSeconds(89))
        assertFalse(model.warningFlow.value)
        looper.idleFor(Duration.ofSeconds(2))
        assertTrue(model.warningFlow.value)
        looper.idleFor(Duration.ofSeconds(85))
        assertFalse(model.warningFlow.value)
        assertFalse(model.loadingFlow.value)
        looper.idleFor(Duration.ofSeconds(5))
        assertTrue(model.loadingFlow.value)
    }

    @Test
    fun aClearedPageNoLongerTimesOut() {
        val model = model("ref-9")
        // Clearing the store calls onCleared on the model. Four minutes then pass without loading
        // turning on.
        ViewModelStore().apply { put("page", model) }.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        assertFalse(model.loadingFlow.value)
    }
}
