/*
 * Hosts InboxDetailsFragment for an unviewed message over a recording Braze gateway and drives
 * three paths: opening the message, following a link and confirming a delete. The expected log
 * shows that opening dismisses the card, the link logs a click and the delete result removes the
 * card, all for card-1.
 */
package com.alsaria.zap.inbox.details

import android.app.Application
import androidx.core.os.bundleOf
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.inbox.InboxMessage
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.hosted

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxDetailsTest {

    @Test
    fun anOpenedMessageIsMarkedReadItsLinkLogsAClickAndItsDeleteRemovesIt() {
        val calls = Calls()
        val message = InboxMessage(
            id = "card-1", headline = "", summary = "", title = "", description = "",
            createdAt = Date(0), isViewed = false, isOpenUriInWebView = false,
        )
        // The message travels in the fragment's arguments under the inboxMessage key.
        val details = InboxDetailsFragment().apply { arguments = bundleOf("inboxMessage" to message) }

        hosted(details, lazyOf(InboxDetailsViewModel(api<BrazeUserGateway>(calls) { _, _ -> null })))
        // Setting isAccessible lets the test call handleUrl whatever its visibility.
        InboxDetailsFragment::class.java.getDeclaredMethod("handleUrl", String::class.java).apply { isAccessible = true }
            .invoke(details, "https://inbox.example/offer")
        // The fragment listens on its child fragment manager for this result key, and the bundle
        // carries the id of the message to remove.
        details.childFragmentManager.setFragmentResult("request_key_delete_message", bundleOf("message_id" to "card-1"))

        assertEquals(listOf("dismissContentCard", "logCardClick", "removeContentCard"), calls.map { it.first })
        assertEquals(setOf(listOf("card-1")), calls.map { it.second }.toSet())
    }
}
