/*
 * Dagger factory that builds a HelpCenterApi from a Retrofit instance through the module's
 * provideHelpCenterApi. get() pulls the Retrofit from its provider each time and routes it through
 * the static method, which callers can also invoke directly with explicit arguments.
 */
package network.factories;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.rest.HelpCenterApi;

public final class HelpCenterApiFactory implements Factory<HelpCenterApi> {
  private final HelpCenterModule module;

  private final Provider<Retrofit> provider;

  public HelpCenterApiFactory(HelpCenterModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static HelpCenterApiFactory create(HelpCenterModule module,
      Provider<Retrofit> provider) {
    // Static creation helper equivalent to the constructor; it keeps the module and provider for
    // later get() calls.
    return new HelpCenterApiFactory(module, provider);
  }

  public static HelpCenterApi provideHelpCenterApi(HelpCenterModule instance, Retrofit retrofit) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideHelpCenterApi(retrofit));
  }

  @Override
  public HelpCenterApi get() {
    return provideHelpCenterApi(module, provider.get());
  }
}
