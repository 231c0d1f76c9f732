package app.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The client is built from the caller's builder and context, both passed through to
   * provideLocaleOkHttpClient.
   */
  public static OkHttpClient provideOkHttpClient(ApiModule module, OkHttpClient.Builder builder,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideLocaleOkHttpClient(builder, context));
  }

}
