/*
 * Supplies the BlacklistApi by giving provideBlacklistApi on the stored NetworkModule2 the
 * Retrofit instance fetched from its provider.
 */
package app.di;

import my.setel.client.api.blacklist.BlacklistApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlacklistApiProvider implements Factory<BlacklistApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public BlacklistApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlacklistApi get() {
    // The Retrofit is fetched anew on every call, so the result follows however retrofitProvider
    // is bound.
    return provideBlacklistApi(module, retrofitProvider.get());
  }

  public static BlacklistApi provideBlacklistApi(NetworkModule2 module, Retrofit retrofit) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBlacklistApi(retrofit));
  }
}
