/*
 * Dagger factory for DefaultElteRo. It holds providers for an ElteRoRepository and a
 * GuideKitSettings, and it hands one value from each to the DefaultElteRo constructor in that
 * order.
 */
package app.factory2;

import javax.inject.Provider;

import eventFlow.GuideKitSettings;
import dagger.internal.Factory;
import app.eltero.repository.ElteRoRepository;

/**
 * Builds a new DefaultElteRo on every get() call, with no caching.
 */
public final class ProviderFactory implements Factory<DefaultElteRo> {
    private final Provider<ElteRoRepository> firstProvider;
    private final Provider<GuideKitSettings> secondProvider;

    public ProviderFactory(
            Provider<ElteRoRepository> firstProvider,
            Provider<GuideKitSettings> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ProviderFactory create(
            Provider<ElteRoRepository> firstProvider,
            Provider<GuideKitSettings> secondProvider) {
        return new ProviderFactory(firstProvider, secondProvider);
    }

    /**
     * Lets a caller that already holds both objects build one directly, without providers.
     */
    public static DefaultElteRo newInstance(ElteRoRepository firstObject,
            GuideKitSettings secondObject) {
        return new DefaultElteRo(firstObject, secondObject);
    }

    @Override
    public DefaultElteRo get() {
        // Both providers are queried on each call, first then second, so their own scoping decides
        // whether dependencies are shared.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
