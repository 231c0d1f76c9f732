package testing

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

// A navigator that only moves to the destination, so that no screen is built.
private class Moves<D : NavDestination>(private val make: (Navigator<D>) -> D) : Navigator<D>() {
    override fun createDestination(): D = make(this)
    override fun navigate(destination: D, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?) = destination
}

/** A controller on the app's [graph] whose screens and sheets are destinations only. */
fun movingNavController(activity: Activity, graph: Int) = NavHostController(activity).apply {
    navigatorProvider.addNavigator("fragment", Moves<FragmentNavigator.Destination> { FragmentNavigator.Destination(it) })
    navigatorProvider.addNavigator("dialog", Moves<DialogFragmentNavigator.Destination> { DialogFragmentNavigator.Destination(it) })
    setGraph(graph)
}

/** The class of the screen or sheet that the controller shows now. */
val NavHostController.screen: String
    get() = when (val shown = currentDestination) {
        is FragmentNavigator.Destination -> shown.className
        is DialogFragmentNavigator.Destination -> shown.className
        else -> error("not a screen: $shown")
    }
