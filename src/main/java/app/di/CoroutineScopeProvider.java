package app.di;

import kotlinx.coroutines.CoroutineScope;

import zc.c_2;
import zc.f_2;

/**
 * This is the only provider here with get(); it needs no arguments because AppModule holds the
 * scope.
 */
public final class CoroutineScopeProvider implements c_2<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static CoroutineScope provideCoroutineScope() {
    return f_2.e(AppModule.instance.provideCoroutineScope());
  }
}
