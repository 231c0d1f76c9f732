/*
 * Supplies the BadgesApi binding from the stored NetworkModule2, using whatever Retrofit
 * retrofitProvider returns when get() is called.
 */
package app.di;

import my.setel.client.api.rewards.BadgesApi;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BadgesApiProvider implements Factory<BadgesApi> {
  private final NetworkModule2 module;
  private final Provider<Retrofit> retrofitProvider;

  public BadgesApiProvider(NetworkModule2 module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BadgesApi get() {
    return provideBadgesApi(module, retrofitProvider.get());
  }

  public static BadgesApi provideBadgesApi(NetworkModule2 module, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideBadgesApi(retrofit));
  }
}
