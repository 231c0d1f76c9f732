/*
 * Triggers four actions on a blank MesraDealsFragment, through a LoyaltyClickListener and direct
 * calls. It checks that they reach the points history, redemption, activation and
 * switch-physical-card navigation methods, in that order. A single proxy serves as both the
 * fragment's navigation listener and its home navigator.
 */
package com.alsaria.zap.deals.main

import android.app.Application
import android.view.View
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.ui.fragment.BaseFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.loyalty.StatusEnum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.blank
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsTabRoutesTest {

    @Test
    fun theRewardsTabOpensPointsHistoryRedemptionActivationAndTheSwitchToAPhysicalCard() {
        val opened = mutableListOf<String>()
        // For getHomeNavigationListener the proxy returns itself; it records every other method
        // name and answers null.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { proxy, method, _ ->
            if (method.name == "getHomeNavigationListener") proxy else null.also { opened += method.name }
        }
        // accountFlow holds null, so no account is loaded.
        val viewModel = blank(MesraDealsViewModel::class.java, "accountFlow" to MutableStateFlow(null))
        val rewards = blank(MesraDealsFragment::class.java, "viewModel\$delegate" to lazyOf(viewModel))
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(rewards, host)
        // A quiet analytics manager lets the actions log their events without a real tracker.
        rewards.analyticManager = quietAnalytics()

        // This click is expected to open the points history.
        LoyaltyClickListener(0L, rewards).onDebouncedClick(View(RuntimeEnvironment.getApplication()))
        rewards.onRedeemButtonClicked(RedeemButtonState(cardStatus = StatusEnum.ACTIVE), "button")
        rewards.startMesraActivation(EventValue.SOURCE_MESRA)
        rewards.onSwitchPhysicalCard()

        // The list order follows the order of the calls above.
        assertEquals(listOf("showMesraPointsHistory", "showMesraRedemption", "navigateToActivation", "showSwitchPhysical"), opened)
    }
}
