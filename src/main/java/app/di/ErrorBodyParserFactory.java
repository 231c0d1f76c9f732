/*
 * Supplies an ErrorBodyParser made by the static GsonModule.instance from a Gson taken from the
 * injected provider.
 */
package app.di;

import com.google.gson.Gson;

import com.alsaria.zap.utils.ErrorBodyParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ErrorBodyParserFactory implements Factory<ErrorBodyParser> {
  private final Provider<Gson> gsonProvider;

  public ErrorBodyParserFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ErrorBodyParser get() {
    // Gson is fetched on each call and the parser is not cached here.
    return provideErrorBodyParser(gsonProvider.get());
  }

  public static ErrorBodyParser provideErrorBodyParser(Gson gson) {
    // Rejects a null parser from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(GsonModule.instance.provideErrorBodyParser(gson));
  }

}
