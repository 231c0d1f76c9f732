package app.di;

import android.content.Context;

import datasource.Cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideDataSourceFactory with the context; a null result throws.
 */
public final class CartRepositoryProvider implements Factory<Cart.Repository> {
  public static Cart.Repository provideCartRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataSourceFactory(context));
  }
}
