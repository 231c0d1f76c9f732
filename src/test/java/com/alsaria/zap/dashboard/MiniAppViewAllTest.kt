/*
 * Checks that tapping the mini-app tile marked isViewAll navigates to
 * MiniAppAllServicesBottomSheetFragment. The fragment is created through blank and never added to
 * an activity. Instead, reflection sets its AndroidX internal fragment manager and view to the
 * real activity's manager and a plain View carrying the nav controller, so navigation lookups from
 * the fragment find that controller.
 */
package com.alsaria.zap.dashboard

import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.alsaria.zap.R
import com.alsaria.zap.dashboard.miniapp.MiniAppAllServicesBottomSheetFragment
import com.alsaria.zap.dashboard.miniapp.MiniAppListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.blank
import testing.movingNavController
import testing.screen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniAppViewAllTest {

    @Test
    fun theViewAllTileOpensTheListOfAllMiniApps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A controller over the home navigation graph. The screen property read later reports
        // where it moved to.
        val navController = movingNavController(activity, R.navigation.nav_graph_home)
        // setViewNavController tags the view so a nav controller lookup starting from it returns
        // navController.
        val view = View(activity).also { Navigation.setViewNavController(it, navController) }
        val discovery = blank(DiscoveryFragment::class.java)
        // Without a fragment manager the fragment is not tied to any activity, so anything inside
        // onMiniAppClicked that reaches for its host has nothing to use.
        Fragment::class.java.getDeclaredField("mFragmentManager").apply { isAccessible = true }.set(discovery, activity.supportFragmentManager)
        // Sets the fragment's view field, which is where a view-based nav controller lookup from
        // the fragment starts.
        Fragment::class.java.getDeclaredField("mView").apply { isAccessible = true }.set(discovery, view)

        // The id view_all together with isViewAll = true is the tile the test treats as the
        // view-all entry.
        discovery.onMiniAppClicked(MiniAppListItem.MiniApp(id = "view_all", isViewAll = true))

        assertEquals(MiniAppAllServicesBottomSheetFragment::class.java.name, navController.screen)
    }
}
