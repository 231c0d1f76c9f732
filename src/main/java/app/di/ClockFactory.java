package app.di;

import com.alsaria.zap.manager.Clock;

import zc.c_2;
import zc.f_2;

public final class ClockFactory implements c_2<Clock> {
  /**
   * Takes no inputs, so every call goes straight to the static provider.
   */
  @Override
  public Clock get() {
    return provideClock();
  }

  /**
   * Takes no arguments and reads the clock from the shared AppModule.instance.
   */
  public static Clock provideClock() {
    return f_2.e(AppModule.instance.provideClock());
  }

}
