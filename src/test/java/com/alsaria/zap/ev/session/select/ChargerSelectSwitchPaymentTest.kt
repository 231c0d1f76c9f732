/*
 * Calls the charger select fragment's private onEffect directly, on an instance made without its
 * constructor or a lifecycle. It checks that switching payment and a blocked card each open a
 * payment method screen for EV charging. Calls on the navigation listener and on the home view all
 * go to one shared recorder.
 */
package com.alsaria.zap.ev.session.select

import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.fuel.purchase.select.PayValidationResult
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.payments.dialog.PaymentMethodStateDialogFragment
import com.alsaria.zap.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.Calls
import testing.api
import testing.blank

class ChargerSelectSwitchPaymentTest {

    private val calls = Calls()

    // What the charger screen does with the view model's effect [effect].
    private fun shown(effect: PayScreenEffect) {
        val home = api<NavigationView>(calls) { _, _ -> null }
        val screen = blank(ChargerSelectFragment::class.java)
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(screen, api<NavigationListener>(calls) { name, _ -> if (name == "getHomeNavigationListener") home else null })
        ChargerSelectFragment::class.java.getDeclaredMethod("onEffect", PayScreenEffect::class.java)
            .apply { isAccessible = true }.invoke(screen, effect)
    }

    @Test
    fun theLowBalanceSheetsSwitchAndABlockedCardOpenThePaymentMethodScreensForEvCharging() {
        shown(PayScreenEffect.ShowSwitchPaymentMethod)
        // calls is shared by both shown calls, so each assertion filters by method name and
        // expects exactly one call.
        assertEquals(PassThroughSource.EV_CHARGING, calls.of("showPaymentMethodSelectionDialog").single().first())

        shown(PayScreenEffect.PayButtonValidationResult(PayValidationResult.CardBlocked))
        assertEquals(
            listOf(PassThroughSource.EV_CHARGING, PaymentMethodStateDialogFragment.BlockType.Restricted),
            calls.of("showPaymentMethodBlocked").single(),
        )
    }
}
