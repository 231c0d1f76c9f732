package circlemembers;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.pininput.usecases.invitation.CirclesResendInvitationVerifyPinViewModel;

/**
 * Puts CirclesResendInvitationVerifyPinViewModel in the key set of Hilt view models, so that the view model factory builds it.
 */
@Module
public final class CircleMembersModule {
  private CircleMembersModule() {
  }

  @Provides
  @IntoMap @LazyClassKey(CirclesResendInvitationVerifyPinViewModel.class) @HiltViewModelMap.KeySet
  public static boolean provideFlag() {
    return true;
  }
}
