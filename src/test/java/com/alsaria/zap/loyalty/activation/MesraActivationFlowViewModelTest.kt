/*
 * Checks the switch-to-physical-card flow of MesraActivationFlowViewModel. The flow makes a switch
 * call to the loyalty card API, then an activation call, and each server answer leads to a state.
 * model answers activateMyCard with one lambda and every other card call with the other lambda,
 * records each call in calls and sets a fixed card number. Each test passes settle the condition
 * it needs before it asserts.
 */
package com.alsaria.zap.loyalty.activation

import android.app.Application
import app.model.Account
import com.alsaria.zap.loyalty.activation.MesraActivationFlowViewModel.MesraActivationStateEnum
import com.alsaria.zap.repo.AccountRepository
import kotlinx.coroutines.flow.flowOf
import my.setel.client.model.loyalty.FailedActivationReasonEnum
import my.setel.client.model.loyalty.ReadCardResponse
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
class MesraActivationFlowViewModelTest {

    private val calls = Calls()

    /** A user without a Mesra id whose card switch and activation the server answers as given. */
    private fun model(switched: () -> Any?, activated: () -> Any?) = MesraActivationFlowViewModel(
        blank(AccountRepository::class.java, "badgeFlow" to flowOf(blank(Account::class.java))),
        loyaltyRepo(cards = api(calls) { name, _ -> if (name == "activateMyCard") activated() else switched() }),
        quietAnalytics(),
    ).apply { cardNumber = "70833800123456789" }

    @Test
    fun theFoundPhysicalCardIsSwitchedToAndActivated() {
        val model = model({ ReadCardResponse() }, { ReadCardResponse(status = my.setel.client.model.loyalty.StatusEnum.ACTIVE) })
        model.switchToPhysical()
        settle { model.state.value != MesraActivationStateEnum.Initial }

        // The card number set in model is sent as the only argument of switchToPhysicalCard.
        assertEquals(listOf(listOf<Any?>("70833800123456789")), calls.of("switchToPhysicalCard"))
        assertEquals(MesraActivationStateEnum.Success, model.state.value)
        assertTrue(model.started)
    }

    @Test
    fun aSwitchRefusedWith422StillActivatesAndUnmatchedFieldsNameTheUnknownId() {
        // A 422 refusal of the switch does not stop the flow: activation still runs, and its
        // failure reason decides the state.
        val model = model({ refused(422) }, { ReadCardResponse(failedActivationReason = FailedActivationReasonEnum.FIELDSNOTMATCHING) })
        model.switchToPhysical()
        settle { model.state.value != MesraActivationStateEnum.Initial }

        assertEquals(MesraActivationStateEnum.FailFieldsNotMatched, model.state.value)
        // The account has no Mesra id, so the id reported with this failure is unknown.
        assertEquals("unknown", model.mesraId)
    }

    @Test
    fun anIssuedVendorStatusShowsProcessingAndASwitchFailureStopsTheFlow() {
        val issued = model({ ReadCardResponse() }, { ReadCardResponse(failedActivationReason = FailedActivationReasonEnum.VENDORSTATUSISSUED) })
        issued.switchToPhysical()
        settle { issued.state.value != MesraActivationStateEnum.Initial }
        assertEquals(MesraActivationStateEnum.Processing, issued.state.value)

        // The activation lambda throws if it is reached. calls is shared by both models, so the
        // count of 2 means this model has made its switch call after the issued model made the
        // first one.
        val refused = model({ refused(500) }, { throw AssertionError("activated") })
        refused.switchToPhysical()
        settle { calls.of("switchToPhysicalCard").size == 2 }
        assertEquals(MesraActivationStateEnum.Initial, refused.state.value)
        assertEquals(false, refused.started)
    }
}
