/*
 * Dagger factory for AudioManager: get() resolves a Context and returns
 * AppModule.INSTANCE.provideAudioManager(context).
 */
package app.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideAudioManager implements Factory<AudioManager> {
  private final Provider<Context> instanceProvider;

  public ProvideAudioManager(Provider<Context> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public AudioManager get() {
    // A Context is fetched and the module asked again on every call; nothing is kept here.
    return provideAudioManager(instanceProvider.get());
  }

  public static AudioManager provideAudioManager(Context instance) {
    // Null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAudioManager(instance));
  }
}
