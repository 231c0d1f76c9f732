/*
 * Checks that the fullscreen Mesra barcode view model publishes the card number from its saved
 * state, grouped for display. The number is paired with the account holder's name taken from the
 * repository's badge state.
 */
package com.alsaria.zap.barcodefullscreen

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.model.Account
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MesraBarcodeFullScreenViewModelTest {

    @Test
    fun theFullScreenBarcodeShowsTheGroupedCardNumberAndTheHoldersName() {
        val account = Account(accountId = "acc-1", phone = "60123456789", name = "Aminah")
        val model = MesraBarcodeFullScreenBottomSheetDialogViewModel(
            blank(AccountRepository::class.java, "badgeState" to MutableStateFlow(account)),
            quietAnalytics(),
            SavedStateHandle(mapOf("cardNumber" to "70701234567890123")),
        )
        val shown = mutableListOf<Pair<String, String>>()
        // The collector subscribes before publishCardDetails, so the pair it publishes is caught.
        CoroutineScope(Dispatchers.Unconfined).launch { model.getSharedBarcodeFlow().collect { shown += it } }
        model.publishCardDetails()
        // Runs the work posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The 17 digits are split into groups of 7, 5 and 5, joined by dashes.
        assertEquals(listOf("7070123-45678-90123" to "Aminah"), shown)
    }
}
