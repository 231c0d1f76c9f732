/*
 * Dagger module that supplies a boolean binding whose value is always true.
 */
package app.di4;

import dagger.Module;
import dagger.Provides;

@Module
public final class FeatureFlagModule {
   @Provides
   public static boolean provideEnabled() {
      return true;
   }

   private FeatureFlagModule() {
   }
}
