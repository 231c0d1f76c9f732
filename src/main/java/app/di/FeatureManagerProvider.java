/*
 * Supplies a FeatureManager by handing the Application, an ErrorBodyParser and a CartRepo to
 * provideFeatureManager on AppModule.INSTANCE. Other factories here, including those producing
 * GuestModeManager, EvChargingPollingManager and OrderStatusPoller, take a FeatureManager as an
 * input.
 */
package app.di;

import android.app.Application;

import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.repo.CartRepo;
import com.alsaria.zap.utils.ErrorBodyParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureManagerProvider implements Factory<FeatureManager> {
  private final Provider<Application> contextProvider;
  private final Provider<ErrorBodyParser> errorBodyParserProvider;
  private final Provider<CartRepo> featureRepoProvider;

  public FeatureManagerProvider(Provider<Application> contextProvider, Provider<ErrorBodyParser> errorBodyParserProvider, Provider<CartRepo> featureRepoProvider) {
    this.contextProvider = contextProvider;
    this.errorBodyParserProvider = errorBodyParserProvider;
    this.featureRepoProvider = featureRepoProvider;
  }

  @Override
  public FeatureManager get() {
    // Each call resolves all three inputs in argument order. The CartRepo goes in under the
    // featureRepo parameter name.
    return provideFeatureManager(contextProvider.get(), errorBodyParserProvider.get(), featureRepoProvider.get());
  }

  public static FeatureManager provideFeatureManager(Application context,
      ErrorBodyParser errorBodyParser, CartRepo featureRepo) {
    // Rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureManager(context, errorBodyParser, featureRepo));
  }
}
