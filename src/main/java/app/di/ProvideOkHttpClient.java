/*
 * Dagger factory for an OkHttpClient built by NetworkModule2.provideAuthOkHttpClient from an
 * OkHttpClient.Builder, a TokenAuthenticator, a Context and a SessionManager. get() resolves all
 * four from their providers and passes them, with the stored module, to the static method.
 */
package app.di;

import android.content.Context;

import com.alsaria.zap.manager.SessionManager;
import com.alsaria.zap.network.TokenAuthenticator;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOkHttpClient implements Factory<OkHttpClient> {
  private final NetworkModule2 instance;
  /**
   * Supplies the Builder the module receives; a Builder is requested from it on every get().
   */
  private final Provider<OkHttpClient.Builder> builderProvider;
  private final Provider<TokenAuthenticator> authenticatorProvider;
  private final Provider<Context> instance2Provider;
  private final Provider<SessionManager> sessionManagerProvider;

  public ProvideOkHttpClient(NetworkModule2 instance, Provider<OkHttpClient.Builder> builderProvider, Provider<TokenAuthenticator> authenticatorProvider, Provider<Context> instance2Provider, Provider<SessionManager> sessionManagerProvider) {
    this.instance = instance;
    this.builderProvider = builderProvider;
    this.authenticatorProvider = authenticatorProvider;
    this.instance2Provider = instance2Provider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are resolved left to right in parameter order; nothing is cached here, so each
    // call builds through the module again.
    return provideOkHttpClient(instance, builderProvider.get(), authenticatorProvider.get(), instance2Provider.get(), sessionManagerProvider.get());
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule2 instance,
      OkHttpClient.Builder builder, TokenAuthenticator authenticator, Context instance2,
      SessionManager sessionManager) {
    // A null client throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(builder, authenticator, instance2, sessionManager));
  }
}
