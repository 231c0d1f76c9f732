/*
 * Checks the home activity's bottom bar in three ways. Each menu tab navigates a home-graph
 * controller to the destination with the tab's own id. A screen added over the graph by
 * navigateToActivation hides the bar until it is popped by its back stack name.
 * enableNotifications starts the system notification settings screen for this app. The last two
 * tests use constructedHomeActivity.
 */
package com.alsaria.zap.home

import android.app.Application
import android.provider.Settings
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.FragmentManager
import androidx.navigation.ui.NavigationUI
import com.alsaria.zap.R
import com.alsaria.zap.loyalty.activation.MesraActivationFlowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.movingNavController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBottomNavigationTest {

    @Test
    fun eachTabOpensItsDestinationInTheHomeGraph() {
        val context = RuntimeEnvironment.getApplication()
        val nav = movingNavController(context, R.navigation.nav_graph_home)
        // A PopupMenu supplies a Menu to inflate the bar's items into without building the bottom
        // navigation view.
        val menu = PopupMenu(context, View(context)).menu
        MenuInflater(context).inflate(R.menu.menu_home_bottom_nav, menu)

        assertEquals(5, menu.size())
        for (tab in menu) {
            // onNavDestinationSelected navigates by the item id, so every tab id must be a
            // destination in the home graph; true means navigation happened.
            assertTrue(NavigationUI.onNavDestinationSelected(tab, nav))
            assertEquals(tab.itemId, nav.currentDestination?.id)
        }
    }

    @Test
    fun aScreenLaidOverTheGraphHidesTheBarUntilItClosesByItsName() {
        val activity = constructedHomeActivity()
        val fragments = activity.supportFragmentManager
        // The listener only reacts to the activity's fragment back stack, so it is registered
        // there before the screen is added.
        fragments.addOnBackStackChangedListener(HomeBackStackListener(activity))

        activity.navigateToActivation()
        fragments.executePendingTransactions()
        val hidden = !activity.bar.isVisible

        assertTrue(hidden)
        // The entry is named by MesraActivationFlowFragment's canonical class name. The inclusive
        // pop removes that entry too, and it returns true only if such an entry was found.
        assertTrue(fragments.popBackStackImmediate(MesraActivationFlowFragment::class.java.canonicalName, FragmentManager.POP_BACK_STACK_INCLUSIVE))
        // Popping changes the back stack, and the listener shows the bar again.
        assertTrue(activity.bar.isVisible)
    }

    @Test
    fun allowingNotificationsOpensTheSystemNotificationSettingsOfTheApp() {
        val activity = constructedHomeActivity()

        activity.enableNotifications()

        // Robolectric records activities started from the activity, and nextStartedActivity
        // returns the intent that enableNotifications sent.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
        assertEquals(activity.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
