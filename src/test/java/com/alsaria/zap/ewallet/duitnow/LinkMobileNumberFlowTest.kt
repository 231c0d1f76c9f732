package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import com.alsaria.zap.R
import com.alsaria.zap.settings.duitnow.id.DuitNowIdFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.movingNavController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkMobileNumberFlowTest {

    @Test
    fun theDuitNowIdScreenLeadsThroughTheLinkSheetAndProgressToTheFailedScreen() {
        val nav = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        nav.navigate(R.id.duitNowIdActivity)

        nav.navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberFragment())
        assertEquals(R.id.linkMobileNumberFragment, nav.currentDestination?.id)
        val status = LinkMobileNumberStatus.New("60123456789")
        nav.navigate(LinkMobileNumberFragmentDirections.actionLinkMobileNumberFragmentToLinkMobileNumberBottomSheetFragment(status))
        assertEquals(status, nav.currentBackStackEntry?.arguments?.getParcelable<LinkMobileNumberStatus>("linkMobileNumberStatus"))
        nav.navigate(
            LinkMobileNumberBottomSheetFragmentDirections
                .actionLinkMobileNumberBottomSheetFragmentToLinkMobileNumberProgressFragment(LinkMobileNumberSession("123456", status)),
        )
        nav.navigate(LinkMobileNumberProgressFragmentDirections.actionLinkMobileNumberProgressFragmentToLinkMobileNumberFailedFragment("E1"))

        assertEquals(R.id.linkMobileNumberFailedFragment, nav.currentDestination?.id)
        assertEquals("E1", nav.currentBackStackEntry?.arguments?.getString("errorCode"))
        // The progress screen is reached from the ID screen as well (a link still being processed).
        nav.navigate(R.id.duitNowIdActivity)
        nav.navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberProgressFragment())
        assertEquals(R.id.linkMobileNumberProgressFragment, nav.currentDestination?.id)
    }
}
