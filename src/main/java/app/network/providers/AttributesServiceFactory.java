package app.network.providers;

import my.setel.client.api.attributes.AttributesApi;

import com.alsaria.zap.network.services.AttributesService;

import dagger.internal.Factory;

/**
 * Builds an AttributesService from the attributes API.
 */
public final class AttributesServiceFactory implements Factory<AttributesService> {
  /**
   * Every call creates a new instance, and a null argument is passed through unchecked.
   */
  public static AttributesService createService(AttributesApi attributesApi) {
    AttributesService service = new AttributesService(attributesApi);
    return service;
  }
}
