/*
 * Supplies a wallet service object by passing a Context from contextProvider to the matching
 * provide method on AppModule.INSTANCE.
 */
package app.di;

import android.content.Context;

import com.alsaria.zap.analytics.services.pay.GoogleWalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GoogleWalletServiceProvider implements Factory<GoogleWalletService> {
  private final Provider<Context> contextProvider;

  public GoogleWalletServiceProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleWalletService get() {
    return provideGoogleWalletService(contextProvider.get());
  }

  public static GoogleWalletService provideGoogleWalletService(Context context) {
    // A null from the module throws a NullPointerException, so the injected service is never null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleWalletService(context));
  }
}
