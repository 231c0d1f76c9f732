/*
 * Checks that TopupGrabPayProcessViewModel turns GrabPay charge status strings into TopupFlowState
 * events, and that a user cancel asks the wallet to cancel the top-up by its reference id. model()
 * builds the view model from two JDK dynamic proxies and a SavedStateHandle that holds
 * GrabPayTopupDetails. The wallet proxy answers only cancelTopup and records its first argument in
 * cancelled. The transactions proxy throws on every call. The test starts collecting emitEvents()
 * before it feeds any status, then compares the collected events with the expected list.
 */
package com.alsaria.zap.payments.topup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import java.lang.reflect.Proxy
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.TransactionsRepository
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupGrabPayProcessViewModelTest {

    private val amount = BigDecimal("30")
    /**
     * Arguments handed to cancelTopup, in call order, shared by model() and the test's final
     * assertion.
     */
    private val cancelled = mutableListOf<Any?>()

    private fun model(): TopupGrabPayProcessViewModel {
        // Any wallet method other than cancelTopup throws, so an unplanned call from the view
        // model fails the test.
        val walletRepo = Proxy.newProxyInstance(
            WalletRepository::class.java.classLoader,
            arrayOf(WalletRepository::class.java),
        ) { _, method, args ->
            if (method.name != "cancelTopup") throw UnsupportedOperationException(method.name)
            cancelled += args[0]
            Either.Value(Response.success(Unit))
        } as WalletRepository
        // Every call throws, so the GrabPay flow tested here must not touch the transactions
        // repository.
        val transactionRepo = Proxy.newProxyInstance(
            TransactionsRepository::class.java.classLoader,
            arrayOf(TransactionsRepository::class.java),
        ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as TransactionsRepository
        val details = GrabPayTopupDetails(
            TopupInput.GrabPay(
                TopupPaymentMethod.GrabPay(),
                TopupPresetAmount.PresetAmount(index = 0, amount = amount),
                UserLocation(),
                TopupSource.DEFAULT,
            ),
            redirectUrl = "https://pay.example/grab",
            referenceId = "ref-1",
        )
        // The details sit under "grabPayTopupDetails" in the saved state, and their referenceId
        // "ref-1" is the value the test later expects in cancelled.
        return TopupGrabPayProcessViewModel(
            transactionRepo,
            walletRepo,
            SavedStateHandle(mapOf("grabPayTopupDetails" to details)),
        )
    }

    @Test
    fun chargeStatusesBecomeTopupEventsAndAUserCancelCancelsTheTopup() {
        val model = model()
        val events = mutableListOf<TopupFlowState>()
        runBlocking {
            // With Dispatchers.Unconfined and CoroutineStart.UNDISPATCHED, the collector runs at
            // once up to its first suspension. Collection has therefore begun before
            // handleChargeStatus is first called, and each event is appended as it is emitted.
            val job = launch(Dispatchers.Unconfined, start = CoroutineStart.UNDISPATCHED) {
                model.emitEvents().toList(events)
            }
            // Seven inputs yield six expected events. success, failed and processing map to
            // Success, Failure and Processing. cancelled maps to GrabPayCancelled, "unknown" adds
            // nothing, user_canceled maps to UserCancelled, and onPaymentError adds a
            // GrabPayFailure.
            listOf("success", "failed", "processing", "cancelled", "unknown", "user_canceled")
                .forEach(model::handleChargeStatus)
            model.onPaymentError("timeout")
            // The collection does not end on its own, so it is cancelled to let runBlocking
            // return.
            job.cancel()
        }

        assertEquals(
            listOf(
                TopupFlowState.GrabPaySuccess(amount),
                TopupFlowState.GrabPayFailure(amount),
                TopupFlowState.GrabPayProcessing(amount),
                TopupFlowState.GrabPayCancelled,
                TopupFlowState.UserCancelled,
                TopupFlowState.GrabPayFailure(amount),
            ),
            events,
        )
        // Only user_canceled reaches cancelTopup; the gateway's own "cancelled" status does not.
        assertEquals(listOf<Any?>("ref-1"), cancelled)
    }
}
