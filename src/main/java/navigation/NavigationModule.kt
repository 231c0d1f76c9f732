/*
 * Builds an IxsafenNavigation from a schedulers provider, then exposes its navigation manager
 * holder and navigator through getters that read from whichever instance they are given.
 */
package navigation

import com.ixsafen.android.sdk.capture.internal.navigation.Navigator
import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

/**
 * Helper to create navigation components.
 */
object NavigationModule {

    fun getNavigationManagerHolder(
        ixsafenNavigation: IxsafenNavigation
    ): NavigationManagerHolder {
        return ixsafenNavigation.navigationManagerHolder
    }

    fun getNavigator(
        ixsafenNavigation: IxsafenNavigation
    ): Navigator {
        return ixsafenNavigation.navigator
    }

    /**
     * Each call creates a new instance, so callers must reuse one instance if both getters are to
     * share state.
     */
    fun createIxsafenNavigation(schedulersProvider: SchedulersProvider) = IxsafenNavigation(schedulersProvider)
}
