/*
 * Checks that building StreetParkingReceiptViewModel, when no rewards transaction exists, runs its
 * start-up work without an uncaught exception. The test swaps the thread's uncaught-exception
 * handler for one that collects errors, builds the model, and idles the main looper. It then
 * restores the old handler and expects nothing collected.
 */
package com.alsaria.zap.payments.streetparking

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.io.File
import java.util.Date
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.parking.streetparking.ReceiptOrderStreetParkingResponse
import my.setel.client.model.payments.IndexTransactionsDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.FeedbackRepository
import repository.LoyaltyRepository
import repository.TransactionsRepository
import testing.answering
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StreetParkingReceiptViewModelTest {

    @Test
    fun aReceiptWithNoRewardsTransactionOpensWithoutOne() {
        // An exception that ends a view model coroutine reaches the thread's handler, as it would
        // crash the app.
        val uncaught = mutableListOf<Throwable>()
        // Keeps the thread's current handler so it can be put back after the check.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        // The transactions repository answers every call with an empty list, which is the case
        // this test covers. Feedback also answers with an empty list. The saved state holds a
        // street parking receipt whose referenceId matches "ref-1".
        StreetParkingReceiptViewModel(
            blank(AccountRepository::class.java, "badgeFlow" to flowOf(null)),
            answering<LoyaltyRepository> { null },
            answering<TransactionsRepository> { Either.Value(emptyList<IndexTransactionsDto>()) },
            featureManager(),
            answering<WalletRepository> { null },
            answering<FeedbackRepository> { Either.Value(emptyList<Any>()) },
            quietAnalytics(),
            SavedStateHandle(mapOf("referenceId" to "ref-1", "data" to ReceiptOrderStreetParkingResponse(referenceId = "ref-1", createdAt = Date()))),
            File("build"),
        )
        // Runs the coroutines the model started while it was built. Any failure in them reaches
        // the collecting handler.
        shadowOf(Looper.getMainLooper()).idle()
        // The old handler is restored before the assertion, so a failing check does not leave the
        // collecting handler on the thread.
        thread.uncaughtExceptionHandler = handler

        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
