/*
 * Dagger factory that supplies a String from the ConfigModule's provideBaseUrl, given the
 * ElteRoSettings from its provider. Its output type matches the Provider<String> that
 * RetrofitFactory takes for the base URL.
 */
package network.factories;

import javax.inject.Provider;

import settings.ElteRoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactory implements Factory<String> {
  private final ConfigModule module;

  private final Provider<ElteRoSettings> provider;

  public ProvideStringFactory(ConfigModule module, Provider<ElteRoSettings> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideStringFactory create(ConfigModule module,
      Provider<ElteRoSettings> provider) {
    return new ProvideStringFactory(module, provider);
  }

  public static String provideString(ConfigModule instance, ElteRoSettings elteRoSettings) {
    // A null base URL from provideBaseUrl is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrl(elteRoSettings));
  }

  @Override
  public String get() {
    return provideString(module, provider.get());
  }
}
