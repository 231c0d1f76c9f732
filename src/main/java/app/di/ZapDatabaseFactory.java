/*
 * Supplies the ZapDatabase from DatabaseModule.instance.provideDatabase, given an Application;
 * every DAO factory in this package takes a ZapDatabase provider as its only input.
 */
package app.di;

import android.app.Application;

import com.alsaria.zap.db.ZapDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ZapDatabaseFactory implements Factory<ZapDatabase> {
  private final Provider<Application> applicationProvider;

  public ZapDatabaseFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ZapDatabase get() {
    // The Application is read per call and no database is cached in this class, so whether one
    // database is shared depends on the module and on how this factory is scoped.
    return provideDatabase(applicationProvider.get());
  }

  public static ZapDatabase provideDatabase(Application application) {
    // A null database from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.instance.provideDatabase(application));
  }

}
