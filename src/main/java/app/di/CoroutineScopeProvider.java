/*
 * Dagger factory with no inputs that returns AppModule.INSTANCE.provideCoroutineScope(), asking
 * the module again on each get() and throwing NullPointerException if it yields null.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineScopeProvider implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static CoroutineScope provideCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope());
  }
}
