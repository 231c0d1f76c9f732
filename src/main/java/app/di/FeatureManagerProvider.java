package app.di;

import android.app.Application;

import com.alsaria.zap.manager.FeatureManager;
import com.alsaria.zap.repo.CartRepo;
import com.alsaria.zap.utils.ErrorBodyParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The CartRepo is passed to provideFeatureManager as its repo argument; a null result throws.
 */
public final class FeatureManagerProvider implements Factory<FeatureManager> {
  public static FeatureManager provideFeatureManager(Application context,
      ErrorBodyParser errorBodyParser, CartRepo featureRepo) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureManager(context, errorBodyParser, featureRepo));
  }
}
