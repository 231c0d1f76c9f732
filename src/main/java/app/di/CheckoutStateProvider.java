package app.di;

import cache.CacheEvictor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no inputs; get() delegates to the static method, which calls provideCacheEvictor.
 */
public final class CheckoutStateProvider implements Factory<CacheEvictor> {
  @Override
  public CacheEvictor get() {
    return createCheckoutState();
  }

  public static CacheEvictor createCheckoutState() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheEvictor());
  }
}
