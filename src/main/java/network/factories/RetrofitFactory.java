/*
 * Dagger factory that builds a Retrofit instance by passing a base URL string, an OkHttpClient and
 * a MoshiConverterFactory to the module's i method. get() resolves all three providers on every
 * call and caches nothing, so whether callers share one instance depends on i or on how the
 * factory is used.
 */
package network.factories;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<MoshiConverterFactory> converterProvider;

  public RetrofitFactory(NetworkModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<MoshiConverterFactory> converterProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.converterProvider = converterProvider;
  }

  public static RetrofitFactory create(NetworkModule module, Provider<String> baseUrlProvider,
      Provider<OkHttpClient> clientProvider, Provider<MoshiConverterFactory> converterProvider) {
    return new RetrofitFactory(module, baseUrlProvider, clientProvider, converterProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance, String baseUrl,
      OkHttpClient client, MoshiConverterFactory moshiFactory) {
    // checkNotNullFromProvides throws NullPointerException if i returns null.
    return Preconditions.checkNotNullFromProvides(instance.i(baseUrl, client, moshiFactory));
  }

  @Override
  public Retrofit get() {
    // The providers are called left to right: base URL, then client, then converter.
    return provideRetrofit(module, baseUrlProvider.get(), clientProvider.get(), converterProvider.get());
  }
}
