package app.di;

import android.content.Context;
import android.media.AudioManager;

import zc.c_2;
import zc.f_2;

/**
 * Provides the AudioManager that AppModule obtains from the given Context.
 */
public final class ProvideAudioManager implements c_2<AudioManager> {
  public static AudioManager provideAudioManager(Context instance) {
    return f_2.e(AppModule.instance.provideAudioManager(instance));
  }
}
