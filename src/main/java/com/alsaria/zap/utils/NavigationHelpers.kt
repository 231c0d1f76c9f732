/*
 * Wraps NavController calls so that a navigation which cannot happen from the current state
 * returns false or is skipped instead of throwing. It also builds animation option sets for
 * forward and back transitions.
 */
package com.alsaria.zap.utils

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.alsaria.zap.R

// animation resource ids
fun defaultNavOptions() = NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_right)
    .setExitAnim(R.anim.slide_out_left)
    .setPopEnterAnim(R.anim.slide_in_left)
    .setPopExitAnim(R.anim.slide_out_right)
    .build()

/**
 * Any exception from navigate, not only an unknown destination, is swallowed and reported as
 * false.
 */
fun NavController.tryNavigate(@IdRes destinationId: Int): Boolean {
    return try {
        navigate(destinationId)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Returns false instead of throwing when the action cannot be navigated from the current
 * destination.
 */
fun NavController.tryNavigate(direction: NavDirections): Boolean {
    return try {
        navigate(direction)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * Whether [destinationId] has an entry on the back stack; getBackStackEntry throws when it has
 * none.
 */
fun NavController.hasBackStackEntry(@IdRes destinationId: Int): Boolean {
    return try {
        getBackStackEntry(destinationId)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Navigates only when the current destination defines the action. With no current destination or a
 * missing action, the call silently does nothing.
 */
fun NavController.navigateIfReachable(direction: NavDirections) {
    if (this.currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}

/**
 * Makes the same reachability check as navigateIfReachable and passes navOptions, which may be
 * null, through to navigate.
 */
fun NavController.navigateWithOptions(direction: NavDirections, navOptions: NavOptions?) {
    if (this.currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction, navOptions)
    }
}

/**
 * Makes the same reachability check and passes the navigator extras through unchanged.
 */
fun NavController.navigateWithExtras(direction: NavDirections, extras: Navigator.Extras) {
    if (this.currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction, extras)
    }
}

// animation resource ids
fun secondaryNavOptions()= NavOptions.Builder()
    .setEnterAnim(R.anim.slide_in_bottom)
    .setExitAnim(2130771981)
    .setPopEnterAnim(2130771981)
    .setPopExitAnim(R.anim.slide_out_bottom)
    .build()
