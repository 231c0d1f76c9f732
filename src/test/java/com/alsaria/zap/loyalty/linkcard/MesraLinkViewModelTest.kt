/*
 * Checks the add-card path of MesraLinkViewModel against a card API that answers every call
 * through the given lambda. model counts eventFlow emissions in linked and gathers view errors in
 * errors. Both are collected on Dispatchers.Unconfined, so nothing emitted after model returns is
 * missed. A linked count of one is the signal that the screen closes.
 */
package com.alsaria.zap.loyalty.linkcard

import android.app.Application
import com.alsaria.zap.model.errors.ViewError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.loyalty.CreateCardByNumberInput
import my.setel.client.model.loyalty.ReadCardResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.loyaltyRepo
import testing.quietAnalytics
import testing.refused
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MesraLinkViewModelTest {

    private val calls = Calls()
    private var linked = 0
    private val errors = mutableListOf<ViewError>()

    /**
     * Each model subscribes its own collectors, but linked and errors belong to the test instance
     * and start fresh for each test.
     */
    private fun model(answer: () -> Any?) = MesraLinkViewModel(
        loyaltyRepo(cards = api(calls) { _, _ -> answer() }),
        quietAnalytics(),
    ).apply {
        CoroutineScope(Dispatchers.Unconfined).launch { eventFlow.collect { linked++ } }
        CoroutineScope(Dispatchers.Unconfined).launch { getViewErrors().collect { errors += it } }
    }

    @Test
    fun anAcceptedCardNumberClosesTheScreen() {
        val model = model { ReadCardResponse(cardNumber = "70833800123456789") }
        model.addMesraCard("70833800123456789")
        settle { linked == 1 }

        // The number is sent inside a CreateCardByNumberInput, as the only argument of the call.
        assertEquals("70833800123456789", (calls.of("createCardByNumber").single().single() as CreateCardByNumberInput).cardNumber)
        assertFalse(model.getLoadingEvent().value)
    }

    @Test
    fun aRefusedCardNumberShowsTheErrorAndKeepsTheScreen() {
        val model = model { refused(400) }
        model.addMesraCard("123")
        settle { errors.isNotEmpty() }

        // A 400 refusal reaches the error flow, emits no event and still ends loading.
        assertEquals(0, linked)
        assertFalse(model.getLoadingEvent().value)
    }
}
