/*
 * Maps each repository interface to the class Dagger builds for it, so injection sites depend only
 * on the interface and swapping an implementation means changing one @Binds line. Each parameter
 * type must be a subtype of its return type, and each interface may be bound only once across the
 * installed modules; Dagger reports either breach at compile time. The @Binds methods carry no
 * scope, so whether callers share one instance follows from how each implementation class is
 * itself scoped.
 */
package core;

import com.alsaria.zap.data.repo.EvChargingRepoImpl;
import com.alsaria.zap.repo.DuitNowProxyRepository;
import com.alsaria.zap.repo.DunningRepositoryImpl;
import com.alsaria.zap.repo.LoyaltyRepositoryImpl;
import com.alsaria.zap.repo.MaintenanceRepositoryImpl;
import repository.AlroVioRepository;
import repository.AlroVioRepositoryImpl;
import repository.BlacklistRepositoryImpl;
import repository.CatalogueRepository;
import repository.CatalogueRepositoryImpl;
import repository.CountriesRepository;
import repository.CountriesRepositoryImpl;
import repository.CustomerLimitationRepository;
import repository.DuitNowRepository;
import repository.DunningRepository;
import repository.EvChargingSessionStore;
import repository.FeedbackRepository;
import repository.FeedbackRepositoryImpl;
import repository.LiveChatHoursRepository;
import repository.LiveChatHoursRepositoryImpl;
import repository.LoyaltyRepository;
import repository.MaintenanceRepository;
import repository.MaintenanceStatusSource;
import repository.MembershipRepositoryImpl;
import repository.MobileVersionCheckerImpl;
import repository.PersonalisedNbaRepository;
import repository.ProcessLifecycleSource;
import repository.PromotionRepositoryImpl;
import repository.PromotionsRepository;
import repository.StoreOrderRepo;
import repository.TiersRepository;
import repository.TollSessionRepository;
import repository.TollSessionRepositoryImpl;
import repository.UserPreferencesRepository;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the repository package interfaces to their implementations in the singleton graph.
 */
@Module
public abstract class CoreFourthModule {
  private CoreFourthModule() {
  }

  @Binds
  abstract AlroVioRepository bindAlroVioRepository(AlroVioRepositoryImpl impl);

  @Binds
  abstract CatalogueRepository bindCatalogueRepository(CatalogueRepositoryImpl impl);

  @Binds
  abstract CountriesRepository bindCountriesRepository(CountriesRepositoryImpl impl);

  /**
   * CustomerLimitationRepository requests receive BlacklistRepositoryImpl; the names differ, so
   * when tracing this data, search for the implementation class rather than the interface.
   */
  @Binds
  abstract CustomerLimitationRepository bindCustomerLimitationRepository(BlacklistRepositoryImpl impl);

  @Binds
  abstract DuitNowRepository bindDuitNowRepository(DuitNowProxyRepository impl);

  @Binds
  abstract DunningRepository bindDunningRepository(DunningRepositoryImpl impl);

  @Binds
  abstract EvChargingSessionStore bindEvChargingSessionStore(EvChargingRepoImpl impl);

  @Binds
  abstract FeedbackRepository bindFeedbackRepository(FeedbackRepositoryImpl impl);

  @Binds
  abstract LiveChatHoursRepository bindLiveChatHoursRepository(LiveChatHoursRepositoryImpl impl);

  @Binds
  abstract LoyaltyRepository bindLoyaltyRepository(LoyaltyRepositoryImpl impl);

  @Binds
  abstract MaintenanceRepository bindMaintenanceRepository(MaintenanceRepositoryImpl impl);

  /**
   * MaintenanceStatusSource is served by MobileVersionCheckerImpl, which must therefore implement
   * every method of this interface.
   */
  @Binds
  abstract MaintenanceStatusSource bindMaintenanceStatusSource(MobileVersionCheckerImpl impl);

  @Binds
  abstract PromotionsRepository bindPromotionsRepository(PromotionRepositoryImpl impl);

  /**
   * StoreOrderRepo is answered by ProcessLifecycleSource, so callers of StoreOrderRepo reach that
   * class.
   */
  @Binds
  abstract StoreOrderRepo bindStoreOrderRepo(ProcessLifecycleSource impl);

  @Binds
  abstract TiersRepository bindTiersRepository(MembershipRepositoryImpl impl);

  @Binds
  abstract TollSessionRepository bindTollSessionRepository(TollSessionRepositoryImpl impl);

  /**
   * UserPreferencesRepository is answered by PersonalisedNbaRepository.
   */
  @Binds
  abstract UserPreferencesRepository bindUserPreferencesRepository(PersonalisedNbaRepository impl);
}
