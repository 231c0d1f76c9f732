/*
 * Supplies Dagger with a PubSubService wrapping the PubSub API from the variables package.
 */
package app.network.providers;

import my.setel.client.api.variables.PubSubApi;

import com.alsaria.zap.network.services.PubSubService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubSubServiceFactory implements Factory<PubSubService> {
  private final Provider<PubSubApi> pubSubApiProvider;

  public PubSubServiceFactory(Provider<PubSubApi> pubSubApiProvider) {
    this.pubSubApiProvider = pubSubApiProvider;
  }

  /**
   * Resolves the API lazily and forwards it to the static builder.
   */
  @Override
  public PubSubService get() {
    return createService(pubSubApiProvider.get());
  }

  /**
   * Returns a new PubSubService on each call.
   */
  public static PubSubService createService(PubSubApi pubSubApi) {
    PubSubService service = new PubSubService(pubSubApi);
    return service;
  }
}
