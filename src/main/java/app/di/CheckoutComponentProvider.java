/*
 * Supplies a media3 CacheDataSource.Factory by combining a SimpleCache, a
 * DefaultDataSource.Factory and a DefaultHttpDataSource.Factory through
 * provideCacheDataSourceFactory on AppModule.INSTANCE. SessionStoreProvider,
 * CartRepositoryProvider and CheckoutRepositoryProvider in this package produce these three input
 * types, so this factory sits at the end of that chain. The constructor only stores providers, and
 * nothing upstream is created until get() runs.
 */
package app.di;

import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.SimpleCache;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CheckoutComponentProvider implements Factory<CacheDataSource.Factory> {
  private final Provider<SimpleCache> sessionStoreProvider;
  private final Provider<DefaultDataSource.Factory> dataSourceFactoryProvider;
  private final Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider;

  public CheckoutComponentProvider(Provider<SimpleCache> sessionStoreProvider, Provider<DefaultDataSource.Factory> dataSourceFactoryProvider, Provider<DefaultHttpDataSource.Factory> httpDataSourceFactoryProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.dataSourceFactoryProvider = dataSourceFactoryProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
  }

  @Override
  public CacheDataSource.Factory get() {
    // Each call pulls the cache and both upstream factories from their providers in argument
    // order, then delegates to the static method, which other code can call directly with
    // ready-made instances.
    return provideCheckoutComponent(sessionStoreProvider.get(), dataSourceFactoryProvider.get(), httpDataSourceFactoryProvider.get());
  }

  public static CacheDataSource.Factory provideCheckoutComponent(SimpleCache sessionStore,
      DefaultDataSource.Factory dataSourceFactory,
      DefaultHttpDataSource.Factory httpDataSourceFactory) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheDataSourceFactory(sessionStore, dataSourceFactory, httpDataSourceFactory));
  }
}
