/*
 * Supplies an OkHttpClient.Builder by passing a Context, an ApplicationConfig, a
 * CertificatePinner, a LocationInterceptor and an AnalyticManager to provideOkHttpClientBuilder on
 * the stored NetworkModule2. CertificatePinnerProvider in this package produces the pinner type
 * used here. The result is a builder, not a built client, so a consumer can still change settings
 * before calling build(). The Retrofit factories in this package take an OkHttpClient rather than
 * this builder.
 */
package app.di;

import android.content.Context;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.network.LocationInterceptor;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OkHttpClientBuilderProvider implements Factory<OkHttpClient.Builder> {
  private final NetworkModule2 module;
  private final Provider<Context> contextProvider;
  private final Provider<ApplicationConfig> applicationConfigProvider;
  private final Provider<CertificatePinner> certificatePinnerProvider;
  private final Provider<LocationInterceptor> locationInterceptorProvider;
  private final Provider<AnalyticManager> analyticManagerProvider;

  public OkHttpClientBuilderProvider(NetworkModule2 module, Provider<Context> contextProvider, Provider<ApplicationConfig> applicationConfigProvider, Provider<CertificatePinner> certificatePinnerProvider, Provider<LocationInterceptor> locationInterceptorProvider, Provider<AnalyticManager> analyticManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.applicationConfigProvider = applicationConfigProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.locationInterceptorProvider = locationInterceptorProvider;
    this.analyticManagerProvider = analyticManagerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // All five dependencies are resolved on every call in argument order, and none of them is
    // wrapped in Lazy, unlike the client in the Retrofit factories.
    return provideOkHttpClientBuilder(module, contextProvider.get(), applicationConfigProvider.get(), certificatePinnerProvider.get(), locationInterceptorProvider.get(), analyticManagerProvider.get());
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule2 module, Context context,
      ApplicationConfig applicationConfig, CertificatePinner certificatePinner,
      LocationInterceptor locationInterceptor, AnalyticManager analyticManager) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClientBuilder(context, applicationConfig, certificatePinner, locationInterceptor, analyticManager));
  }
}
