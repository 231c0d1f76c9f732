/*
 * Maps the app.network.providers interfaces onto classes from the network services package, so
 * code that injects an interface receives that class. Each binding is an alias only: how the
 * implementation is built and scoped comes from its own constructor and annotations.
 */
package app.di;

import app.network.providers.AutoCareBookingApi;
import app.network.providers.CatalogueApi;
import app.network.providers.FeedbackApi;
import app.network.providers.LatestPromotionsApi;
import app.network.providers.PendingCashbackApi;
import app.network.providers.PreferencesApi;
import com.alsaria.zap.network.services.AutoCareBookingService;
import com.alsaria.zap.network.services.CataloguesService;
import com.alsaria.zap.network.services.ExperienceRemoteRepository;
import com.alsaria.zap.network.services.FeedbacksService;
import com.alsaria.zap.network.services.RewardsTransactionsService;
import com.alsaria.zap.network.services.SetelPromotionService;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the app.network.providers interfaces to their implementations in the singleton graph.
 */
@Module
public abstract class AppThirdModule {
  private AppThirdModule() {
  }

  @Binds
  abstract AutoCareBookingApi bindAutoCareBookingApi(AutoCareBookingService impl);

  @Binds
  abstract CatalogueApi bindCatalogueApi(CataloguesService impl);

  @Binds
  abstract FeedbackApi bindFeedbackApi(FeedbacksService impl);

  @Binds
  abstract LatestPromotionsApi bindLatestPromotionsApi(SetelPromotionService impl);

  @Binds
  abstract PendingCashbackApi bindPendingCashbackApi(RewardsTransactionsService impl);

  @Binds
  abstract PreferencesApi bindPreferencesApi(ExperienceRemoteRepository impl);
}
