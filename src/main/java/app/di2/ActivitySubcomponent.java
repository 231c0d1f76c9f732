package app.di2;

import android.app.Activity;

import builders.ActivityScopeBuilder;

import com.alsaria.zap.auth.creatingwallet.CreatingWalletInjector;
import com.alsaria.zap.ui.activity.ActivityInjector;
import com.alsaria.zap.ui.activity.UpdateActivityInjector;

import components.ActivityScopeComponent;

import dagger.BindsInstance;
import dagger.Subcomponent;

import generated.ComponentMarker;

import my.setel.kyc.ui.KycActivityInjector;

/**
 * Activity-level subcomponent.
 */
@Subcomponent(
    modules = {
      dagger.hilt.android.internal.modules.e_2.class,
      dagger.hilt.android.internal.lifecycle.e_2.class,
      FragmentModule.class,
      ViewModule.class
    })
public abstract class ActivitySubcomponent
    implements CreatingWalletInjector,
        ActivityInjector,
        UpdateActivityInjector,
        ActivityScopeComponent,
        dagger.hilt.android.internal.lifecycle.a_2.a_3,
        dagger.hilt.android.internal.lifecycle.f_2,
        dagger.hilt.android.internal.managers.f_2.a_2,
        ComponentMarker,
        KycActivityInjector {

  // Narrows the shared scope builder so the bound Activity becomes available to every binding in
  // this subcomponent.
  @Subcomponent.Builder
  interface Builder extends ActivityScopeBuilder {
    @Override
    ActivityScopeBuilder activity(@BindsInstance Activity activity);
  }
}
