package app.di;

import com.alsaria.zap.manager.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<Clock> {
  /**
   * Takes no inputs, so every call goes straight to the static provider.
   */
  @Override
  public Clock get() {
    return provideClock();
  }

  /**
   * Takes no arguments and reads the clock from the shared AppModule.INSTANCE.
   */
  public static Clock provideClock() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideClock());
  }

}
