package circlesetup;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import app.circles.CirclesInviteViewModel;

/**
 * Puts CirclesInviteViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class CircleSetupModule {
  private CircleSetupModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CirclesInviteViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
