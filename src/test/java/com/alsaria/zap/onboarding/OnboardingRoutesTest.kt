/*
 * Walks the home nav graph into the onboarding and through its two branches, checking the screen
 * shown after each action with the screen helper. The card branch is closed by two inclusive pops:
 * first its own subgraph, then the onboarding flow, which must land on home. The top-up branch
 * checks the amount argument handed to its success screen.
 */
package com.alsaria.zap.onboarding

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.alsaria.zap.NavGraphHomeDirections
import com.alsaria.zap.R
import com.alsaria.zap.onboarding.payments.addcard.OnboardingAddCardIntroFragment
import com.alsaria.zap.onboarding.payments.addcard.OnboardingAddCardIntroFragmentDirections
import com.alsaria.zap.onboarding.payments.addcard.OnboardingAddCardSuccessFragment
import com.alsaria.zap.onboarding.payments.addcardwithtopup.OnboardingTopupFragment
import com.alsaria.zap.onboarding.payments.addcardwithtopup.OnboardingTopupFragmentDirections
import com.alsaria.zap.onboarding.payments.addcardwithtopup.OnboardingTopupIntroFragment
import com.alsaria.zap.onboarding.payments.addcardwithtopup.OnboardingTopupIntroFragmentDirections
import com.alsaria.zap.onboarding.payments.addcardwithtopup.OnboardingTopupSuccessFragment
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.movingNavController
import testing.screen

/**
 * The onboarding opens in its own graph, whose back stack entries its screens' view models and
 * pops name, and leads through the card or the card-with-top-up steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingRoutesTest {

    /**
     * Built per test instance, so each test starts from a fresh home graph.
     */
    private val home = movingNavController(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), R.navigation.nav_graph_home)

    @Test
    fun onboardingLeadsThroughTheCardStepsAndClosesAsOneGraph() {
        home.navigate(NavGraphHomeDirections.actionGlobalOnboarding())
        assertEquals(OnboardingFragment::class.java.name, home.screen)

        home.navigate(OnboardingFragmentDirections.actionOnboardingFragmentToOnboardingAddCardIntroFragment())
        assertEquals(OnboardingAddCardIntroFragment::class.java.name, home.screen)
        // getBackStackEntry throws IllegalArgumentException when the id is not on the back stack,
        // so this line fails the test unless the onboarding graph is there.
        home.getBackStackEntry(R.id.onboarding_nav_graph_main)
        home.navigate(OnboardingAddCardIntroFragmentDirections.actionOnboardingAddCardIntroFragmentToOnboardingAddCardSuccessFragment())
        assertEquals(OnboardingAddCardSuccessFragment::class.java.name, home.screen)

        // An inclusive pop of the add card subgraph removes intro and success together, returning
        // to the onboarding screen.
        home.popBackStack(R.id.navigation_onboarding_add_card, true)
        assertEquals(OnboardingFragment::class.java.name, home.screen)
        // Popping the flow destination inclusively leaves the whole onboarding graph and returns
        // to home.
        home.popBackStack(R.id.onboarding_flow_fragment, true)
        assertEquals(R.id.homeFragment, home.currentDestination?.id)
    }

    @Test
    fun theTopUpVariantLeadsFromItsIntroToTheTopUpAndItsSuccess() {
        home.navigate(NavGraphHomeDirections.actionGlobalOnboarding())
        home.navigate(OnboardingFragmentDirections.actionOnboardingFragmentToOnboardingTopupFlowFragment())
        assertEquals(OnboardingTopupIntroFragment::class.java.name, home.screen)
        home.navigate(OnboardingTopupIntroFragmentDirections.actionOnboardingTopupIntroFragmentToOnboardingTopupFragment())
        assertEquals(OnboardingTopupFragment::class.java.name, home.screen)
        home.navigate(OnboardingTopupFragmentDirections.actionOnboardingTopupFragmentToOnboardingTopupSuccessFragment(BigDecimal("50")))
        assertEquals(OnboardingTopupSuccessFragment::class.java.name, home.screen)
        // The amount travels as a Serializable under "amount". BigDecimal equals also compares
        // scale, so 50 must keep scale 0.
        assertEquals(BigDecimal("50"), home.currentBackStackEntry?.arguments?.getSerializable("amount"))
    }
}
