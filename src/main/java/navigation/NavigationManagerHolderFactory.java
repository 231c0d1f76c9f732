/*
 * Holds only a static provider and is never instantiated. provideNavigationManagerHolder asks
 * NavigationModule for the holder of the given IxsafenNavigation and throws if it gets null.
 */
package navigation;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder;
import dagger.internal.Preconditions;

/**
 * Provides the navigation manager holder of the flow's IxsafenNavigation.
 */
public final class NavigationManagerHolderFactory {

    private NavigationManagerHolderFactory() {}

    public static NavigationManagerHolder provideNavigationManagerHolder(IxsafenNavigation ixsafenNavigation) {
        return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.getNavigationManagerHolder(ixsafenNavigation));
    }
}
