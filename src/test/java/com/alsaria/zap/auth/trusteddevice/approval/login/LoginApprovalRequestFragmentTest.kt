/*
 * Checks that closing an expired login approval request opened inside the app navigates back. It
 * does this by giving the fragment a navigation proxy that records each call.
 */
package com.alsaria.zap.auth.trusteddevice.approval.login

import android.app.Application
import app.navigation.NavigationListener
import app.navigation.NavigationView
import com.alsaria.zap.ui.fragment.BaseFragment
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.call

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginApprovalRequestFragmentTest {

    @Test
    fun anExpiredRequestOpenedInTheAppLeavesTheRequest() {
        val called = mutableListOf<String>()
        // getHomeNavigationListener returns the proxy itself, so calls made through the home
        // listener are recorded too. Every other method is recorded by name and answers null. The
        // cast needs NavigationView to be a NavigationListener.
        val navigation = Proxy.newProxyInstance(NavigationView::class.java.classLoader, arrayOf(NavigationView::class.java)) { proxy, method, _ ->
            if (method.name == "getHomeNavigationListener") proxy else called.add(method.name).let { null }
        } as NavigationListener
        val screen = LoginApprovalRequestFragment.newInstance(null, openFromNotification = false)
        // The fragment is never attached, so its private navigationListener field in BaseFragment
        // is set by reflection.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, navigation)

        screen.call("handleRequestClosed")

        assertEquals(listOf("navigateBack"), called)
    }
}
