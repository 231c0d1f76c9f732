/*
 * Dagger factory that turns a Moshi instance into a Retrofit MoshiConverterFactory through the
 * module's g method, taking the Moshi from its provider on each get(). Its input type matches what
 * MoshiFactory produces, and its output type matches the converter provider RetrofitFactory
 * consumes.
 */
package network.factories;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class MoshiConverterFactoryProvider implements Factory<MoshiConverterFactory> {
  private final NetworkModule module;

  private final Provider<Moshi> provider;

  public MoshiConverterFactoryProvider(NetworkModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static MoshiConverterFactoryProvider create(NetworkModule module,
      Provider<Moshi> provider) {
    return new MoshiConverterFactoryProvider(module, provider);
  }

  public static MoshiConverterFactory provideMoshiConverterFactory(NetworkModule instance,
      Moshi moshi) {
    // Throws NullPointerException if g returns null.
    return Preconditions.checkNotNullFromProvides(instance.g(moshi));
  }

  @Override
  public MoshiConverterFactory get() {
    return provideMoshiConverterFactory(module, provider.get());
  }
}
