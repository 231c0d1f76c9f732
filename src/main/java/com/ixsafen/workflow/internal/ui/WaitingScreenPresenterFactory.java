/*
 * Builds WaitingScreenPresenter objects for Dagger. The constructor or create stores four
 * providers. Each get() asks every provider for a value and hands the results to newInstance,
 * which calls the presenter constructor. Nothing is cached here, so each get() yields a new
 * presenter; whether its dependencies are shared depends on the providers passed in.
 */
package com.ixsafen.workflow.internal.ui;

import com.ixsafen.android.sdk.capture.internal.analytics.inhouse.trackers.WaitingScreenTracker;
import com.ixsafen.android.sdk.capture.internal.config.IxsafenRemoteConfig;
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider;
import javax.inject.Provider;

import config.ConfigRepository;
import dagger.internal.Factory;

public final class WaitingScreenPresenterFactory implements Factory<WaitingScreenPresenter> {
  public WaitingScreenPresenterFactory(Provider<ConfigRepository> repositoryProvider,
      Provider<IxsafenRemoteConfig> configProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<WaitingScreenTracker> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.schedulersProvider = schedulersProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public WaitingScreenPresenter get() {
    // Java evaluates the arguments left to right, so the repository is resolved first and the
    // tracker last. If one provider throws, the later ones are not queried and no presenter is
    // made.
    return newInstance(repositoryProvider.get(), configProvider.get(), schedulersProvider.get(), trackerProvider.get());
  }

  public static WaitingScreenPresenterFactory create(
      Provider<ConfigRepository> repositoryProvider,
      Provider<IxsafenRemoteConfig> configProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<WaitingScreenTracker> trackerProvider) {
    return new WaitingScreenPresenterFactory(repositoryProvider, configProvider, schedulersProvider, trackerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build a presenter without going through
   * providers.
   */
  public static WaitingScreenPresenter newInstance(ConfigRepository repository,
      IxsafenRemoteConfig config, SchedulersProvider schedulersProvider,
      WaitingScreenTracker tracker) {
    return new WaitingScreenPresenter(repository, config, schedulersProvider, tracker);
  }

  private final Provider<ConfigRepository> repositoryProvider;

  private final Provider<IxsafenRemoteConfig> configProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<WaitingScreenTracker> trackerProvider;
}
