/*
 * Static factory that builds a CarbonEmissionRepository from a PelraRoApi, returning a new
 * instance on every call.
 */
package pelraro;

import my.setel.client.api.pelraro.PelraRoApi;

import di.InstanceFactory;

public final class PelraRoRepositoryFactory implements InstanceFactory<CarbonEmissionRepository> {
  public static CarbonEmissionRepository provide(PelraRoApi pelraRoApi) {
    return new CarbonEmissionRepository(pelraRoApi);
  }
}
