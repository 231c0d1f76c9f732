/*
 * Dagger factory that assembles an OkHttpClient from a logging interceptor, the AcceptLanguage
 * header value and a cache directory File. get() resolves each of these from its provider and
 * passes them to the module's h method, and a null client is rejected. These three types are
 * exactly what HttpLoggingInterceptorFactory, LocaleHeaderFactory and CacheDirFactory produce.
 */
package network.factories;

import java.io.File;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import http.AcceptLanguage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<AcceptLanguage> localeHeaderProvider;

  private final Provider<File> cacheDirProvider;

  public OkHttpClientFactory(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AcceptLanguage> localeHeaderProvider, Provider<File> cacheDirProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.localeHeaderProvider = localeHeaderProvider;
    this.cacheDirProvider = cacheDirProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<AcceptLanguage> localeHeaderProvider, Provider<File> cacheDirProvider) {
    return new OkHttpClientFactory(module, loggingInterceptorProvider, localeHeaderProvider, cacheDirProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      HttpLoggingInterceptor loggingInterceptor, AcceptLanguage localeHeader, File cacheDir) {
    return Preconditions.checkNotNullFromProvides(instance.h(loggingInterceptor, localeHeader, cacheDir));
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor, header and cache directory are
    // requested in that order, and a provider that throws stops the later ones from being called.
    return provideOkHttpClient(module, loggingInterceptorProvider.get(), localeHeaderProvider.get(), cacheDirProvider.get());
  }
}
