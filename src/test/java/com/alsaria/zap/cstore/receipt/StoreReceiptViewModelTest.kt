/*
 * Checks that ReceiptViewModel, given a store order receipt, publishes it, looks up the order's
 * payment transactions and the timeline, and derives the receipt id. Each dependency is an API
 * fake that throws on any call, except the fourth. That fake records its calls and answers
 * fetchTimeline with a one-item timeline and any other call with a flow of one payment.
 */
package com.alsaria.zap.cstore.receipt

import android.app.Application
import android.os.Looper
import app.model.PaymentTransaction
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import java.nio.file.Files
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.payments.TimelineTransactionDto
import my.setel.client.model.payments.TransactionDto.StatusEnum
import my.setel.client.model.payments.TransactionDto.TypeEnum
import my.setel.client.model.store_orders.ReadStoreOrderResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.featureManager
import testing.quietAnalytics

/** The receipt of a store, cafe or in-car order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreReceiptViewModelTest {

    @Test
    fun aStoreReceiptShowsItsOrderWithTheTimelineAndTheReceiptIdOfItsPayment() {
        val calls = Calls()
        val timeline = listOf(blank(TimelineTransactionDto::class.java))
        // The payment id f_tx-5 is expected back from getReceiptId as tx-5, without its leading
        // f_.
        val payment = PaymentTransaction("f_tx-5", "wallet-1", "user-1", "8.00", StatusEnum.SUCCESS, TypeEnum.PURCHASE, Date())
        val model = ReceiptViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(null)),
            api { name, _ -> throw UnsupportedOperationException(name) },
            api { name, _ -> throw UnsupportedOperationException(name) },
            api(calls) { name, _ -> if (name == "fetchTimeline") Either.Value(timeline) else flowOf(payment) },
            api { name, _ -> throw UnsupportedOperationException(name) },
            featureManager(),
            quietAnalytics(),
            api { name, _ -> throw UnsupportedOperationException(name) },
            Files.createTempDirectory("receipts").toFile(),
        )
        val receipt = StoreReceiptDto(receipt = ReadStoreOrderResponse(orderId = "s1"))
        model.loadStoreReceipt(receipt)
        // Draining the main looper lets the loads started by loadStoreReceipt post their results
        // to the LiveData before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(receipt, model.storeReceiptLiveData.value)
        // observeOrderTransactions is expected exactly once, with the order id s1 as its only
        // argument.
        assertEquals(listOf(listOf<Any?>("s1")), calls.of("observeOrderTransactions"))
        assertEquals(timeline, model.transactionsLiveData.value)
        assertEquals("tx-5", model.getReceiptId())
    }
}
