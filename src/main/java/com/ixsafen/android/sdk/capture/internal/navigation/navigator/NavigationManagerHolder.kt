package com.ixsafen.android.sdk.capture.internal.navigation.navigator

/**
 * Holds the navigation manager of the screen that shows the flow now; the hosting fragment sets it
 * while its view lives and clears it after.
 */
class NavigationManagerHolder {
    var navigationManager: FragmentNavigationManager? = null
}
