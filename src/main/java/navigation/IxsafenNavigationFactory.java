/*
 * Dagger factory for IxsafenNavigation. get() takes a SchedulersProvider from its provider and
 * passes it to the static provideIxsafenNavigation, which asks NavigationModule to build the
 * navigation.
 */
package navigation;

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a new IxsafenNavigation on every get(); the component keeps one through DoubleCheck so
 * that the navigator and the holder share it.
 */
public final class IxsafenNavigationFactory implements Factory<IxsafenNavigation> {
    private final Provider<SchedulersProvider> schedulersProvider;

    public IxsafenNavigationFactory(Provider<SchedulersProvider> schedulersProvider) {
        this.schedulersProvider = schedulersProvider;
    }

    /**
     * The static create lets the component build the factory from a provider without calling the
     * constructor directly.
     */
    public static IxsafenNavigationFactory create(Provider<SchedulersProvider> schedulersProvider) {
        return new IxsafenNavigationFactory(schedulersProvider);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException if NavigationModule returns null,
     * because this binding is declared non-null.
     */
    public static IxsafenNavigation provideIxsafenNavigation(SchedulersProvider schedulersProvider) {
        return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.createIxsafenNavigation(schedulersProvider));
    }

    @Override
    public IxsafenNavigation get() {
        return provideIxsafenNavigation(schedulersProvider.get());
    }
}
