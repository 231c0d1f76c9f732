/*
 * Provides the SDK configuration held by the app component and throws NullPointerException if the
 * component returns null.
 */
package zendesk.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ZendeskSdkFactory implements Factory<SdkConfig>{
  private final AppComponentImpl appComponent;

  public ZendeskSdkFactory(AppComponentImpl appComponent){
    this.appComponent = appComponent;
  }

  @Override
  public SdkConfig get() {
      // Calls the component on every get(); ZendeskComponent wraps this factory in DoubleCheck to
      // keep one instance per parent.
      return provideSdk(appComponent);
  }

  public static ZendeskSdkFactory create(AppComponentImpl appComponent){
    return new ZendeskSdkFactory(appComponent);
  }

  public static SdkConfig provideSdk(AppComponentImpl appComponent){
    SdkConfig instance = Preconditions.checkNotNullFromProvides(appComponent.sdkConfig());
    return instance;
  }

}
