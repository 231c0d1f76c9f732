/*
 * Checks that PaymentMethodListFlow puts the default card first, keeps the others in order, and
 * adds a "new" entry only when there are fewer than six cards.
 */
package com.alsaria.zap.payments.paymentmethods

import com.alsaria.zap.db.model.PaymentMethod
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PaymentMethodListFlowTest {
    /**
     * Ids are "card0" upward, and the card at index 2 is the default, so count must be at least 3
     * for any card to be default.
     */
    private fun cards(count: Int) = List(count) { PaymentMethod(id = "card$it", isDefault = it == 2) }

    @Test
    fun theDefaultCardComesFirstAndANewCardEntryFollowsUnderSixCards() = runBlocking {
        val items = PaymentMethodListFlow(flowOf(cards(3))).first()

        // Three cards: card2 moves to the front, card0 and card1 keep their order, and "new" comes
        // last.
        assertEquals(listOf("card2", "card0", "card1", "new"), items.map { it.paymentMethod.id })
    }

    @Test
    fun sixCardsGetNoNewCardEntry() = runBlocking {
        // With six cards no "new" entry is added, and the default still leads.
        val items = PaymentMethodListFlow(flowOf(cards(6))).first()

        assertEquals(6, items.size)
        assertEquals("card2", items.first().paymentMethod.id)
    }
}
