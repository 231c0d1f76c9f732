package core;

import carbon.CarbonEmissionRepository;

import dagger.Binds;
import dagger.Module;

import pelraro.CarbonEmissionRepositoryImpl;
import pelraro.CarbonEmissionService;

/**
 * Binds the carbon emission services to their implementations in the singleton graph.
 */
@Module
public abstract class CoreSixthModule {
  private CoreSixthModule() {
  }

  @Binds
  abstract CarbonEmissionRepository bindCarbonEmissionRepository(CarbonEmissionRepositoryImpl impl);

  @Binds
  abstract CarbonEmissionService bindCarbonEmissionService(pelraro.CarbonEmissionRepository impl);
}
