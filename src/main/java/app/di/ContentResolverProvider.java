/*
 * Supplies Android's ContentResolver by passing the Application from appProvider to
 * provideContentResolver on AppModule.INSTANCE.
 */
package app.di;

import android.app.Application;
import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentResolverProvider implements Factory<ContentResolver> {
  private final Provider<Application> appProvider;

  public ContentResolverProvider(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(appProvider.get());
  }

  public static ContentResolver provideContentResolver(Application app) {
    // A null resolver from the module is rejected with a NullPointerException, so injection sites
    // never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentResolver(app));
  }
}
