/*
 * Declares the per-activity Dagger subcomponent. It pulls in Hilt's activity and
 * view-model-factory wrapper modules plus FragmentModule and ViewModule. Through the injector and
 * entry-point interfaces it implements, it offers inject methods for the app's activities and the
 * hooks Hilt uses to reach view-model factories and fragment component builders. Its Builder takes
 * the Activity as a bound instance, so anything in this graph can request the current Activity.
 */
package app.di2;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import com.alsaria.zap.auth.creatingwallet.CreatingWalletInjector;
import com.alsaria.zap.ui.activity.ActivityInjector;
import com.alsaria.zap.ui.activity.UpdateActivityInjector;

import dagger.hilt.android.components.ActivityComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;

import dagger.hilt.internal.GeneratedComponent;

import my.setel.kyc.ui.KycActivityInjector;

/**
 * Activity-level subcomponent.
 */
@Subcomponent(
    modules = {
      dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule.class,
      dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
      FragmentModule.class,
      ViewModule.class
    })
public abstract class ActivitySubcomponent
    implements CreatingWalletInjector,
        ActivityInjector,
        UpdateActivityInjector,
        ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent,
        KycActivityInjector {

  @Subcomponent.Builder
  interface Builder extends ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(@BindsInstance Activity activity);
  }
}
