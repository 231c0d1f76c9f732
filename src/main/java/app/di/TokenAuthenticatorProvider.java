package app.di;

import android.content.Context;

import com.alsaria.zap.manager.SessionManager;
import com.alsaria.zap.network.TokenAuthenticator;

import my.setel.client.api.accounts.SessionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * All four inputs go to the module unchanged; baseUrl is a plain String, so the binding picks
 * which URL is used.
 */
public final class TokenAuthenticatorProvider implements Factory<TokenAuthenticator> {
  public static TokenAuthenticator provideTokenAuthenticator(ApiModule module, Context context,
      SessionsApi sessionsApi, SessionManager sessionManager, String baseUrl) {
    return Preconditions.checkNotNullFromProvides(module.provideTokenAuthenticator(context, sessionsApi,
        sessionManager, baseUrl));
  }
}
