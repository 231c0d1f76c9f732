package app.di;

import my.setel.client.api.download.DownloadFileApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DownloadFileApiFactory implements Factory<DownloadFileApi> {
  /**
   * Builds the DownloadFileApi from the given Retrofit, using the module passed in.
   */
  public static DownloadFileApi provideDownloadFileApi(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadFileApi(retrofit));
  }

}
