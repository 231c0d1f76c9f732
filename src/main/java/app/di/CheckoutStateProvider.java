/*
 * Supplies the LeastRecentlyUsedCacheEvictor from provideCacheEvictor on AppModule.INSTANCE with
 * no inputs. SessionStoreProvider takes this type as an input, and a null result makes the static
 * method throw a NullPointerException.
 */
package app.di;

import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutStateProvider implements Factory<LeastRecentlyUsedCacheEvictor> {
  @Override
  public LeastRecentlyUsedCacheEvictor get() {
    return createCheckoutState();
  }

  public static LeastRecentlyUsedCacheEvictor createCheckoutState() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheEvictor());
  }
}
