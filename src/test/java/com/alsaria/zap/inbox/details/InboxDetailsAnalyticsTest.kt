/*
 * Checks that each InboxDetailsAnalytics logging method makes exactly one matching Braze gateway
 * call, with the card id as its only argument. The calls are recorded in the order they are made.
 */
package com.alsaria.zap.inbox.details

import android.app.Application
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxDetailsAnalyticsTest {

    @Test
    fun aDismissedCardIsRemovedAClickedOneLogsAClickAndAViewedOneAnImpression() {
        val calls = Calls()
        // The gateway answers every call with null and appends each call to calls as a pair of
        // method name and argument list.
        val analytics = InboxDetailsAnalytics(api<BrazeUserGateway>(calls) { _, _ -> null })

        analytics.logCardDismissed("card-1")
        analytics.logCardClicked("card-2")
        analytics.logCardViewed("card-3")

        assertEquals(
            listOf("removeContentCard" to listOf("card-1"), "logCardClick" to listOf("card-2"), "logCardImpression" to listOf("card-3")),
            calls,
        )
    }
}
