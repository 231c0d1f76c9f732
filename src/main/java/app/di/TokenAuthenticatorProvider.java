/*
 * Supplies a TokenAuthenticator by passing a Context, a SessionsApi, a SessionManager and a base
 * URL String to provideTokenAuthenticator on the stored NetworkModule2. The base URL arrives as a
 * plain String from baseUrlProvider and is forwarded unchanged; this class neither checks nor
 * alters it.
 */
package app.di;

import android.content.Context;

import com.alsaria.zap.manager.SessionManager;
import com.alsaria.zap.network.TokenAuthenticator;

import my.setel.client.api.accounts.SessionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TokenAuthenticatorProvider implements Factory<TokenAuthenticator> {
  private final NetworkModule2 module;
  private final Provider<Context> contextProvider;
  private final Provider<SessionsApi> sessionsApiProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<String> baseUrlProvider;

  public TokenAuthenticatorProvider(NetworkModule2 module, Provider<Context> contextProvider, Provider<SessionsApi> sessionsApiProvider, Provider<SessionManager> sessionManagerProvider, Provider<String> baseUrlProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionsApiProvider = sessionsApiProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // All four dependencies are resolved eagerly on each call, in argument order, whereas the
    // Retrofit factories defer their client through Lazy.
    return provideTokenAuthenticator(module, contextProvider.get(), sessionsApiProvider.get(), sessionManagerProvider.get(), baseUrlProvider.get());
  }

  public static TokenAuthenticator provideTokenAuthenticator(NetworkModule2 module, Context context,
      SessionsApi sessionsApi, SessionManager sessionManager, String baseUrl) {
    // A null authenticator from the module throws a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(module.provideTokenAuthenticator(context, sessionsApi,
        sessionManager, baseUrl));
  }
}
