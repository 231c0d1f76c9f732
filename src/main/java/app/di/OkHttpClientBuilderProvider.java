package app.di;

import android.content.Context;

import com.alsaria.zap.analytics.AnalyticManager;
import com.alsaria.zap.network.LocationInterceptor;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns a builder, not a client, so more settings can be added before build(); the pinner and
 * location interceptor come from their own bindings.
 */
public final class OkHttpClientBuilderProvider implements Factory<OkHttpClient.Builder> {
  public static OkHttpClient.Builder provideOkHttpClientBuilder(ApiModule module, Context context,
      ApplicationConfig applicationConfig, CertificatePinner certificatePinner,
      LocationInterceptor locationInterceptor, AnalyticManager analyticManager) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClientBuilder(context, applicationConfig, certificatePinner, locationInterceptor, analyticManager));
  }
}
