/*
 * Supplies Dagger with a DownloadFileService built around the download-file API, its only
 * dependency.
 */
package app.network.providers;

import my.setel.client.api.download.DownloadFileApi;

import com.alsaria.zap.network.services.DownloadFileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadFileServiceFactory implements Factory<DownloadFileService> {
  private final Provider<DownloadFileApi> downloadFileApiProvider;

  public DownloadFileServiceFactory(Provider<DownloadFileApi> downloadFileApiProvider) {
    this.downloadFileApiProvider = downloadFileApiProvider;
  }

  /**
   * Resolves the API at request time and routes construction through createService so both paths
   * agree.
   */
  @Override
  public DownloadFileService get() {
    return createService(downloadFileApiProvider.get());
  }

  /**
   * Constructs and returns a separate service object on every call.
   */
  public static DownloadFileService createService(DownloadFileApi downloadFileApi) {
    DownloadFileService service = new DownloadFileService(downloadFileApi);
    return service;
  }
}
