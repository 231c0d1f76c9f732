/*
 * Maps each data source interface to the class Dagger constructs for it, so repositories inject
 * the interface, and another implementation can be substituted by changing the target here.
 * Several targets live outside the datasource package, for example the fuel order and price
 * sources in com.alsaria.zap.network.services; each must still be a subtype of its interface for
 * Dagger to accept the binding.
 */
package core;

import com.alsaria.zap.data.datasource.AutoAssistanceDataSource;
import com.alsaria.zap.data.datasource.AutoAssistanceRemoteDataSource;
import com.alsaria.zap.data.datasource.BadgeDataSource;
import com.alsaria.zap.data.datasource.BadgesRemoteDataSource;
import com.alsaria.zap.data.datasource.BankApiDataSource;
import com.alsaria.zap.data.datasource.BankDataSource;
import com.alsaria.zap.data.datasource.CatalogueDataSource;
import com.alsaria.zap.data.datasource.CirclesDataSource;
import com.alsaria.zap.data.datasource.CirclesRemoteDataSource;
import com.alsaria.zap.data.datasource.ContactsDataSource;
import com.alsaria.zap.data.datasource.ContactsDataSourceImpl;
import com.alsaria.zap.data.datasource.CountryDataSource;
import com.alsaria.zap.data.datasource.CountryDataSourceImpl;
import com.alsaria.zap.data.datasource.DealsRemoteDataSource;
import com.alsaria.zap.data.datasource.FuelOrderDataSource;
import com.alsaria.zap.data.datasource.FuelPriceDataSource;
import com.alsaria.zap.data.datasource.InvitationDataSource;
import com.alsaria.zap.data.datasource.InvitationSharedPrefDataSource;
import com.alsaria.zap.data.datasource.SupportDataSource;
import com.alsaria.zap.data.datasource.ZendeskSupportDataSource;
import com.alsaria.zap.network.services.FuelPricingService;
import com.alsaria.zap.network.services.OrdersRemoteDataSource;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the com.alsaria.zap.data.datasource interfaces to their implementations in the singleton graph.
 */
@Module
public abstract class CoreSecondModule {
  private CoreSecondModule() {
  }

  @Binds
  abstract AutoAssistanceDataSource bindAutoAssistanceDataSource(AutoAssistanceRemoteDataSource impl);

  @Binds
  abstract BadgeDataSource bindBadgeDataSource(BadgesRemoteDataSource impl);

  @Binds
  abstract BankDataSource bindBankDataSource(BankApiDataSource impl);

  /**
   * CatalogueDataSource requests receive DealsRemoteDataSource.
   */
  @Binds
  abstract CatalogueDataSource bindCatalogueDataSource(DealsRemoteDataSource impl);

  @Binds
  abstract CirclesDataSource bindCirclesDataSource(CirclesRemoteDataSource impl);

  @Binds
  abstract ContactsDataSource bindContactsDataSource(ContactsDataSourceImpl impl);

  @Binds
  abstract CountryDataSource bindCountryDataSource(CountryDataSourceImpl impl);

  /**
   * FuelOrderDataSource is served by OrdersRemoteDataSource from the network services package.
   */
  @Binds
  abstract FuelOrderDataSource bindFuelOrderDataSource(OrdersRemoteDataSource impl);

  /**
   * FuelPriceDataSource is served by FuelPricingService, also from that package.
   */
  @Binds
  abstract FuelPriceDataSource bindFuelPriceDataSource(FuelPricingService impl);

  /**
   * InvitationDataSource resolves to InvitationSharedPrefDataSource.
   */
  @Binds
  abstract InvitationDataSource bindInvitationDataSource(InvitationSharedPrefDataSource impl);

  /**
   * SupportDataSource resolves to ZendeskSupportDataSource.
   */
  @Binds
  abstract SupportDataSource bindSupportDataSource(ZendeskSupportDataSource impl);
}
