/*
 * Supplies a DownloadFileApi by passing the provider's Retrofit to
 * NetworkModule2.provideDownloadFileApi.
 */
package app.di;

import my.setel.client.api.download.DownloadFileApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadFileApiFactory implements Factory<DownloadFileApi> {
  private final NetworkModule2 module;
  /**
   * Queried once per get() call; this class keeps no Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DownloadFileApiFactory(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DownloadFileApi get() {
    return provideDownloadFileApi(module, retrofitProvider.get());
  }

  public static DownloadFileApi provideDownloadFileApi(NetworkModule2 module, Retrofit retrofit) {
    // A null returned by the module is rejected with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideDownloadFileApi(retrofit));
  }

}
