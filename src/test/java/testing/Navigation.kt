package testing

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentManager

// Navigators that only move to the destination, so that no screen is built.
private abstract class Moves<D : NavDestination> : Navigator<D>() {
    override fun navigate(destination: D, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
}

@Navigator.Name("fragment")
private class MovesToScreens : Moves<FragmentNavigator.Destination>() {
    override fun createDestination() = FragmentNavigator.Destination(this)
}

@Navigator.Name("dialog")
private class MovesToSheets : Moves<DialogFragmentNavigator.Destination>() {
    override fun createDestination() = DialogFragmentNavigator.Destination(this)
}

/** A controller on the app's [graph] whose screens and sheets are destinations only. */
fun movingNavController(context: Context, graph: Int) = NavHostController(context).apply {
    navigatorProvider.addNavigator(MovesToScreens())
    navigatorProvider.addNavigator(MovesToSheets())
    setGraph(graph)
}

/** A navigation host added to [manager] whose controller moves on [graph] as [movingNavController]'s does. */
fun movingNavHost(manager: FragmentManager, graph: Int) = NavHostFragment().also { host ->
    manager.beginTransaction().add(host, null).commitNow()
    host.navController.navigatorProvider.addNavigator(MovesToScreens())
    host.navController.navigatorProvider.addNavigator(MovesToSheets())
    host.navController.setGraph(graph)
}

/** The class of the screen or sheet that the controller shows now. */
val NavHostController.screen: String
    get() = when (val shown = currentDestination) {
        is FragmentNavigator.Destination -> shown.className
        is DialogFragmentNavigator.Destination -> shown.className
        else -> error("not a screen: $shown")
    }
