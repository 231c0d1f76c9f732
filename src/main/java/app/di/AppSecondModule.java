/*
 * Dagger answers each request for one of these repository or API interfaces by building the
 * implementation class named in the matching @Binds method, so callers depend only on the
 * interface. No method here has a body or creates anything; the implementation's own constructor
 * and annotations decide how it is built and whether it is shared.
 */
package app.di;

import app.remote.api.AutoAssistanceRepository;
import app.remote.api.BankApi;
import app.remote.api.CirclesRepository;
import app.remote.api.ContactsRepository;
import app.remote.api.DealsRepository;
import app.remote.api.FuelPurchaseRepository;
import app.remote.api.RewardsApi;
import app.remote.api.ZendeskSupportApi;
import com.alsaria.zap.data.repo.AutoAssistanceRepositoryImpl;
import com.alsaria.zap.data.repo.BanksRepositoryImpl;
import com.alsaria.zap.data.repo.CirclesRepositoryImpl;
import com.alsaria.zap.data.repo.ContactRepositoryImpl;
import com.alsaria.zap.data.repo.DealsRepositoryImpl;
import com.alsaria.zap.data.repo.FuelRepoImpl;
import com.alsaria.zap.data.repo.RewardsRepositoryImpl;
import com.alsaria.zap.data.repo.ZendeskSupportRepository;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the app.remote.api repositories and services to their implementations in the singleton graph.
 */
@Module
public abstract class AppSecondModule {
  /**
   * The private constructor blocks instantiation; Dagger needs no instance because every method is
   * abstract.
   */
  private AppSecondModule() {
  }

  @Binds
  abstract AutoAssistanceRepository bindAutoAssistanceRepository(AutoAssistanceRepositoryImpl impl);

  @Binds
  abstract BankApi bindBankApi(BanksRepositoryImpl impl);

  @Binds
  abstract CirclesRepository bindCirclesRepository(CirclesRepositoryImpl impl);

  @Binds
  abstract ContactsRepository bindContactsRepository(ContactRepositoryImpl impl);

  @Binds
  abstract DealsRepository bindDealsRepository(DealsRepositoryImpl impl);

  @Binds
  abstract FuelPurchaseRepository bindFuelPurchaseRepository(FuelRepoImpl impl);

  @Binds
  abstract RewardsApi bindRewardsApi(RewardsRepositoryImpl impl);

  @Binds
  abstract ZendeskSupportApi bindZendeskSupportApi(ZendeskSupportRepository impl);
}
