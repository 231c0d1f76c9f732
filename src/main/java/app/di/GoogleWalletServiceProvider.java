package app.di;

import android.content.Context;

import com.alsaria.zap.analytics.services.pay.GoogleWalletService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideGoogleWalletService with the context and throws if the module returns null.
 */
public final class GoogleWalletServiceProvider implements Factory<GoogleWalletService> {
  public static GoogleWalletService provideGoogleWalletService(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGoogleWalletService(context));
  }
}
