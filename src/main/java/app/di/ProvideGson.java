/*
 * Dagger factory for Gson that returns NetworkModule2.provideGson() from the stored module,
 * calling it on each get() and throwing NullPointerException on null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideGson implements Factory<Gson> {
  private final NetworkModule2 instance;

  public ProvideGson(NetworkModule2 instance) {
    this.instance = instance;
  }

  @Override
  public Gson get() {
    return provideGson(instance);
  }

  public static Gson provideGson(NetworkModule2 instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
