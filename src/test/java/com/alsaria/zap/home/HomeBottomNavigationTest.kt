package com.alsaria.zap.home

import android.app.Application
import android.view.MenuInflater
import android.view.View
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import androidx.navigation.ui.NavigationUI
import com.alsaria.zap.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeBottomNavigationTest {

    @Test
    fun eachTabOpensItsDestinationInTheHomeGraph() {
        val context = RuntimeEnvironment.getApplication()
        val nav = NavHostController(context)
        nav.navigatorProvider.addNavigator("fragment", Screens("fragment"))
        nav.navigatorProvider.addNavigator("dialog", Screens("dialog"))
        nav.setGraph(R.navigation.nav_graph_home)
        val menu = PopupMenu(context, View(context)).menu
        MenuInflater(context).inflate(R.menu.menu_home_bottom_nav, menu)

        assertEquals(5, menu.size())
        for (tab in menu) {
            assertTrue(NavigationUI.onNavDestinationSelected(tab, nav))
            assertEquals(tab.itemId, nav.currentDestination?.id)
        }
    }

    @Test
    fun aScreenLaidOverTheGraphHidesTheBarUntilItCloses() {
        val activity = constructedHomeActivity()
        val fragments = activity.supportFragmentManager
        fragments.addOnBackStackChangedListener(HomeBackStackListener(activity))

        fragments.beginTransaction().add(R.id.fragment_container, Fragment()).addToBackStack("screen").commit()
        fragments.executePendingTransactions()
        val hidden = !activity.bar.isVisible
        fragments.popBackStackImmediate()

        assertTrue(hidden)
        assertTrue(activity.bar.isVisible)
    }
}
