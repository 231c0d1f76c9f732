/*
 * Checks how AddGiftCardViewModel2 turns a scanned link into a result: [scan] builds a fresh
 * model, collects its events, parses the link, idles the main looper and expects exactly one
 * result.
 */
package com.alsaria.zap.payments.addgiftcard

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddGiftCardViewModel2Test {

    private fun scan(link: String): QrCodeResult {
        val model = AddGiftCardViewModel2()
        val events = mutableListOf<QrCodeResult>()
        CoroutineScope(Dispatchers.Unconfined).launch { model.events.collect { events += it } }
        model.parseDeepLink(link)
        shadowOf(Looper.getMainLooper()).idle()
        return events.single()
    }

    @Test
    fun aGiftCardCodeFillsTheCardNumberAndPin() {
        // An add_gift_card link with a 17-digit cardNumber and an expiryDate yields those two
        // values as the card number and pin.
        assertEquals(
            QrCodeResult.Success("12345678901234567", "4321"),
            scan("https://link.example.com/add_gift_card?cardNumber=12345678901234567&expiryDate=4321"),
        )
    }

    @Test
    fun anyOtherCodeIsRejected() {
        // These are rejected: another path, a letter in the number, a missing expiryDate, and text
        // that is not a link. Each link doubles as the assertion message.
        listOf(
            "https://link.example.com/top_up?cardNumber=12345678901234567&expiryDate=4321",
            "https://link.example.com/add_gift_card?cardNumber=1234567890123456A&expiryDate=4321",
            "https://link.example.com/add_gift_card?cardNumber=12345678901234567",
            "not a link",
        ).forEach { assertEquals(it, QrCodeResult.InvalidQRCode, scan(it)) }
    }
}
