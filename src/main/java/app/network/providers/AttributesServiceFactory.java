/*
 * Gives Dagger an AttributesService built from the attributes API, its single dependency.
 */
package app.network.providers;

import my.setel.client.api.attributes.AttributesApi;

import com.alsaria.zap.network.services.AttributesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttributesServiceFactory implements Factory<AttributesService> {
  private final Provider<AttributesApi> attributesApiProvider;

  public AttributesServiceFactory(Provider<AttributesApi> attributesApiProvider) {
    this.attributesApiProvider = attributesApiProvider;
  }

  /**
   * The API is pulled from its provider only at call time, not in the constructor, so the binding
   * is resolved lazily.
   */
  @Override
  public AttributesService get() {
    return createService(attributesApiProvider.get());
  }

  /**
   * Static so it can be used without a factory instance, and it returns a fresh service each time.
   */
  public static AttributesService createService(AttributesApi attributesApi) {
    AttributesService service = new AttributesService(attributesApi);
    return service;
  }
}
