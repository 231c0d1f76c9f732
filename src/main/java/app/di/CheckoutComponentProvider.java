package app.di;

import cache.ExoCacheDataSource;
import cache.SessionStore;

import datasource.Cart;
import datasource.Checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCacheDataSourceFactory; the Cart and Checkout repositories go to it as data source
 * and HTTP data source factories.
 */
public final class CheckoutComponentProvider implements Factory<ExoCacheDataSource.Factory> {
  public static ExoCacheDataSource.Factory provideCheckoutComponent(SessionStore sessionStore,
      Cart.Repository dataSourceFactory,
      Checkout.Repository httpDataSourceFactory) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheDataSourceFactory(sessionStore, dataSourceFactory, httpDataSourceFactory));
  }
}
