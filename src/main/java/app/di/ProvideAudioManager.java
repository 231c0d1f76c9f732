package app.di;

import android.content.Context;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AudioManager that AppModule obtains from the given Context.
 */
public final class ProvideAudioManager implements Factory<AudioManager> {
  public static AudioManager provideAudioManager(Context instance) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAudioManager(instance));
  }
}
