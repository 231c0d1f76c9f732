/*
 * Supplies a media3 SimpleCache by passing a Context, a LeastRecentlyUsedCacheEvictor and a
 * StandaloneDatabaseProvider to provideSimpleCache on AppModule.INSTANCE. CheckoutStateProvider
 * and PreferencesProvider in this package produce the evictor and database types.
 * CheckoutComponentProvider takes the SimpleCache type as an input, which links these factories
 * into one chain of media cache factories.
 */
package app.di;

import android.content.Context;

import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import androidx.media3.database.StandaloneDatabaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionStoreProvider implements Factory<SimpleCache> {
  private final Provider<Context> contextProvider;
  private final Provider<LeastRecentlyUsedCacheEvictor> cacheEvictorProvider;
  private final Provider<StandaloneDatabaseProvider> exoDatabaseProviderProvider;

  public SessionStoreProvider(Provider<Context> contextProvider, Provider<LeastRecentlyUsedCacheEvictor> cacheEvictorProvider, Provider<StandaloneDatabaseProvider> exoDatabaseProviderProvider) {
    this.contextProvider = contextProvider;
    this.cacheEvictorProvider = cacheEvictorProvider;
    this.exoDatabaseProviderProvider = exoDatabaseProviderProvider;
  }

  @Override
  public SimpleCache get() {
    // Each get() resolves all three inputs and calls the module again. This class stores no cache
    // instance of its own.
    return provideSessionStore(contextProvider.get(), cacheEvictorProvider.get(), exoDatabaseProviderProvider.get());
  }

  public static SimpleCache provideSessionStore(Context context, LeastRecentlyUsedCacheEvictor cacheEvictor,
      StandaloneDatabaseProvider exoDatabaseProvider) {
    // A null cache from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSimpleCache(context, cacheEvictor, exoDatabaseProvider));
  }
}
