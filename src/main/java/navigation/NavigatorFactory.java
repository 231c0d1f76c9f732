/*
 * Dagger factory for Navigator. get() takes an IxsafenNavigation from its provider and passes it
 * to provideNavigator, which asks NavigationModule for that navigation's navigator and throws a
 * NullPointerException if it gets null.
 */
package navigation;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the navigator of the flow's IxsafenNavigation.
 */
public final class NavigatorFactory implements Factory<Navigator> {
    private final Provider<IxsafenNavigation> ixsafenNavigationProvider;

    public NavigatorFactory(Provider<IxsafenNavigation> ixsafenNavigationProvider) {
        this.ixsafenNavigationProvider = ixsafenNavigationProvider;
    }

    public static NavigatorFactory create(Provider<IxsafenNavigation> ixsafenNavigationProvider) {
        return new NavigatorFactory(ixsafenNavigationProvider);
    }

    public static Navigator provideNavigator(IxsafenNavigation ixsafenNavigation) {
        return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.getNavigator(ixsafenNavigation));
    }

    @Override
    public Navigator get() {
        // The navigation is fetched from the provider on each call, so the navigator always comes
        // from the instance that provider hands out.
        return provideNavigator(ixsafenNavigationProvider.get());
    }
}
