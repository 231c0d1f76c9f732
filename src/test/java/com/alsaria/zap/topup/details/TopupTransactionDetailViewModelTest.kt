/*
 * Checks that TopupTransactionDetailViewModel takes the transaction id from its SavedStateHandle,
 * asks the repository to observe exactly that id, and turns each emitted PaymentTransaction into a
 * TopupTransaction while passing a null emission through unchanged. The repository is a dynamic
 * proxy that answers only observeTransaction, records its argument and returns a fixed two-item
 * flow, so one run shows both the id requested and the mapped output.
 */
package com.alsaria.zap.topup.details

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.model.PaymentTransaction
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import my.setel.client.model.payments.TransactionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.TransactionsRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupTransactionDetailViewModelTest {

    @Test
    fun theArgumentTransactionIsObservedAsATopup() {
        val topup = PaymentTransaction(
            id = "txn-1",
            walletId = "wallet-1",
            accountId = "acc-1",
            amount = "50.00",
            status = TransactionDto.StatusEnum.SUCCESS,
            type = TransactionDto.TypeEnum.TOPUP,
            createdAt = Date(0),
            subtype = "TOPUP_EXTERNAL",
            descriptor = "Bank transfer",
        )
        val observed = mutableListOf<Any?>()
        // Any repository call other than observeTransaction throws, so the test fails if the view
        // model uses anything else.
        val repo = Proxy.newProxyInstance(
            TransactionsRepository::class.java.classLoader,
            arrayOf(TransactionsRepository::class.java),
        ) { _, method, args ->
            if (method.name != "observeTransaction") throw UnsupportedOperationException(method.name)
            observed += args[0]
            // A null first and then the top-up, so the test sees that an empty emission is passed
            // on as null before the mapped item.
            flowOf(null, topup)
        } as TransactionsRepository

        val model = TopupTransactionDetailViewModel(repo, SavedStateHandle(mapOf("transactionId" to "txn-1")))
        // toList returns because flowOf completes after its two items.
        val items = runBlocking { model.transactions.toList() }

        assertEquals(listOf<Any?>("txn-1"), observed)
        assertEquals(null, items[0])
        // The subtype TOPUP_EXTERNAL selects the TopupExternal case, and the descriptor comes back
        // as its customTitle.
        val external = items[1] as TopupTransaction.TopupExternal
        assertEquals("50.00", external.amount)
        assertEquals("Bank transfer", external.customTitle)
    }
}
