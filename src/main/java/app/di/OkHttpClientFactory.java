package app.di;

import android.content.Context;

import okhttp3.OkHttpClient;

import zc.c_2;
import zc.f_2;

public final class OkHttpClientFactory implements c_2<OkHttpClient> {
  /**
   * The client is built from the caller's builder and context, both passed through to
   * provideLocaleOkHttpClient.
   */
  public static OkHttpClient provideOkHttpClient(ApiModule module, OkHttpClient.Builder builder,
      Context context) {
    return f_2.e(module.provideLocaleOkHttpClient(builder, context));
  }

}
