package com.alsaria.zap.home

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.MainActivityBinding
import com.alsaria.zap.R
import com.alsaria.zap.model.DynamicFeature
import com.alsaria.zap.search.PlaceScreenInitialInfo
import com.alsaria.zap.search.ViewMode
import com.alsaria.zap.ui.activity.SplitInstallBaseActivity
import org.norvevik.g.maps.model.LatLng

/**
 * The signed-in home: hosts the home navigation graph (the dashboard first) above the bottom
 * navigation, which shows only while no screen is stacked over the graph.
 */
class HomeActivity : SplitInstallBaseActivity() {

    private lateinit var binding: MainActivityBinding

    private val navController: NavController
        get() = (supportFragmentManager.findFragmentByTag(NAV_HOST_TAG) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After a configuration change the fragment manager restores the host with its back stack.
        if (savedInstanceState == null) {
            val navHost = NavHostFragment.create(R.navigation.nav_graph_home)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, navHost, NAV_HOST_TAG)
                .setPrimaryNavigationFragment(navHost)
                .commitNow()
        }
        supportFragmentManager.addOnBackStackChangedListener(HomeBackStackListener(this))
    }

    fun showDynamicFeature(dynamicFeature: DynamicFeature, extras: Bundle? = null) =
        openDynamicFeature(dynamicFeature, extras)

    fun getBottomNavigationHeight(): Int = binding.bottomNavigation.height

    /** Back to the dashboard, the start of the home graph. */
    fun openHome() {
        navController.popBackStack(R.id.homeFragment, false)
    }

    /** Opens the places map around the user's current location. */
    fun showMap() {
        val location = locationRequester.userLocationFlow.value
        val initialInfo = PlaceScreenInitialInfo(
            initialPosition = LatLng(location.latitude, location.longitude),
            initialPlaceId = "",
            viewMode = ViewMode.MAP,
        )
        navController.navigate(R.id.action_global_placesFragment, bundleOf("initialInfo" to initialInfo))
    }

    /** Starts the app again from its launcher screen in a fresh task, so new settings apply. */
    fun restartApp() {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        startActivity(Intent.makeRestartActivityTask(launchIntent.component))
        finish()
    }

    companion object {
        private const val NAV_HOST_TAG = "home_nav_host"

        // Screens opened over the home graph go on the activity's back stack; the bottom
        // navigation belongs to the graph's own screens only.
        @JvmStatic
        fun handleBackStackChanged(activity: HomeActivity) {
            activity.binding.bottomNavigation.isVisible =
                activity.supportFragmentManager.backStackEntryCount == 0
        }
    }
}
