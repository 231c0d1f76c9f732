/*
 * Checks the link mobile number screens: the path from the DuitNow ID screen through the link
 * sheet and the progress screen to the failed screen, and the failed screen's way home. The first
 * test only navigates a movingNavController over the home graph and reads arguments back from back
 * stack entries. The second test hosts a real LinkMobileNumberFailedFragment by setting private
 * HiltFragment and BaseFragment fields through reflection. Its home listener is a dynamic proxy
 * that records which methods it is asked to run. The test then calls the fragment's private
 * navigateHome.
 */
package com.alsaria.zap.ewallet.duitnow

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.ui.fragment.HiltFragment
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import com.alsaria.zap.R
import com.alsaria.zap.settings.duitnow.id.DuitNowIdFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.call
import testing.firebase
import testing.movingNavController
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkMobileNumberFlowTest {

    @Test
    fun theDuitNowIdScreenLeadsThroughTheLinkSheetAndProgressToTheFailedScreen() {
        val nav = movingNavController(RuntimeEnvironment.getApplication(), R.navigation.nav_graph_home)
        // The directions used next are actions of the ID destination, so it must be current first.
        nav.navigate(R.id.duitNowIdActivity)

        nav.navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberFragment())
        assertEquals(R.id.linkMobileNumberFragment, nav.currentDestination?.id)
        // The test checks that this status arrives unchanged under the "linkMobileNumberStatus"
        // argument.
        val status = LinkMobileNumberStatus.New("60123456789")
        nav.navigate(LinkMobileNumberFragmentDirections.actionLinkMobileNumberFragmentToLinkMobileNumberBottomSheetFragment(status))
        assertEquals(status, nav.currentBackStackEntry?.arguments?.getParcelable<LinkMobileNumberStatus>("linkMobileNumberStatus"))
        nav.navigate(
            LinkMobileNumberBottomSheetFragmentDirections
                .actionLinkMobileNumberBottomSheetFragmentToLinkMobileNumberProgressFragment(LinkMobileNumberSession("123456", status)),
        )
        // The error code "E1" has to arrive as the errorCode argument of the failed screen.
        nav.navigate(LinkMobileNumberProgressFragmentDirections.actionLinkMobileNumberProgressFragmentToLinkMobileNumberFailedFragment("E1"))

        assertEquals(R.id.linkMobileNumberFailedFragment, nav.currentDestination?.id)
        assertEquals("E1", nav.currentBackStackEntry?.arguments?.getString("errorCode"))
        // The progress screen is reached from the ID screen as well (a link still being processed).
        nav.navigate(R.id.duitNowIdActivity)
        nav.navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberProgressFragment())
        assertEquals(R.id.linkMobileNumberProgressFragment, nav.currentDestination?.id)
    }

    @Test
    fun leavingTheFailedLinkClosesTheDuitNowIdScreenForTheDashboard() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val nav = movingNavController(activity, R.navigation.nav_graph_home)
        nav.navigate(R.id.duitNowIdActivity)
        nav.navigate(DuitNowIdFragmentDirections.actionDuitNowIdFragmentToLinkMobileNumberFailedFragment(null))
        val opened = mutableListOf<String>()
        // getHomeNavigationListener returns the proxy itself, so the fragment reaches it as its
        // home listener. Every other method records its name and returns null.
        val home = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java, NavigationView::class.java)) { proxy, method, _ ->
            if (method.name == "getHomeNavigationListener") proxy else null.also { opened += method.name }
        }
        val screen = LinkMobileNumberFailedFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        // As hosted() readies a screen (this one has no view model), in a home that records what it is asked to open.
        HiltFragment::class.java.getDeclaredField("injected").apply { isAccessible = true }.set(screen, true)
        HiltFragment::class.java.getDeclaredField("componentContext").apply { isAccessible = true }.set(screen, activity)
        // The fragment's listener calls go to the recording proxy.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, home)
        screen.analyticManager = quietAnalytics()
        firebase(activity)
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        activity.supportFragmentManager.beginTransaction().add(screen, null).commitNow()
        // Navigation from the fragment's view now reaches the test's controller.
        Navigation.setViewNavController(screen.requireView(), nav)

        // navigateHome is run by name.
        screen.call("navigateHome")

        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        // Going home both moved the controller to the dashboard and asked the listener for
        // showDashboard, exactly once.
        assertEquals(listOf("showDashboard"), opened)
    }
}
