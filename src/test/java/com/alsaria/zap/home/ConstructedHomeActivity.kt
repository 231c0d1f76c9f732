package com.alsaria.zap.home

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistryController
import app.ui.binding.MainActivityBinding
import com.alsaria.zap.R
import org.robolectric.Robolectric
import testing.movingNavController

private fun <T> Class<T>.field(name: String) = getDeclaredField(name).apply { isAccessible = true }

/**
 * The home activity opened by [link], constructed but not created: creating it injects it from the
 * app's graph, whose signing check no test passes. Its saved state is restored and its fragment
 * host attached, as creating it does; its bar's binding is inflated; its nav host holds the home
 * graph on navigators that create no screens. Fragments added stay unattached.
 */
internal fun constructedHomeActivity(link: String? = null): HomeActivity {
    val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, link?.let(Uri::parse))).get()
    (ComponentActivity::class.java.field("savedStateRegistryController").get(activity) as SavedStateRegistryController).performRestore(null)
    (FragmentActivity::class.java.field("mFragments").get(activity) as FragmentController).attachHost(null)
    HomeActivity::class.java.field("binding").set(activity, MainActivityBinding.inflate(activity.layoutInflater))
    val navController = movingNavController(activity, R.navigation.nav_graph_home)
    val navHost = NavHostFragment().also { NavHostFragment::class.java.field("navHostController\$delegate").set(it, lazyOf(navController)) }
    activity.supportFragmentManager.beginTransaction().add(navHost, "home_nav_host").commitNow()
    return activity
}

internal val HomeActivity.bar get() = (HomeActivity::class.java.field("binding").get(this) as MainActivityBinding).bottomNavigation
