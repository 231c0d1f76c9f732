/*
 * Dagger factory with no inputs that returns the module's f result as a Moshi and fails with
 * NullPointerException on null.
 */
package network.factories;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import zendesk.guidekit.android.internal.di.module.NetworkModule;

public final class MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  public MoshiFactory(NetworkModule module) {
    this.module = module;
  }

  public static MoshiFactory create(NetworkModule module) {
    return new MoshiFactory(module);
  }

  public static Moshi provideMoshi(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.f());
  }

  @Override
  public Moshi get() {
    // Nothing is stored between calls, so each get() calls f again.
    return provideMoshi(module);
  }
}
