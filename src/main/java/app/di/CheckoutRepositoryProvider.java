/*
 * Supplies a media3 DefaultHttpDataSource.Factory from provideHttpDataSourceFactory on
 * AppModule.INSTANCE. It needs no inputs, so get() simply calls the static method, which throws if
 * the module returns null.
 */
package app.di;

import androidx.media3.datasource.DefaultHttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckoutRepositoryProvider implements Factory<DefaultHttpDataSource.Factory> {
  @Override
  public DefaultHttpDataSource.Factory get() {
    return createCheckoutRepository();
  }

  public static DefaultHttpDataSource.Factory createCheckoutRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpDataSourceFactory());
  }
}
