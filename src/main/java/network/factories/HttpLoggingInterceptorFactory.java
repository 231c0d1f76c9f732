/*
 * Dagger factory with no provider dependencies: each get() asks the module's d method for an
 * HttpLoggingInterceptor and throws NullPointerException through checkNotNullFromProvides if it
 * returns null.
 */
package network.factories;

import okhttp3.logging.HttpLoggingInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public HttpLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  public static HttpLoggingInterceptorFactory create(NetworkModule module) {
    return new HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor provideHttpLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.d());
  }

  @Override
  public HttpLoggingInterceptor get() {
    // This factory keeps nothing between calls, so whether repeated calls share one interceptor
    // depends on d alone.
    return provideHttpLoggingInterceptor(module);
  }
}
