package app.di;

import my.setel.client.api.download.DownloadFileApi;

import retrofit2.Retrofit;

import zc.c_2;
import zc.f_2;

public final class DownloadFileApiFactory implements c_2<DownloadFileApi> {
  /**
   * Builds the DownloadFileApi from the given Retrofit, using the module passed in.
   */
  public static DownloadFileApi provideDownloadFileApi(ApiModule module, Retrofit retrofit) {
    return f_2.e(module.provideDownloadFileApi(retrofit));
  }

}
