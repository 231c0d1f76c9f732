/*
 * Drives SwitchCardViewModel with a loyalty repository whose card API records each request in
 * calls and answers it through the given lambda, while a collector appends every emitted state to
 * results. Each test builds a model with the passport identity type chosen, submits a card number
 * and identity number, and checks the recorded requests and the emitted states.
 */
package com.alsaria.zap.loyalty.switchcard

import android.app.Application
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.UpdateAccountInput.IdentityTypeEnum
import my.setel.client.model.loyalty.ReadCardResponse
import my.setel.client.model.loyalty.StatusEnum
import my.setel.client.model.loyalty.SwitchToLoyaltyCardInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.loyaltyRepo
import testing.quietAnalytics
import testing.refused
import testing.settle

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SwitchCardViewModelTest {

    private val calls = Calls()
    /**
     * Every model built in one test shares this list, so the two models in the last test append to
     * it in the order their results arrive.
     */
    private val results = mutableListOf<SwitchCardState>()

    /** A passport holder's form whose switch request the server answers with [answer]. */
    private fun model(answer: () -> Any?) = SwitchCardViewModel(
        blank(AccountRepository::class.java),
        loyaltyRepo(cards = api(calls) { _, _ -> answer() }),
        quietAnalytics(),
    ).apply {
        selectIdType(IdentityTypeEnum.PASSPORT_NUMBER.ordinal)
        // Unconfined starts collecting at once on the calling thread, so states emitted later land
        // in results with no dispatcher to idle.
        CoroutineScope(Dispatchers.Unconfined).launch { resultFlow.collect { results += it } }
    }

    @Test
    fun aCardSwitchesWithTheChosenIdentityAndAnIssuedCardAsksForActivation() {
        // An ISSUED card with zero transferred points is expected to succeed with the activation
        // reminder on and no point balance.
        model { ReadCardResponse(status = StatusEnum.ISSUED, transferredPoints = 0) }
            .submitCard("70833800123456789", "A1234567")
        settle { results.isNotEmpty() }

        assertEquals(
            listOf(listOf(SwitchToLoyaltyCardInput("70833800123456789", IdentityTypeEnum.PASSPORT_NUMBER, "A1234567"))),
            calls.of("switchToPhysicalCard"),
        )
        assertEquals(listOf(SwitchCardState.Success(showActivationReminder = true, pointBalance = null)), results)
    }

    @Test
    fun aCardNumberThatIsNotSeventeenLongIsMarkedAndNotSent() {
        // This answer throws if reached, so any request fails the test as well as showing up in
        // calls.
        val model = model { throw AssertionError("sent") }
        // Sixteen digits, one short of the seventeen that are accepted.
        model.submitCard("7083380012345678", "A1234567")

        // No settle comes first, so the error flag must already be set when submitCard returns.
        assertTrue(model.cardNumberErrorFlow.value)
        assertTrue(calls.isEmpty())
    }

    @Test
    fun a422IsASwitchWithoutReminderWhileOtherClientErrorsFail() {
        // The 422 refusal counts as a switch without reminder, and the 404 below counts as a
        // failure.
        model { refused(422) }.submitCard("70833800123456789", "A1234567")
        model { refused(404) }.submitCard("70833800123456789", "A1234567")
        settle { results.size == 2 }

        assertEquals(listOf(SwitchCardState.Success(false, null), SwitchCardState.Fail), results)
    }
}
