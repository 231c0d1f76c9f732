package com.alsaria.zap.ev.session.select

import app.navigation.NavigationListener
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.Calls
import testing.api
import testing.blank

class ChargerSelectSwitchPaymentTest {

    @Test
    fun theLowBalanceSheetsSwitchOpensThePaymentMethodsForEvCharging() {
        val calls = Calls()
        val screen = blank(ChargerSelectFragment::class.java)
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(screen, api<NavigationListener>(calls) { _, _ -> null })

        ChargerSelectFragment::class.java.getDeclaredMethod("onEffect", PayScreenEffect::class.java)
            .apply { isAccessible = true }.invoke(screen, PayScreenEffect.ShowSwitchPaymentMethod)

        assertEquals(PassThroughSource.EV_CHARGING, calls.of("showPaymentMethodSelectionDialog").single().first())
    }
}
