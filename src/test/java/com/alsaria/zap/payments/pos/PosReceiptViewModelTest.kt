/*
 * Checks what PosReceiptViewModel emits on emailEvents for three resend outcomes in a row. The
 * wallet answers resendPOSOrder with whatever resend holds when it is called, so the test
 * reassigns it before each resendReceipt call. A collector on scope gathers the events; tearDown
 * cancels the scope after each test. The test expects the address when the resend returns one,
 * nothing when it returns none, and null when it fails.
 */
package com.alsaria.zap.payments.pos

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.setel.client.model.orders.ResendReceiptStatusSuccessDto
import my.setel.client.model.payments.POSReceiptResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.LoyaltyRepository
import repository.TransactionsRepository
import testing.answering
import testing.blank
import testing.featureManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PosReceiptViewModelTest {

    /**
     * Main.immediate starts the collector at once under Robolectric's main thread, so it is
     * subscribed before the first resend.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    /**
     * Read by the wallet answer on every resendPOSOrder call. The expected events only hold if
     * each resendReceipt reads it before the next assignment.
     */
    private var resend: Either<DomainError, ResendReceiptStatusSuccessDto> = Either.Value(ResendReceiptStatusSuccessDto())

    @After
    fun tearDown() = scope.cancel()

    /**
     * SavedStateHandle gives the model an empty receipt under "data" and the reference "pos-1".
     * Repository calls other than observeOrderTransactions and resendPOSOrder throw, and every
     * loyalty call throws. Receipt files go to a new temporary directory.
     */
    private val model = PosReceiptViewModel(
        answering<TransactionsRepository> { name ->
            if (name == "observeOrderTransactions") flowOf(null) else throw UnsupportedOperationException(name)
        },
        blank(AccountRepository::class.java, "badgeFlow" to flowOf(null), "badgeState" to MutableStateFlow(null)),
        answering<LoyaltyRepository> { throw UnsupportedOperationException(it) },
        answering<WalletRepository> { name ->
            if (name == "resendPOSOrder") resend else throw UnsupportedOperationException(name)
        },
        featureManager(),
        SavedStateHandle(mapOf("data" to POSReceiptResponse(), "referenceId" to "pos-1")),
        Files.createTempDirectory("receipts").toFile(),
    )

    @Test
    fun aResentReceiptReportsItsAddressAFailedResendReportsNullAndOneWithoutAddressNothing() {
        val events = mutableListOf<String?>()
        // Collecting starts before any resend, so the first event is not missed.
        scope.launch { model.emailEvents.collect { events += it } }

        resend = Either.Value(ResendReceiptStatusSuccessDto(email = "ali@example.com"))
        model.resendReceipt("pos-1")
        resend = Either.Value(ResendReceiptStatusSuccessDto())
        model.resendReceipt("pos-1")
        resend = Either.Failure(DomainError.UnknownError)
        model.resendReceipt("pos-1")
        // Runs any work the resends posted to the main looper before checking.
        shadowOf(Looper.getMainLooper()).idle()

        // Three resends yield two events: the address from the first, nothing from the second, and
        // null from the failed third.
        assertEquals(listOf("ali@example.com", null), events)
        assertFalse(model.getLoadingEvent().value)
    }
}
