/*
 * Drives the leave dialog of TopupBankProcessFragment twice. The negative button must not call
 * cancelTopup, and the positive button must call it once with the reference "ref-9". The wallet
 * API records every call in calls and answers success. The fragment's topupViewModel is replaced
 * by reflection with a blank model whose _referenceCheck holds null. The screen is hosted at
 * CREATED and then resumed without a view, so the dialog is shown by calling showLeaveDialog by
 * name.
 */
package com.alsaria.zap.payments.topup

import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import com.alsaria.zap.dashboard.model.UserLocation
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.WalletRepository
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.payments.TransactionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.TransactionsRepository
import retrofit2.Response
import testing.Calls
import testing.answering
import testing.api
import testing.blank
import testing.call
import testing.hosted
import testing.quietAnalytics
import testing.resumedWithoutView
import testing.tapSheetButton
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopupBankProcessFragmentTest {

    @Test
    fun theCancelPaymentAlertsNoKeepsTheTopupAndYesCancelsIt() {
        // A bank top-up with the preset at index 1, 50.
        val input = TopupInput.Bank(TopupPaymentMethod.Bank(), TopupPresetAmount.PresetAmount(index = 1, amount = BigDecimal("50")), UserLocation(), TopupSource.DEFAULT)
        // "ref-9" is the reference that cancelTopup is expected to receive.
        val details = BankTopupDetails(input, "payment", "ref-9", "txn-1", "https://bank.example/pay", "https://bank.example/back")
        val calls = Calls()
        // The saved state holds the same source and details as the fragment's arguments. Every
        // transactions call returns a new shared flow that nothing emits into.
        val model = TopupViewModel4(
            quietAnalytics(),
            api<WalletRepository>(calls) { _, _ -> Either.Value(Response.success(Unit)) },
            answering<TransactionsRepository> { MutableSharedFlow<TransactionDto>() },
            SavedStateHandle(mapOf("source" to TopupSource.DEFAULT, "bankTopupDetails" to details)),
        )
        val screen = TopupBankProcessFragment().apply { arguments = bundleOf("source" to TopupSource.DEFAULT, "bankTopupDetails" to details) }
        // Sets the field holding the lazy behind topupViewModel to lazyOf a blank TopupViewModel,
        // so the fragment uses that model when it reads the property.
        TopupBankProcessFragment::class.java.getDeclaredField("topupViewModel\$delegate").apply { isAccessible = true }
            .set(screen, lazyOf(blank(TopupViewModel::class.java, "_referenceCheck" to MutableStateFlow<String?>(null))))
        hosted(screen, lazyOf(model), Lifecycle.State.CREATED, themedActivity().setup().get()).resumedWithoutView()

        screen.call("showLeaveDialog")
        screen.tapSheetButton("button_negative")
        // After "no", no cancelTopup call has been recorded.
        assertEquals(emptyList<Any>(), calls.of("cancelTopup"))

        // Advances main-looper time by one second, running any delayed work the first dialog
        // posted, before the dialog is shown again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        screen.call("showLeaveDialog")
        screen.tapSheetButton("button_positive")
        // After "yes", exactly one cancelTopup call has been recorded, and its arguments are
        // ["ref-9"].
        assertEquals(listOf(listOf("ref-9")), calls.of("cancelTopup"))
    }
}
