/*
 * Checks that DealCardsFlow keeps only cards whose enabled is true, treating null as off, and
 * orders them by order. Each kept card gets cardsNumber 3, which is the count of all input cards,
 * disabled ones included, not the 2 that are shown.
 */
package com.alsaria.zap.deals.main

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import rewards2.RewardsMultiContentCards.RewardCard

class DealCardsFlowTest {
    @Test
    fun onlyEnabledCardsShowInTheirOrder() = runBlocking {
        val cards = listOf(
            RewardCard(enabled = true, order = 2, imageUrl = "second"),
            RewardCard(enabled = null, order = 0, imageUrl = "unset"),
            RewardCard(enabled = true, order = 1, imageUrl = "first"),
        )

        // first() takes the flow's first emission, the one for this single list.
        val shown = DealCardsFlow(flowOf(cards)).first()

        assertEquals(listOf("first", "second"), shown.map { it.imageUrl })
        assertEquals(listOf(3, 3), shown.map { it.cardsNumber })
    }
}
