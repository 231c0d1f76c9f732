/*
 * Dagger factory that produces the AcceptLanguage value by handing the module's c method a
 * LocaleProvider, fetched from its provider on each get(). Its output type matches the
 * AcceptLanguage provider that OkHttpClientFactory takes.
 */
package network.factories;

import javax.inject.Provider;

import http.AcceptLanguage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class LocaleHeaderFactory implements Factory<AcceptLanguage> {
  private final NetworkModule module;

  private final Provider<LocaleProvider> provider;

  public LocaleHeaderFactory(NetworkModule module, Provider<LocaleProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static LocaleHeaderFactory create(NetworkModule module,
      Provider<LocaleProvider> provider) {
    return new LocaleHeaderFactory(module, provider);
  }

  public static AcceptLanguage provideLocaleHeader(NetworkModule instance,
      LocaleProvider localeProvider) {
    // A null from c becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.c(localeProvider));
  }

  @Override
  public AcceptLanguage get() {
    return provideLocaleHeader(module, provider.get());
  }
}
