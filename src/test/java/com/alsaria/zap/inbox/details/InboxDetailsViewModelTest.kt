package com.alsaria.zap.inbox.details

import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.Calls
import testing.api

class InboxDetailsViewModelTest {

    @Test
    fun openingReadingAndDismissingACardReachBrazeWithItsId() {
        val calls = Calls()
        val model = InboxDetailsViewModel(api<BrazeUserGateway>(calls) { _, _ -> null })

        model.openCard("card-1")
        model.markCardRead("card-1")
        model.dismissCard("card-1")

        assertEquals(
            listOf("logCardClick" to listOf("card-1"), "dismissContentCard" to listOf("card-1"), "removeContentCard" to listOf("card-1")),
            calls,
        )
    }
}
