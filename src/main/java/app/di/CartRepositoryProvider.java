/*
 * Supplies a media3 DefaultDataSource.Factory by passing a Context from contextProvider to
 * provideDataSourceFactory on AppModule.INSTANCE. CheckoutComponentProvider consumes this type
 * when it builds its cache data source factory.
 */
package app.di;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CartRepositoryProvider implements Factory<DefaultDataSource.Factory> {
  private final Provider<Context> contextProvider;

  public CartRepositoryProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultDataSource.Factory get() {
    return provideCartRepository(contextProvider.get());
  }

  public static DefaultDataSource.Factory provideCartRepository(Context context) {
    // A null factory from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDataSourceFactory(context));
  }
}
