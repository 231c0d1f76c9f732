package app.di;

import datasource.Checkout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no inputs; get() and the static method both return provideHttpDataSourceFactory's result.
 */
public final class CheckoutRepositoryProvider implements Factory<Checkout.Repository> {
  @Override
  public Checkout.Repository get() {
    return createCheckoutRepository();
  }

  public static Checkout.Repository createCheckoutRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpDataSourceFactory());
  }
}
