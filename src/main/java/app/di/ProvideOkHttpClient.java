package app.di;

import android.content.Context;

import com.alsaria.zap.manager.SessionManager;
import com.alsaria.zap.network.TokenAuthenticator;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the authenticated client from the builder, the TokenAuthenticator, the Context and the
 * SessionManager. Retrofit providers receive this client Lazy, so it is created only when needed.
 */
public final class ProvideOkHttpClient implements Factory<OkHttpClient> {
  public static OkHttpClient provideOkHttpClient(NetworkModule2 instance,
      OkHttpClient.Builder builder, TokenAuthenticator authenticator, Context instance2,
      SessionManager sessionManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(builder, authenticator, instance2, sessionManager));
  }
}
