/*
 * Produces RuntimePermissionsProcessor objects, each made from the navigator and a
 * RuntimePermissionsManager, resolved in that order on every get(). An instance of this factory
 * can be the helper provider for ContextProcessorFactory, DocumentProcessorFactory and
 * SubmitTaskProcessorFactory. Since get() always constructs anew, sharing one processor across
 * them would need a scoped provider in its place.
 */
package com.ixsafen.workflow.internal.ui.processor;


import com.ixsafen.android.sdk.capture.common.permissions.RuntimePermissionsManager;
import com.ixsafen.android.sdk.capture.internal.navigation.Navigator;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class RuntimePermissionsProcessorFactory implements Factory<RuntimePermissionsProcessor> {
  /**
   * Only stores the two providers; nothing is resolved until get().
   */
  public RuntimePermissionsProcessorFactory(Provider<Navigator> navigatorProvider,
      Provider<RuntimePermissionsManager> permissionsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public RuntimePermissionsProcessor get() {
    return newInstance(navigatorProvider.get(), permissionsManagerProvider.get());
  }

  public static RuntimePermissionsProcessorFactory create(Provider<Navigator> navigatorProvider,
      Provider<RuntimePermissionsManager> permissionsManagerProvider) {
    return new RuntimePermissionsProcessorFactory(navigatorProvider, permissionsManagerProvider);
  }

  /**
   * Direct construction from values already at hand.
   */
  public static RuntimePermissionsProcessor newInstance(Navigator navigator,
      RuntimePermissionsManager permissionsManager) {
    return new RuntimePermissionsProcessor(navigator, permissionsManager);
  }

  private final Provider<Navigator> navigatorProvider;

  private final Provider<RuntimePermissionsManager> permissionsManagerProvider;
}
