/*
 * Checks that the session-complete view model, given only a session id in its saved state,
 * refreshes that session from the store and then looks up loyalty points by the reference id of
 * the session's payment transaction. Recording the loyalty repository's calls lets the test read
 * the arguments it was given.
 */
package com.alsaria.zap.ev.session.complete

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.ev_charging.EvChargingTransactionsDto
import my.setel.client.model.ev_charging.ReadEvChargingSessionSuccess
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.EvChargingSessionStore
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TiersRepository
import carbon.CarbonEmissionRepository
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EvSessionCompleteViewModelTest {

    @Test
    fun aSessionFetchedByIdHasItsPointsLookedUpByItsPaymentReference() {
        // Holds each call made on the loyalty proxy, by method name, together with its argument
        // list.
        val calls = Calls()
        // Every loyalty call answers an empty value, so only the arguments it receives matter
        // here.
        val loyalty = api<LoyaltyRepository>(calls) { _, _ -> Either.Value(null) }
        val payment = EvChargingTransactionsDto(referenceId = "ref-1", transactionType = EvChargingTransactionsDto.TransactionType.PAYMENT)
        val session = ReadEvChargingSessionSuccess(id = "session-1", transactions = listOf(payment))
        // Every dependency other than the account, loyalty and store answers null for any call.
        EvSessionCompleteViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(Account(accountId = "a1", phone = "", mesraId = "m1"))),
            loyalty,
            answering<EvChargingSessionStore> { name -> if (name == "refreshSession") Either.Value(session) else null },
            answering<TiersRepository> { null },
            SavedStateHandle(mapOf("sessionId" to "session-1")),
            answering<CarbonEmissionRepository> { null },
            answering<FeedbackRepository> { null },
            answering<WalletRepository> { null },
            quietAnalytics(),
            featureManager(),
            File(System.getProperty("java.io.tmpdir"), "receipts"),
        )

        // Three seconds of main looper time let the refresh and the points lookup run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // The lookup must receive the payment transaction's referenceId as its first argument, not
        // the session id.
        assertEquals(listOf("ref-1"), calls.of("fetchTransactionByReference").map { it[0] })
    }
}
