package com.ixsafen.android.sdk.capture.internal.navigation.navigator

import com.ixsafen.android.sdk.capture.internal.navigation.Screen

/**
 * Shows the capture flow's screens as fragments, each tagged with its [Screen.screenKey].
 */
interface FragmentNavigationManager {
    /** The screens on the back stack now, root first; a copy that later navigation leaves as is. */
    val currentScreensSnapshot: List<Screen>
}
