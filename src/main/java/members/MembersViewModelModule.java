/*
 * Dagger module that is never instantiated; @Binds maps
 * CirclesResendInvitationVerifyPinViewModel's class key to the injected instance, typed as
 * ViewModel.
 */
package members;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;
import com.alsaria.zap.pininput.usecases.invitation.CirclesResendInvitationVerifyPinViewModel;

/**
 * Binds CirclesResendInvitationVerifyPinViewModel into the map of Hilt view models.
 */
@Module
public abstract class MembersViewModelModule {
  private MembersViewModelModule() {
  }

  @Binds
  @IntoMap @LazyClassKey(CirclesResendInvitationVerifyPinViewModel.class) @HiltViewModelMap
  public abstract ViewModel bindViewModel(CirclesResendInvitationVerifyPinViewModel viewModel);
}
